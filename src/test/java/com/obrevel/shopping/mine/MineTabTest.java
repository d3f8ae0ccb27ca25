/*
 * Checks MineActivity, the personal tab: what it shows logged out and logged in, which store-owner
 * entries it shows, and where each entry leads. opens clicks an entry, takes the next started
 * screen of the given class through started, and compares one string extra given as key=value.
 * Logged out, every gated entry opens the login screen instead; after loginZhangsan the same
 * entries open their own screens, with the arrays gated, screens and extras paired by index.
 */
package com.obrevel.shopping.mine;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import com.obrevel.shopping.host.AppTestCase;
import com.obrevel.shopping.cart.view.CartActivity;
import com.obrevel.shopping.login.view.LoginMainActivity;
import com.obrevel.shopping.main.controller.HomeActivity;
import com.obrevel.shopping.main.controller.MineActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.collect.view.FootprintActivity;
import com.obrevel.shopping.mine.collect.view.MineCareActivity;
import com.obrevel.shopping.mine.dealer.view.MineDealerActivity;
import com.obrevel.shopping.mine.view.GRZLActivity;
import com.obrevel.shopping.mine.view.InviteRedActivity;
import com.obrevel.shopping.mine.view.MineWalletActivity;
import com.obrevel.shopping.mine.view.MineWalletBalanceActivity;
import com.obrevel.shopping.mine.view.MineWalletCouponActivity;
import com.obrevel.shopping.mine.view.ShezhiActivity;
import com.obrevel.shopping.mine.weibusiness.view.WeiBusinessActivity;
import com.obrevel.shopping.order.view.MineOrderActivity;
import com.obrevel.shopping.utils.BusiUtil;

/** Job M1: the mine tab, its user header, counts, role entries and every entry it opens. */
public class MineTabTest extends AppTestCase {

	private static int visibility(Activity a, int id) {
		return a.findViewById(id).getVisibility();
	}

	/** Clicks the entry and checks the screen it started and its extra ("key=value", or null). */
	private static void opens(Activity mine, int id, Class<?> screen, String extra) {
		mine.findViewById(id).performClick();
		Intent next = started(screen.asSubclass(Activity.class));
		// Splits key=value at '=': flag=shopping checks that the extra flag equals shopping.
		if (extra != null)
			assertEquals(extra.split("=")[1], next.getStringExtra(extra.split("=")[0]));
	}

	@Test
	public void mineTabSendsALoggedOutUserToLoginAndThenShowsTheUser() {
		ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
		// Switching to the personal tab while logged out hides the user header, and the test then
		// picks up the login screen the tab started.
		home.get().findViewById(R.id.home_tab_personal).performClick();
		MineActivity mine = (MineActivity) home.get().getLocalActivityManager().getCurrentActivity();
		assertEquals(View.GONE, visibility(mine, R.id.has_login));
		LoginMainActivity login = open(LoginMainActivity.class);
		type(login, R.id.loginaccount, "zhangsan");
		type(login, R.id.loginpassword, "123456");
		login.findViewById(R.id.mine_login_in).performClick();
		waitUntil(login::isFinishing);

		// Pausing and resuming the host is what the test uses to make the tab reload for the newly
		// logged-in user.
		home.pause().resume();
		// The counts load asynchronously, so the test waits for the first to read 3 before
		// checking the rest.
		waitUntil(() -> text(mine, R.id.txt_up1).equals("3"));
		assertEquals(View.VISIBLE, visibility(mine, R.id.has_login));
		assertEquals("zhangsan", text(mine, R.id.mine_name_text));
		assertEquals("铁牌", text(mine, R.id.mine_name_jibie_text));
		// The join date is formatted in the device's time zone, so the expected value is formatted
		// the same way rather than written out.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(1420070400000L)), text(mine, R.id.mine_name_time_text));
		assertEquals("2", text(mine, R.id.txt_up2));
		assertEquals("3", text(mine, R.id.txt_up3));
		// zhangsan sees the mine_weishan entry but not mine_jinxiaoshan.
		assertEquals(View.VISIBLE, visibility(mine, R.id.mine_weishan));
		assertEquals(View.GONE, visibility(mine, R.id.mine_jinxiaoshan));
	}

	@Test
	public void storeOwnerTypeDecidesWhichRoleEntriesShow() {
		// lisi's store type shows the dealer entry and hides the other; zhaoliu, with neither,
		// sees both hidden.
		login("lisi", "654321");
		waitUntil(() -> BusiUtil.getLoginUser() != null);
		MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
		// The wait ends once mine_weishan is hidden, and only then is the dealer entry read.
		waitUntil(() -> visibility(mine, R.id.mine_weishan) == View.GONE);
		assertEquals(View.VISIBLE, visibility(mine, R.id.mine_jinxiaoshan));

		// Clearing the user first means the next login fully replaces lisi.
		BusiUtil.setLoginUser(null);
		login("zhaoliu", "222222");
		waitUntil(() -> BusiUtil.getLoginUser() != null);
		MineActivity noStore = Robolectric.buildActivity(MineActivity.class).setup().get();
		waitUntil(() -> visibility(noStore, R.id.mine_weishan) == View.GONE);
		assertEquals(View.GONE, visibility(noStore, R.id.mine_jinxiaoshan));
	}

	@Test
	public void entriesOpenTheirScreensAndGatedOnesAskForLoginFirst() {
		MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
		// the login screen the tab opens by itself for a logged-out user
		started(LoginMainActivity.class);
		int[] gated = { R.id.mine_shoucan, R.id.mine_care_store, R.id.mine_zuji, R.id.mine_check_oder, R.id.mine_oder_waitepay,
				R.id.mine_oder_waitesendgoods, R.id.mine_oder_waitegetgoods, R.id.mine_oder_waitejudgegoods,
				R.id.mine_wallet_to_next, R.id.mine_wallet_balance, R.id.mine_wallet_coupon, R.id.mine_list_shapping_cart, R.id.mine_weishan,
				R.id.mine_jinxiaoshan };
		Class<?>[] screens = { MineCareActivity.class, MineCareActivity.class, FootprintActivity.class, MineOrderActivity.class,
				MineOrderActivity.class, MineOrderActivity.class, MineOrderActivity.class, MineOrderActivity.class,
				MineWalletActivity.class, MineWalletBalanceActivity.class, MineWalletCouponActivity.class, CartActivity.class,
				WeiBusinessActivity.class, MineDealerActivity.class };
		String[] extras = { "flag=shopping", "flag=store", null, "state=checkoder", "state=waitepay", "state=waitesendgoods",
				"state=waitegetgoods", "state=waitejudgegoods", null, null, null, null, null, null };
		// Logged out, each gated entry must start the login screen, with no extra checked.
		for (int id : gated)
			opens(mine, id, LoginMainActivity.class, null);
		// These four entries open their own screens even when logged out.
		opens(mine, R.id.mine_title, GRZLActivity.class, null);
		opens(mine, R.id.btn_shezhi, ShezhiActivity.class, null);
		opens(mine, R.id.mine_care, MineCareActivity.class, "flag=shopping");
		opens(mine, R.id.mine_invite, InviteRedActivity.class, null);

		// With zhangsan logged in, the same entries open their own screens; the two care entries
		// differ only by the flag extra and the five order entries only by state.
		loginZhangsan();
		for (int i = 0; i < gated.length; i++)
			opens(mine, gated[i], screens[i], extras[i]);
	}
}
