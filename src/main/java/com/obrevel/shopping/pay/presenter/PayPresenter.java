/*
 * Connects PaySwitchActivity to PayInteractor. The three order methods forward an order number to
 * the interactor together with this presenter. The interactor then calls back payWeixin, payAli or
 * unionPay to hand the server's payment data to the activity. The loading and result callbacks
 * only toggle the activity's progress display, and their message arguments are not shown.
 */
package com.obrevel.shopping.pay.presenter;

import com.obrevel.shopping.common.IBasePresenter;
import com.obrevel.shopping.pay.model.PayInteractor;
import com.obrevel.shopping.pay.view.PaySwitchActivity;

import java.util.Map;

public class PayPresenter implements IBasePresenter {

	private PayInteractor interactor = null;

	private PaySwitchActivity iview = null;

	public PayPresenter(PaySwitchActivity iview) {
		super();
		this.iview = iview;
		this.interactor = new PayInteractor();
	}

	public void payWxOrder(String orderSn) {
		interactor.payWxOrder(orderSn, this);
	}

	public void payAliOrder(String orderSn) {
		interactor.payAliOrder(orderSn, this);
	}

	public void payUnionOrder(String orderSn) {
		// Forwards to payUnoinOrder, the interactor's method for this channel.
		interactor.payUnoinOrder(orderSn, this);
	}

	public void payWeixin(Map<String, String> map) {
		iview.weixinPay(map);
	}

	public void payAli(String payInfo) {
		iview.alipay(payInfo);
	}

	public void unionPay(String tn) {
		iview.unionPay(tn);
	}

	@Override
	public void onDataFailure(String msg) {
		iview.hideProgress();
	}

	@Override
	public void onDataSuccess(String msg) {
		iview.hideProgress();

	}

	@Override
	public void onStartLoading() {
		iview.showProgress();
	}

	@Override
	public void onEndLoading() {
		iview.hideProgress();
	}

}
