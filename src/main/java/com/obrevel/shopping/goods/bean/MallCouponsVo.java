/*
 * Pairs a promotion's activity name with the coupon's own name; both strings are stored and
 * returned unchanged and nothing is derived from them.
 */
package com.obrevel.shopping.goods.bean;

/**
 * A coupon promotion shown on the goods detail.
 */
public class MallCouponsVo {

	private String activityName;
	private String couponsName;

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public String getCouponsName() {
		return couponsName;
	}

	public void setCouponsName(String couponsName) {
		this.couponsName = couponsName;
	}
}
