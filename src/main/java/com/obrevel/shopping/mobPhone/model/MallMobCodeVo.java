package com.obrevel.shopping.mobPhone.model;

/**
 * A share code of a phone goods item.
 */
public class MallMobCodeVo {
}
