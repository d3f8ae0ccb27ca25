/*
 * Declares shadows with no methods of their own for TabHost, TabSpec, TabActivity and
 * ActivityGroup, so Robolectric's fuller shadows are not used for those classes. It also declares
 * one package manager shadow that answers a single method with a fixed name. They take effect only
 * through the @Config list on AppTestCase.
 */
package com.obrevel.shopping.host;

import android.app.ActivityGroup;
import android.app.TabActivity;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * The host's part for screens: Robolectric's own shadows of TabHost, TabSpec, TabActivity and
 * ActivityGroup keep a tab's Intent but never start its activity. These empty shadows put the real
 * framework code back, so HomeActivity's tabs really start; the package manager shadow gives the SDK
 * sandbox name that ActivityThread.performLaunchActivity asks for.
 */
public class HostShadows {

	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	@Implements(TabActivity.class)
	public static class RealTabActivity extends ShadowActivity {
	}

	@Implements(ActivityGroup.class)
	public static class RealActivityGroup extends ShadowActivity {
	}

	@Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
	public static class SandboxPackageManager extends ShadowApplicationPackageManager {
		@Implementation
		protected String getSdkSandboxPackageName() {
			// The same fixed name on every call, whatever the caller.
			return "com.android.sdksandbox";
		}
	}
}
