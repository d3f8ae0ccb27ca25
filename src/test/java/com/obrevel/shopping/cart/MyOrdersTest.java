/*
 * Tests of the order list screen, its detail screen and the separate order tabs screen, all
 * against the server's orders table. Each list assertion compares the adapter count with
 * serverOrders, which counts the same rows straight from the table. The list adapter is read
 * through orders, which stays null until the screen sets a header-wrapped adapter. Waiting on that
 * is how the tests know a load has finished.
 */
package com.obrevel.shopping.cart;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import com.alibaba.fastjson.JSONObject;
import com.obrevel.shopping.host.AppTestCase;
import com.obrevel.shopping.main.controller.MineActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.bean.MineOderAllListVo;
import com.obrevel.shopping.order.view.MineOderActivityx;
import com.obrevel.shopping.order.view.MineOrderActivity;
import com.obrevel.shopping.order.view.OderDetail;
import com.obrevel.shopping.utils.BusiUtil;

/** C12 my orders by status tab, C13 order detail, C14 the order tabs screen nothing starts. */
public class MyOrdersTest extends AppTestCase {

	static ListAdapter orders(MineOrderActivity screen) {
		ListAdapter a = ((ListView) screen.findViewById(R.id.mine_oder_all_List)).getAdapter();
		// Returns the wrapped adapter only when the list has its header wrapper; a bare or missing
		// adapter yields null, which the tests treat as not loaded yet.
		return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : null;
	}

	/** The server's goods orders of zhangsan with that status (0: all). */
	static int serverOrders(int status) {
		// Counts rows of user 1 with a non-zero storeId. Status 0 keeps every status; any other
		// value keeps only that status, for example 11 for the waiting-for-payment tab.
		int n = 0;
		for (Object o : table("orders"))
			if (((JSONObject) o).getIntValue("userId") == 1 && ((JSONObject) o).getIntValue("storeId") != 0
					&& (status == 0 || ((JSONObject) o).getIntValue("status") == status))
				n++;
		return n;
	}

	@Test
	public void waitingForPaymentListsTheUnpaidOrdersAndOpensTheirDetail() {
		loginZhangsan();
		MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
		mine.findViewById(R.id.mine_oder_waitepay).performClick();
		MineOrderActivity list = open(MineOrderActivity.class);
		waitUntil(() -> orders(list) != null);
		// Entering from the waiting-for-payment button selects the second tab (order2), not the
		// first.
		assertEquals(R.id.order2, ((RadioGroup) list.findViewById(R.id.mRadioGroup)).getCheckedRadioButtonId());
		assertEquals(serverOrders(11), orders(list).getCount());
		// The last row is taken as the seeded unpaid order whose detail is checked below.
		MineOderAllListVo first = (MineOderAllListVo) orders(list).getItem(orders(list).getCount() - 1);
		assertEquals(11, first.getStatus());
		// The row view is built straight from the adapter, so clicking its detail area works
		// without the list laying it out.
		orders(list).getView(orders(list).getCount() - 1, null, null).findViewById(R.id.mine_oder_detail_tonext_linear).performClick();
		OderDetail detail = open(OderDetail.class);
		waitUntil(() -> !text(detail, R.id.order_num_haoma).isEmpty());
		assertEquals("O20160105100001", text(detail, R.id.order_num_haoma));
		assertEquals("收货人：张三", text(detail, R.id.shou_huo_user_detail));
		assertEquals("¥6.00", text(detail, R.id.order_pay_youfee));
		assertEquals("¥105.00", text(detail, R.id.oder_pay_price));
	}

	@Test
	public void eachStatusTabAsksForItsOrders() {
		loginZhangsan();
		MineOrderActivity list = open(MineOrderActivity.class, "state", "checkoder");
		waitUntil(() -> orders(list) != null);
		// The state extra "checkoder" opens on all orders, which is status 0.
		assertEquals(serverOrders(0), orders(list).getCount());
		int[] tabs = { R.id.order2, R.id.order3, R.id.order4, R.id.order5 };
		int[] statuses = { 11, 20, 30, 40 };
		for (int i = 0; i < tabs.length; i++) {
			// Each tab load sets a new adapter, so waiting until the adapter differs from before
			// shows that the tab's answer has arrived.
			ListAdapter before = orders(list);
			list.findViewById(tabs[i]).performClick();
			waitUntil(() -> orders(list) != before);
			assertEquals(serverOrders(statuses[i]), orders(list).getCount());
			for (int r = 0; r < orders(list).getCount(); r++)
				assertEquals(statuses[i], ((MineOderAllListVo) orders(list).getItem(r)).getStatus());
			assertEquals(tabs[i], ((RadioGroup) list.findViewById(R.id.mRadioGroup)).getCheckedRadioButtonId());
		}
	}

	@Test
	public void aUserWithoutOrdersSeesTheEmptyView() {
		login("lisi", "654321");
		// Login is asynchronous; the list is built only after the user is set, or it would load as
		// logged out.
		waitUntil(() -> BusiUtil.getLoginUser() != null);
		MineOrderActivity list = Robolectric.buildActivity(MineOrderActivity.class).setup().get();
		waitUntil(() -> list.findViewById(R.id.order_on_data_view).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, list.findViewById(R.id.mine_oder_all_List).getVisibility());
	}

	@Test
	public void theOrderTabsNothingStartsGoBackToAllOnTheBroadcast() {
		ActivityController<MineOderActivityx> tabs = Robolectric.buildActivity(MineOderActivityx.class).setup();
		RadioGroup group = (RadioGroup) tabs.get().findViewById(R.id.mineodermain_radio);
		group.check(R.id.mineoder_radio_button3);
		// The broadcast alone moves the group back to the first button; idling delivers it, and
		// destroy afterwards tears the screen down.
		tabs.get().sendBroadcast(new Intent(MineOderActivityx.CHANGE_TAB_TO_ALL));
		ShadowLooper.idleMainLooper();
		assertEquals(R.id.mineoder_radio_button1, group.getCheckedRadioButtonId());
		tabs.destroy();
	}
}
