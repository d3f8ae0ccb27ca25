/*
 * Exercises the goods screens against MallServer's data. Each test opens a screen with the extra
 * its caller would send, waits for the server's answer to fill the view, then checks counts, texts
 * and the screen started next. The activity-page tests share page. It first rewrites every
 * activity's end time on the server so the countdown shows known digits, then follows the first
 * goods into its detail screen and that screen's spec tab. Any server tables a test edits are put
 * back before the next test by the runner.
 */
package com.obrevel.shopping.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obrevel.shopping.goods.activity.view.MiaoShaActivity;
import com.obrevel.shopping.goods.activity.view.PreferentailActivity;
import com.obrevel.shopping.goods.activity.view.ZhongChouActivity;
import com.obrevel.shopping.goods.bean.EsGoodsVo;
import com.obrevel.shopping.goods.view.GoodsDetailGuigeActivity;
import com.obrevel.shopping.goods.view.GoodsDetailMSActivity;
import com.obrevel.shopping.goods.view.GoodsDetailZCActivity;
import com.obrevel.shopping.goods.view.GoodsDetailZKActivity;
import com.obrevel.shopping.goods.view.GoodsListActivity;
import com.obrevel.shopping.goods.view.GoodsPhoneDetailActivity;
import com.obrevel.shopping.goods.view.GoodsdetailImg;
import com.obrevel.shopping.host.AppTestCase;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.server.MallServer;

/** G1, G10, G12: the goods grid, the three promotion pages with their detail screens, the other goods screens. */
public class GoodsPagesTest extends AppTestCase {

	/** A search keyword in Chinese goes into the list's URL and finds the goods by name or tags. */
	@Test
	public void gridListsTheQuerysGoodsAndOpensTheDetail() {
		GoodsListActivity s = open(GoodsListActivity.class, "data", "keyword=手机");
		GridView grid = s.findViewById(R.id.goods_list_gridview);
		// The grid has no adapter until the HTTP answer arrives from a background thread, so the
		// test waits on the adapter rather than for a fixed time.
		waitUntil(() -> grid.getAdapter() != null);
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals("青柠 M3 手机", ((EsGoodsVo) grid.getAdapter().getItem(1)).getGoodsName());
		// Position 1 is the second goods, and the detail screen receives that goods' id as its
		// "data" extra, here 1003.
		grid.performItemClick(null, 1, 1);
		assertEquals("1003", started(GoodsPhoneDetailActivity.class).getStringExtra("data"));
	}

	/** A pull asks the server again: the grid shows the goods it has now. */
	@Test
	public void pullingTheGridFetchesItAgain() {
		GoodsListActivity s = open(GoodsListActivity.class, "data", "keyword=手机");
		GridView grid = s.findViewById(R.id.goods_list_gridview);
		waitUntil(() -> grid.getAdapter() != null);
		// table returns a parsed copy, so removing the row changes nothing on the server until
		// restore sends the edited goods table back.
		JSONArray goods = table("goods");
		goods.remove(row("goods", "goodsId", 1003));
		MallServer.restore(new JSONObject().fluentPut("goods", goods).toJSONString());
		// Kept so the test can wait for a different adapter object: the screen must install a new
		// adapter after the refresh, or the wait below times out after 10 s.
		ListAdapter before = grid.getAdapter();
		pull(s.findViewById(R.id.refresh_view));
		waitUntil(() -> grid.getAdapter() != before);
		// Of the two goods the keyword matched, only the one left after removing goodsId 1003
		// remains.
		assertEquals(1, grid.getAdapter().getCount());
	}

