package com.obrevel.shopping.host;

import android.app.ActivityThread;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import com.obrevel.shopping.utils.BusiUtil;

/**
 * Base of the app's tests: the server stand-in, the host shadows, and the application's context as
 * ActivityThread's system context (LocalActivityManager starts tab screens through it). Conscrypt stays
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
		BusiUtil.setLoginUser(null);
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
