/*
 * Holds the parsed home-page data: a success code and lists of sliders, hot products and floors,
 * plus list slots that IndexUtils does not fill. The constructor creates every list empty, so each
 * getter returns a usable list until a setter replaces it.
 */
package com.obrevel.shopping.main.bean;

import java.util.LinkedList;
import java.util.List;

public class IndexVo {
	/**
	 * Package-private, unlike the other fields, and not set by the parsing in IndexUtils, so it
	 * stays 0 there.
	 */
	int id;
	/**
	 * 滚动图片
	 */
	private List<PicSliderVo> listSlider;
	/**
	 * 热销图片
	 */
	private List<HotSaleProVo> listHot;
	/**
	 * 促销专区
	 */
	private List<HotSaleProVo> listPartition;
	/**
	 * 热门店铺
	 */
	private List<HotSaleProVo> listStore;
	/**
	 * 热门活动
	 */
	private List<FloorVo> listActivity;
	/**
	 * 人气产品
	 */
	private List<FloorVo> listProduct;
	/**
	 * serviceCode,0,成功
	 */
	private String serviceCode;
	/**
	 * 楼层
	 */
	private List<FloorVo> listFloor;
	
	/**
	 * Starting each list as an empty LinkedList lets parsers append through the getters without
	 * null checks, and a response with no entries leaves the lists empty rather than null.
	 */
	public IndexVo() {
		super();
		listSlider = new LinkedList<PicSliderVo>();
		listHot = new LinkedList<HotSaleProVo>();
		listPartition = new LinkedList<HotSaleProVo>();
		listStore = new LinkedList<HotSaleProVo>();
		listActivity = new LinkedList<FloorVo>();
		listProduct = new LinkedList<FloorVo>();
		listFloor = new LinkedList<FloorVo>();
	}

	public List<PicSliderVo> getListSlider() {
		return listSlider;
	}

	/**
	 * Replaces the list outright, so later appends through getListSlider go to the list passed in.
	 */
	public void setListSlider(List<PicSliderVo> listSlider) {
		this.listSlider = listSlider;
	}

	public List<HotSaleProVo> getListHot() {
		return listHot;
	}

	public void setListHot(List<HotSaleProVo> listHot) {
		this.listHot = listHot;
	}

	public List<FloorVo> getListFloor() {
		return listFloor;
	}

	public void setListFloor(List<FloorVo> listFloor) {
		this.listFloor = listFloor;
	}

	public String getServiceCode() {
		return serviceCode;
	}

	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public List<HotSaleProVo> getListPartition() {
		return listPartition;
	}

	public void setListPartition(List<HotSaleProVo> listPartition) {
		this.listPartition = listPartition;
	}

	public List<HotSaleProVo> getListStore() {
		return listStore;
	}

	public void setListStore(List<HotSaleProVo> listStore) {
		this.listStore = listStore;
	}

	public List<FloorVo> getListActivity() {
		return listActivity;
	}

	public void setListActivity(List<FloorVo> listActivity) {
		this.listActivity = listActivity;
	}

	public List<FloorVo> getListProduct() {
		return listProduct;
	}

	public void setListProduct(List<FloorVo> listProduct) {
		this.listProduct = listProduct;
	}
	
}
