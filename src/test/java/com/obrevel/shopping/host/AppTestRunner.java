/*
 * Starts MallServer whenever a test class's runner is built, records the server's list tables once
 * as JSON, and restores that text before every test. The server's package and org.apache.http are
 * kept out of Robolectric's instrumenting class loader, so every sandbox shares one set of those
 * classes.
 */
package com.obrevel.shopping.host;

import java.lang.reflect.Method;
import java.util.List;

import org.junit.runners.model.FrameworkMethod;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import com.obrevel.shopping.server.MallServer;

/**
 * Runs a test class under Robolectric with the server stand-in started once for the JVM. The server's
 * classes stay outside the sandbox, so every sandbox talks to the one running server. Each test starts
 * on the server's tables as they were at start, whatever earlier tests did to them. Apache HttpClient
 * (DownTask) comes whole from its jar: android-all's few org.apache.http classes would break its TLS.
 */
public class AppTestRunner extends RobolectricTestRunner {

	/**
	 * Static, so it is shared by all runners in the JVM and set only by the first one; later
	 * classes restore the same starting data.
	 */
	private static String initial;

	public AppTestRunner(Class<?> testClass) throws Exception {
		super(testClass);
		MallServer.start();
		if (initial == null)
			initial = MallServer.save(MallServer.db.keySet().stream().filter(t -> MallServer.db.get(t) instanceof List).toArray(String[]::new));
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
				.doNotAcquirePackage("com.obrevel.shopping.server").doNotAcquirePackage("org.apache.http").build();
	}

	@Override
	protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
		// Restoring after the sandbox is set up and before the test body means each test starts on
		// the recorded tables.
		super.beforeTest(sandbox, method, bootstrappedMethod);
		MallServer.restore(initial);
	}
}
