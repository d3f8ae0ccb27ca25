/*
 * Drives the home tab through Robolectric against the data MallServer serves. Each test starts the
 * home screen through IndexScreens.homeTab, which waits until the main page's floors are drawn,
 * then clicks views or calls the page fragments directly. It reads each opened screen's "data"
 * extra through IndexScreens.data. Started intents queue in the shadow application and each read
 * takes one, so asserts follow clicks in click order, and IndexScreens.drain throws away what
 * logging in queued. The static showFragment of IndexActivity1201 outlives a test, so it is reset
 * before each start and after each test.
 */
package com.obrevel.shopping.index;

import static com.obrevel.shopping.index.IndexScreens.data;
import static com.obrevel.shopping.index.IndexScreens.homeTab;
import static com.obrevel.shopping.index.IndexScreens.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.security.Permission;

import android.app.Activity;
import android.app.Dialog;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obrevel.shopping.goods.activity.view.MiaoShaActivity;
import com.obrevel.shopping.goods.activity.view.PreferentailActivity;
import com.obrevel.shopping.goods.activity.view.ZhongChouActivity;
import com.obrevel.shopping.goods.view.GoodsClothesActivity;
import com.obrevel.shopping.goods.view.GoodsFuritDetailActivity;
import com.obrevel.shopping.goods.view.GoodsListActivity;
import com.obrevel.shopping.goods.view.GoodsPhoneDetailActivity;
import com.obrevel.shopping.host.AppTestCase;
import com.obrevel.shopping.index.view.FgIndexSubMainActivity;
import com.obrevel.shopping.index.view.FgIndexSubSjActivity;
import com.obrevel.shopping.index.view.IndexActivity1201;
import com.obrevel.shopping.index.view.ShakeRedActivity;
import com.obrevel.shopping.login.view.LoginMainActivity;
import com.obrevel.shopping.main.bean.HotSaleProVo;
import com.obrevel.shopping.main.bean.IndexVo;
import com.obrevel.shopping.main.controller.HomeActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.view.InviteRedActivity;
import com.obrevel.shopping.recharge.controller.ReCharge;
import com.obrevel.shopping.server.MallServer;

/** The home tab: main page (I1), entry buttons (I2), category sub-pages and quitting (I3). */
public class HomeIndexTest extends AppTestCase {

	/** The sub-tab chosen last is kept for the process: later tests start on the main page again. */
	@After
	public void backToTheMainPage() {
		// setStaticField writes the private static by its name, so renaming that field in
		// IndexActivity1201 breaks this line only when it runs, not when it compiles.
		ReflectionHelpers.setStaticField(IndexActivity1201.class, "showFragment", 0);
	}

