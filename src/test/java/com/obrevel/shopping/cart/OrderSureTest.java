/*
 * Tests of the order confirmation screen. confirmation drives the real path from a fully ticked
 * cart through checkout and rebuilds OderSureActivity from the intent checkout started, so the
 * screen gets the same data extra. Other tests open the screen directly with a hand-written extra
 * in the same goods|spec|quantity|pair form. Store rows are read on screen through store, choose
 * works the logistics, coupon and red-envelope dialogs, and fees joins goods, fare and payable
 * totals so one string checks all three. Submits are checked both on screen and in the server's
 * orders, coupons and carts tables.
 */
package com.obrevel.shopping.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obrevel.shopping.host.AppTestCase;
import com.obrevel.shopping.cart.bean.WebOrderStoreVo;
import com.obrevel.shopping.cart.view.CartActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.adapter.MineOderGoodsStoreListAdapter;
import com.obrevel.shopping.mine.view.MineAddressActivity;
import com.obrevel.shopping.order.view.ManageAddressActivity;
import com.obrevel.shopping.order.view.OderSureActivity;
import com.obrevel.shopping.pay.view.PaySwitchActivity;
import com.obrevel.shopping.utils.BusiUtil;

/** C6-C9: order confirmation from the cart, the delivery address, per-store logistics, coupon and red envelope, submit. */
public class OrderSureTest extends AppTestCase {

	static OderSureActivity confirmWholeCart() {
		// Returns only the activity; tests that must pause and resume the screen call confirmation
		// to get its controller.
		return confirmation().get();
	}

	/** zhangsan ticks his whole seed cart and checks out: the confirmation screen once loaded. */
	static ActivityController<OderSureActivity> confirmation() {
		loginZhangsan();
		CartActivity cart = CartTest.openCart();
		cart.findViewById(R.id.mine_cart_check_all).performClick();
		cart.findViewById(R.id.cart_balance_accounts).performClick();
		// started returns the intent the cart sent; building from it, not from a fresh intent,
		// keeps the cart's data extra.
		ActivityController<OderSureActivity> screen = Robolectric.buildActivity(OderSureActivity.class,
				started(OderSureActivity.class)).setup();
		OderSureActivity sure = screen.get();
		ListView stores = (ListView) sure.findViewById(R.id.orderList);
		waitUntil(() -> stores.getAdapter() != null);
		// Idling after the adapter appears lays out the store rows, which store reads by child
		// index.
		ShadowLooper.idleMainLooper();
		return screen;
	}

	static View store(OderSureActivity sure, int i) {
		return ((ListView) sure.findViewById(R.id.orderList)).getChildAt(i);
	}

	/** Taps a row (logistics, coupon or red envelope) of store i, then item pos of the dialog, then OK. */
	static void choose(OderSureActivity sure, int i, int row, int pos) {
		store(sure, i).findViewById(row).performClick();
		// The dialog is fetched first and then the looper is idled so its list lays out its rows;
		// without the idle, getChildAt(pos) returns null.
		Dialog dialog = ShadowDialog.getLatestDialog();
		ShadowLooper.idleMainLooper();
		ListView items = (ListView) dialog.findViewById(R.id.oder_dialog_list);
		// Clicking the row only selects it; the choice takes effect on OK.
		items.performItemClick(items.getChildAt(pos), pos, 0);
		dialog.findViewById(R.id.ok).performClick();
	}

	static String fees(OderSureActivity sure) {
		return text(sure, R.id.allgoods_price) + " " + text(sure, R.id.allfare_price) + " " + text(sure, R.id.order_all_price);
	}

	@Test
	public void confirmationShowsTheAddressGoodsByStoreAndFees() {
		OderSureActivity sure = confirmWholeCart();
		assertEquals("收货人:张三", text(sure, R.id.shou_huo_user));
		assertEquals("收货地址:广东省 深圳市 南山区 粤海街道", text(sure, R.id.user_address));
		assertEquals(3, ((ListView) sure.findViewById(R.id.orderList)).getAdapter().getCount());
		// The first store starts with its default logistics at 10 and two coupons on offer.
		assertEquals("快递：¥10.00", text(store(sure, 0).findViewById(R.id.store_list_postmail_howmunch)));
		assertEquals("有2张优惠券可用", text(store(sure, 0).findViewById(R.id.store_list_youhuiquan_howmunch)));
		// Goods before promotions 2699 + 398 + 69.90; fares 10 + 6 + 8; to pay 3056.90 + 24.
		assertEquals("¥3166.90 ¥24.00 ¥3080.90", fees(sure));
	}

