/*
 * Holds one carriage rate entry: an id, a send description, a default count with its fee and an
 * increment count with its fee.
 */
package com.obrevel.shopping.mine.bean;

import java.math.BigDecimal;

public class WebCarriageRateVo {
    
	private int id ;
	private String sendDesc;
	/**
	 * The int counts default to zero, while the BigDecimal fees stay null until set, so callers
	 * doing arithmetic on the fees must handle null.
	 */
	private int defaultNum ;
	private BigDecimal defaultFee ;
	private int incrementNum ;
	private BigDecimal incrementFee ;
	
	
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getSendDesc() {
		return sendDesc;
	}
	public void setSendDesc(String sendDesc) {
		this.sendDesc = sendDesc;
	}
	public int getDefaultNum() {
		return defaultNum;
	}
	public void setDefaultNum(int defaultNum) {
		this.defaultNum = defaultNum;
	}
	public BigDecimal getDefaultFee() {
		return defaultFee;
	}
	public void setDefaultFee(BigDecimal defaultFee) {
		this.defaultFee = defaultFee;
	}
	public int getIncrementNum() {
		return incrementNum;
	}
	public void setIncrementNum(int incrementNum) {
		this.incrementNum = incrementNum;
	}
	public BigDecimal getIncrementFee() {
		return incrementFee;
	}
	public void setIncrementFee(BigDecimal incrementFee) {
		this.incrementFee = incrementFee;
	}
	
	
}
