package com.obrevel.shopping.mine;

import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.obrevel.shopping.host.AppTestCase;
import com.obrevel.shopping.server.MallServer;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

/**
 * Base of the login and mine tests: each test starts on the seed's users, stores, addresses and
 * wallet data (whatever earlier tests did to them) and puts them back as they were after it; the
 * sign-in stand-ins report no sign-in unless the test gives them one; small steps the tests share.
 */
public abstract class MineTestCase extends AppTestCase {
	private static final String[] TABLES = { "users", "stores", "addresses", "coupons", "reds", "collects", "history", "commissions" };
	private String saved;

	@Before
	public void startFromTheSeed() throws Exception {
		saved = MallServer.save(TABLES);
		JSONObject seed = JSON.parseObject(new String(MallServer.class.getResourceAsStream("seed.json").readAllBytes(), "UTF-8"),
				Feature.OrderedField);
		JSONObject tables = new JSONObject(true);
		for (String t : TABLES)
			tables.put(t, seed.get(t));
		MallServer.restore(tables.toJSONString());
		Tencent.setLoginIdentity(null, null);
		WXAPIFactory.setAuthCode(null);
	}

	@After
	public void restoreSeed() {
		MallServer.restore(saved);
		Tencent.setLoginIdentity(null, null);
		WXAPIFactory.setAuthCode(null);
	}

	/** The server's rows of the table whose key has the value (compared as text). */
	public static List<JSONObject> rows(String table, String key, Object value) {
		List<JSONObject> l = new ArrayList<JSONObject>();
		for (Object o : JSON.parseObject(MallServer.save(table)).getJSONArray(table))
			if (String.valueOf(((JSONObject) o).get(key)).equals(String.valueOf(value)))
				l.add((JSONObject) o);
		return l;
	}

	/** The first of those rows, or null. */
	public static JSONObject row(String table, String key, Object value) {
		List<JSONObject> l = rows(table, key, value);
		return l.isEmpty() ? null : l.get(0);
	}

	/** Opens the screen started last, with its Intent, as the system would. */
	public static <T extends Activity> T open(Class<T> next) {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (intent == null || !next.getName().equals(intent.getComponent().getClassName()))
			throw new AssertionError("expected " + next.getSimpleName() + " but got " + intent);
		return Robolectric.buildActivity(next, intent).setup().get();
	}

	/** Clicks the view and opens the screen the click started. */
	public static <T extends Activity> T click(Activity from, int viewId, Class<T> next) {
		from.findViewById(viewId).performClick();
		return open(next);
	}

	/** The class name of the screen started last, without taking it off the list (null: none). */
	public static String started() {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	public static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	public static void type(Activity a, int id, String value) {
		((TextView) a.findViewById(id)).setText(value);
	}

	/** Clicks a view of the dialog shown last. */
	public static Dialog clickInDialog(int id) {
		Dialog d = ShadowDialog.getLatestDialog();
		d.findViewById(id).performClick();
		return d;
	}

	/** Waits until the list has rows, then clicks row i. */
	public static void clickRow(AdapterView<?> list, int i) {
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > i);
		View row = list.getAdapter().getView(i, null, list);
		list.performItemClick(row, i, i);
	}
}
