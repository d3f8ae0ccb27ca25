/*
 * Exercises SearchActivity and its saved search history. search opens a fresh screen, types a
 * keyword and taps search; open builds another screen so the history it reads back can be checked.
 * The history outlives each screen, so a new screen shows what earlier searches saved, and rows
 * and row read the list's adapter directly. Started screens queue in the shadow application, which
 * is why the history test drains them before reading one.
 */
package com.obrevel.shopping.index;

import static com.obrevel.shopping.index.IndexScreens.data;
import static com.obrevel.shopping.index.IndexScreens.homeTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.obrevel.shopping.goods.bean.SearchDataInfo;
import com.obrevel.shopping.goods.view.GoodsListActivity;
import com.obrevel.shopping.host.AppTestCase;
import com.obrevel.shopping.index.view.SearchActivity;
import com.obrevel.shopping.main.controller.R;

/** I4: search with its history. */
public class SearchTest extends AppTestCase {

	static SearchActivity open() {
		return Robolectric.buildActivity(SearchActivity.class).setup().get();
	}

	static SearchActivity search(String keyword) {
		SearchActivity screen = open();
		type(screen, R.id.filter_edit, keyword);
		screen.findViewById(R.id.search_button).performClick();
		return screen;
	}

	static String row(SearchActivity screen, int i) {
		// Adapter items are SearchDataInfo objects whose getContent is the keyword shown in the
		// row.
		return ((SearchDataInfo) ((ListView) screen.findViewById(R.id.search_list)).getAdapter().getItem(i)).getContent();
	}

	static int rows(SearchActivity screen) {
		return ((ListView) screen.findViewById(R.id.search_list)).getAdapter().getCount();
	}

	@Test
	public void aKeywordFromTheHomeTabOpensItsGoodsAndIsKept() {
		homeTab().findViewById(R.id.btn_search).performClick();
		SearchActivity screen = open(SearchActivity.class);
		// The surrounding spaces are trimmed, as the data extra below shows.
		type(screen, R.id.filter_edit, " 耳机 ");
		screen.findViewById(R.id.search_button).performClick();
		// A valid search finishes the search screen as it opens the goods list.
		assertTrue(screen.isFinishing());
		GoodsListActivity goods = open(GoodsListActivity.class);
		assertEquals("keyword=耳机", goods.getIntent().getExtras().get("data"));
		GridView grid = (GridView) goods.findViewById(R.id.goods_list_gridview);
		waitUntil(() -> grid.getAdapter() != null);
		assertEquals(1, grid.getAdapter().getCount());

		SearchActivity again = open();
		assertEquals(View.VISIBLE, again.findViewById(R.id.list_layout).getVisibility());
		// The kept keyword is stored trimmed and shows as the first row of a new screen.
		assertEquals("耳机", row(again, 0));
	}

	@Test
	public void anEmptyKeywordIsRefused() {
		// A keyword of only spaces counts as empty once trimmed: the toast shows, nothing starts
		// and the empty history stays hidden.
		SearchActivity screen = search("   ");
		assertEquals("请输入你要搜索的内容", ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertEquals(View.GONE, screen.findViewById(R.id.list_layout).getVisibility());
	}

	@Test
	public void historyRowsSearchAgainAndAreDeletedOneOrAll() {
		search("耳机");
		search("手机");
		search("耳机");
		IndexScreens.drain();
		SearchActivity screen = open();
		// newest first, a repeated keyword kept once
		assertEquals(2, rows(screen));
		assertEquals("手机", row(screen, 0));
		((ListView) screen.findViewById(R.id.search_list)).performItemClick(null, 1, 1);
		assertEquals("keyword=耳机", data(GoodsListActivity.class));

		// The row view is built from the adapter with no parent so its delete button can be
		// clicked; the row goes from both this screen and storage, as the fresh screen after it
		// shows.
		screen = open();
		((ListView) screen.findViewById(R.id.search_list)).getAdapter().getView(0, null, null)
				.findViewById(R.id.search_item_delete).performClick();
		assertEquals(1, rows(screen));
		screen = open();
		assertEquals(1, rows(screen));
		assertEquals("耳机", row(screen, 0));

		// Clearing asks first: cancel keeps the history, while ok empties it and hides the list
		// both here and on a new screen.
		screen.findViewById(R.id.clear_data).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertEquals("清除搜索历史记录？", text(confirm.findViewById(R.id.message)));
		confirm.findViewById(R.id.cancel).performClick();
		assertEquals(1, rows(open()));
		screen.findViewById(R.id.clear_data).performClick();
		clickInDialog(R.id.ok);
		assertEquals(View.GONE, screen.findViewById(R.id.list_layout).getVisibility());
		assertEquals(View.GONE, open().findViewById(R.id.list_layout).getVisibility());
	}
}
