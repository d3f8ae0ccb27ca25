package com.obrevel.shopping.index;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import com.obrevel.shopping.host.AppTestCase;
import com.obrevel.shopping.index.view.IndexActivity1201;
import com.obrevel.shopping.main.controller.HomeActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.server.MallServer;

/** Helpers of the home-tab tests: the app's home screen, its pages, the screens it opens. */
class IndexScreens {

	/** The home screen homeTab started last. */
	static HomeActivity home;

	/** Starts the home screen as the splash does and returns its home tab, once the main page is drawn. */
	static IndexActivity1201 homeTab() {
		// the last chosen sub-tab is kept for the process: a new start shows the main page
		ReflectionHelpers.setStaticField(IndexActivity1201.class, "showFragment", 0);
		home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		IndexActivity1201 tab = (IndexActivity1201) home.getCurrentActivity();
		AppTestCase.waitUntil(() -> ((ViewGroup) tab.findViewById(R.id.mainLinearLayout)).getChildCount() > 0);
		return tab;
	}

	/** The pages of the home tab in the order they were first shown. */
	static View page(IndexActivity1201 tab, int n) {
		return ((ViewGroup) tab.findViewById(R.id.index_tab_fragment)).getChildAt(n);
	}

	/** The next screen the app started, checked for its class; the intent is returned. */
	static Intent next(Class<? extends Activity> screen) {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(screen.getName(), intent == null ? null : intent.getComponent().getClassName());
		return intent;
	}

	/** A table of the server's data (its rows are maps: the server's classes live outside the sandbox). */
	@SuppressWarnings("unchecked")
	static List<Map<String, Object>> table(String name) throws Exception {
		return (List<Map<String, Object>>) ((Map<String, Object>) MallServer.class.getField("db").get(null)).get(name);
	}

	/** Lets answers the test cannot see arrive (half a second). */
	static void settle() throws InterruptedException {
		for (int i = 0; i < 10; i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(50);
		}
	}

	/** Forgets the screens started so far. */
	static void drain() {
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
		}
	}

	/** The "data" extra of the next screen, which must be of that class. */
	static String data(Class<? extends Activity> screen) {
		return String.valueOf(next(screen).getExtras().get("data"));
	}

	/** A finger pulls the page down and lets go. */
	static void pull(View layout) {
		long t = SystemClock.uptimeMillis();
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, 800, 0));
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 800, 0));
	}
}
