/*
 * Holds one order's detail: its serial number, two money amounts, the delivery address and the
 * goods lines.
 */
package com.obrevel.shopping.mine.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * An order with its address and goods.
 */
public class MineOderDetailVo {

	private String orderSn;
	/**
	 * Money is BigDecimal, so compare amounts with compareTo. equals also compares scale, so 10.0
	 * and 10.00 are not equal under it.
	 */
	private BigDecimal orderAmount;
	private BigDecimal logisticsFee;
	private WebAddressVo address;
	/**
	 * Like address, this is null until set, and the setter keeps the caller's list rather than a
	 * copy.
	 */
	private List<WebOrderGoodsVo> orderGoods;

	public String getOrderSn() {
		return orderSn;
	}

	public void setOrderSn(String orderSn) {
		this.orderSn = orderSn;
	}

	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}

	public BigDecimal getLogisticsFee() {
		return logisticsFee;
	}

	public void setLogisticsFee(BigDecimal logisticsFee) {
		this.logisticsFee = logisticsFee;
	}

	public WebAddressVo getAddress() {
		return address;
	}

	public void setAddress(WebAddressVo address) {
		this.address = address;
	}

	public List<WebOrderGoodsVo> getOrderGoods() {
		return orderGoods;
	}

	public void setOrderGoods(List<WebOrderGoodsVo> orderGoods) {
		this.orderGoods = orderGoods;
	}
}
