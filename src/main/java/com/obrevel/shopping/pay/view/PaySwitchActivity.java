/*
 * onCreate reads the order number and amount from the intent, then assigns views, sets the
 * listener and fills the text in that order. A click on pay_sure asks PayPresenter to start the
 * checked payment way. weixinPay, alipay and unionPay each pass their data to BillingStandIn.pay,
 * and renderPayState writes its boolean result.
 */
package com.obrevel.shopping.pay.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.pay.presenter.PayPresenter;

import java.util.Map;

/**
 * 选择支付方式: shows the order number and amount, asks the server for the chosen way's payment
 * request and hands it to the billing stand-in, then shows whether the order is paid.
 */
public class PaySwitchActivity extends WzActivity {

	private PayPresenter presenter = null;
	private String orderSn;
	private String orderAmount;
	private TextView pay_order_sn;
	private TextView pay_order_amount;
	private TextView pay_state;
	private RadioGroup pay_way_group;
	private Button pay_sure;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_switch_activity);
		// "data" is orderSn|orderAmount|balanceAmount from the order confirmation, or
		// orderSn|amount from the phone top-up.
		String[] data = getIntent().getStringExtra("data").split("\\|");
		// split takes a regex, hence the escaped pipe. Only parts 0 and 1 are read, so any balance
		// part is ignored. The extra must exist and contain a pipe; otherwise split throws
		// NullPointerException or data[1] throws ArrayIndexOutOfBoundsException.
		orderSn = data[0];
		orderAmount = data[1];
		presenter = new PayPresenter(this);
		// Must run before setListener and initView, because both use the view fields it assigns
		// and would throw NullPointerException without them.
		findViewById();
		setListener();
		initView();
	}

	@Override
	protected void findViewById() {
		pay_order_sn = (TextView) findViewById(R.id.pay_order_sn);
		pay_order_amount = (TextView) findViewById(R.id.pay_order_amount);
		pay_state = (TextView) findViewById(R.id.pay_state);
		pay_way_group = (RadioGroup) findViewById(R.id.pay_way_group);
		pay_sure = (Button) findViewById(R.id.pay_sure);
	}

	@Override
	protected void initView() {
		initBackView();
		pay_order_sn.setText("订单号：" + orderSn);
		pay_order_amount.setText("应付金额：\u00a5" + orderAmount);
	}

	@Override
	protected void setListener() {
		pay_sure.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.pay_sure) {
			// With no way checked this returns -1, so the default branch runs and the click does
			// nothing.
			switch (pay_way_group.getCheckedRadioButtonId()) {
			case R.id.pay_way_weixin:
				presenter.payWxOrder(orderSn);
				break;
			case R.id.pay_way_alipay:
				presenter.payAliOrder(orderSn);
				break;
			case R.id.pay_way_union:
				presenter.payUnionOrder(orderSn);
				break;
			default:
				break;
			}
		}
	}

	public void weixinPay(Map<String, String> map) {
		// The WeChat parameters are flattened with Map.toString, for example {a=1, b=2}, before
		// being passed on.
		renderPayState(BillingStandIn.pay(map.toString()));
	}

	public void alipay(String payInfo) {
		renderPayState(BillingStandIn.pay(payInfo));
	}

	public void unionPay(String tn) {
		renderPayState(BillingStandIn.pay(tn));
	}

	private void renderPayState(boolean paid) {
		pay_state.setText(paid ? "支付成功" : "订单未支付");
	}
}
