/*
 * Holds one commission record: an order serial number, a BigDecimal commission and a time string.
 * YonjinAdapter shows all three in a row and puts a yuan sign before the amount.
 */
package com.obrevel.shopping.mine.weibusiness.bean;

import java.math.BigDecimal;

/**
 * A commission record.
 */
public class YzmPayRecord {

	private String orderSn;
	private BigDecimal commission;
	private String addTime;

	public String getOrderSn() {
		return orderSn;
	}

	public void setOrderSn(String orderSn) {
		this.orderSn = orderSn;
	}

	public BigDecimal getCommission() {
		return commission;
	}

	public void setCommission(BigDecimal commission) {
		this.commission = commission;
	}

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}
}