	/**
	 * Opens an activity page, checks its title, grid and the countdown to the activity's end (the server's activities end in 2 days,
	 * 3.5 hours), taps the first goods and follows it to its detail screen.
	 */
	static Activity page(Class<? extends Activity> type, String id, int titleId, String title, int gridId, Class<? extends Activity> detail,
			int specParas) {
		JSONArray acts = table("activities");
		// 51 h 30 min is 3090 minutes, times 60000 ms, so the end falls 2 days and 3.5 hours
		// ahead. The day digits then read 0 and 2 and the hour digits 03, as long as the test
		// takes under half an hour.
		String end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S").format(new Date(System.currentTimeMillis() + (51 * 60 + 30) * 60000L));
		for (Object a : acts)
			((JSONObject) a).put("endTime", end);
		MallServer.restore(new JSONObject().fluentPut("activities", acts).toJSONString());
		Activity s = open(type, "data", id);
		GridView grid = s.findViewById(gridId);
		waitUntil(() -> grid.getAdapter() != null);
		assertEquals(title, text(s, titleId));
		assertEquals(4, grid.getAdapter().getCount());
		// The countdown is filled in after the screen opens, so the second day digit is awaited
		// before any field is read.
		waitUntil(() -> text(s, R.id.activity_data_day_two).equals("2"));
		assertEquals("0", text(s, R.id.activity_data_day));
		assertEquals("03", text(s, R.id.activity_data_hour) + text(s, R.id.activity_data_hour_two));
		// The page is expected to start the given detail screen, which open below checks against
		// the started Intent's class.
		grid.performItemClick(null, 0, 0);
		Activity d = open(detail);
		waitUntil(() -> text(d, R.id.goods_phone_name).length() > 0);
		// the spec tab gets the goods id the page handed on
		d.findViewById(R.id.goodszhangshi_radio_button2).performClick();
		// The tab's content is a separate activity run by the TabActivity's LocalActivityManager
		// under the id GoodsPhoneDetailActivity.TAB_GOODSPINGLUN. Reaching it needs the real tab
		// code that HostShadows puts back.
		ListView paras = ((GoodsDetailGuigeActivity) ((android.app.TabActivity) d).getLocalActivityManager()
				.getActivity(GoodsPhoneDetailActivity.TAB_GOODSPINGLUN)).findViewById(R.id.mine_shopping_guige);
		waitUntil(() -> paras.getAdapter() != null);
		// specParas is the number of spec rows the goods' detail lists: 2 for the discount goods
		// and 1 for the other two pages.
		assertEquals(specParas, paras.getAdapter().getCount());
		// Returned so each caller can check a text that only its own detail screen shows.
		return d;
	}

	@Test
	public void discountPageOpensTheDiscountDetail() {
		Activity d = page(PreferentailActivity.class, "activityId=1", R.id.activity_name_title, "数码狂欢 限时折扣", R.id.activity_gridview,
				GoodsDetailZKActivity.class, 2);
		assertEquals("星河 S7 智能手机", text(d, R.id.goods_phone_name));
	}

	@Test
	public void flashSalePageOpensTheFlashSaleDetail() {
		Activity d = page(MiaoShaActivity.class, "activityId=2", R.id.miaosha_activity_name_title, "整点秒杀", R.id.miaosha_activity_gridview,
				GoodsDetailMSActivity.class, 1);
		assertEquals("移动电源 10000mAh", text(d, R.id.goods_phone_name));
	}

	@Test
	public void crowdfundingPageOpensTheCrowdfundingDetail() {
		Activity d = page(ZhongChouActivity.class, "activityId=3", R.id.zhongchou_activity_name_title, "众筹好物",
				R.id.zhongchou_activity_gridview, GoodsDetailZCActivity.class, 1);
		// The crowdfunding detail is checked by its count of people rather than by a goods name.
		assertEquals("321", text(d, R.id.have_people_num));
	}

	/** An activity the server does not know (serviceCode 1): the page stays empty. */
	@Test
	public void unknownActivityLeavesThePageEmpty() {
		PreferentailActivity s = open(PreferentailActivity.class, "data", "activityId=99");
		// When nothing arrives there is no condition to wait on, so the looper runs for a fixed
		// 1.5 s to let any answer land before the grid is checked for no adapter.
		settle();
		assertNull(((GridView) s.findViewById(R.id.activity_gridview)).getAdapter());
		assertEquals("", text(s, R.id.activity_name_title));
	}

	@Test
	public void goodsImageScreenGoesBack() {
		GoodsdetailImg s = open(GoodsdetailImg.class, "data", "1001");
		s.findViewById(R.id.activity_back).performClick();
		// isFinishing shows that the back button called finish on the screen.
		assertTrue(s.isFinishing());
	}
}
