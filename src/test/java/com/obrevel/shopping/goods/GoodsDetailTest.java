/*
 * Tests of the goods detail screens against the seeded goods. detail opens a screen with the goods
 * id in the given extra and waits until the name view is filled, which shows that the server's
 * answer is on screen; phone does this for the phone screen. The five screens share behaviour but
 * differ in extra key and view ids, so SCREENS, KEYS, IDS and NO3C_IDS are parallel tables indexed
 * together, and index 4 is the screen that uses the _no3c ids. Buying and adding to the cart are
 * checked through the started intent and the cart badge.
 */
package com.obrevel.shopping.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.obrevel.shopping.goods.view.GoodsDetailGuigeActivity;
import com.obrevel.shopping.goods.view.GoodsDetailMSActivity;
import com.obrevel.shopping.goods.view.GoodsDetailQuestionActivity;
import com.obrevel.shopping.goods.view.GoodsDetailSouhouActivity;
import com.obrevel.shopping.goods.view.GoodsDetailXinxiActivity;
import com.obrevel.shopping.goods.view.GoodsDetailZCActivity;
import com.obrevel.shopping.goods.view.GoodsDetailZKActivity;
import com.obrevel.shopping.goods.view.GoodsFuritDetailActivity;
import com.obrevel.shopping.goods.view.GoodsPhoneDetailActivity;
import com.obrevel.shopping.goods.view.ZoncouGuizeActivity;
import com.obrevel.shopping.host.AppTestCase;
import com.obrevel.shopping.index.controller.cycleviewpager.lib.CycleViewPager;
import com.obrevel.shopping.login.view.LoginMainActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.order.view.OderSureActivity;
import com.obrevel.shopping.server.MallServer;
import com.umeng.socialize.controller.UMSocialService;

/** G2-G9, G11: the goods detail screens. */
public class GoodsDetailTest extends AppTestCase {

	/** Opens a detail screen and waits until the server's goods are shown in the view with that id. */
	static <T extends Activity> T detail(Class<T> type, String goodsId, int nameId) {
		T screen = open(type, "data", goodsId);
		// An empty name means the goods have not arrived yet; the wait relies on the name view
		// starting empty.
		waitUntil(() -> text(screen, nameId).length() > 0);
		return screen;
	}

	static GoodsPhoneDetailActivity phone(String goodsId) {
		return detail(GoodsPhoneDetailActivity.class, goodsId, R.id.goods_phone_name);
	}

	@Test
	public void detailShowsImagesPricesAndTheStoresPromotions() {
		GoodsPhoneDetailActivity s = phone("1001");
		assertEquals("星河 S7 智能手机", text(s, R.id.goods_phone_name));
		assertEquals("¥2699.00", text(s, R.id.goods_phone_price));
		assertEquals("原价¥2999.00", text(s, R.id.goods_phone_old_price));
		assertEquals("红包  下单即送红包", text(s, R.id.sales_activity1));
		assertEquals("领券  满500可用50元优惠券", text(s, R.id.sales_activity2));
		assertEquals("限时  限时特价 每日10点", text(s, R.id.sales_activity3));
		assertEquals("满减  满1000减100", text(s, R.id.sales_activity4));
		// Only four promotions are seeded for this store, so the remaining rows and the chips
		// panel stay hidden.
		for (int id : new int[] { R.id.sales_activity5, R.id.sales_activity6, R.id.sales_activity7, R.id.all_chips })
			assertEquals(View.GONE, s.findViewById(id).getVisibility());
		// the default image and the goods' two images, with a padding page at each end of the cycle
		CycleViewPager cycle = (CycleViewPager) s.getFragmentManager().findFragmentById(R.id.fragment_cycle_goodsviewpager_content);
		assertEquals(5, ((ViewPager) ((ViewGroup) cycle.getView()).getChildAt(0)).getAdapter().getCount());
	}

