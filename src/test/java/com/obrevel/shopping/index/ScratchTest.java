package com.obrevel.shopping.index;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.GridView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import com.obrevel.shopping.host.AppTestCase;
import com.obrevel.shopping.main.controller.HomeActivity;
import com.obrevel.shopping.main.controller.R;

public class ScratchTest extends AppTestCase {
	static void dump(View v, String ind) {
		if (v.getVisibility() != View.VISIBLE) return;
		String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
		System.out.println(ind + v.getClass().getSimpleName() + (v.getId() > 0 ? " #" + Integer.toHexString(v.getId()) : "") + t);
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
	}
	@Test
	public void explore() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		Activity idx = home.getCurrentActivity();
		System.out.println("TAB " + idx);
		GridView hot = (GridView) idx.findViewById(R.id.index_hot_sale_gridview);
		waitUntil(() -> hot.getAdapter() != null);
		waitUntil(() -> true);
		System.out.println("hot " + hot.getAdapter().getCount());
		LinearLayout main = (LinearLayout) idx.findViewById(R.id.mainLinearLayout);
		System.out.println("main children " + main.getChildCount());
		idx.findViewById(R.id.index_nav_sj).performClick();
		waitUntil(() -> idx.findViewById(R.id.index_sub_pro_gridView) != null && ((GridView) idx.findViewById(R.id.index_sub_pro_gridView)).getAdapter() != null);
		idx.findViewById(R.id.index_nav_sy).performClick();
		waitUntil(() -> true);
		dump(idx.findViewById(R.id.index_tab_fragment), "");
	}
}
