/*
 * Drives the app's start path: SplashActivity waits three seconds and then opens the guide
 * (MainActivity) on the first launch or HomeActivity after that, stays put while offline, and
 * opens nothing if it is left early. nextScreen reads the next started intent from Robolectric and
 * maps it to the target class, so tests can compare classes directly. Further tests cover the
 * three-page guide and its dot indicator drawn into a bitmap, the five-tab home bar, the automatic
 * re-login of a stored user when HomeActivity starts, and the update dialog that CheckServices
 * leads to.
 */
package com.obrevel.shopping.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.util.concurrent.TimeUnit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.widget.TabHost;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import com.obrevel.shopping.allclassify.view.AllClassifyActivity;
import com.obrevel.shopping.cart.view.CartActivity;
import com.obrevel.shopping.found.view.FoundActivity;
import com.obrevel.shopping.host.AppTestCase;
import com.obrevel.shopping.index.service.CheckServices;
import com.obrevel.shopping.index.view.IndexActivity1201;
import com.obrevel.shopping.main.controller.HomeActivity;
import com.obrevel.shopping.main.controller.MainActivity;
import com.obrevel.shopping.main.controller.MineActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.main.controller.SplashActivity;
import com.obrevel.shopping.main.controller.UpdateActivity;
import com.obrevel.shopping.utils.BusiUtil;
import com.obrevel.shopping.widgets.jazzviewpager.JazzyViewPager;

/** Jobs S1-S5: splash, guide, home tabs, auto-login, update. */
public class StartTest extends AppTestCase {

	private static Class<?> nextScreen(Activity from) {
		Intent next = shadowOf(from).getNextStartedActivity();
		// Three outcomes: null when nothing was started, Intent.class as a marker for an implicit
		// intent with no component, otherwise the component's class; getNextStartedActivity
		// consumes the intent, so a second call sees the one after it.
		return next == null ? null : next.getComponent() == null ? Intent.class : classOf(next);
	}

