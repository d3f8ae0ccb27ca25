/*
 * Pairs a promotion's activity name with the timed sale's name; both strings are stored and
 * returned exactly as set, with nothing derived or checked.
 */
package com.obrevel.shopping.goods.bean;

/**
 * A time-limited sale shown on the goods detail.
 */
public class MallTimesaleVo {

	private String activityName;
	private String timesaleName;

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public String getTimesaleName() {
		return timesaleName;
	}

	public void setTimesaleName(String timesaleName) {
		this.timesaleName = timesaleName;
	}
}
