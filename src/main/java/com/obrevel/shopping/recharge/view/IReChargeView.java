/*
 * Recharge view contract: adds the order-number-and-amount callback to the IBaseView methods.
 */
package com.obrevel.shopping.recharge.view;

import com.obrevel.shopping.common.IBaseView;

import java.math.BigDecimal;

public interface IReChargeView extends IBaseView {


	/***直冲话费接口返回订单编号和金额*/
	public void rendDirectfill(String orderSn,BigDecimal orderAmount);







}