	private static Class<?> classOf(Intent intent) {
		try {
			// Loads the target by name; an unknown class fails the test rather than coming back as
			// null.
			return Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	private static Activity splash() {
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Advances the paused clock three seconds so the splash screen's delayed jump runs.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		return splash;
	}

	@Test
	public void firstLaunchGoesToTheGuideAndLaterLaunchesHome() {
		Activity first = splash();
		assertEquals(MainActivity.class, nextScreen(first));
		assertTrue(first.isFinishing());
		// A second splash in the same test, after the first has run, goes home instead of to the
		// guide.
		assertEquals(HomeActivity.class, nextScreen(splash()));
	}

	@Test
	public void backDuringTheSplashOpensNothing() {
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
		splash.get().onBackPressed();
		// Destroying the screen before the delay elapses must cancel its pending jump; the idle
		// that follows would otherwise run it.
		splash.pause().stop().destroy();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertNull(nextScreen(splash.get()));
	}

	@Test
	public void offlineSplashShowsTheRetryViewAndATapChecksAgain() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Keeps the current network info so it can be restored after the offline part.
		android.net.NetworkInfo online = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		Activity splash = splash();
		// With no active network, the retry view shows and the delay leads nowhere.
		assertEquals(View.VISIBLE, splash.findViewById(R.id.net_no_ok).getVisibility());
		assertNull(nextScreen(splash));
		shadowOf(cm).setActiveNetworkInfo(online);
		// Tapping the retry view checks the network again; with it back, the view hides and the
		// usual delay then opens the guide, since this is still a first launch.
		splash.findViewById(R.id.net_state).performClick();
		assertEquals(View.GONE, splash.findViewById(R.id.net_no_ok).getVisibility());
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertEquals(MainActivity.class, nextScreen(splash));
	}

	@Test
	public void guideHasThreePagesAndTheLastOpensHome() {
		Activity guide = Robolectric.buildActivity(MainActivity.class).setup().get();
		JazzyViewPager pager = (JazzyViewPager) guide.findViewById(R.id.main_container);
		assertEquals(3, pager.getAdapter().getCount());
		// Index 2 is the last of the three pages; idling lets the page change settle before its
		// button is clicked.
		pager.setCurrentItem(2);
		ShadowLooper.idleMainLooper();
		pager.findViewById(R.id.btn).performClick();
		assertEquals(HomeActivity.class, nextScreen(guide));
	}

	/** The dot of the page you are on shows on the white strip; the others stay rings. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void guideDotOfTheCurrentPageShows() {
		// NATIVE graphics mode together with visible() gives a laid-out view that really draws, so
		// its pixels can be read.
		View dots = Robolectric.buildActivity(MainActivity.class).setup().visible().get().findViewById(R.id.main_indicator);
		Bitmap strip = Bitmap.createBitmap(dots.getWidth(), dots.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(strip);
		// The white fill is the strip's background, so any point the indicator leaves untouched
		// reads exactly white.
		canvas.drawColor(Color.WHITE);
		dots.draw(canvas);
		// three dots of radius 8 px (as MainActivity sets them), centred, 24 px apart; the first page is on
		int x = dots.getWidth() / 2, y = dots.getHeight() / 2;
		// With the first page current, only the left dot at centre minus 24 px is filled; the
		// middle and right points fall inside rings and stay white.
		assertNotEquals(Color.WHITE, strip.getPixel(x - 24, y));
		assertEquals(Color.WHITE, strip.getPixel(x, y));
		assertEquals(Color.WHITE, strip.getPixel(x + 24, y));
	}

	@Test
	public void homeRadioBarSwitchesBetweenTheFiveTabScreens() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		TabHost tabs = home.getTabHost();
		assertTrue(home.getLocalActivityManager().getCurrentActivity() instanceof IndexActivity1201);
		// The two arrays pair up by index: each button must bring up the screen at the same
		// position, ending on the main tab to return to the index screen.
		int[] buttons = { R.id.home_tab_mes, R.id.home_tab_serach, R.id.home_tab_gouyou, R.id.home_tab_personal, R.id.home_tab_main };
		Class<?>[] screens = { AllClassifyActivity.class, FoundActivity.class, CartActivity.class, MineActivity.class, IndexActivity1201.class };
		for (int i = 0; i < buttons.length; i++) {
			home.findViewById(buttons[i]).performClick();
			assertEquals(screens[i], home.getLocalActivityManager().getCurrentActivity().getClass());
			// Checks both the current activity and the one registered under the current tab tag,
			// so the tab host and the local activity manager agree.
			assertEquals(screens[i], home.getLocalActivityManager().getActivity(tabs.getCurrentTabTag()).getClass());
		}
	}

	@Test
	public void aStoredUserWithATokenIsLoggedInAgain() {
		// The test relies on loginZhangsan leaving the user stored; clearing only the in-memory
		// user makes HomeActivity's start restore it.
		loginZhangsan();
		String token = BusiUtil.getLoginUser().getToken();
		BusiUtil.setLoginUser(null);
		Robolectric.buildActivity(HomeActivity.class).setup();
		waitUntil(() -> BusiUtil.getLoginUser() != null);
		assertEquals("zhangsan", BusiUtil.getLoginUser().getUserName());
		// The restored session keeps the same token rather than getting a new one.
		assertEquals(token, BusiUtil.getLoginUser().getToken());
	}

	private UpdateActivity updateDialog() {
		// Creating the check service is what leads to UpdateActivity being started, which open
		// then picks up.
		Robolectric.buildService(CheckServices.class).create();
		return open(UpdateActivity.class);
	}

	@Test
	public void aNewerVersionOpensTheUpdateDialogAndDownloadWritesTheApk() {
		UpdateActivity update = updateDialog();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("1.1", text(dialog.findViewById(R.id.versionName)));
		// The download address is passed to the screen in the url extra.
		assertTrue(update.getIntent().getStringExtra("url").startsWith("https://"));
		File apk = new File(Environment.getExternalStorageDirectory(), "MoileCas.apk");
		// In this dialog the negative button starts the download, while the positive one closes
		// it, as the next test shows.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		waitUntil(update::isFinishing);
		// Once the screen finishes, the file must be non-empty and a view intent with the APK type
		// must have been started to install it.
		assertTrue(apk.length() > 0);
		Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
	}

	@Test
	public void laterClosesTheUpdateDialog() {
		UpdateActivity update = updateDialog();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The positive button needs a drained looper before the screen reports finishing.
		ShadowLooper.idleMainLooper();
		assertTrue(update.isFinishing());
	}
}
