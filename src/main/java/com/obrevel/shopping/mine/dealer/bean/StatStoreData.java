/*
 * Plain data holder for store-level statistics: stock, sales, order, cart, deal and refund counts,
 * money totals and a conversion rate, with unchecked getters and setters. The interactor maps the
 * storeVo JSON object into it for the dealer home screen, which displays only the deal count,
 * order count and deal amount.
 */
package com.obrevel.shopping.mine.dealer.bean;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 店铺商品相关概况统计表
 */
public class StatStoreData {
	
	/**
	 * 店铺ID
	 */
	private int storeId;
	
	/**
	 * 库存量
	 */
	private int stock;
	
	/**
	 * 销售量
	 */
	private int sales;
	
	/**
	 * 下单量
	 */
	private int ordernum;
	
	/**
	 * 营业额
	 */
	private BigDecimal turnover;
	
	/**
	 * 购物车商品数量
	 */
	private int shopcartnum;
	
	/**
	 * 订单总金额
	 */
	private BigDecimal totalPrices;
	
	/**
	 * 成交笔数
	 */
	private int dealnum;
	
	/**
	 * 成交金额
	 */
	private BigDecimal dealMoney;

	/**
	 * 成交人数
	 */
	private int dealusernum;
	
	/**
	 * 转换率
	 */
	private Double conversionRate;

	/**
	 * 退单数
	 */
	private int refundOrdernum;

	/**
	 * 添加时间
	 */
	private Date addTime;

	public int getStoreId() {
		return storeId;
	}

	public void setStoreId(int storeId) {
		this.storeId = storeId;
	}

	public int getStock() {
		return stock;
	}

	public void setStock(int stock) {
		this.stock = stock;
	}

	public int getSales() {
		return sales;
	}

	public void setSales(int sales) {
		this.sales = sales;
	}

	public int getOrdernum() {
		return ordernum;
	}

	public void setOrdernum(int ordernum) {
		this.ordernum = ordernum;
	}

	/**
	 * Money fields use BigDecimal, which keeps exact decimal amounts. They stay null when unset,
	 * unlike the int counts, which default to 0.
	 */
	public BigDecimal getTurnover() {
		return turnover;
	}

	public void setTurnover(BigDecimal turnover) {
		this.turnover = turnover;
	}

	public int getShopcartnum() {
		return shopcartnum;
	}

	public void setShopcartnum(int shopcartnum) {
		this.shopcartnum = shopcartnum;
	}

	public BigDecimal getTotalPrices() {
		return totalPrices;
	}

	public void setTotalPrices(BigDecimal totalPrices) {
		this.totalPrices = totalPrices;
	}

	public int getDealnum() {
		return dealnum;
	}

	public void setDealnum(int dealnum) {
		this.dealnum = dealnum;
	}

	public BigDecimal getDealMoney() {
		return dealMoney;
	}

	public void setDealMoney(BigDecimal dealMoney) {
		this.dealMoney = dealMoney;
	}

	public int getDealusernum() {
		return dealusernum;
	}

	public void setDealusernum(int dealusernum) {
		this.dealusernum = dealusernum;
	}

	/**
	 * The rate is a boxed Double, so it can be null when the source omits it, whereas every int
	 * field here falls back to 0.
	 */
	public Double getConversionRate() {
		return conversionRate;
	}

	public void setConversionRate(Double conversionRate) {
		this.conversionRate = conversionRate;
	}

	public int getRefundOrdernum() {
		return refundOrdernum;
	}

	public void setRefundOrdernum(int refundOrdernum) {
		this.refundOrdernum = refundOrdernum;
	}

	public Date getAddTime() {
		return addTime;
	}

	/**
	 * The setter stores the given Date reference and the getter returns that same reference, so
	 * later changes to that Date object show through.
	 */
	public void setAddTime(Date addTime) {
		this.addTime = addTime;
	}
}
