/*
 * Plain data holder for one set of browsing statistics: user, page, visit and visitor counts,
 * product UV, repeat customers and two timestamps, with unchecked getters and setters.
 * MineDealerActivityInteractor fills it from the flows or browse JSON object through
 * Json2BeanUtil, and MineDealerActivity shows only its visitor count.
 */
package com.obrevel.shopping.mine.dealer.bean;

import java.util.Date;

/**
 * 浏览记录表
 */
public class StatBrowse {
	
	/**
	 * 用户ID
	 */
	private int userId;
	
	/**
	 * 用户名称
	 */
	private String userName;
	
	/**
	 * 页面ID
	 */
	private String page;
	
	/**
	 * 停留时间
	 */
	private Date stayTime;
	
	/**
	 * 访问次数
	 */
	private int browsenum;
	
	/**
	 * 访客数
	 */
	private int visitorsnum;
	/**
	 * 商品UV
	 */
	private int goodsUV;
	
	/**
	 * 回头客
	 */
	private int repeatCustomers;

	/**
	 * 添加时间
	 */
	private Date addTime;

	/**
	 * Fields never set keep Java defaults: 0 for the int counts and null for the name, page and
	 * dates. An absent count therefore reads the same as a real zero.
	 */
	public int getUserId() {
		return userId;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getPage() {
		return page;
	}
	public void setPage(String page) {
		this.page = page;
	}
	public Date getStayTime() {
		return stayTime;
	}
	public void setStayTime(Date stayTime) {
		this.stayTime = stayTime;
	}
	public int getBrowsenum() {
		return browsenum;
	}
	public void setBrowsenum(int browsenum) {
		this.browsenum = browsenum;
	}
	public int getVisitorsnum() {
		return visitorsnum;
	}
	public void setVisitorsnum(int visitorsnum) {
		this.visitorsnum = visitorsnum;
	}
	public int getGoodsUV() {
		return goodsUV;
	}
	public void setGoodsUV(int goodsUV) {
		this.goodsUV = goodsUV;
	}
	public int getRepeatCustomers() {
		return repeatCustomers;
	}
	public void setRepeatCustomers(int repeatCustomers) {
		this.repeatCustomers = repeatCustomers;
	}
	public Date getAddTime() {
		return addTime;
	}
	public void setAddTime(Date addTime) {
		this.addTime = addTime;
	}
    
}