	@Test
	public void mainPageShowsTheFloorsAndEachClickOpensItsScreen() {
		// Logging in may queue started screens; drain empties the queue so the first data() below
		// reads the screen opened by the slider click.
		loginZhangsan();
		IndexScreens.drain();
		IndexActivity1201 tab = homeTab();
		ViewGroup floors = (ViewGroup) tab.findViewById(R.id.mainLinearLayout);
		// partitions, 3 activity floors, 6 category floors
		assertEquals(10, floors.getChildCount());
		GridView hot = (GridView) tab.findViewById(R.id.index_hot_sale_gridview);
		// The hot-sale grid holds three entries, and the clicks below show that each routes by its
		// own type: the first to a phone detail, the next two to MiaoShaActivity and
		// ZhongChouActivity.
		assertEquals(3, hot.getAdapter().getCount());

		// Walks two fixed levels down from the slider container to the first slide view; these
		// child indices follow the layout's nesting, so changing the slider's views moves them.
		ViewGroup slider = (ViewGroup) ((ViewGroup) tab.findViewById(R.id.fragment_cycle_viewpager_content_xx)).getChildAt(0);
		((ViewGroup) slider.getChildAt(0)).getChildAt(0).performClick();
		// Each data() takes one queued intent, so this assert must come right after its click and
		// before the next one.
		assertEquals("activityId=1", data(PreferentailActivity.class));
		// performItemClick with a null view calls the grid's item listener with that position and
		// id without drawing a row.
		hot.performItemClick(null, 0, 0);
		assertEquals("1001", data(GoodsPhoneDetailActivity.class));
		hot.performItemClick(null, 1, 1);
		assertEquals("activityId=2", data(MiaoShaActivity.class));
		hot.performItemClick(null, 2, 2);
		assertEquals("activityId=3", data(ZhongChouActivity.class));
		// findViewById returns the first match in depth-first order, so these ids resolve to the
		// first partition and the first activity floor among the ten.
		floors.findViewById(R.id.index_store_partition_f).performClick();
		assertEquals("cateId=1", data(GoodsListActivity.class));
		floors.findViewById(R.id.index_activity_big_img).performClick();
		assertEquals("activityId=1", data(PreferentailActivity.class));
		floors.findViewById(R.id.index_activity_lit_img_1).performClick();
		assertEquals("1001", data(GoodsPhoneDetailActivity.class));
		((ViewGroup) floors.findViewById(R.id.index_product_sub_item_1)).getChildAt(0).performClick();
		// For the product sub-item only the screen's class is checked, not its data.
		started(GoodsPhoneDetailActivity.class);
	}

	/** An answer drawn again replaces the slides; each partition opens by its own type. */
	@Test
	public void aNewAnswerRedrawsTheSlidesAndEachPartitionOpensByItsType() {
		IndexActivity1201 tab = homeTab();
		FgIndexSubMainActivity main = (FgIndexSubMainActivity) tab.getSupportFragmentManager().findFragmentById(R.id.index_tab_fragment);
		// The same six HotSaleProVo objects fill both the slider and the partition lists; toType
		// alternates 0 and 1 and adUrl runs p0 to p5, so the data of a clicked partition tells
		// which item it was bound to.
		IndexVo vo = new IndexVo();
		for (int i = 0; i < 6; i++) {
			HotSaleProVo p = new HotSaleProVo();
			p.setToType(i % 2);
			p.setAdUrl("p" + i);
			vo.getListSlider().add(p);
			vo.getListPartition().add(p);
		}
		main.renderIndex(vo);
		ViewGroup slider = (ViewGroup) ((ViewGroup) tab.findViewById(R.id.fragment_cycle_viewpager_content_xx)).getChildAt(0);
		// After the redraw the slider's second child holds one view per slide, six here.
		assertEquals(6, ((ViewGroup) slider.getChildAt(1)).getChildCount());
		ViewGroup floors = (ViewGroup) tab.findViewById(R.id.mainLinearLayout);
		floors.getChildAt(floors.getChildCount() - 1).findViewById(R.id.index_store_partition_l).performClick();
		// The partition clicked has toType 1, which the main page routes to
		// GoodsPhoneDetailActivity, as the next test also shows.
		assertEquals("p1", data(GoodsPhoneDetailActivity.class));
	}

