package com.obrevel.shopping.others;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.Robolectric;

import com.obrevel.shopping.host.AppTestCase;

/** Small steps the area's tests share: follow a click to the next screen, read a list row. */
final class Ui {

	private Ui() {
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

	/** Clicks row i of the list. */
	static void clickRow(AdapterView<?> list, int i) {
		list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}
}
