/*
 * Holds one home page floor: its category id, two names, an rgb string and its products. cateId
 * and rgb can be set but have no getter here.
 */
package com.obrevel.shopping.main.bean;

import java.util.LinkedList;
import java.util.List;

/**
 * A home page floor and its products.
 */
public class FloorVo {

	private int cateId;
	private String cateName;
	private String subName;
	private String rgb;
	/**
	 * Starts as an empty LinkedList and has no setter, so products are added through getListPro(),
	 * which returns this same list rather than a copy.
	 */
	private List<HotSaleProVo> listPro = new LinkedList<HotSaleProVo>();

	public void setCateId(int cateId) {
		this.cateId = cateId;
	}

	public String getCateName() {
		return cateName;
	}

	public void setCateName(String cateName) {
		this.cateName = cateName;
	}

	public String getSubName() {
		return subName;
	}

	public void setSubName(String subName) {
		this.subName = subName;
	}

	public void setRgb(String rgb) {
		this.rgb = rgb;
	}

	public List<HotSaleProVo> getListPro() {
		return listPro;
	}
}
