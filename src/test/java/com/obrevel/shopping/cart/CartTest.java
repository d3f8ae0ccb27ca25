/*
 * Robolectric tests of the cart screen against the seeded server data. Each test logs in (or not),
 * builds CartActivity, and waits through loaded until the store list has its adapter before it
 * reads any view. The helpers read the first row on screen and the three footer texts, so the
 * assertions see what the user sees rather than the adapter's items. Server-side effects are
 * checked through table("carts"), and each check comes only after the wait that matches the
 * quantity change or delete.
 */
package com.obrevel.shopping.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.fastjson.JSONObject;
import com.obrevel.shopping.host.AppTestCase;
import com.obrevel.shopping.cart.view.CartActivity;
import com.obrevel.shopping.login.view.LoginMainActivity;
import com.obrevel.shopping.main.controller.MineActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.order.view.OderSureActivity;

/** C1-C5: the cart by store, ticking and totals, quantity and promotion, delete, check out (seed cart of zhangsan). */
public class CartTest extends AppTestCase {

	/** Opens the cart and waits for the server's answer. */
	static CartActivity openCart() {
		return loaded(Robolectric.buildActivity(CartActivity.class).setup().get());
	}

	/**
	 * Waits for the asynchronous cart load to set an adapter, then drains the main looper so the
	 * list lays out its rows; without the idle, getChildAt in firstGoods would return null. It
	 * returns the same activity so the calls can be chained.
	 */
	static CartActivity loaded(CartActivity cart) {
		ListView stores = (ListView) cart.findViewById(R.id.cart_store_list);
		waitUntil(() -> stores.getAdapter() != null);
		ShadowLooper.idleMainLooper();
		return cart;
	}

	/** The first goods row of the first store (the rows on screen). */
	static View firstGoods(CartActivity cart) {
		// Goes through child views, not adapter items, so it reaches whichever store row is first
		// on screen; after a scroll that is no longer store 0.
		ListView goods = (ListView) ((ListView) cart.findViewById(R.id.cart_store_list)).getChildAt(0)
				.findViewById(R.id.mine_cart_store_goods_list);
		return goods.getChildAt(0);
	}

	/**
	 * Joins price, reduction and checkout label with single spaces so a whole footer can be
	 * compared in one string, for example "¥0.00 ¥0.00 结算(0)" when nothing is ticked.
	 */
	static String totals(CartActivity cart) {
		return text(cart, R.id.cart_choise_price) + " " + text(cart, R.id.cart_choise_down) + " " + text(cart, R.id.cart_choise_num);
	}

	@Test
	public void mineOpensTheCartByStore() {
		loginZhangsan();
		MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
		mine.findViewById(R.id.mine_list_shapping_cart).performClick();
		CartActivity cart = loaded(open(CartActivity.class));
		ListView stores = (ListView) cart.findViewById(R.id.cart_store_list);
		// The seed cart holds three goods rows in three stores, so there is one store row each.
		assertEquals(3, stores.getAdapter().getCount());
		assertEquals("欧博数码旗舰店", text(cart, R.id.store_name));
		View row = firstGoods(cart);
		assertEquals("星河 S7 智能手机 1 减：¥100.00", text(row.findViewById(R.id.goods_name)) + " "
				+ text(row.findViewById(R.id.single_goods_num)) + " " + text(row.findViewById(R.id.cart_discount_text)));
		// Nothing starts ticked, so the footer shows zero amounts and a count of 0.
		assertEquals("¥0.00 ¥0.00 结算(0)", totals(cart));
	}

	@Test
	public void loggedOutCartOpensLoginAndRefusesCheckout() {
		CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
		// Opening the cart with no one logged in starts the login screen at once.
		started(LoginMainActivity.class);
		// With no cart loaded, ticking all selects nothing, so checkout still shows the
		// no-selection toast and starts no activity.
		cart.findViewById(R.id.mine_cart_check_all).performClick();
		cart.findViewById(R.id.cart_balance_accounts).performClick();
		assertEquals("请选择至少一件商品", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(cart).getNextStartedActivity());
	}

