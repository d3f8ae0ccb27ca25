/*
 * Covers the scanner started from the home tab, the categories tab, and the IndexActivity and
 * Hotel screens built directly with Robolectric. A scan test sets the code or picture
 * CameraStandIn returns, opens the scanner from the home tab, and hands its result intent back to
 * the tab with receiveResult, since Robolectric does not deliver activity results by itself. The
 * @After clears the picture so no test inherits another's camera contents.
 */
package com.obrevel.shopping.index;

import static com.obrevel.shopping.index.IndexScreens.data;
import static com.obrevel.shopping.index.IndexScreens.homeTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import com.obrevel.shopping.allclassify.view.AllClassifyActivity;
import com.obrevel.shopping.camera.CameraStandIn;
import com.obrevel.shopping.goods.view.GoodsListActivity;
import com.obrevel.shopping.goods.view.GoodsPhoneDetailActivity;
import com.obrevel.shopping.host.AppTestCase;
import com.obrevel.shopping.hotel.controller.Hotel;
import com.obrevel.shopping.index.view.IndexActivity;
import com.obrevel.shopping.index.view.IndexActivity1201;
import com.obrevel.shopping.index.view.ShaomiaoActiivty;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.recharge.controller.ReCharge;
import com.obrevel.shopping.tickets.view.PlanTicketsActivity;

/** I6 scan a QR code, I7 the categories tab, I8 the legacy home page and the hotel page. */
public class ScanClassifyTest extends AppTestCase {

	@After
	public void cameraSeesNothing() {
		CameraStandIn.setPicture(null);
	}

	/** Taps scan on the home tab and runs the scanner screen it starts; returns the home tab. */
	static IndexActivity1201 scan(Activity[] scanner) {
		IndexActivity1201 tab = homeTab();
		tab.findViewById(R.id.btnsahomiao).performClick();
		// By the time open returns the scanner has already handled the camera's content, which is
		// why callers can check isFinishing at once.
		scanner[0] = open(ShaomiaoActiivty.class);
		return tab;
	}

	@Test
	public void aScannedCodeShowsOnTheHomeTab() throws Exception {
		CameraStandIn.setCode("http://m.mall.example/goods/1001");
		Activity[] scanner = new Activity[1];
		IndexActivity1201 tab = scan(scanner);
		// A decoded code finishes the scanner with RESULT_OK and an intent carrying it.
		assertTrue(scanner[0].isFinishing());
		Intent result = shadowOf(scanner[0]).getResultIntent();
		assertEquals(Activity.RESULT_OK, shadowOf(scanner[0]).getResultCode());
		// receiveResult matches the given intent against the one the tab started for a result to
		// find its request code, so the intent must name ShaomiaoActiivty.
		shadowOf(tab).receiveResult(new Intent(tab, ShaomiaoActiivty.class), Activity.RESULT_OK, result);
		assertEquals("http://m.mall.example/goods/1001", text(tab, R.id.result));
		Bitmap shown = ((BitmapDrawable) ((ImageView) tab.findViewById(R.id.qrcode_bitmap)).getDrawable()).getBitmap();
		// assertSame shows the tab shows the very Bitmap object the camera returned, not a copy.
		assertSame(CameraStandIn.takePicture(), shown);
	}

	@Test
	public void aPictureWithoutACodeKeepsScanning() {
		// A blank 200 by 200 bitmap holds no code, so the scanner stays open instead of finishing.
		CameraStandIn.setPicture(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
		Activity[] scanner = new Activity[1];
		IndexActivity1201 tab = scan(scanner);
		assertFalse(scanner[0].isFinishing());
		scanner[0].findViewById(R.id.activity_back).performClick();
		// Leaving by activity_back sets RESULT_CANCELED; no result is passed to the tab, so its
		// text stays empty.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(scanner[0]).getResultCode());
		assertEquals("", text(tab, R.id.result));
	}

	@Test
	public void theCategoriesTabOpensTheGoodsOfACategoryOrAKeyword() {
		homeTab();
		IndexScreens.home.findViewById(R.id.home_tab_mes).performClick();
		// getCurrentActivity gives the activity behind the tab chosen by home_tab_mes.
		AllClassifyActivity screen = (AllClassifyActivity) IndexScreens.home.getCurrentActivity();
		ListView list = (ListView) screen.findViewById(R.id.classify_list);
		assertEquals(6, list.getAdapter().getCount());
		list.performItemClick(null, 1, 1);
		GoodsListActivity goods = open(GoodsListActivity.class);
		assertEquals("cateId=2", goods.getIntent().getExtras().get("data"));
		GridView grid = (GridView) goods.findViewById(R.id.goods_list_gridview);
		// Goods fill the grid later, so the count waits for its adapter.
		waitUntil(() -> grid.getAdapter() != null);
		// the four computers and the crowdfunded projector
		assertEquals(5, grid.getAdapter().getCount());

		screen.findViewById(R.id.search_button).performClick();
		// An empty search box is refused with a toast before anything starts.
		assertEquals("请输入你要搜索的内容", ShadowToast.getTextOfLatestToast());
		type(screen, R.id.filter_edit, "平板");
		screen.findViewById(R.id.search_button).performClick();
		// The keyword reaches GoodsListActivity as keyword= followed by the text, the same form
		// SearchActivity sends.
		assertEquals("keyword=平板", data(GoodsListActivity.class));
	}

	@Test
	public void theLegacyHomePageShowsItsFloorsAndEntries() {
		IndexActivity screen = Robolectric.buildActivity(IndexActivity.class).setup().get();
		GridView hot = (GridView) screen.findViewById(R.id.index_hot_sale_gridview);
		ViewGroup floors = (ViewGroup) screen.findViewById(R.id.ll_dyn_floor_content);
		// The floors are filled later, so their count is awaited before the hot grid and floors
		// are checked.
		waitUntil(() -> floors.getChildCount() > 0);
		assertEquals(6, hot.getAdapter().getCount());
		assertEquals(6, floors.getChildCount());
		assertEquals("手机", text(floors.getChildAt(0).findViewById(R.id.index_goods_cate)));
		hot.performItemClick(null, 0, 0);
		started(GoodsPhoneDetailActivity.class);
		((GridView) floors.getChildAt(0).findViewById(R.id.index_floor_p_GridView)).performItemClick(null, 0, 0);
		started(GoodsPhoneDetailActivity.class);

		// entries[i] must open to[i]; the two arrays are walked in step.
		int[] entries = { R.id.ly_img1, R.id.ly_img2, R.id.ly_img3, R.id.ly_img4 };
		Class<?>[] to = { ReCharge.class, PlanTicketsActivity.class, Hotel.class, AllClassifyActivity.class };
		for (int i = 0; i < entries.length; i++) {
			screen.findViewById(entries[i]).performClick();
			started(to[i].asSubclass(Activity.class));
		}
		// Hotel is built on its own to check that its back arrow finishes it.
		Hotel hotel = Robolectric.buildActivity(Hotel.class).setup().get();
		hotel.findViewById(R.id.activity_back).performClick();
		assertTrue(hotel.isFinishing());
	}
}
