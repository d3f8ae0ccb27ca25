/*
 * Holder for one goods item of an activity. Every value, ids and prices included, is kept as a
 * String, so arithmetic or numeric sorting needs parsing first.
 */
package com.obrevel.shopping.goods.activity.bean;

/**
 * A goods item of an activity.
 */
public class ListPro {

	private String goodsId;
	private String goodsName;
	private String imgUrl;
	private String payPrice;
	private String price;
	private String descount; // 折扣

	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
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

	public String getDescount() {
		return descount;
	}

	public void setDescount(String descount) {
		this.descount = descount;
	}
}
