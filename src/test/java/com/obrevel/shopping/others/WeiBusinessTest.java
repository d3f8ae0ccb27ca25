/*
 * Covers the micro-business screens reached from the mine page: home figures, the promotion QR
 * code, commission records, withdrawal, statistics charts and the team list, plus a direct check
 * of the team adapter. home() logs in and waits for the home name label. withdrawScreen() waits
 * until the balance, a fresh image code recorded in MallServer.wdCodes and the code image load are
 * all done, since submitting earlier would race them. The withdraw tests read balances from the
 * server's users table through balance() and change MallServer.wdCodes and MallServer.tokens to
 * force failures.
 */
package com.obrevel.shopping.others;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obrevel.shopping.host.AppTestCase;
import com.obrevel.shopping.main.controller.MineActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.weibusiness.adapter.WeiBusinessMyTeamAdapter;
import com.obrevel.shopping.mine.weibusiness.bean.DistRelationVo;
import com.obrevel.shopping.mine.weibusiness.view.TixianActivity;
import com.obrevel.shopping.mine.weibusiness.view.WeiBusinessActivity;
import com.obrevel.shopping.mine.weibusiness.view.WeiBusinessCountActivity;
import com.obrevel.shopping.mine.weibusiness.view.WeiBusinessMyteamActivity;
import com.obrevel.shopping.mine.weibusiness.view.WeiBusinessTGEWMActivity;
import com.obrevel.shopping.mine.weibusiness.view.YonJinActivtiy;
import com.obrevel.shopping.server.MallServer;
import com.obrevel.shopping.utils.BusiUtil;
import com.obrevel.shopping.utils.recordView.RecordItem;
import com.obrevel.shopping.utils.recordView.RecordView;

/** O4 micro-business from the mine page: home figures, QR, commission, withdraw, team, statistics. */
public class WeiBusinessTest extends AppTestCase {

	/** The user's commission balance on the server. */
	static String balance(int userId) {
		// The commission is read as the server's text, so comparisons use its exact form.
		return row("users", "userId", userId).getString("commission");
	}

