/*
 * Plain holder for one red envelope: its id and the rid, a name, the face value as BigDecimal, an
 * int scope code and the end time as a string.
 */
package com.obrevel.shopping.cart.bean;

import java.math.BigDecimal;

/**
 * A red envelope held by the user, offered when an order is confirmed and listed in the wallet.
 */
public class MallRedenvelope4ConfirmVo {

	private int id; // 红包id
	private int rid; // 领取记录id
	private String redenvelopeName;
	private BigDecimal faceValue; // 面值
	private int used; // 使用范围：0 店铺，1 平台，2 产品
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

	public String getRedenvelopeName() {
		return redenvelopeName;
	}

	public void setRedenvelopeName(String redenvelopeName) {
		this.redenvelopeName = redenvelopeName;
	}

	public BigDecimal getFaceValue() {
		return faceValue;
	}

	public void setFaceValue(BigDecimal faceValue) {
		this.faceValue = faceValue;
	}

	public int getUsed() {
		return used;
	}

	public void setUsed(int used) {
		this.used = used;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
}
