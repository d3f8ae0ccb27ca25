/*
 * Holds one store's part of an order: identity, goods and cart entries, shipping options, coupon
 * and red-envelope choices, and money totals. It has only getters and setters, and nothing here
 * derives goodsFee, orderFee or quantity from the lists, so whoever sets them keeps them
 * consistent. The coupon, red-envelope, logistics, goods and order amounts start at zero, while
 * defLogisticsFee and maxPrice stay unset until assigned. CartStoreListAdapter reads storeName,
 * cartList and isChecked to draw a store row.
 */
package com.obrevel.shopping.cart.bean;

import com.obrevel.shopping.goods.bean.WebGoodsVo;
import com.obrevel.shopping.mine.bean.WebCarriageRateVo;

import java.math.BigDecimal;
import java.util.List;

/**
 * 订单中商家的信息
 * 
 */
public class WebOrderStoreVo {

	private int storeId;

	private String storeName;

	/**
	 * Held as a double, unlike the BigDecimal amounts below.
	 */
	private double maxPrice;

	/**
	 * The goods ids and quantities are each kept as one string; nothing here splits or joins them.
	 */
	private String goodsIds;

	private String quantities;

	private List<WebGoodsVo> goodsList;

	/**
	 * Bound by CartGoodsListAdapter, whose plus and minus buttons change these items' quantities
	 * in place.
	 */
	private List<CartVo> cartList;

	private List<WebCarriageRateVo> carriageRateList;

	private List<MallCoupons4ConfirmVo> coupons;

	private List<MallRedenvelope4ConfirmVo> redenves;

	/**
	 * Starts null, unlike logisticsFee, which starts at zero.
	 */
	private BigDecimal defLogisticsFee;

	private WebCarriageRateVo defLogistics;

	/**
	 * The int ids below read as 0 until they are set.
	 */
	private int couponId;// 优惠券

	private int couponRecId;

	/**
	 * Zero rather than null, so a store with no coupon still has an amount to add or subtract.
	 */
	private BigDecimal couponReduce = BigDecimal.valueOf(0);

	private int redenveId;// 红包

	private int redRecId;

	private BigDecimal redReduce = BigDecimal.valueOf(0);

	private int logisticsId; // 物流方式id

	/**
	 * The applied shipping fee, kept apart from defLogisticsFee; no setter copies one into the
	 * other.
	 */
	private BigDecimal logisticsFee = BigDecimal.valueOf(0);

	private String logisticsDesc; // 物流方式描述：例如“购物满88元,免邮费~”

	private BigDecimal goodsFee = BigDecimal.valueOf(0); // 商品总价：商品的总价，未处理满减、优惠券、物流等费用

	private BigDecimal orderFee = BigDecimal.valueOf(0); // 该订单的总金额：计算了满减、优惠券、物流等费用

	private int quantity = 0; // 商品总数：该商家选择的结算商品的总数

	/**
	 * Read by CartStoreListAdapter to set the store checkbox on each bind.
	 */
	private boolean isChecked;// 是否选中
	
	/**
	 * Stored apart from couponId and couponReduce; setting one does not update the others.
	 */
	private MallCoupons4ConfirmVo selectedCoupon;
	
	/**
	 * Likewise stored apart from redenveId and redReduce.
	 */
	private MallRedenvelope4ConfirmVo selectedRed;

	public int getStoreId() {
		return storeId;
	}

	public void setStoreId(int storeId) {
		this.storeId = storeId;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public double getMaxPrice() {
		return maxPrice;
	}

	public void setMaxPrice(double maxPrice) {
		this.maxPrice = maxPrice;
	}

	public String getGoodsIds() {
		return goodsIds;
	}

	public void setGoodsIds(String goodsIds) {
		this.goodsIds = goodsIds;
	}

	public String getQuantities() {
		return quantities;
	}

	public void setQuantities(String quantities) {
		this.quantities = quantities;
	}

	public List<WebGoodsVo> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<WebGoodsVo> goodsList) {
		this.goodsList = goodsList;
	}

