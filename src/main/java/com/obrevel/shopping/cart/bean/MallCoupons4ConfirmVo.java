/*
 * Plain holder for one coupon: its id and the rid, a name, the face value and the spending
 * threshold as BigDecimal, and the end time.
 */
package com.obrevel.shopping.cart.bean;

import java.math.BigDecimal;

/**
 * A coupon held by the user, offered when an order is confirmed and listed in the wallet.
 */
public class MallCoupons4ConfirmVo {

	private int id; // 优惠券id
	private int rid; // 领取记录id
	private String couponsName;
	private BigDecimal faceValue; // 面值
	/**
	 * Only stored here; this class never compares it with any amount.
	 */
	private BigDecimal conditions; // 满多少元可用
	/**
	 * Kept as the raw string, so any date comparison needs parsing first.
	 */
	private String endTime;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getRid() {
		return rid;
	}

	public void setRid(int rid) {
		this.rid = rid;
	}

	public String getCouponsName() {
		return couponsName;
	}

	public void setCouponsName(String couponsName) {
		this.couponsName = couponsName;
	}

	public BigDecimal getFaceValue() {
		return faceValue;
	}

	public void setFaceValue(BigDecimal faceValue) {
		this.faceValue = faceValue;
	}

	public BigDecimal getConditions() {
		return conditions;
	}

	public void setConditions(BigDecimal conditions) {
		this.conditions = conditions;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
}
