/*
 * Pairs a promotion's activity name with the red envelope's name; both strings are stored and
 * returned exactly as set, with nothing derived or checked.
 */
package com.obrevel.shopping.goods.bean;

/**
 * A red envelope promotion shown on the goods detail.
 */
public class MallRedenvelopeVo {

	private String activityName;
	private String redenvelopeName;

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public String getRedenvelopeName() {
		return redenvelopeName;
	}

	public void setRedenvelopeName(String redenvelopeName) {
		this.redenvelopeName = redenvelopeName;
	}
}
