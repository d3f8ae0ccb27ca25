/*
 * Pairs an activity name with a discount held as BigDecimal, so the amount keeps its exact decimal
 * digits instead of binary floating-point rounding; nothing validates it.
 */
package com.obrevel.shopping.goods.bean;

import java.math.BigDecimal;

/**
 * A discount-over-amount promotion shown on the goods detail.
 */
public class MallMeetDiscountVo {

	private String activityName;
	private BigDecimal discount;

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public BigDecimal getDiscount() {
		return discount;
	}

	public void setDiscount(BigDecimal discount) {
		this.discount = discount;
	}
}
