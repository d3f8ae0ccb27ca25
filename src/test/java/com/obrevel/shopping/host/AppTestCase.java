package com.obrevel.shopping.host;

import android.app.ActivityThread;
import android.os.Environment;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import android.widget.EditText;

import com.obrevel.shopping.login.view.LoginMainActivity;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.utils.BusiUtil;

/**
 * Base of the app's tests: the server stand-in, the host shadows, and the application's context as
 * ActivityThread's system context (LocalActivityManager starts tab screens through it), a mounted SD
 * card as on a device. Conscrypt stays
 * off: as the JVM's first security provider it breaks the JDK's TLS, which the server stand-in uses.
 */
@RunWith(AppTestRunner.class)
@Config(shadows = { HostShadows.RealTabHost.class, HostShadows.RealTabSpec.class, HostShadows.RealTabActivity.class,
		HostShadows.RealActivityGroup.class, HostShadows.SandboxPackageManager.class })
@ConscryptMode(ConscryptMode.Mode.OFF)
public abstract class AppTestCase {

	@Before
	public void setUpHost() {
		ReflectionHelpers.setField(ActivityThread.currentActivityThread(), "mSystemContext",
				RuntimeEnvironment.getApplication().getBaseContext());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		BusiUtil.setLoginUser(null);
	}

	/** Logs in through the login screen, as a user does; returns the screen. */
	public static LoginMainActivity login(String account, String password) {
		LoginMainActivity screen = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
		((EditText) screen.findViewById(R.id.loginaccount)).setText(account);
		((EditText) screen.findViewById(R.id.loginpassword)).setText(password);
		screen.findViewById(R.id.mine_login_in).performClick();
		return screen;
	}

	/** Logs the seed user zhangsan in and waits for the server's answer. */
	public static void loginZhangsan() {
		login("zhangsan", "123456");
		waitUntil(() -> BusiUtil.getLoginUser() != null);
	}

	/** Runs the main looper until the condition holds (HTTP answers arrive from a background thread). */
	public static void waitUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			ShadowLooper.idleMainLooper();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
