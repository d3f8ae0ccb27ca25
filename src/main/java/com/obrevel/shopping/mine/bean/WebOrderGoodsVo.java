/*
 * Holds one goods line of an order: its name, image path, quantity and price.
 */
package com.obrevel.shopping.mine.bean;

import java.math.BigDecimal;

/**
 * A goods line of an order.
 */
public class WebOrderGoodsVo {

	private String goodsName;
	private String goodsImageMac;
	private int quantity;
	/**
	 * Combining it with the int quantity needs BigDecimal.valueOf(quantity). price stays null
	 * until set, while quantity defaults to 0.
	 */
	private BigDecimal price;

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsImageMac() {
		return goodsImageMac;
	}

	public void setGoodsImageMac(String goodsImageMac) {
		this.goodsImageMac = goodsImageMac;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}
}
