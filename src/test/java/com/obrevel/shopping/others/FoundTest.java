/*
 * Opens the find tab of HomeActivity, which hosts FoundActivity, and drives its ImageSlidePanel
 * card deck. The deck holds three cards with the top one at child index 2, and a slide sends the
 * top card to index 0, so the test follows views by identity across slides. It then opens the top
 * card's detail, checks the WebView loads the card's address and that address serves the page,
 * runs the host through a restart to show the deck is reloaded rather than added to, and presses
 * back twice: the first press only warns, the second opens HomeActivity.
 */
package com.obrevel.shopping.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.net.URL;
import java.util.concurrent.TimeUnit;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.obrevel.shopping.found.view.FoundActivity;
import com.obrevel.shopping.found.view.FoundDetailActivity;
import com.obrevel.shopping.host.AppTestCase;
import com.obrevel.shopping.main.controller.HomeActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.widgets.ImageSlidePanel;

/** O6 the found card deck on the home screen's find tab: slide, open a card, back twice. */
public class FoundTest extends AppTestCase {

	@Test
	public void deckSlidesOpensACardAndBackTwiceGoesHome() throws Exception {
		ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
		home.get().findViewById(R.id.home_tab_serach).performClick();
		FoundActivity found = (FoundActivity) home.get().getCurrentActivity();
		ImageSlidePanel deck = (ImageSlidePanel) found.findViewById(R.id.image_slide_panel);
		// Cards are added asynchronously; three children mean the deck is full.
		waitUntil(() -> deck.getChildCount() == 3);
		View top = deck.getChildAt(2);
		found.findViewById(R.id.right_click_area).performClick();
		// One second of looper time lets the slide finish before the child order is read.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		// A right slide moves the old top to the bottom, index 0, and a different card comes on
		// top.
		assertEquals(top, deck.getChildAt(0));
		assertNotSame(top, deck.getChildAt(2));
		View second = deck.getChildAt(2);
		found.findViewById(R.id.left_click_area).performClick();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		// A left slide does the same: the current top drops to index 0 and pushes the earlier one
		// up to index 1.
		assertEquals(second, deck.getChildAt(0));
		assertEquals(top, deck.getChildAt(1));
		deck.getChildAt(2).performClick(); // the third card
		FoundDetailActivity detail = open(FoundDetailActivity.class);
		WebView web = (WebView) detail.findViewById(R.id.webview_found_coent_detail);
		// the card's url is the item's web address: the page is fetched from it, not shown as text
		String url = shadowOf(web).getLastLoadedUrl();
		assertEquals("http://m.shop.example/found/page?n=3", url);
		// The response is read whole as UTF-8 and must contain the detail heading, so the address
		// is real content and not text shown as is.
		assertTrue(new String(new URL(url).openStream().readAllBytes(), "UTF-8").contains("<h3>赣南脐橙</h3>"));
		// back from the detail: the deck is loaded again, not added to
		View shown = deck.getChildAt(0);
		// Pause through resume is the lifecycle a return from the detail produces; afterwards the
		// card that was shown must have left the deck while the count stays three.
		home.pause().stop().restart().start().resume();
		waitUntil(() -> deck.indexOfChild(shown) < 0);
		assertEquals(3, deck.getChildCount());
		found.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The first back press only shows this toast and keeps the screen.
		assertEquals("再按一次返回首页", ShadowToast.getTextOfLatestToast());
		found.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		open(HomeActivity.class);
	}
}