	@Test
	public void toTypeRoutesTheMainPageAndTheSubPagesDifferently() {
		IndexActivity1201 tab = homeTab();
		FgIndexSubMainActivity main = (FgIndexSubMainActivity) tab.getSupportFragmentManager().findFragmentById(R.id.index_tab_fragment);
		// mainTo[i] is the screen that toNextActivity(i, ...) must open on the main page; types 0
		// and 3 both lead to GoodsListActivity.
		Class<?>[] mainTo = { GoodsListActivity.class, GoodsPhoneDetailActivity.class, PreferentailActivity.class,
				GoodsListActivity.class, GoodsClothesActivity.class, MiaoShaActivity.class, ZhongChouActivity.class };
		for (int type = 0; type < mainTo.length; type++) {
			// Calling toNextActivity directly checks each type's route without needing a floor
			// that uses that type.
			main.toNextActivity(type, "d" + type);
			assertEquals("d" + type, data(mainTo[type].asSubclass(Activity.class)));
		}
		tab.findViewById(R.id.index_nav_sj).performClick();
		// Once the index_nav_sj sub-tab is shown, findFragmentById on the same container yields
		// the sub-page fragment, which has its own routing.
		FgIndexSubSjActivity sub = (FgIndexSubSjActivity) tab.getSupportFragmentManager().findFragmentById(R.id.index_tab_fragment);
		// On the sub-pages types 0, 2 and 3 go to GoodsListActivity and 4 to
		// GoodsFuritDetailActivity, while the main page sends 2 to PreferentailActivity and 4 to
		// GoodsClothesActivity.
		Class<?>[] subTo = { GoodsListActivity.class, GoodsPhoneDetailActivity.class, GoodsListActivity.class,
				GoodsListActivity.class, GoodsFuritDetailActivity.class };
		for (int type = 0; type < subTo.length; type++) {
			sub.toNextActivity(type, "s" + type);
			assertEquals("s" + type, data(subTo[type].asSubclass(Activity.class)));
		}
		// 5, 6 and unknown types go nowhere on the sub-pages, unknown ones nowhere on the main page
		sub.toNextActivity(5, "x");
		sub.toNextActivity(6, "x");
		main.toNextActivity(7, "x");
		// One null check covers all three calls, because an intent started by any of them would
		// still be waiting in the queue.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void entryButtonsOpenTheirScreensInviteBehindLogin() {
		IndexActivity1201 tab = homeTab();
		// Each click's screen is read before the next click so the queue stays in step with the
		// buttons.
		tab.findViewById(R.id.red_packge).performClick();
		started(ShakeRedActivity.class);
		tab.findViewById(R.id.yaoqing).performClick();
		// Logged out, the yaoqing button opens LoginMainActivity; after logging in below, the same
		// button opens InviteRedActivity.
		started(LoginMainActivity.class);
		tab.findViewById(R.id.one_yuan_area).performClick();
		// The one_yuan_area entry opens GoodsPhoneDetailActivity and marks itself with the flage
		// extra.
		assertEquals("one", started(GoodsPhoneDetailActivity.class).getStringExtra("flage"));
		tab.findViewById(R.id.libao_img).performClick();
		started(ReCharge.class);
		loginZhangsan();
		// drain drops what logging in started, so the started() check below sees the invite
		// screen.
		IndexScreens.drain();
		tab.findViewById(R.id.yaoqing).performClick();
		started(InviteRedActivity.class);
	}

	@Test
	public void subTabsShowTheChosenPageEachTimeAndRouteTheirClicks() {
		IndexActivity1201 tab = homeTab();
		tab.findViewById(R.id.index_nav_sj).performClick();
		// Sub-pages fill their grid later, so the wait is for the grid's adapter and not just the
		// page view; reading earlier would count an empty grid.
		waitUntil(() -> page(tab, 1) != null && ((GridView) page(tab, 1).findViewById(R.id.index_sub_pro_gridView)).getAdapter() != null);
		View sj = page(tab, 1);
		GridView grid = (GridView) sj.findViewById(R.id.index_sub_pro_gridView);
		assertEquals(4, grid.getAdapter().getCount());
		// the category's best sellers first
		assertEquals("青柠 M3 手机", text(sj.findViewById(R.id.index_sub_l_text_1)));
		sj.findViewById(R.id.index_sub_top_img).performClick();
		assertEquals("cateId=1", data(GoodsListActivity.class));
		grid.performItemClick(null, 0, 0);
		assertEquals("1003", data(GoodsPhoneDetailActivity.class));

		// Taps main, sub, main: at even steps page 0 must be visible and page 1 not, at odd steps
		// the other way round, so both pages stay in the container and only their visibility
		// switches.
		int[] tabs = { R.id.index_nav_sy, R.id.index_nav_sj, R.id.index_nav_sy };
		for (int i = 0; i < tabs.length; i++) {
			tab.findViewById(tabs[i]).performClick();
			// Runs the main looper's pending tasks so the tab switch has taken effect before
			// visibility is read.
			ShadowLooper.idleMainLooper();
			assertEquals(i % 2 == 0, page(tab, 0).getVisibility() == View.VISIBLE);
			assertEquals(i % 2 == 1, page(tab, 1).getVisibility() == View.VISIBLE);
		}

		// the goods of the life category are not phones: their own detail screen
		tab.findViewById(R.id.index_nav_shg).performClick();
		// The third page shown sits at index 2, since the container keeps pages in the order they
		// were first shown.
		waitUntil(() -> page(tab, 2) != null && ((GridView) page(tab, 2).findViewById(R.id.index_sub_pro_gridView)).getAdapter() != null);
		((GridView) page(tab, 2).findViewById(R.id.index_sub_pro_gridView)).performItemClick(null, 0, 0);
		started(GoodsFuritDetailActivity.class);
	}