	public List<CartVo> getCartList() {
		return cartList;
	}

	public void setCartList(List<CartVo> cartList) {
		this.cartList = cartList;
	}

	public List<WebCarriageRateVo> getCarriageRateList() {
		return carriageRateList;
	}

	public void setCarriageRateList(List<WebCarriageRateVo> carriageRateList) {
		this.carriageRateList = carriageRateList;
	}

	public List<MallCoupons4ConfirmVo> getCoupons() {
		return coupons;
	}

	public void setCoupons(List<MallCoupons4ConfirmVo> coupons) {
		this.coupons = coupons;
	}

	public List<MallRedenvelope4ConfirmVo> getRedenves() {
		return redenves;
	}

	public void setRedenves(List<MallRedenvelope4ConfirmVo> redenves) {
		this.redenves = redenves;
	}

	public BigDecimal getDefLogisticsFee() {
		return defLogisticsFee;
	}

	public void setDefLogisticsFee(BigDecimal defLogisticsFee) {
		this.defLogisticsFee = defLogisticsFee;
	}

	public WebCarriageRateVo getDefLogistics() {
		return defLogistics;
	}

	public void setDefLogistics(WebCarriageRateVo defLogistics) {
		this.defLogistics = defLogistics;
	}

	public int getCouponId() {
		return couponId;
	}

	public void setCouponId(int couponId) {
		this.couponId = couponId;
	}

	public int getCouponRecId() {
		return couponRecId;
	}

	public void setCouponRecId(int couponRecId) {
		this.couponRecId = couponRecId;
	}

	public BigDecimal getCouponReduce() {
		return couponReduce;
	}

	public void setCouponReduce(BigDecimal couponReduce) {
		this.couponReduce = couponReduce;
	}

	public int getRedenveId() {
		return redenveId;
	}

	public void setRedenveId(int redenveId) {
		this.redenveId = redenveId;
	}

	public int getRedRecId() {
		return redRecId;
	}

	public void setRedRecId(int redRecId) {
		this.redRecId = redRecId;
	}

	public BigDecimal getRedReduce() {
		return redReduce;
	}

	public void setRedReduce(BigDecimal redReduce) {
		this.redReduce = redReduce;
	}

	public int getLogisticsId() {
		return logisticsId;
	}

	public void setLogisticsId(int logisticsId) {
		this.logisticsId = logisticsId;
	}

	public BigDecimal getLogisticsFee() {
		return logisticsFee;
	}

	public void setLogisticsFee(BigDecimal logisticsFee) {
		this.logisticsFee = logisticsFee;
	}

	public String getLogisticsDesc() {
		return logisticsDesc;
	}

	public void setLogisticsDesc(String logisticsDesc) {
		this.logisticsDesc = logisticsDesc;
	}

	public BigDecimal getGoodsFee() {
		return goodsFee;
	}

	public void setGoodsFee(BigDecimal goodsFee) {
		this.goodsFee = goodsFee;
	}

	public BigDecimal getOrderFee() {
		return orderFee;
	}

	public void setOrderFee(BigDecimal orderFee) {
		this.orderFee = orderFee;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public boolean isChecked() {
		return isChecked;
	}

	/**
	 * The parameter has the field's name, so this. is needed to assign the field.
	 */
	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public MallCoupons4ConfirmVo getSelectedCoupon() {
		return selectedCoupon;
	}

	public void setSelectedCoupon(MallCoupons4ConfirmVo selectedCoupon) {
		this.selectedCoupon = selectedCoupon;
	}

	public MallRedenvelope4ConfirmVo getSelectedRed() {
		return selectedRed;
	}

	public void setSelectedRed(MallRedenvelope4ConfirmVo selectedRed) {
		this.selectedRed = selectedRed;
	}


}
