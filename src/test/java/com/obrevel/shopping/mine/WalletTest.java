/*
 * Checks the wallet reached from the mine page: its totals, the balance detail, coupon and
 * red-packet lists split by state tabs, the empty text for an account with no red packets, and the
 * invite screen's figures, records and shared link. wallet() logs in with the given credentials
 * and waits for the login user, because login answers asynchronously. rows() presses a state tab
 * and waits for the list's adapter class, which is how the test knows that state's data has
 * arrived.
 */
package com.obrevel.shopping.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import com.obrevel.shopping.host.AppTestCase;
import com.obrevel.shopping.main.controller.MineActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.adapter.GQRedpackageAdapter;
import com.obrevel.shopping.mine.adapter.GQYouhuiquanAdapter;
import com.obrevel.shopping.mine.adapter.NoURedpackageAdapter;
import com.obrevel.shopping.mine.adapter.NoUseYouhuiquanAdapter;
import com.obrevel.shopping.mine.adapter.UsedRedPackageAdapter;
import com.obrevel.shopping.mine.adapter.YouhuiquanAdapter;
import com.obrevel.shopping.mine.view.InviteRedActivity;
import com.obrevel.shopping.mine.view.InviteRedTextActivity;
import com.obrevel.shopping.mine.view.MineWalletActivity;
import com.obrevel.shopping.mine.view.MineWalletBalanceActivity;
import com.obrevel.shopping.mine.view.MineWalletCouponActivity;
import com.obrevel.shopping.mine.view.MineWalletRedpacketActivity;
import com.obrevel.shopping.utils.BusiUtil;
import com.umeng.socialize.controller.UMSocialService;

/** Jobs M8 and M9: the wallet with balance, coupons and red packets by state; inviting friends. */
public class WalletTest extends AppTestCase {

	private static MineWalletActivity wallet(String user, String password) {
		login(user, password);
		// The wallet button is pressed only after the login has set a user.
		waitUntil(() -> BusiUtil.getLoginUser() != null);
		return click(Robolectric.buildActivity(MineActivity.class).setup().get(), R.id.mine_wallet_to_next, MineWalletActivity.class);
	}

	/** Clicks the state tab (0: none) and waits for the list to get that kind of adapter; returns its rows. */
	private static int rows(Activity screen, int tab, int list, Class<?> adapter) {
		// Tab 0 means the state shown on opening, so nothing is clicked.
		if (tab != 0)
			screen.findViewById(tab).performClick();
		ListView l = (ListView) screen.findViewById(list);
		// Every state fills the same ListView with its own adapter class, so waiting on the class
		// rather than the count shows the new state's rows have come; e.g. the coupon list first
		// holds NoUseYouhuiquanAdapter, then YouhuiquanAdapter after the second tab.
		waitUntil(() -> adapter.isInstance(l.getAdapter()));
		return l.getAdapter().getCount();
	}

	@Test
	public void walletShowsItsTotalsAndTheBalanceDetail() {
		MineWalletActivity wallet = wallet("zhangsan", "123456");
		// The balance comes from the server after the screen is created, so the test waits on it
		// before reading the other three totals as one joined string.
		waitUntil(() -> text(wallet, R.id.yu_e_text).equals("¥:560.5"));
		assertEquals("2张|2个|120.0", text(wallet, R.id.youhuiquan_text) + "|" + text(wallet, R.id.redpackage_text) + "|"
				+ text(wallet, R.id.jifeng_text));
		MineWalletBalanceActivity balance = click(wallet, R.id.mine_wallet_balance, MineWalletBalanceActivity.class);
		// The detail's fields are filled together by the server answer; a non-empty account state
		// label means the amounts below are in place.
		waitUntil(() -> !text(balance, R.id.zhanghu_zt).isEmpty());
		assertEquals("¥：20.0", text(balance, R.id.suodingyue_text));
		assertEquals("¥：560.5", text(balance, R.id.keyonyuer_text));
	}

	@Test
	public void couponsAndRedPacketsAreListedByState() {
		MineWalletActivity wallet = wallet("zhangsan", "123456");
		MineWalletCouponActivity coupons = click(wallet, R.id.mine_wallet_coupon, MineWalletCouponActivity.class);
		// For both coupons and red packets the default tab holds two rows and each of the other
		// two tabs one.
		assertEquals(2, rows(coupons, 0, R.id.mine_quan_list, NoUseYouhuiquanAdapter.class));
		assertEquals(1, rows(coupons, R.id.quan_r2, R.id.mine_quan_list, YouhuiquanAdapter.class));
		assertEquals(1, rows(coupons, R.id.quan_r3, R.id.mine_quan_list, GQYouhuiquanAdapter.class));
		MineWalletRedpacketActivity reds = click(wallet, R.id.mine_wallet_redpackage, MineWalletRedpacketActivity.class);
		assertEquals(2, rows(reds, 0, R.id.mine_redpackage_list, NoURedpackageAdapter.class));
		assertEquals(1, rows(reds, R.id.redpackage_r2, R.id.mine_redpackage_list, UsedRedPackageAdapter.class));
		assertEquals(1, rows(reds, R.id.redpackage_r3, R.id.mine_redpackage_list, GQRedpackageAdapter.class));
	}

	@Test
	public void noRedPacketsShowsTheEmptyText() {
		MineWalletRedpacketActivity reds = click(wallet("lisi", "654321"), R.id.mine_wallet_redpackage, MineWalletRedpacketActivity.class);
		// The account logged in here has no red packets: the list becomes GONE and the empty text
		// is shown in its place.
		waitUntil(() -> reds.findViewById(R.id.mine_redpackage_list).getVisibility() == View.GONE);
		assertEquals(View.VISIBLE, reds.findViewById(R.id.coupon_no_data_text).getVisibility());
	}

	@Test
	public void inviteShowsTotalsAndRecordsAndSharesTheUsersLink() {
		loginZhangsan();
		InviteRedActivity invite = click(Robolectric.buildActivity(MineActivity.class).setup().get(), R.id.mine_invite, InviteRedActivity.class);
		waitUntil(() -> text(invite, R.id.mine_money_num).equals("256.8"));
		assertEquals("2|2", text(invite, R.id.invite_people_num) + "|" + text(invite, R.id.success_take_people_num));
		assertEquals(2, ((ListView) invite.findViewById(R.id.invite_record_list)).getAdapter().getCount());
		invite.findViewById(R.id.invite_frinds).performClick();
		// Sharing goes through UMSocialService, whose lastShare keeps the shared link; it must end
		// with the logged-in user's id.
		assertTrue(UMSocialService.lastShare.endsWith("share/share?userId=1"));
		click(invite, R.id.guize_text, InviteRedTextActivity.class);
	}
}
