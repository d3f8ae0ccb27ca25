/*
 * Logged in, builds the store list directly and walks from its second store to that store's page,
 * its description and one of its goods. The description and the goods detail load asynchronously,
 * so each is awaited before its text is checked.
 */
package com.obrevel.shopping.others;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import com.obrevel.shopping.discover.view.DiscoverStoreDescActivity;
import com.obrevel.shopping.discover.view.DiscoverStoreGoodsActivity;
import com.obrevel.shopping.discover.view.DiscoverStoreListActivity;
import com.obrevel.shopping.goods.view.GoodsPhoneDetailActivity;
import com.obrevel.shopping.host.AppTestCase;
import com.obrevel.shopping.main.controller.R;

/** O7 stores (nothing starts the list: opened by its Intent) → store page → description, goods. */
public class StoresTest extends AppTestCase {

	@Test
	public void storeListThenPageDescriptionAndGoods() {
		loginZhangsan();
		DiscoverStoreListActivity screen = Robolectric.buildActivity(DiscoverStoreListActivity.class).setup().get();
		ListView list = (ListView) screen.findViewById(R.id.discover_store_list);
		// Four stores; the name read from row 1 reappears as the store page's title, tying the
		// clicked row to the page opened.
		assertEquals(4, rows(list));
		assertEquals("极客配件专营店", text(list, 1, R.id.discover_store_item_name));
		clickRow(list, 1);
		DiscoverStoreGoodsActivity store = open(DiscoverStoreGoodsActivity.class);
		GridView goods = (GridView) store.findViewById(R.id.discover_store_goods_gridview);
		assertEquals(5, rows(goods));
		assertEquals("极客配件专营店", text(store, R.id.discover_store_name));
		DiscoverStoreDescActivity desc = click(store, R.id.discover_store_desc_next, DiscoverStoreDescActivity.class);
		waitUntil(() -> text(desc, R.id.discover_store_open_time).length() > 0);
		assertEquals("耳机、电源、贴膜，数码配件应有尽有。", text(desc, R.id.discover_store_desc));
		assertEquals("2015-05-10", text(desc, R.id.discover_store_open_time));
		// The goods grid still belongs to the store page, which stays valid after the description
		// screen opened over it.
		clickRow(goods, 0);
		GoodsPhoneDetailActivity detail = open(GoodsPhoneDetailActivity.class);
		waitUntil(() -> text(detail, R.id.goods_phone_name).equals("蓝牙耳机"));
	}
}
