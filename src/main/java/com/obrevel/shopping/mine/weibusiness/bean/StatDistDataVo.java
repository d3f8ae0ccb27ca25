/*
 * Holds one day's distribution figures: a date string, a first-level member count and two money
 * totals.
 */
package com.obrevel.shopping.mine.weibusiness.bean;

import java.math.BigDecimal;

/**
 * Distribution figures of one day.
 */
public class StatDistDataVo {

	private String addTime;
	private int dist1; // 一级分销人数
	/**
	 * The BigDecimal totals stay null until set while dist1 defaults to 0, so an unfilled record
	 * reads as zero members but null amounts.
	 */
	private BigDecimal sales; // 销售额
	private BigDecimal commissions; // 佣金

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public int getDist1() {
		return dist1;
	}

	public void setDist1(int dist1) {
		this.dist1 = dist1;
	}

	public BigDecimal getSales() {
		return sales;
	}

	public void setSales(BigDecimal sales) {
		this.sales = sales;
	}

	public BigDecimal getCommissions() {
		return commissions;
	}

	public void setCommissions(BigDecimal commissions) {
		this.commissions = commissions;
	}
}
