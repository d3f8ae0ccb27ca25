/*
 * Gives every app test the same starting host and the small steps the tests share. These steps
 * open screens with an Intent, wait for background HTTP answers by running the main looper, read
 * texts and rows, click and pull views, and read MallServer's tables as JSON copies. Every step
 * that waits goes through waitUntil, which polls a condition every 20 ms for up to 10 s. A screen
 * is opened either directly with one extra or by consuming the Intent the previous screen started,
 * so tests follow the app's own navigation.
 */
package com.obrevel.shopping.host;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obrevel.shopping.camera.CameraStandIn;
import com.obrevel.shopping.index.view.ShaomiaoActiivty;
import com.obrevel.shopping.login.view.LoginMainActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.server.MallServer;
import com.obrevel.shopping.utils.BusiUtil;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

/**
 * Base of the app's tests: the server stand-in (AppTestRunner gives each test its data as at start),
 * the host shadows, and the application's context as ActivityThread's system context
 * (LocalActivityManager starts tab screens through it), a mounted SD card as on a device, nobody
 * logged in, no default address, no sign-in from the sign-in stand-ins unless the test gives one; and
 * the small steps the tests share. Conscrypt stays off: as the JVM's first security provider it breaks
 * the JDK's TLS, which the server stand-in uses.
 */
@RunWith(AppTestRunner.class)
@Config(shadows = { HostShadows.RealTabHost.class, HostShadows.RealTabSpec.class, HostShadows.RealTabActivity.class,
		HostShadows.RealActivityGroup.class, HostShadows.SandboxPackageManager.class })
@ConscryptMode(ConscryptMode.Mode.OFF)
public abstract class AppTestCase {

	@Before
	public void setUpHost() {
		// Must run before any screen opens: the current ActivityThread's system context is
		// replaced by the application's base context, so tab screens started through
		// LocalActivityManager resolve against the app.
		ReflectionHelpers.setField(ActivityThread.currentActivityThread(), "mSystemContext",
				RuntimeEnvironment.getApplication().getBaseContext());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Clearing the logged-in user and the sign-in results from Tencent and WXAPIFactory stops
		// state from a previous test leaking in.
		BusiUtil.setLoginUser(null);
		Tencent.setLoginIdentity(null, null);
		WXAPIFactory.setAuthCode(null);
	}