	@Test
	public void offlineShowsTheNetPanelAndRetryLoadsTheCart() {
		loginZhangsan();
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the screen show the offline panel instead of loading.
		shadowOf(cm).setActiveNetworkInfo(null);
		CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
		assertEquals(View.VISIBLE, cart.findViewById(R.id.net_no_ok).getVisibility());
		assertEquals(View.GONE, cart.findViewById(R.id.data_layout).getVisibility());
		// A retry while still offline only toasts and keeps the panel.
		cart.findViewById(R.id.net_state).performClick();
		assertEquals("你的网络还没有连接哦...", ShadowToast.getTextOfLatestToast());
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		// Once a connected Wi-Fi network is reported, the same retry button loads the cart, so
		// loaded must wait again for the adapter.
		cart.findViewById(R.id.net_state).performClick();
		loaded(cart);
		assertEquals(View.VISIBLE, cart.findViewById(R.id.data_layout).getVisibility());
		assertEquals(3, ((ListView) cart.findViewById(R.id.cart_store_list)).getAdapter().getCount());
	}

	@Test
	public void tickingGoodsStoreAndAllFollowsInTheTotals() {
		loginZhangsan();
		CartActivity cart = openCart();
		CheckBox store = (CheckBox) cart.findViewById(R.id.choose_store);
		CheckBox all = (CheckBox) cart.findViewById(R.id.mine_cart_check_all);
		// Ticking the only goods of the first store also ticks its store box but not the all box,
		// since two other stores stay unticked.
		firstGoods(cart).findViewById(R.id.choose_goods).performClick();
		assertEquals("¥2599.00 ¥100.00 结算(1)", totals(cart));
		assertTrue(store.isChecked());
		assertFalse(all.isChecked());
		all.performClick();
		// 2599 + 2 × 199 less 10 + 69.90, reduced by 100 and 10.
		assertEquals("¥3056.90 ¥110.00 结算(4)", totals(cart));
		// Unticking the store removes its 2599 and its 100: 3056.90 - 2599 = 457.90, the reduction
		// falls to 10, and the count 4 (quantities 1 + 2 + 1) drops to 3.
		store.performClick();
		assertEquals("¥457.90 ¥10.00 结算(3)", totals(cart));
		assertFalse(all.isChecked());
		// The store box cascades down to its goods row, and the all box clears because one store
		// is now unticked.
		assertFalse(((CheckBox) firstGoods(cart).findViewById(R.id.choose_goods)).isChecked());
	}

	@Test
	public void quantityChangeAsksTheServerForTheBestPromotion() {
		loginZhangsan();
		CartActivity cart = openCart();
		// Raising the quantity goes to the server, which answers with the promotion for the new
		// quantity. The footer is read only once the count shows 2, giving 2 × 2599 = 5298.00 with
		// the reduction still 100.
		firstGoods(cart).findViewById(R.id.buy_number_add_cart).performClick();
		waitUntil(() -> totals(cart).endsWith("结算(2)"));
		assertEquals("¥5298.00 ¥100.00 结算(2)", totals(cart));
		assertEquals("减：100.00", text(firstGoods(cart).findViewById(R.id.cart_discount_text)));
		// The server's cart row is updated too, not only the screen.
		assertEquals(2, table("carts").getJSONObject(0).getIntValue("quantity"));
		firstGoods(cart).findViewById(R.id.buy_number_reduce_cart).performClick();
		waitUntil(() -> totals(cart).endsWith("结算(1)"));
		// At quantity 1 a further minus changes nothing: the server row stays at 1 and the totals
		// stay those of one phone.
		firstGoods(cart).findViewById(R.id.buy_number_reduce_cart).performClick();
		assertEquals(1, table("carts").getJSONObject(0).getIntValue("quantity"));
		assertEquals("¥2599.00 ¥100.00 结算(1)", totals(cart));
		// an emptied field counts as the quantity the row holds
		((EditText) firstGoods(cart).findViewById(R.id.single_goods_num)).setText("");
		// With the field empty, plus starts from the row's quantity 1 and sends 2 to the server.
		firstGoods(cart).findViewById(R.id.buy_number_add_cart).performClick();
		waitUntil(() -> totals(cart).endsWith("结算(2)"));
		assertEquals(2, table("carts").getJSONObject(0).getIntValue("quantity"));
	}

