package com.obrevel.shopping.cart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.obrevel.shopping.host.AppTestCase;
import com.obrevel.shopping.server.MallServer;
import com.obrevel.shopping.utils.BusiUtil;

/** Base of the cart and order tests: the server's tables these jobs change are put back after each test. */
public abstract class CartOrderTestCase extends AppTestCase {

	private String saved;

	@Before
	public void saveServerData() {
		saved = MallServer.save("carts", "orders", "coupons", "reds", "goods");
		BusiUtil.defaultAddress = null;
	}

	@After
	public void restoreServerData() {
		MallServer.restore(saved);
	}

	/** A table of the server stand-in, as this class loader's fastjson reads it. */
	static JSONArray table(String name) {
		return JSON.parseObject(MallServer.save(name)).getJSONArray(name);
	}

	/** The Intent the screen started last, which must be for the given screen. */
	static Intent started(Activity from, Class<? extends Activity> next) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(next.getName(), intent == null ? null : intent.getComponent().getClassName());
		return intent;
	}

	/** Opens the screen the activity started last, as the system would. */
	static <T extends Activity> T open(Activity from, Class<T> next) {
		return Robolectric.buildActivity(next, started(from, next)).setup().get();
	}

	static String text(Activity a, int id) {
		return text(a.findViewById(id));
	}

	static String text(View v) {
		return ((TextView) v).getText().toString();
	}
}
