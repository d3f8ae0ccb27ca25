/*
 * Holder for an activity's titles, image address, end time as a string and its goods as a list of
 * ListPro; nothing here computes or checks any of them.
 */
package com.obrevel.shopping.goods.activity.bean;

import java.util.List;

/**
 * A promotion activity (discount, flash sale or crowdfunding) and its goods.
 */
public class ActivityInfo {

	private String title;
	private String smallTitle;
	private String imgUrl;
	private String endTime;
	/**
	 * Null until set; callers check it before iterating.
	 */
	private List<ListPro> listpro;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSmallTitle() {
		return smallTitle;
	}

	public void setSmallTitle(String smallTitle) {
		this.smallTitle = smallTitle;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public List<ListPro> getListpro() {
		return listpro;
	}

	public void setListpro(List<ListPro> listpro) {
		this.listpro = listpro;
	}
}
