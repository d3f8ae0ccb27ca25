package com.obrevel.shopping.mine.bean;

/**
 * A store and its goods in an order.
 */
public class WebStoreGoodsVo {
}
