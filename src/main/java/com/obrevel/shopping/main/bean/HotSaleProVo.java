/*
 * Extends PicSliderVo with a tag and two prices, so each product inherits the picture name, URL,
 * order and jump fields.
 */
package com.obrevel.shopping.main.bean;

/**
 * A home page goods picture (hot sale, partition or floor product): a slider picture with a tag and
 * prices.
 */
public class HotSaleProVo extends PicSliderVo {

	private String picTag;
	/**
	 * Both prices are kept as strings exactly as received; nothing here parses or compares them.
	 */
	private String payPrice;
	private String price;

	public String getPicTag() {
		return picTag;
	}

	public void setPicTag(String picTag) {
		this.picTag = picTag;
	}

	public String getPayPrice() {
		return payPrice;
	}

	public void setPayPrice(String payPrice) {
		this.payPrice = payPrice;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}
}
