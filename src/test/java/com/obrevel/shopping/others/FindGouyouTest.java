/*
 * Builds FindActivity and GouyouActivity directly and switches their tabs. Each tab shows its own
 * ListView and hides the others; after every tab click the main looper is idled so the switch is
 * applied before visibility or rows are read. The find screen's shops and favourites lists hold
 * nine rows each and the recommended list some rows; the gouyou screen opens on messages and its
 * friends list is ordered by first letter.
 */
package com.obrevel.shopping.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import com.obrevel.shopping.host.AppTestCase;
import com.obrevel.shopping.main.controller.FindActivity;
import com.obrevel.shopping.main.controller.GouyouActivity;
import com.obrevel.shopping.main.controller.R;

/** O8 the find screen and O9 the gouyou screen (nothing starts them: opened by their Intents). */
public class FindGouyouTest extends AppTestCase {

	@Test
	public void findTabsShowShopsRecommendedAndFavourites() {
		FindActivity find = Robolectric.buildActivity(FindActivity.class).setup().get();
		ListView shops = (ListView) find.findViewById(R.id.listview_wangpu);
		assertEquals(9, rows(shops));
		find.findViewById(R.id.tuijian).performClick();
		// Idling runs the click's queued view changes before isShown is checked.
		ShadowLooper.idleMainLooper();
		ListView recommended = (ListView) find.findViewById(R.id.listview_tuijian);
		assertTrue(rows(recommended) > 0);
		assertTrue(recommended.isShown());
		assertFalse(shops.isShown());
		find.findViewById(R.id.shoucang).performClick();
		ShadowLooper.idleMainLooper();
		ListView favourites = (ListView) find.findViewById(R.id.listview_shoucang);
		assertEquals(9, rows(favourites));
		find.findViewById(R.id.wangpu).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(shops.isShown());
		// Returning to the shops tab must hide both other lists again.
		assertFalse(recommended.isShown() || favourites.isShown());
	}

	@Test
	public void gouyouMessagesThenFriendsByFirstLetter() {
		GouyouActivity gouyou = Robolectric.buildActivity(GouyouActivity.class).setup().get();
		ListView messages = (ListView) gouyou.findViewById(R.id.listview_gouyou_message);
		assertEquals(9, rows(messages));
		assertEquals("在这里脱离单生狗", text(messages, 0, R.id.gymes_up));
		gouyou.findViewById(R.id.wodegouyou).performClick();
		ShadowLooper.idleMainLooper();
		ListView friends = (ListView) gouyou.findViewById(R.id.listview_wodegouyou);
		// Friend rows use android.R.id.text1, the platform's simple list text view; Alex coming
		// before Hello shows the alphabetical order.
		assertEquals("Alex", text(friends, 0, android.R.id.text1));
		assertEquals("Hello", text(friends, 1, android.R.id.text1));
		assertFalse(messages.isShown());
		gouyou.findViewById(R.id.mess).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(messages.isShown() && !friends.isShown());
	}
}
