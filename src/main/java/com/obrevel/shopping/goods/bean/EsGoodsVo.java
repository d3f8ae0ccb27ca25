/*
 * Holds one list entry as plain text fields, prices included, each stored and returned exactly as
 * set with no parsing, checks or derived values.
 */
package com.obrevel.shopping.goods.bean;

/**
 * A goods item of a search or store goods list.
 */
public class EsGoodsVo {

	private String goodsId;
	private String storeId;
	private String goodsName;
	private String defaultImageMac;
	/**
	 * Kept as text rather than a number, so a caller must parse it before any arithmetic; an
	 * unparseable value is kept as it is.
	 */
	private String price;
	private String payPrice;
	private String tags;
	private String imgList;

	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getDefaultImageMac() {
		return defaultImageMac;
	}

	public void setDefaultImageMac(String defaultImageMac) {
		this.defaultImageMac = defaultImageMac;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getPayPrice() {
		return payPrice;
	}

	public void setPayPrice(String payPrice) {
		this.payPrice = payPrice;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public void setImgList(String imgList) {
		this.imgList = imgList;
	}
}
