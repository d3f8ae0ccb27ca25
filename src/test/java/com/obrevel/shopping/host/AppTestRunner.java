package com.obrevel.shopping.host;

import org.junit.runners.model.FrameworkMethod;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import com.obrevel.shopping.server.MallServer;

/**
 * Runs a test class under Robolectric with the server stand-in started once for the JVM. The server's
 * classes stay outside the sandbox, so every sandbox talks to the one running server.
 */
public class AppTestRunner extends RobolectricTestRunner {

	public AppTestRunner(Class<?> testClass) throws Exception {
		super(testClass);
		MallServer.start();
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
				.doNotAcquirePackage("com.obrevel.shopping.server").build();
	}
}
