/*
 * Holds one clickable home page picture: its name, image URL, order, jump type and several target
 * URLs. HotSaleProVo extends it to add prices.
 */
package com.obrevel.shopping.main.bean;

/**
 * A home page slider picture.
 */
public class PicSliderVo {

	private String picName;
	private String picUrl;
	/**
	 * picOrder, wapUrl and iosUrl have setters but no getters, so once set they cannot be read
	 * back through this class.
	 */
	private int picOrder;
	private int toType; // 点击后的跳转类型
	private String wapUrl;
	private String adUrl;
	private String iosUrl;

	public String getPicName() {
		return picName;
	}

	public void setPicName(String picName) {
		this.picName = picName;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public void setPicOrder(int picOrder) {
		this.picOrder = picOrder;
	}

	public int getToType() {
		return toType;
	}

	public void setToType(int toType) {
		this.toType = toType;
	}

	public void setWapUrl(String wapUrl) {
		this.wapUrl = wapUrl;
	}

	public String getAdUrl() {
		return adUrl;
	}

	public void setAdUrl(String adUrl) {
		this.adUrl = adUrl;
	}

	public void setIosUrl(String iosUrl) {
		this.iosUrl = iosUrl;
	}
}
