package com.obrevel.shopping.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.obrevel.shopping.host.AppTestCase;
import com.obrevel.shopping.server.MallServer;

/** Base of the goods tests: the server's carts and history are put back after each test; small steps. */
public abstract class GoodsTestCase extends AppTestCase {

	private String saved;

	@Before
	public void saveServerData() {
		saved = MallServer.save("carts", "history");
	}

	@After
	public void restoreServerData() {
		MallServer.restore(saved);
	}

	/** Opens a screen with one text extra, as its caller does. */
	static <T extends Activity> T open(Class<T> type, String key, String value) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, value);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Opens a detail screen and waits until the server's goods are shown in the view with that id. */
	static <T extends Activity> T detail(Class<T> type, String key, String goodsId, int nameId) {
		T screen = open(type, key, goodsId);
		waitUntil(() -> text(screen, nameId).length() > 0);
		return screen;
	}

	/** The Intent the screen started last, which must be for the given screen. */
	static Intent started(Activity from, Class<? extends Activity> next) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(next.getName(), intent == null ? null : intent.getComponent().getClassName());
		return intent;
	}

	/** Opens the screen the activity started last, as the system would. */
	static <T extends Activity> T follow(Activity from, Class<T> next) {
		return Robolectric.buildActivity(next, started(from, next)).setup().get();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}
}
