/*
 * Data holder for one cart line: the record, goods and spec ids, the quantity and checked flag,
 * the money values, the default promotion and the goods details. It only stores values. Nothing
 * here computes curTotal, defReal or defReduce from price and quantity, so they hold whatever was
 * set.
 */
package com.obrevel.shopping.cart.bean;

import com.obrevel.shopping.goods.bean.WebGoodsVo;

import java.math.BigDecimal;

/**
 * One goods line of the cart (an element of a store's cartList).
 */
public class CartVo {

	private int recId; // 购物车记录id
	private int goodsId;
	private int specId;
	private int quantity;
	private boolean checked;
	/**
	 * BigDecimal keeps money amounts exact in decimal, which float or double cannot.
	 */
	private BigDecimal price; // 单价
	private MallPromoVo defPromo; // 默认促销
	private BigDecimal curTotal; // 小计
	private BigDecimal defReal; // 实付
	private BigDecimal defReduce; // 优惠
	/**
	 * Goods details nested in the line; null until set.
	 */
	private WebGoodsVo goodsVo;

	public int getRecId() {
		return recId;
	}

	public void setRecId(int recId) {
		this.recId = recId;
	}

	public int getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(int goodsId) {
		this.goodsId = goodsId;
	}

	public int getSpecId() {
		return specId;
	}

	public void setSpecId(int specId) {
		this.specId = specId;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public MallPromoVo getDefPromo() {
		return defPromo;
	}

	public void setDefPromo(MallPromoVo defPromo) {
		this.defPromo = defPromo;
	}

	public BigDecimal getCurTotal() {
		return curTotal;
	}

	public void setCurTotal(BigDecimal curTotal) {
		this.curTotal = curTotal;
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

	public WebGoodsVo getGoodsVo() {
		return goodsVo;
	}

	public void setGoodsVo(WebGoodsVo goodsVo) {
		this.goodsVo = goodsVo;
	}
}
