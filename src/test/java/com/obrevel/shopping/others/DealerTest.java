/*
 * Logs in as the merchant account and follows the mine page's dealer entry to MineDealerActivity,
 * checking the store figures from the server and that the first two grid cells open the data-count
 * and shop-setting screens.
 */
package com.obrevel.shopping.others;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.Robolectric;

import com.obrevel.shopping.host.AppTestCase;
import com.obrevel.shopping.main.controller.MineActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.dealer.view.DataCountActivity;
import com.obrevel.shopping.mine.dealer.view.DealerShopSettingActivity;
import com.obrevel.shopping.mine.dealer.view.MineDealerActivity;
import com.obrevel.shopping.utils.BusiUtil;

/** O3 the dealer home figures of lisi's store (a plain merchant's, whose mine tab shows the dealer entry) and its grid. */
public class DealerTest extends AppTestCase {

	@Test
	public void figuresOfTheStoreThenGrid() {
		login("lisi", "654321");
		waitUntil(() -> BusiUtil.getLoginUser() != null);
		MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
		// the mine page's answer hides the micro-business entry of a plain merchant, and keeps the dealer entry
		waitUntil(() -> mine.findViewById(R.id.mine_weishan).getVisibility() == View.GONE);
		MineDealerActivity dealer = click(mine, R.id.mine_jinxiaoshan, MineDealerActivity.class);
		// dealMoney starts at 0 and is replaced when the server answers, so the test waits for it
		// to change before reading any figure.
		waitUntil(() -> !text(dealer, R.id.dealMoney).equals("0"));
		// store 1 has one order, paid and dealt (864.05), and its goods were viewed by zhangsan and wangwu
		assertEquals("864.05", text(dealer, R.id.dealMoney));
		assertEquals("1", text(dealer, R.id.dealnum));
		assertEquals("1", text(dealer, R.id.ordernum));
		assertEquals("2", text(dealer, R.id.visitorsnum));
		GridView grid = (GridView) dealer.findViewById(R.id.minejinxiaoshan_gridview);
		// Cell 0 must start DataCountActivity and cell 1 DealerShopSettingActivity; each open
		// picks up the activity the click just started.
		clickRow(grid, 0);
		open(DataCountActivity.class);
		clickRow(grid, 1);
		open(DealerShopSettingActivity.class);
	}
}