	/** An answer still on its way (xUtils stand-in thread) is posted before Robolectric resets the looper, not in the next test. */
	@After
	public void awaitAnswers() throws InterruptedException {
		// Polls every 20 ms while any thread is named "xutils-http", and gives up silently after
		// 10 s so a stuck request never hangs the run.
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end
				&& Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().equals("xutils-http")))
			Thread.sleep(20);
	}

	/** Logs in through the login screen, as a user does; returns the screen. */
	public static LoginMainActivity login(String account, String password) {
		// setup() takes the screen through creation to the resumed state before the fields are
		// typed in.
		LoginMainActivity screen = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
		type(screen, R.id.loginaccount, account);
		type(screen, R.id.loginpassword, password);
		screen.findViewById(R.id.mine_login_in).performClick();
		return screen;
	}

	/** Logs the seed user zhangsan in and waits for the server's answer. */
	public static void loginZhangsan() {
		login("zhangsan", "123456");
		// login only clicks; the user appears once the server's answer has been handled on the
		// main looper.
		waitUntil(() -> BusiUtil.getLoginUser() != null);
	}

	/** Runs the main looper until the condition holds (HTTP answers arrive from a background thread). */
	public static void waitUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		// The condition is checked before the looper runs, so a condition that already holds
		// returns at once without running anything posted.
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			// Each round runs the tasks posted so far, then sleeps so the background thread can
			// post more.
			ShadowLooper.idleMainLooper();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Runs the main looper for 1.5 s of real time, so answers the test cannot see arrive. */
	public static void settle() {
		long end = System.currentTimeMillis() + 1500;
		// Reuses waitUntil with a clock condition, so the looper keeps running every 20 ms until
		// 1.5 s have passed.
		waitUntil(() -> System.currentTimeMillis() > end);
	}

	/** The Intent of the screen started next (waiting for one), which must be for the given screen. */
	public static Intent started(Class<? extends Activity> next) {
		// peek waits without removing anything; getNextStartedActivity below then takes the Intent
		// off the queue, so each started screen can be claimed only once.
		waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// Comparing class names fails the test when the app started some other screen first, and
		// that Intent is consumed either way.
		assertEquals(next.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Opens the screen started next, with its Intent, as the system would. */
	public static <T extends Activity> T open(Class<T> next) {
		return Robolectric.buildActivity(next, started(next)).setup().get();
	}

	/** Opens a screen with one text extra, as its caller does. */
	public static <T extends Activity> T open(Class<T> type, String key, String value) {
		// This Intent is built here rather than taken from the started queue, so screens started
		// earlier stay queued.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, value);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Clicks the view and opens the screen the click started. */
	public static <T extends Activity> T click(Activity from, int viewId, Class<T> next) {
		from.findViewById(viewId).performClick();
		return open(next);
	}

	public static String text(Activity a, int id) {
		return text(a.findViewById(id));
	}

	public static String text(View v) {
		// Throws ClassCastException if the view is not a TextView.
		return ((TextView) v).getText().toString();
	}

	/** The text of a view in row i of the list. */
	public static String text(AdapterView<?> list, int i, int id) {
		// getView with no recycled view builds a fresh row from the adapter, so this reads a row's
		// data even when the row is not on screen.
		return text(list.getAdapter().getView(i, null, list).findViewById(id));
	}

	public static void type(Activity a, int id, String value) {
		((TextView) a.findViewById(id)).setText(value);
	}

	/** Clicks a view of the dialog shown last. */
	public static void clickInDialog(int id) {
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
	}

	/** Waits until the list has an adapter, then returns the number of rows. */
	public static int rows(AdapterView<?> list) {
		waitUntil(() -> list.getAdapter() != null);
		return list.getAdapter().getCount();
	}

	/** The texts of a view in every row of the list. */
	public static List<String> column(AdapterView<?> list, int id) {
		List<String> texts = new ArrayList<String>();
		// rows(list) is evaluated on every pass, so the current count is read again each time.
		for (int i = 0; i < rows(list); i++)
			texts.add(text(list, i, id));
		return texts;
	}

	/** Waits until the list has rows, then clicks row i. */
	public static void clickRow(AdapterView<?> list, int i) {
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > i);
		// The row view is built fresh for the click, and the item id passed is the position.
		list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
	}

	/** A finger pulls the page down and lets go. */
	public static void pull(View layout) {
		// All three events share one timestamp: the finger goes down at y 10 and moves to y 800
		// before lifting, a 790 px drag at x 50.
		long t = SystemClock.uptimeMillis();
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, 800, 0));
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 800, 0));
	}

	/** What the app's scanner reads when its camera sees the picture the image view shows (real pixels need the native graphics mode). */
	public static String scan(ImageView image) {
		// The picture must be set before the scanner activity is built, since its camera reads it
		// during setup. It is cleared afterwards so later scans start without one.
		CameraStandIn.setPicture(((BitmapDrawable) image.getDrawable()).getBitmap());
		ShaomiaoActiivty scanner = Robolectric.buildActivity(ShaomiaoActiivty.class).setup().get();
		CameraStandIn.setPicture(null);
		// The scanner reports what it read as the "result" extra of its result Intent.
		return shadowOf(scanner).getResultIntent().getStringExtra("result");
	}

	/** A copy of a table of the server stand-in (its classes live outside the sandbox: it comes as JSON text). */
	public static JSONArray table(String name) {
		// MallServer.save returns JSON text keyed by table name. Parsing it on each call yields a
		// fresh copy, so editing the array changes the server only after restore.
		return JSON.parseObject(MallServer.save(name)).getJSONArray(name);
	}

	/** The server's rows of the table whose key has the value (compared as text). */
	public static List<JSONObject> rows(String table, String key, Object value) {
		List<JSONObject> l = new ArrayList<JSONObject>();
		for (Object o : table(table))
			if (String.valueOf(((JSONObject) o).get(key)).equals(String.valueOf(value)))
				l.add((JSONObject) o);
		return l;
	}

	/** The first of those rows, or null. */
	public static JSONObject row(String table, String key, Object value) {
		List<JSONObject> l = rows(table, key, value);
		// An empty match gives null rather than throwing.
		return l.isEmpty() ? null : l.get(0);
	}
}
