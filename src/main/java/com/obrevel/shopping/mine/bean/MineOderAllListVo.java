/*
 * Holds one row of the order list: the order id, the seller name, a numeric status and the goods
 * lines.
 */
package com.obrevel.shopping.mine.bean;

import java.util.List;

/**
 * An order in the order list.
 */
public class MineOderAllListVo {

	private long orderId;
	private String sellerName;
	private int status; // 0 取消，10 提交，11 待付款，20 待发货，30 已发货，40 完成
	/**
	 * Has no default, so it stays null until setOrderGoods is called and a caller iterating
	 * getOrderGoods() must handle null. The setter keeps the caller's list itself.
	 */
	private List<WebOrderGoodsVo> orderGoods;

	public long getOrderId() {
		return orderId;
	}

	public void setOrderId(long orderId) {
		this.orderId = orderId;
	}

	public String getSellerName() {
		return sellerName;
	}

	public void setSellerName(String sellerName) {
		this.sellerName = sellerName;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public List<WebOrderGoodsVo> getOrderGoods() {
		return orderGoods;
	}

	public void setOrderGoods(List<WebOrderGoodsVo> orderGoods) {
		this.orderGoods = orderGoods;
	}
}
