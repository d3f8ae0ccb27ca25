/*
 * Checks the mine page's favourites, history and care entries. MineCareActivity hosts child
 * activities and switches them by tab, so each list is reached through getCurrentActivity. Logged
 * in, favourite goods show current and old prices and the stores tab lists followed stores;
 * history lists goods opened before. Logged out, the favourites and history buttons start the
 * login screen, while the care button still opens MineCareActivity with an empty list.
 */
package com.obrevel.shopping.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import com.obrevel.shopping.host.AppTestCase;
import com.obrevel.shopping.login.view.LoginMainActivity;
import com.obrevel.shopping.main.controller.MineActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.collect.view.CareStoreActivty;
import com.obrevel.shopping.mine.collect.view.CollectActivity;
import com.obrevel.shopping.mine.collect.view.FootprintActivity;
import com.obrevel.shopping.mine.collect.view.MineCareActivity;

/** O1 favourite goods and followed stores, O2 browsing history, from the mine page. */
public class FavouritesTest extends AppTestCase {

	private MineActivity mine() {
		// Logs in before building the mine page so its entries act for a logged-in user.
		loginZhangsan();
		return Robolectric.buildActivity(MineActivity.class).setup().get();
	}

	@Test
	public void favouriteGoodsThenStoresTab() {
		MineCareActivity care = click(mine(), R.id.mine_shoucan, MineCareActivity.class);
		CollectActivity goods = (CollectActivity) care.getCurrentActivity();
		ListView list = (ListView) goods.findViewById(R.id.mineshoucnag_lv);
		// The row is found by title rather than position, so the test does not depend on list
		// order; column reads that view's text from every row.
		int i = column(list, R.id.mineshoucang_title).indexOf("星河 S7 智能手机");
		assertEquals("¥2699.00", text(list, i, R.id.mineshoucang_price));
		assertEquals("¥2999.00", text(list, i, R.id.mineshoucang_price_old));
		care.findViewById(R.id.home_tab_carestore).performClick();
		// Clicking the tab replaces the current child activity, so it is read again after the
		// click.
		CareStoreActivty stores = (CareStoreActivty) care.getCurrentActivity();
		ListView storeList = (ListView) stores.findViewById(R.id.mine_care_store_list);
		assertTrue(column(storeList, R.id.care_store_title).containsAll(Arrays.asList("李四", "王五")));
	}

	@Test
	public void historyListsTheGoodsOpened() {
		FootprintActivity history = click(mine(), R.id.mine_zuji, FootprintActivity.class);
		List<String> names = column((ListView) history.findViewById(R.id.mine_zuji_lv), R.id.minezuji_title);
		assertTrue(names.containsAll(Arrays.asList("星河 Note 5", "移动电源 10000mAh", "有机大米 5kg")));
	}

	@Test
	public void loggedOutTheEntriesAskForLoginButMineCareOpensEmpty() {
		MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
		click(mine, R.id.mine_shoucan, LoginMainActivity.class);
		click(mine, R.id.mine_zuji, LoginMainActivity.class);
		MineCareActivity care = click(mine, R.id.mine_care, MineCareActivity.class);
		// settle lets pending work finish, so a null adapter means nothing was loaded rather than
		// not loaded yet.
		settle();
		assertNull(((ListView) care.getCurrentActivity().findViewById(R.id.mineshoucnag_lv)).getAdapter());
	}
}