	@Test
	public void pullToRefreshLoadsThePageAgain() {
		IndexActivity1201 tab = homeTab();
		ViewGroup floors = (ViewGroup) tab.findViewById(R.id.mainLinearLayout);
		// Pulling empties the floors at once, so the zero count right after shows the reload
		// starts from nothing; the same ten floors then come back.
		pull(page(tab, 0).findViewById(R.id.refresh_view));
		assertEquals(0, floors.getChildCount());
		waitUntil(() -> floors.getChildCount() > 0);
		assertEquals(10, floors.getChildCount());

		tab.findViewById(R.id.index_nav_sj).performClick();
		// Waits for the sub-page's first load dialog to close, so the dialog read after the pull
		// is the one the pull opens.
		waitUntil(() -> page(tab, 1) != null && !ShadowDialog.getLatestDialog().isShowing());
		pull(page(tab, 1).findViewById(R.id.refresh_view));
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		waitUntil(() -> !progress.isShowing());
		assertEquals(4, ((GridView) page(tab, 1).findViewById(R.id.index_sub_pro_gridView)).getAdapter().getCount());
	}

	@Test
	public void aSubPageTheServerRefusesStaysEmpty() {
		IndexActivity1201 tab = homeTab();
		// Restores the server with the categories table minus its entry at index 1; the
		// index_nav_dn page, the first sub-page shown and so page 1, then gets no goods, leaving
		// its grid without an adapter and its first label empty.
		JSONArray categories = table("categories");
		categories.remove(1);
		MallServer.restore(new JSONObject().fluentPut("categories", categories).toJSONString());
		tab.findViewById(R.id.index_nav_dn).performClick();
		// The dialog is captured right after the click so the wait follows this page's progress
		// dialog, not an older one.
		Dialog progress = ShadowDialog.getLatestDialog();
		waitUntil(() -> page(tab, 1) != null && !progress.isShowing());
		assertNull(((GridView) page(tab, 1).findViewById(R.id.index_sub_pro_gridView)).getAdapter());
		assertEquals("", text(page(tab, 1).findViewById(R.id.index_sub_l_text_1)));
	}

	@Test
	public void backTwiceWithinTwoSecondsQuits() {
		IndexActivity1201 tab = homeTab();
		// Back keys go to the HomeActivity that homeTab built, not to the tab inside it.
		HomeActivity home = IndexScreens.home;
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		// The first back only shows the toast and leaves the process alive.
		assertTrue(!ShadowProcess.wasKilled(Process.myPid()));
		SecurityManager before = System.getSecurityManager();
		// The second back exits with status 0; this manager lets everything else through but turns
		// the exit into a SecurityException carrying the status, so the JVM running the tests
		// survives and the status can be checked.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			// Allowing every permission keeps setSecurityManager and the rest of the test from
			// being refused.
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			fail("the app did not quit");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			// Restoring the previous manager in finally means later tests never run with exit
			// blocked, whether or not this one passed.
			System.setSecurityManager(before);
		}
		// The kill is recorded although the exit threw, so the process is killed before the exit
		// call is made.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
