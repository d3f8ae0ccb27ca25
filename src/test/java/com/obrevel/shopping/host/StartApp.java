/*
 * Walks the app from its splash screen without assertions. Each step runs the looper for 4 s of
 * app time, opens whatever screens and services the app started, and records them. When the guide
 * screen stops moving on by itself, the walk pages to the last guide page and clicks its button.
 * After at most 20 steps it clicks every tab of the home screen. Each recorded screen is printed
 * with its visible texts and drawn into a numbered PNG, which needs native graphics mode for real
 * pixels.
 */
package com.obrevel.shopping.host;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.obrevel.shopping.main.controller.HomeActivity;
import com.obrevel.shopping.main.controller.MainActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.main.controller.SplashActivity;
import com.obrevel.shopping.widgets.jazzviewpager.JazzyViewPager;

/**
 * The start command (README), not a test: starts the app at its launcher screen as a person would,
 * lets each screen run, follows every screen and service the app opens, taps through the guide and
 * the home tabs, and prints each screen's class and visible texts (and a dialog it shows), with a PNG of each in target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestCase {

	/**
	 * A relative path, so it resolves against the working directory; shots numbers the images in
	 * the order they are drawn.
	 */
	private final File dir = new File("target/screens");
	private int shots;
	/**
	 * The dialog shot last, so a dialog that stays up across steps is recorded only once.
	 */
	private Dialog lastDialog;

	@Test
	public void start() throws Exception {
		dir.mkdirs();
		Activity screen = show(Robolectric.buildActivity(SplashActivity.class).setup().get());
		Activity home = null;
		// The bound of 20 steps stops a run in which screens keep opening one another.
		for (int step = 0; step < 20; step++) {
			run(Duration.ofSeconds(4));
			Activity next = nextScreen();
			if (next != null) {
				screen = show(next);
				// The last HomeActivity opened is kept for the tab walk below.
				home = next instanceof HomeActivity ? next : home;
			} else if (screen instanceof MainActivity) {
				JazzyViewPager pager = (JazzyViewPager) screen.findViewById(R.id.main_container);
				// Jumps to the last page of the pager, where the button is expected; click below
				// does nothing if the id is not found.
				pager.setCurrentItem(pager.getAdapter().getCount() - 1);
				run(Duration.ofSeconds(1));
				click(screen.getWindow().getDecorView(), R.id.btn);
			} else {
				// No new screen and not on MainActivity, so the walk is over.
				break;
			}
		}
		if (home != null) {
			RadioGroup tabs = (RadioGroup) home.findViewById(R.id.home_radio_button_group);
			for (int i = 0; i < tabs.getChildCount(); i++) {
				// Only RadioButton children count as tabs; other children of the group are
				// skipped.
				if (tabs.getChildAt(i) instanceof RadioButton) {
					tabs.getChildAt(i).performClick();
					run(Duration.ofSeconds(2));
					show(home);
					// A tab may start a screen of its own, which is shown after the home screen.
					Activity opened = nextScreen();
					if (opened != null) {
						show(opened);
					}
				}
			}
		}
	}

	/** Lets the main looper run for that much app time, while answers from the server come in. */
	private void run(Duration time) throws InterruptedException {
		// About 1 s of real time (20 rounds of 50 ms) lets background threads post their answers.
		// The looper then advances its clock by the given time so delayed tasks run.
		for (int i = 0; i < 20; i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(50);
		}
		ShadowLooper.idleMainLooper(time.toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
	}

	/** Starts the services the app asked for, then the next screen it opened, if any. */
	private Activity nextScreen() throws Exception {
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		Intent intent;
		// Services are drained first; each is created and sent one start command, then given a
		// second of running so it can start screens.
		while ((intent = app.getNextStartedService()) != null) {
			Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
			System.out.println("service " + type.getName());
			Robolectric.buildService(type, intent).create().startCommand(0, 1);
			run(Duration.ofSeconds(1));
		}
		Activity last = null;
		while ((intent = app.getNextStartedActivity()) != null) {
			// An Intent with no component name cannot be turned into a class, so it is only
			// printed.
			if (intent.getComponent() == null) {
				System.out.println("intent " + intent);
				continue;
			}
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			// Every started screen is built and set up, but only the last one is returned and
			// shown.
			last = Robolectric.buildActivity(type, intent).setup().get();
		}
		return last;
	}

	private void click(View view, int id) {
		View target = view.findViewById(id);
		if (target != null) {
			target.performClick();
		}
	}

	private Activity show(Activity screen) throws Exception {
		shoot("screen " + screen.getClass().getName(), screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing() && dialog != lastDialog) {
			lastDialog = dialog;
			shoot("dialog", screen.getClass().getSimpleName() + "-dialog", dialog.getWindow().getDecorView());
		}
		return screen;
	}

	private void shoot(String title, String name, View root) throws Exception {
		List<String> texts = new ArrayList<String>();
		texts(root, texts);
		System.out.println(title + " " + texts);
		// A root that has not been laid out has zero size; its texts are still printed, but no
		// image is drawn.
		if (root.getWidth() > 0 && root.getHeight() > 0) {
			Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bitmap));
			// The counter is raised before formatting, so files start at 01, as in
			// 01-SplashActivity.png when the splash screen has a size.
			File file = new File(dir, String.format("%02d-%s.png", ++shots, name));
			try (FileOutputStream out = new FileOutputStream(file)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
	}

	private static void texts(View view, List<String> texts) {
		// An invisible or gone view is skipped with all its children; visible texts are collected
		// depth-first in child order.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
