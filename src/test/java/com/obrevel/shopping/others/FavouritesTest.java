package com.obrevel.shopping.others;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import com.obrevel.shopping.host.AppTestCase;
import com.obrevel.shopping.main.controller.MineActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.collect.view.CareStoreActivty;
import com.obrevel.shopping.mine.collect.view.CollectActivity;
import com.obrevel.shopping.mine.collect.view.FootprintActivity;
import com.obrevel.shopping.mine.collect.view.MineCareActivity;

/** O1 favourite goods and followed stores, O2 browsing history, from the mine page. */
public class FavouritesTest extends AppTestCase {

	@Test
	public void favouriteGoodsThenStoresTab() {
		loginZhangsan();
		MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
		MineCareActivity care = Ui.click(mine, R.id.mine_shoucan, MineCareActivity.class);
		CollectActivity goods = (CollectActivity) care.getCurrentActivity();
		ListView list = (ListView) goods.findViewById(R.id.mineshoucnag_lv);
		assertEquals(3, Ui.rows(list));
		assertEquals("星河 S7 智能手机", Ui.text(list, 0, R.id.mineshoucang_title));
		assertEquals("¥2999.00", Ui.text(list, 0, R.id.mineshoucang_price));
		care.findViewById(R.id.home_tab_carestore).performClick();
		CareStoreActivty stores = (CareStoreActivty) care.getCurrentActivity();
		ListView storeList = (ListView) stores.findViewById(R.id.mine_care_store_list);
		assertEquals(2, Ui.rows(storeList));
		assertEquals("王五", Ui.text(storeList, 1, R.id.care_store_title));
	}

	@Test
	public void historyListsTheGoodsOpened() {
		loginZhangsan();
		MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
		FootprintActivity history = Ui.click(mine, R.id.mine_zuji, FootprintActivity.class);
		ListView list = (ListView) history.findViewById(R.id.mine_zuji_lv);
		assertEquals(3, Ui.rows(list));
		assertEquals("有机大米 5kg", Ui.text(list, 0, R.id.minezuji_title));
	}
}
