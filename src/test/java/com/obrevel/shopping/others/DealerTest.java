package com.obrevel.shopping.others;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;

import org.junit.Test;
import org.robolectric.Robolectric;

import com.obrevel.shopping.host.AppTestCase;
import com.obrevel.shopping.main.controller.MineActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.mine.dealer.view.DataCountActivity;
import com.obrevel.shopping.mine.dealer.view.DealerShopSettingActivity;
import com.obrevel.shopping.mine.dealer.view.MineDealerActivity;

/** O3 the dealer home figures of zhangsan's store and its grid. */
public class DealerTest extends AppTestCase {

	@Test
	public void figuresOfTheStoreThenGrid() {
		loginZhangsan();
		MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
		MineDealerActivity dealer = click(mine, R.id.mine_jinxiaoshan, MineDealerActivity.class);
		waitUntil(() -> !text(dealer, R.id.dealMoney).equals("0"));
		// store 4 has one order, received (106.00), and its goods were viewed by zhangsan alone
		assertEquals("106.00", text(dealer, R.id.dealMoney));
		assertEquals("1", text(dealer, R.id.dealnum));
		assertEquals("1", text(dealer, R.id.visitorsnum));
		GridView grid = (GridView) dealer.findViewById(R.id.minejinxiaoshan_gridview);
		clickRow(grid, 0);
		open(DataCountActivity.class);
		clickRow(grid, 1);
		open(DealerShopSettingActivity.class);
	}
}
