/*
 * Tests of the pay screen and of phone top-up. pay picks a way by its radio button, taps pay and
 * waits until the state text is filled, which happens once the billing answer is shown.
 * BillingStandIn.setAnswerPaid is a static switch shared by all tests, so the test that sets it
 * restores it in a finally block.
 */
package com.obrevel.shopping.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.RadioGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obrevel.shopping.host.AppTestCase;
import com.obrevel.shopping.index.view.IndexActivity;
import com.obrevel.shopping.login.view.LoginMainActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.pay.view.BillingStandIn;
import com.obrevel.shopping.pay.view.PaySwitchActivity;
import com.obrevel.shopping.recharge.controller.ReCharge;

/** C10 pay an order (WeChat, Alipay, UnionPay through the billing stand-in), C11 phone top-up. */
public class PayTest extends AppTestCase {

	static void pay(PaySwitchActivity pay, int way) {
		((RadioGroup) pay.findViewById(R.id.pay_way_group)).check(way);
		pay.findViewById(R.id.pay_sure).performClick();
		// Any non-empty state counts as answered; a screen that never sets the state would hang
		// here, so the refused-order test does not use this helper.
		waitUntil(() -> !text(pay, R.id.pay_state).isEmpty());
	}

	@Test
	public void eachWayOfPayingLeavesTheOrderUnpaidUnlessTheStandInSaysPaid() {
		loginZhangsan();
		for (int way : new int[] { R.id.pay_way_weixin, R.id.pay_way_alipay, R.id.pay_way_union }) {
			// A fresh screen for each way, so one way's state text cannot satisfy the next wait.
			PaySwitchActivity pay = open(PaySwitchActivity.class, "data", "P20160105100001|105.00|560.50");
			assertEquals("订单号：P20160105100001", text(pay, R.id.pay_order_sn));
			assertEquals("应付金额：\u00a5105.00", text(pay, R.id.pay_order_amount));
			pay(pay, way);
			assertEquals("订单未支付", text(pay, R.id.pay_state));
		}
		// Three attempts still leave order 1 at status 11.
		assertEquals(11, table("orders").getJSONObject(0).getIntValue("status"));
		BillingStandIn.setAnswerPaid(true);
		try {
			PaySwitchActivity pay = open(PaySwitchActivity.class, "data", "P20160105100001|105.00|560.50");
			pay(pay, R.id.pay_way_alipay);
			assertEquals("支付成功", text(pay, R.id.pay_state));
		} finally {
			// Reset even if an assertion fails, or later tests would see every payment as paid.
			BillingStandIn.setAnswerPaid(false);
		}
	}

	@Test
	public void anOrderTheServerWillNotBillShowsNoPayState() {
		loginZhangsan();
		// Order 2 is already paid (status 20): the server answers serviceCode 1.
		PaySwitchActivity pay = open(PaySwitchActivity.class, "data", "P20160108100002|864.05|560.50");
		pay.findViewById(R.id.pay_sure).performClick();
		// The progress dialog must be showing right after the tap; once it closes, the state stays
		// empty because the server would not bill.
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		waitUntil(() -> !progress.isShowing());
		assertEquals("", text(pay, R.id.pay_state));
	}

	@Test
	public void topUpChecksLoginAndNumberThenOpensThePayScreen() {
		IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
		index.findViewById(R.id.ly_img1).performClick();
		ReCharge recharge = open(ReCharge.class);
		EditText phone = (EditText) recharge.findViewById(R.id.input_phone_num);
		phone.setText("13800138000");
		// Logged out, pay starts login before any number check.
		recharge.findViewById(R.id.directfill_pay).performClick();
		started(LoginMainActivity.class);
		loginZhangsan();
		// Ten digits fail the local check and toast without reaching the server.
		phone.setText("1380013800");
		recharge.findViewById(R.id.directfill_pay).performClick();
		assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());
		// eleven digits the server refuses
		phone.setText("23800138000");
		recharge.findViewById(R.id.directfill_pay).performClick();
		waitUntil(() -> "下单失败".equals(ShadowToast.getTextOfLatestToast()));
		phone.setText("13800138000");
		// The 1000 button sets the due text to 1000.0, while the order the server creates asks
		// 995.0 on the pay screen.
		recharge.findViewById(R.id.recahrge_btn_1000).performClick();
		assertEquals("应付\u00a51000.0", text(recharge, R.id.fukuang_btn));
		recharge.findViewById(R.id.directfill_pay).performClick();
		PaySwitchActivity pay = open(PaySwitchActivity.class);
		JSONArray orders = table("orders");
		// The newest order is the one just created; its phone and orderSn must reach the pay
		// screen.
		JSONObject order = orders.getJSONObject(orders.size() - 1);
		assertEquals("13800138000", order.getString("phone"));
		assertEquals("订单号：" + order.getString("orderSn"), text(pay, R.id.pay_order_sn));
		assertEquals("应付金额：\u00a5995.0", text(pay, R.id.pay_order_amount));
	}
}
