/*
 * Pairs a promotion's activity name with the first-purchase offer's name; both strings are stored
 * and returned exactly as set, with nothing derived or checked.
 */
package com.obrevel.shopping.goods.bean;

/**
 * A first-purchase promotion shown on the goods detail.
 */
public class MallFirstOfferVo {

	private String activityName;
	private String firstofferName;

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public String getFirstofferName() {
		return firstofferName;
	}

	public void setFirstofferName(String firstofferName) {
		this.firstofferName = firstofferName;
	}
}