	@Test
	public void aScrolledStoreBoxFollowsItsOwnGoods() {
		loginZhangsan();
		CartActivity cart = openCart();
		ListView stores = (ListView) cart.findViewById(R.id.cart_store_list);
		// Scrolling puts the second store at child 0, and idling lets the list rebind its recycled
		// row views.
		stores.setSelection(1);
		ShadowLooper.idleMainLooper();
		assertEquals("极客配件专营店", text(stores.getChildAt(0).findViewById(R.id.store_name)));
		// Ticking goods in the recycled row must tick the box of the store now shown there, not
		// the box of the store the view first held.
		firstGoods(cart).findViewById(R.id.choose_goods).performClick();
		assertTrue(((CheckBox) stores.getChildAt(0).findViewById(R.id.choose_store)).isChecked());
	}

	@Test
	public void deleteInEditModeRemovesTheTickedGoods() {
		loginZhangsan();
		CartActivity cart = openCart();
		cart.findViewById(R.id.cart_edit_switch).performClick();
		assertEquals("完成", text(cart, R.id.cart_edit_switch));
		assertEquals(View.VISIBLE, cart.findViewById(R.id.cart_edit_show_group).getVisibility());
		// Delete with nothing ticked still asks to confirm and, after OK, only toasts that nothing
		// was chosen.
		cart.findViewById(R.id.detail_goods_sure).performClick();
		assertEquals("确定删除选中商品吗？", text(ShadowDialog.getLatestDialog().findViewById(R.id.message)));
		clickInDialog(R.id.ok);
		assertEquals("你还没有选择你要删除的商品", ShadowToast.getTextOfLatestToast());
		firstGoods(cart).findViewById(R.id.choose_goods).performClick();
		cart.findViewById(R.id.detail_goods_sure).performClick();
		clickInDialog(R.id.ok);
		// The delete is asynchronous: after the success toast the cart reloads, so the test waits
		// again for the adapter and then for the store count to fall from 3 to 2.
		waitUntil(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()));
		loaded(cart);
		waitUntil(() -> ((ListView) cart.findViewById(R.id.cart_store_list)).getAdapter().getCount() == 2);
		assertEquals(2, table("carts").size());
		// The deleted row was recId 1, the first goods ticked; the other two rows must remain on
		// the server.
		for (Object c : table("carts"))
			assertTrue(((JSONObject) c).getIntValue("recId") != 1);
	}

	@Test
	public void checkOutSendsTheTickedGoodsToTheOrderScreen() {
		loginZhangsan();
		CartActivity cart = openCart();
		// Checkout with nothing ticked is refused by a toast before tick-all.
		cart.findViewById(R.id.cart_balance_accounts).performClick();
		assertEquals("请选择至少一件商品", ShadowToast.getTextOfLatestToast());
		cart.findViewById(R.id.mine_cart_check_all).performClick();
		cart.findViewById(R.id.cart_balance_accounts).performClick();
		// The extra holds four pipe-separated fields, each a comma list with one entry per ticked
		// goods in store order: goods ids, spec ids, quantities and an underscore pair per goods.
		// The quantities 1,2,1 match the seed cart.
		assertEquals("1001,3001,6001|100101,300101,600102|1,2,1|1_1,2_1,0_0", started(OderSureActivity.class).getStringExtra("data"));
	}

}
