/*
 * Pairs an int id with a face value kept as BigDecimal, so amounts keep their exact decimal
 * digits; nothing here validates either value.
 */
package com.obrevel.shopping.index.bean;

import java.math.BigDecimal;

/**
 * A red envelope that can be won by shaking.
 */
public class RedNumVo {

	private int id;
	private BigDecimal faceValue;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public BigDecimal getFaceValue() {
		return faceValue;
	}

	public void setFaceValue(BigDecimal faceValue) {
		this.faceValue = faceValue;
	}
}
