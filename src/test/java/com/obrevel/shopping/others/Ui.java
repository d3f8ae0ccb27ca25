package com.obrevel.shopping.others;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obrevel.shopping.host.AppTestCase;
import com.obrevel.shopping.server.MallServer;

/** Small steps the area's tests share: follow a click to the next screen, read a list row. */
final class Ui {

	private Ui() {
	}

	/** Runs the main looper for a second of real time, so the answers of the server arrive. */
	static void settle() {
		long end = System.currentTimeMillis() + 1000;
		AppTestCase.waitUntil(() -> System.currentTimeMillis() > end);
	}

	/** Runs the step, then waits for the toast the server's answer brings. */
	static String toastAfter(Runnable step) {
		ShadowToast.reset();
		step.run();
		AppTestCase.waitUntil(() -> ShadowToast.getLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	/** Clicks the view and opens the screen the click started, as the system would. */
	static <T extends Activity> T click(Activity from, int viewId, Class<T> next) {
		from.findViewById(viewId).performClick();
		return open(from, next);
	}

	/** Opens the screen the activity started last, with its Intent. */
	static <T extends Activity> T open(Activity from, Class<T> next) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null || !next.getName().equals(intent.getComponent().getClassName()))
			throw new AssertionError("expected " + next.getSimpleName() + " but got " + intent);
		return Robolectric.buildActivity(next, intent).setup().get();
	}

	/** Waits until the list has an adapter, then returns the number of rows. */
	static int rows(AdapterView<?> list) {
		AppTestCase.waitUntil(() -> list.getAdapter() != null);
		return list.getAdapter().getCount();
	}

	/** The text of a view in row i of the list. */
	static String text(AdapterView<?> list, int i, int id) {
		View row = list.getAdapter().getView(i, null, list);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** The texts of a view in every row of the list. */
	static List<String> column(AdapterView<?> list, int id) {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < rows(list); i++)
			texts.add(text(list, i, id));
		return texts;
	}

	/** Clicks row i of the list. */
	static void clickRow(AdapterView<?> list, int i) {
		list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
	}

	/** A copy of a row of the server's data (the server's classes live outside the sandbox). */
	static JSONObject server(String table, String key, Object value) {
		try {
			Object row = MallServer.class.getMethod("find", String.class, String.class, Object.class).invoke(null, table, key, value);
			return JSON.parseObject(String.valueOf(row));
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}
}
