package com.obrevel.shopping.mobPhone.model;

/**
 * A phone package of a goods item.
 */
public class MallMobPackageVo {
}
