/*
 * Holds both withdrawal figures as strings exactly as received, so a caller comparing them must
 * parse them first, for example with new BigDecimal(...).
 */
package com.obrevel.shopping.mine.weibusiness.bean;

/**
 * Withdrawal figures: the amount that can be withdrawn and the minimum balance.
 */
public class WebTXVo {

	private String withdraw;
	private String baseBalance;

	public String getWithdraw() {
		return withdraw;
	}

	public void setWithdraw(String withdraw) {
		this.withdraw = withdraw;
	}

	public String getBaseBalance() {
		return baseBalance;
	}

	public void setBaseBalance(String baseBalance) {
		this.baseBalance = baseBalance;
	}
}
