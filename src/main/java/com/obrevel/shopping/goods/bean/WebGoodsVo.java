/*
 * Holds the base data of one goods item as shown on its detail: name, image, description markup,
 * tags and prices, with money kept as BigDecimal for exact decimals. Nothing is computed here;
 * defReal and defReduce are stored as given and are not kept in step with price, payPrice or
 * quantity by this class.
 */
package com.obrevel.shopping.goods.bean;

import java.math.BigDecimal;

/**
 * Goods base information.
 */
public class WebGoodsVo {

	/**
	 * An int here while EsGoodsVo keeps the goods id as a String, so moving ids between the two
	 * needs a conversion.
	 */
	private int goodsId;
	private String goodsName;
	private String defaultImageEx; // 默认图片地址
	private String description; // 商品描述(HTML)
	private String tags;
	private BigDecimal price; // 原价
	private BigDecimal payPrice; // 售价
	/**
	 * A primitive int, so a missing default spec reads 0 rather than null and cannot be told apart
	 * from a real id 0 by this field alone.
	 */
	private int defaultSpec; // 默认规格id
	private int quantity; // 数量
	private BigDecimal defReal; // 实付
	private BigDecimal defReduce; // 优惠

	public int getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(int goodsId) {
		this.goodsId = goodsId;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getDefaultImageEx() {
		return defaultImageEx;
	}

	public void setDefaultImageEx(String defaultImageEx) {
		this.defaultImageEx = defaultImageEx;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getTags() {
		return tags;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public BigDecimal getPayPrice() {
		return payPrice;
	}

	public void setPayPrice(BigDecimal payPrice) {
		this.payPrice = payPrice;
	}

	public int getDefaultSpec() {
		return defaultSpec;
	}

	public void setDefaultSpec(int defaultSpec) {
		this.defaultSpec = defaultSpec;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public BigDecimal getDefReal() {
		return defReal;
	}

	public void setDefReal(BigDecimal defReal) {
		this.defReal = defReal;
	}

	public BigDecimal getDefReduce() {
		return defReduce;
	}

	public void setDefReduce(BigDecimal defReduce) {
		this.defReduce = defReduce;
	}
}