	@Test
	public void withoutAnAddressTheUserIsSentToAddOne() {
		login("lisi", "654321");
		waitUntil(() -> BusiUtil.getLoginUser() != null);
		// This user has no complete address, so the screen raises a dialog instead of showing one.
		// The wait checks the title view because the latest dialog may still be a different one.
		OderSureActivity sure = open(OderSureActivity.class, "data", "1003|100301|1|0_0");
		waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.title_name) != null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("您的收货地址或者默认地址不完整，快去完善您的收货地址吧！", text(dialog.findViewById(R.id.title_name)));
		// OK sends the user to the address screen and closes the confirmation.
		dialog.findViewById(R.id.ok).performClick();
		started(MineAddressActivity.class);
		assertTrue(sure.isFinishing());
	}

	@Test
	public void withTheAddressDialogBackedOutSubmitSendsNothing() {
		login("lisi", "654321");
		waitUntil(() -> BusiUtil.getLoginUser() != null);
		int orders = table("orders").size();
		OderSureActivity sure = open(OderSureActivity.class, "data", "1003|100301|1|0_0");
		waitUntil(() -> ShadowDialog.getLatestDialog() != null);
		// Backing out of the address dialog leaves the screen open with no address; a submit must
		// then create no order, so the table size stays as before.
		ShadowDialog.getLatestDialog().onBackPressed();
		sure.findViewById(R.id.cart_balance_accounts).performClick();
		settle();
		assertFalse(sure.isFinishing());
		assertEquals(orders, table("orders").size());
	}

	@Test
	public void aRefusedOrderIsReported() {
		loginZhangsan();
		// 21 of a spec with 20 in stock
		OderSureActivity sure = open(OderSureActivity.class, "data", "1001|100101|21|0_0");
		waitUntil(() -> ((ListView) sure.findViewById(R.id.orderList)).getAdapter() != null);
		sure.findViewById(R.id.cart_balance_accounts).performClick();
		waitUntil(() -> "下单失败".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(sure.isFinishing());
	}

	@Test
	public void thePickedAddressIsTheOneTheOrderIsSentTo() {
		ActivityController<OderSureActivity> screen = confirmation();
		OderSureActivity sure = screen.get();
		sure.findViewById(R.id.order_address_manage).performClick();
		ManageAddressActivity manage = open(ManageAddressActivity.class);
		// Picking row 1 finishes the manager; pausing and resuming the confirmation makes it read
		// the pick.
		clickRow((ListView) manage.findViewById(R.id.manager_address_all_list), 1);
		assertTrue(manage.isFinishing());
		screen.pause().resume();
		assertTrue(text(sure, R.id.user_address).startsWith("收货地址:望京SOHO"));
		sure.findViewById(R.id.cart_balance_accounts).performClick();
		waitUntil(() -> sure.isFinishing());
		JSONArray orders = table("orders");
		// The submitted order carries addrId 2, the address that was picked, not the default.
		assertEquals(2, orders.getJSONObject(orders.size() - 1).getIntValue("addrId"));

		// the pick was zhangsan's: the next user to log in does not get it
		login("lisi", "654321");
		waitUntil(() -> "lisi".equals(BusiUtil.getLoginUser().getUserName()));
		// The pick belongs to the previous login: a new screen for the next user, resumed once,
		// must show that user's own address.
		ActivityController<OderSureActivity> other = Robolectric.buildActivity(OderSureActivity.class,
				new Intent().putExtra("data", "1003|100301|1|0_0")).setup();
		other.pause().resume();
		assertFalse(text(other.get(), R.id.user_address).contains("望京SOHO"));
	}

	@Test
	public void logisticsCouponAndRedEnvelopeChangeTheStoreAndOrderTotals() {
		OderSureActivity sure = confirmWholeCart();
		// Picking the second logistics (20) raises the first store's total from 2599 to 2619; the
		// wait is needed because the rate comes from the server.
		choose(sure, 0, R.id.store_list_postmail, 1);
		waitUntil(() -> text(store(sure, 0).findViewById(R.id.store_list_postmail_howmunch)).equals("顺丰:¥20.0"));
		assertEquals("¥2619.00", text(store(sure, 0).findViewById(R.id.store_all_price)));
		choose(sure, 0, R.id.store_list_youhuiquan, 0);
		assertEquals("抵扣：¥-50.0", text(store(sure, 0).findViewById(R.id.store_list_youhuiquan_howmunch)));
		choose(sure, 0, R.id.store_list_redpackage, 0);
		assertEquals("抵扣：¥-20.0", text(store(sure, 0).findViewById(R.id.store_redpackage_howmunch)));
		// 2599 + 20 - 20 - 50, then 388 + 6 and 69.90 + 8.
		assertEquals("¥2549.00", text(store(sure, 0).findViewById(R.id.store_all_price)));
		// Fares become 20 + 6 + 8 = 34 and the payable total 2549 + 394 + 77.90 = 3020.90, while
		// the goods total stays 3166.90.
		assertEquals("¥3166.90 ¥34.00 ¥3020.90", fees(sure));
		// The same red envelope (新人红包) in a second store is refused.
		choose(sure, 1, R.id.store_list_redpackage, 0);
		assertEquals("该红包已被使用，同一订单中同一红包只能使用一次", ShadowToast.getTextOfLatestToast());
		// The refused pick leaves the second store with no red envelope selected.
		assertNull(((WebOrderStoreVo) ((ListView) sure.findViewById(R.id.orderList))
				.getAdapter().getItem(1)).getSelectedRed());
	}

	@Test
	public void okWithoutARateKeepsAStoreWithoutDefaultLogistics() {
		OderSureActivity sure = confirmWholeCart();
		// the server named no default logistics for the first store
		((WebOrderStoreVo) ((ListView) sure.findViewById(R.id.orderList)).getAdapter().getItem(0)).setDefLogistics(null);
		// OK with nothing picked keeps the shown 10 rather than clearing the row or failing on the
		// missing default.
		store(sure, 0).findViewById(R.id.store_list_postmail).performClick();
		clickInDialog(R.id.ok);
		assertEquals("快递：¥10.00", text(store(sure, 0).findViewById(R.id.store_list_postmail_howmunch)));
		// After that, a real pick still works on the same store.
		choose(sure, 0, R.id.store_list_postmail, 1);
		waitUntil(() -> text(store(sure, 0).findViewById(R.id.store_list_postmail_howmunch)).equals("顺丰:¥20.0"));
	}

	@Test
	public void aStoreWithNoGoodsListCountsNone() {
		ListView list = new ListView(RuntimeEnvironment.getApplication());
		// A bare store with no goods list is rendered through the adapter directly; the row must
		// show zero goods and ¥0.00 rather than fail.
		View row = new MineOderGoodsStoreListAdapter(list.getContext(), Collections.singletonList(new WebOrderStoreVo()), null)
				.getView(0, null, list);
		assertEquals("共0件商品 ¥0.00", text(row.findViewById(R.id.store_total_sum)) + " " + text(row.findViewById(R.id.store_all_price)));
	}

	@Test
	public void submitCreatesTheOrdersAndOpensThePayScreen() {
		OderSureActivity sure = confirmWholeCart();
		choose(sure, 0, R.id.store_list_youhuiquan, 0);
		sure.findViewById(R.id.cart_balance_accounts).performClick();
		waitUntil(() -> sure.isFinishing());
		// The amount field is 3080.90 less the 50 coupon, which gives 3030.90.
		String[] data = started(PaySwitchActivity.class).getStringExtra("data").split("\\|");
		assertEquals("3030.90", data[1]);
		assertEquals("560.50", data[2]);
		int unpaid = 0;
		// All three store orders share the pay number and start unpaid at status 11.
		for (Object o : table("orders"))
			if (data[0].equals(((JSONObject) o).getString("paySn")) && ((JSONObject) o).getIntValue("status") == 11)
				unpaid++;
		assertEquals(3, unpaid);
		// Submitting spends the chosen coupon and empties the cart.
		assertTrue(table("coupons").getJSONObject(0).getBooleanValue("spent"));
		assertEquals(0, table("carts").size());
	}

}