	/** Runs the step, then waits for the toast the server's answer brings. */
	private static String toastAfter(Runnable step) {
		// Resetting first keeps a toast from an earlier step from ending the wait.
		ShadowToast.reset();
		step.run();
		waitUntil(() -> ShadowToast.getLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	private static WeiBusinessActivity home(String user, String password) {
		login(user, password);
		waitUntil(() -> BusiUtil.getLoginUser() != null);
		MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
		WeiBusinessActivity home = click(mine, R.id.mine_weishan, WeiBusinessActivity.class);
		waitUntil(() -> text(home, R.id.mine_name_text).length() > 0);
		return home;
	}

	/** The withdraw screen once its balance and code image have come (the image loader fetches the image twice). */
	private static TixianActivity withdrawScreen(String user, String password, int userId) {
		WeiBusinessActivity home = home(user, password);
		// Removing the old code lets the wait below see only the code issued for this screen.
		MallServer.wdCodes.remove("" + userId);
		TixianActivity tx = click(home, R.id.dealer_carsh, TixianActivity.class);
		// A null getLoadingUriForView means the loader has no pending load for the code image;
		// because the image is fetched twice, waiting only for the code could leave a second fetch
		// still running.
		waitUntil(() -> text(tx, R.id.yj_tx_yue).equals(balance(userId) + "元") && MallServer.wdCodes.containsKey("" + userId)
				&& ImageLoader.getInstance().getLoadingUriForView((ImageView) tx.findViewById(R.id.yj_yzm_img)) == null);
		return tx;
	}

	private static String submit(TixianActivity tx, String amount, String code) {
		type(tx, R.id.yj_input_jine, amount);
		type(tx, R.id.yj_input_yzm, code);
		tx.findViewById(R.id.yonjin_tixian_btn).performClick();
		// Returns the toast present right after the click: for local checks that is the new one,
		// for server calls it may be stale, so those go through toastAfter.
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void homeShowsTheStoreAndItsFiguresThenQrAndCommission() {
		WeiBusinessActivity home = home("zhangsan", "123456");
		assertEquals("微店", text(home, R.id.mine_name_jibie_text));
		assertEquals("销售额：3025.0元", text(home, R.id.sjfx_xiao_shou_e));
		assertEquals("积分：120", text(home, R.id.sjfx_ji_fen));
		// Double.valueOf turns the stored text into Java's double form, e.g. a stored 100 would be
		// shown as 100.0.
		assertEquals("¥:" + Double.valueOf(balance(1)), text(home, R.id.sjfx_yj_e_money));
		WeiBusinessTGEWMActivity qr = click(home, R.id.tuiguan_erweima, WeiBusinessTGEWMActivity.class);
		ImageView img = (ImageView) qr.findViewById(R.id.mine_tuiguan_erweima_img);
		Drawable stub = img.getDrawable();
		// stub is the drawable before loading; waiting for it to change and for no pending load
		// makes scan read the loaded code.
		waitUntil(() -> img.getDrawable() != stub && ImageLoader.getInstance().getLoadingUriForView(img) == null);
		// the invite link the invite screen shares
		assertEquals("http://m.shop.example/share/share?userId=1", scan(img));
		YonJinActivtiy records = click(home, R.id.dealer_come, YonJinActivtiy.class);
		ListView list = (ListView) records.findViewById(R.id.youjinjilu_list);
		assertEquals(4, rows(list));
		assertEquals("订单号：O20160115200004", text(list, 0, R.id.yonjin_item_sn));
		assertEquals("¥179.15", text(list, 0, R.id.yonjin_item_money));
	}

	@Test
	public void withdrawWithTheImageCode() {
		TixianActivity tx = withdrawScreen("zhangsan", "123456", 1);
		String before = balance(1);
		assertEquals("提现成功", toastAfter(() -> submit(tx, "100", MallServer.wdCodes.get("1"))));
		// BigDecimal subtraction keeps the server's text form: with a balance of 300.00, the label
		// must become 200.00元.
		waitUntil(() -> text(tx, R.id.yj_tx_yue).equals(new BigDecimal(before).subtract(new BigDecimal(100)) + "元"));
	}

	@Test
	public void withdrawChecksThenAWrongCodeOrAnEndedSessionFail() {
		TixianActivity tx = withdrawScreen("zhangsan", "123456", 1);
		String before = balance(1);
		// The local checks come in order, code first, then a missing or unreadable amount, then an
		// amount above the balance; none of these reaches the server.
		assertEquals("请输入验证码", submit(tx, "", ""));
		assertEquals("请输入你可以提现的金额", submit(tx, "", "1234"));
		assertEquals("请输入你可以提现的金额", submit(tx, ".", "1234"));
		assertEquals("提现金额大于你的提现值了，可以去赚更多的钱来提取你想要的提现值", submit(tx, "99999", "1234"));
		// Overwriting the stored code makes any submitted code wrong on the server.
		MallServer.wdCodes.put("1", "used");
		assertEquals("提现失败", toastAfter(() -> submit(tx, "20", "0000")));
		// a new code image comes; then the session ends on the server: serviceCode "9"
		waitUntil(() -> !"used".equals(MallServer.wdCodes.get("1")));
		MallServer.tokens.remove(BusiUtil.getLoginUser().getToken());
		assertEquals("提现失败", toastAfter(() -> submit(tx, "20", MallServer.wdCodes.get("1"))));
		// None of the failures may change the balance.
		assertEquals(before, balance(1));
	}

	@Test
	public void nothingToWithdraw() {
		// This account's balance is below the minimum, so the warning is shown and even a correct
		// code is refused before the server.
		TixianActivity tx = withdrawScreen("lisi", "654321", 2);
		assertEquals(View.VISIBLE, tx.findViewById(R.id.tixian_alear).getVisibility());
		assertEquals("账户余额小于10.00元不能提现哦", text(tx, R.id.tixian_alear));
		assertEquals("快去赚更多的钱来提现吧", submit(tx, "20", MallServer.wdCodes.get("2")));
	}

	@Test
	public void statisticsShowsFourChartsOfTheServersRows() {
		WeiBusinessCountActivity count = click(home("zhangsan", "123456"), R.id.dealer_shuju, WeiBusinessCountActivity.class);
		LinearLayout charts = (LinearLayout) count.findViewById(R.id.scrollview_linearlayout);
		waitUntil(() -> charts.getChildCount() == 4);
		// one row a day with commission: 01-10, 01-12 (two orders), 01-15
		RecordView all = (RecordView) charts.getChildAt(0);
		// mItem is private to RecordView; each data row starts with the day and its order count.
		String[][] rows = ((RecordItem) ReflectionHelpers.getField(all, "mItem")).getData();
		assertArrayEquals(new String[] { "2016-01-12", "2", "1027.00", "57.75" }, rows[1]);
		assertEquals(3, rows.length);
	}

	@Test
	public void teamByLevel() {
		WeiBusinessMyteamActivity team = click(home("zhangsan", "123456"), R.id.dealer_people, WeiBusinessMyteamActivity.class);
		ListView list = (ListView) team.findViewById(R.id.mine_dealer_myteam_list);
		assertTrue(column(list, R.id.weibusiness_mine_myteam_list_name).contains("姓名：lisi"));
		// myteam3 switches the list to another level, whose single member replaces the first tab's
		// rows.
		team.findViewById(R.id.myteam3).performClick();
		waitUntil(() -> text(list, 0, R.id.weibusiness_mine_myteam_list_name).equals("姓名：sunqi"));
		assertEquals(1, list.getAdapter().getCount());
	}

	@Test
	public void aRecycledTeamRowShowsOnlyItsOwnMember() {
		DistRelationVo withQq = new DistRelationVo();
		withQq.setUserName("lisi");
		withQq.setQq("10002");
		withQq.setWeixin("lisi_wx");
		DistRelationVo without = new DistRelationVo();
		without.setUserName("wangwu");
		ListView list = new ListView(RuntimeEnvironment.getApplication());
		WeiBusinessMyTeamAdapter adapter = new WeiBusinessMyTeamAdapter(list.getContext(), Arrays.asList(withQq, without, null));
		// Row 0 has qq and weixin filled; reusing its view for row 1, which has neither, must
		// blank those fields rather than keep row 0's.
		View row = adapter.getView(1, adapter.getView(0, null, list), list);
		assertEquals("姓名：wangwu||", text(row.findViewById(R.id.weibusiness_mine_myteam_list_name)) + "|"
				+ text(row.findViewById(R.id.weibusiness_mine_myteam_list_qq)) + "|" + text(row.findViewById(R.id.weibusiness_mine_myteam_list_weixin)));
		// A null item at position 2 leaves even the name empty on a recycled view.
		row = adapter.getView(2, adapter.getView(0, row, list), list);
		assertEquals("", text(row.findViewById(R.id.weibusiness_mine_myteam_list_name)));
	}
}