	@Test
	public void crowdfundingShowsItsNumbersAndOpensTheRules() {
		loginZhangsan();
		GoodsPhoneDetailActivity s = phone("7001");
		// Crowdfunding goods relabel buy now and hide add to cart.
		assertEquals("立即2元云购", text(s, R.id.buy_now));
		assertEquals(View.GONE, s.findViewById(R.id.join_cart).getVisibility());
		assertEquals("321", text(s, R.id.have_people_num));
		assertEquals("500", text(s, R.id.allneed_people_num));
		// 321 of 500 joined leaves 500 - 321 = 179, and 321 / 500 = 64.2 % shows as progress 64.
		assertEquals("179", text(s, R.id.no_need_people_num));
		assertEquals(64, ((android.widget.ProgressBar) s.findViewById(R.id.progressBar_allchips)).getProgress());
		s.findViewById(R.id.detail_zoncou_layout).performClick();
		ZoncouGuizeActivity rules = open(ZoncouGuizeActivity.class);
		WebView web = rules.findViewById(R.id.goods_detail_webzoncou);
		// The rules page loads into the WebView asynchronously, so the test waits for the first
		// loaded data.
		waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("众筹规则"));
	}

	@Test
	public void oneYuanEntryRelabelsBuyingAndHidesTheCart() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsPhoneDetailActivity.class).putExtra("data", "11409")
				.putExtra("flage", "one");
		GoodsPhoneDetailActivity s = Robolectric.buildActivity(GoodsPhoneDetailActivity.class, intent).setup().get();
		waitUntil(() -> text(s, R.id.goods_phone_name).length() > 0);
		assertEquals("立即1元抢购", text(s, R.id.buy_now));
		assertEquals(View.GONE, s.findViewById(R.id.join_cart).getVisibility());
		assertEquals(View.GONE, s.findViewById(R.id.mine_detail_title_cart).getVisibility());
	}

	@Test
	public void nonThreeCDetailShowsSpecsThreeTabsAndShares() {
		GoodsFuritDetailActivity s = detail(GoodsFuritDetailActivity.class, "6001", R.id.goods_phone_name_no3c);
		assertEquals("¥39.90", text(s, R.id.goods_phone_price_no3c));
		assertEquals("红包  下单即送红包", text(s, R.id.sales_activity1_no3c));
		assertEquals(1, ((ListView) s.findViewById(R.id.spec_list)).getAdapter().getCount());
		assertEquals(3, s.getTabHost().getTabWidget().getTabCount());
		s.findViewById(R.id.mall_share_id_no3c).performClick();
		// lastShare is a static field of UMSocialService holding the text of the last share.
		assertTrue(UMSocialService.lastShare.startsWith("赣南脐橙现摘现发 | image http://pic.shop.example/A/g6001.jpg"));
	}

	/** The row of a spec name is its slot: a value of the second row changes the second chosen id. */
	@Test
	public void pickingASpecValueRepricesAndIsWhatIsBought() {
		loginZhangsan();
		GoodsPhoneDetailActivity s = phone("1001");
		ListView rows = s.findViewById(R.id.spec_list);
		// Row 1 of the spec list is the memory spec, and position 1 of its grid is the 64G value.
		GridView memory = rows.getChildAt(1).findViewById(R.id.gd_spec);
		TextView v64 = memory.getChildAt(1).findViewById(R.id.goods_spec_value);
		assertEquals("64G", text(v64));
		memory.performItemClick(memory.getChildAt(1), 1, 1);
		// The new price comes from the server, hence the wait.
		waitUntil(() -> text(s, R.id.goods_phone_price).equals("¥2999.00"));
		// The picked value gets the red selected background, and the other value in its row gets
		// the default one.
		assertEquals(R.drawable.spec_bg_s_red, shadowOf(v64.getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.spec_bg_d,
				shadowOf(memory.getChildAt(0).findViewById(R.id.goods_spec_value).getBackground()).getCreatedFromResId());
		s.findViewById(R.id.buy_now).performClick();
		// The second spec id changes from 100101 to 100102 because the memory row is the second
		// slot.
		assertEquals("1001|100102|1|0_0", started(OderSureActivity.class).getStringExtra("data"));
	}

	@Test
	public void quantityGoesUpAndDownButNeverBelowOne() {
		GoodsPhoneDetailActivity s = phone("1003");
		s.findViewById(R.id.buy_number_add).performClick();
		s.findViewById(R.id.buy_number_add).performClick();
		// Two taps from 1 give 3; three taps down stop at 1, where the minus button shows its
		// shop_buy_num_reduce_s background.
		assertEquals("3", text(s, R.id.buy_num));
		for (int i = 0; i < 3; i++)
			s.findViewById(R.id.buy_number_reduce).performClick();
		assertEquals("1", text(s, R.id.buy_num));
		assertEquals(R.drawable.shop_buy_num_reduce_s, shadowOf(s.findViewById(R.id.buy_number_reduce).getBackground()).getCreatedFromResId());
	}

	/** The five detail screens, the extra their callers set, and their views: name, quantity, minus, plus, buy now, add to cart, cart badge. */
	static final Class<?>[] SCREENS = { GoodsPhoneDetailActivity.class, GoodsDetailZKActivity.class, GoodsDetailMSActivity.class,
			GoodsDetailZCActivity.class, GoodsFuritDetailActivity.class };
	/**
	 * The extra key each screen reads its goods id from, matched to SCREENS by index.
	 */
	static final String[] KEYS = { "data", "datazk", "datams", "datazc", "data" };
	/**
	 * Both id arrays use the same index order, so id[k] names the same kind of view on every
	 * screen.
	 */
	static final int[] IDS = { R.id.goods_phone_name, R.id.buy_num, R.id.buy_number_reduce, R.id.buy_number_add, R.id.buy_now, R.id.join_cart,
			R.id.cart_num };
	static final int[] NO3C_IDS = { R.id.goods_phone_name_no3c, R.id.buy_num_no3c, R.id.buy_number_reduce_no3c, R.id.buy_number_add_no3c,
			R.id.buy_now_no3c, R.id.join_cart_no3c, R.id.cart_num_no3c };

	/** A cleared quantity field keeps the last count for + and −. */
	@Test
	public void clearedQuantityKeepsTheLastCountOnEveryDetailScreen() {
		for (int i = 0; i < SCREENS.length; i++) {
			// Index 4 is the screen that uses the _no3c view ids.
			int[] id = i == 4 ? NO3C_IDS : IDS;
			Activity s = open(SCREENS[i].asSubclass(Activity.class), KEYS[i], "1003");
			waitUntil(() -> text(s, id[0]).length() > 0);
			type(s, id[1], "");
			// With the field empty, minus from the kept count 1 stays at 1, and plus raises it to
			// 2.
			s.findViewById(id[2]).performClick();
			s.findViewById(id[3]).performClick();
			assertEquals("2", text(s, id[1]));
		}
	}

	/** Taps before the goods have come are ignored; add to cart then adds the typed quantity, as buy now takes it. */
	@Test
	public void addToCartWaitsForTheGoodsAndAddsTheTypedQuantity() {
		loginZhangsan();
		for (int i = 0; i < SCREENS.length; i++) {
			int[] id = i == 4 ? NO3C_IDS : IDS;
			Activity s;
			// Holding the monitor of MallServer keeps the goods unanswered while buy now and add
			// to cart are tapped, so both taps come before the goods.
			synchronized (MallServer.class) { // the server answers nothing until the block ends
				s = open(SCREENS[i].asSubclass(Activity.class), KEYS[i], "1003");
				s.findViewById(id[4]).performClick();
				s.findViewById(id[5]).performClick();
			}
			// Nothing started shows that the early buy-now tap was ignored.
			assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
			waitUntil(() -> text(s, id[0]).length() > 0 && text(s, id[6]).length() > 0);
			// The badge is read only after the load, so the expected value is its count plus the 3
			// typed.
			int before = Integer.parseInt(text(s, id[6]));
			type(s, id[1], "3");
			s.findViewById(id[5]).performClick();
			waitUntil(() -> text(s, id[6]).equals(String.valueOf(before + 3)));
		}
	}

	@Test
	public void buyNowAsksForLoginThenOpensTheOrderWithGoodsSpecAndQuantity() {
		GoodsPhoneDetailActivity s = phone("1001");
		s.findViewById(R.id.buy_now).performClick();
		// Logged out, buy now goes to login; after login, one plus makes the quantity 2 in the
		// order extra.
		started(LoginMainActivity.class);
		loginZhangsan();
		s.findViewById(R.id.buy_number_add).performClick();
		s.findViewById(R.id.buy_now).performClick();
		assertEquals("1001|100101|2|0_0", started(OderSureActivity.class).getStringExtra("data"));
	}

	@Test
	public void addToCartAsksForLoginThenRaisesTheBadge() {
		ActivityController<GoodsPhoneDetailActivity> c = Robolectric.buildActivity(GoodsPhoneDetailActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), GoodsPhoneDetailActivity.class).putExtra("data", "1002")).setup();
		GoodsPhoneDetailActivity s = c.get();
		waitUntil(() -> text(s, R.id.goods_phone_name).length() > 0);
		// The badge is hidden while logged out.
		assertEquals(View.GONE, s.findViewById(R.id.cart_num).getVisibility());
		s.findViewById(R.id.join_cart).performClick();
		started(LoginMainActivity.class);
		loginZhangsan();
		// Resuming after login refreshes the badge from the server.
		c.pause().resume();
		waitUntil(() -> text(s, R.id.cart_num).length() > 0);
		int before = Integer.parseInt(text(s, R.id.cart_num));
		s.findViewById(R.id.join_cart).performClick();
		waitUntil(() -> text(s, R.id.cart_num).equals(String.valueOf(before + 1)));
		assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
		// more than the spec's stock: the server refuses (serviceCode 1) and the badge stays
		type(s, R.id.buy_num, "30");
		// 30 typed plus one makes 31, above the spec's stock.
		s.findViewById(R.id.buy_number_add).performClick();
		s.findViewById(R.id.join_cart).performClick();
		waitUntil(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(String.valueOf(before + 1), text(s, R.id.cart_num));
	}

	@Test
	public void shareHandsTheGoodsTextImageAndLinkToTheShareService() {
		GoodsPhoneDetailActivity s = phone("1001");
		s.findViewById(R.id.mall_share_id).performClick();
		// The share text joins the name and the selling text, then the image and the goods link.
		assertEquals("星河 S7 智能手机骁龙芯片 双卡双待 | image http://pic.shop.example/A/g1001.jpg -> http://m.shop.example/goods/pdetail?goodsId=1001",
				UMSocialService.lastShare);
	}

	@Test
	public void tabsShowInfoSpecParametersQuestionsAndAfterSales() {
		GoodsPhoneDetailActivity s = phone("1001");
		LocalActivityManager tabs = s.getLocalActivityManager();
		// The tab activities live in the screen's LocalActivityManager and are looked up by the
		// screen's tab constants.
		WebView info = tabs.getActivity(GoodsPhoneDetailActivity.TAB_GOODSXINXI).findViewById(R.id.goods_detail_webxinxi);
		// read as it is, not as URL-encoded text (which would cut it at a "#" and garble Chinese)
		assertTrue(shadowOf(info).getLastLoadDataWithBaseURL().data.contains("星河 S7 智能手机"));
		s.findViewById(R.id.goodszhangshi_radio_button2).performClick();
		// The second tab holds GoodsDetailGuigeActivity under TAB_GOODSPINGLUN; its list fills
		// asynchronously, hence the wait.
		ListView paras = ((GoodsDetailGuigeActivity) tabs.getActivity(GoodsPhoneDetailActivity.TAB_GOODSPINGLUN)).findViewById(R.id.mine_shopping_guige);
		waitUntil(() -> paras.getAdapter() != null);
		assertEquals(2, paras.getAdapter().getCount());
		s.findViewById(R.id.goodszhangshi_radio_button3).performClick();
		ListView questions = ((GoodsDetailQuestionActivity) tabs.getActivity(GoodsPhoneDetailActivity.TAB_SHOUHUO)).findViewById(R.id.mine_shopping_question);
		waitUntil(() -> questions.getAdapter() != null);
		assertEquals(2, questions.getAdapter().getCount());
		s.findViewById(R.id.goodszhangshi_radio_button4).performClick();
		// The fourth tab is the after-sales screen, and the info tab stays registered after
		// switching.
		assertTrue(tabs.getActivity(GoodsPhoneDetailActivity.TAB_SOUHUO) instanceof GoodsDetailSouhouActivity);
		assertTrue(tabs.getActivity(GoodsPhoneDetailActivity.TAB_GOODSXINXI) instanceof GoodsDetailXinxiActivity);
	}
}
