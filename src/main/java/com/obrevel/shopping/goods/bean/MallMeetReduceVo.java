/*
 * Pairs a promotion's activity name with the text held in meetReduceName; both strings are stored
 * and returned exactly as set, with nothing derived or checked.
 */
package com.obrevel.shopping.goods.bean;

/**
 * A reduction-over-amount promotion shown on the goods detail.
 */
public class MallMeetReduceVo {

	private String activityName;
	private String meetReduceName;

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public String getMeetReduceName() {
		return meetReduceName;
	}

	public void setMeetReduceName(String meetReduceName) {
		this.meetReduceName = meetReduceName;
	}
}
