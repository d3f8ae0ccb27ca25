/*
 * Shared helpers for the home-tab tests: homeTab builds HomeActivity and waits for the main page,
 * page picks a child of the tab's fragment container, and drain and data read the shadow
 * application's queue of started intents. Each data call takes one intent from that queue, so
 * callers must read screens in the order they were started.
 */
package com.obrevel.shopping.index;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import com.obrevel.shopping.host.AppTestCase;
import com.obrevel.shopping.index.view.IndexActivity1201;
import com.obrevel.shopping.main.controller.HomeActivity;
import com.obrevel.shopping.main.controller.R;

/** Helpers of the home-tab tests: the app's home screen, its pages, the screens it opens. */
class IndexScreens {

	/** The home screen homeTab started last. */
	static HomeActivity home;

	/** Starts the home screen as the splash does and returns its home tab, once the main page is drawn. */
	static IndexActivity1201 homeTab() {
		// the last chosen sub-tab is kept for the process: a new start shows the main page
		ReflectionHelpers.setStaticField(IndexActivity1201.class, "showFragment", 0);
		// setup() runs create, start and resume, yet the floors are filled later, hence the wait
		// before returning.
		home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		IndexActivity1201 tab = (IndexActivity1201) home.getCurrentActivity();
		AppTestCase.waitUntil(() -> ((ViewGroup) tab.findViewById(R.id.mainLinearLayout)).getChildCount() > 0);
		return tab;
	}

	/** The pages of the home tab in the order they were first shown. */
	static View page(IndexActivity1201 tab, int n) {
		// getChildAt returns null for an index with no child, which callers use to wait for a page
		// to appear.
		return ((ViewGroup) tab.findViewById(R.id.index_tab_fragment)).getChildAt(n);
	}

	/** Forgets the screens started so far. */
	static void drain() {
		// getNextStartedActivity removes one intent per call, so the empty loop ends once the
		// queue is empty.
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
		}
	}

	/** The "data" extra of the next screen, which must be of that class. */
	static String data(Class<? extends Activity> screen) {
		// String.valueOf turns a missing data extra into the text "null" instead of throwing.
		return String.valueOf(AppTestCase.started(screen).getExtras().get("data"));
	}
}
