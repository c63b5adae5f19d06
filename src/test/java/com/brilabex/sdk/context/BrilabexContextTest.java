/*
 * Checks how the engine context reports its init result to listeners and to the manager providers.
 * The first test inits with the app's own settings and follows the resulting error 2 through a
 * late listener, a blocking provider, a callback provider and a second init after destroy. The
 * second test starts from TestEngine.initialised and takes managers from the providers.
 * TestEngine.reset runs before each test so that no init result carries over, and mListener logs
 * both callbacks to mEvents in order.
 */
package com.brilabex.sdk.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.brilabex.sdk.InitializationCallback;
import com.brilabex.sdk.TestEngine;
import com.brilabex.sdk.position.PositionManager;
import com.brilabex.sdk.position.PositionManagerProvider;
import com.brilabex.sdk.route.Router;
import com.brilabex.sdk.route.RouterProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

@RunWith(RobolectricTestRunner.class)
public class BrilabexContextTest {
	private final Context mContext = ApplicationProvider.getApplicationContext();
	private final List<String> mEvents = new ArrayList<>();

	private final BrilabexContext.OnInitListener mListener = new BrilabexContext.OnInitListener() {
		@Override
		public void onInitCompleted(BrilabexContext context) {
			mEvents.add("completed");
		}

		@Override
		public void onInitError(int resultCode) {
			mEvents.add("error " + resultCode);
		}
	};

	@Before
	public void forgetEngine() throws ClassNotFoundException {
		TestEngine.reset();
	}

	/** The app's settings (assets/settings_app.json) carry an empty key, which wins over init's arguments. */
	@Test
	public void engineRefusesTheAppsEmptyKeyAndEveryProviderReportsIt() throws Exception {
		BrilabexContext context = BrilabexContext.getInstance();
		context.init("app-key", "app-secret", "", mContext, null, null, null, mListener);

		// The error reaches the listener during init itself, before init returns.
		assertEquals(List.of("error 2"), mEvents);
		assertFalse(context.isInitialized());
		// A listener passed to getInstance after a failed init is told the stored error at once.
		BrilabexContext.getInstance(mListener);
		assertEquals(List.of("error 2", "error 2"), mEvents);

		// The blocking get wraps the engine's error in an ExecutionException.
		ExecutionException failure = assertThrows(ExecutionException.class, () -> PositionManagerProvider.getInstance().get());
		assertEquals("Engine error 2 occurred", failure.getCause().getMessage());
		RouterProvider.getInstance(new InitializationCallback<Router>() {
			@Override
			public void onInstance(Router instance) {
				mEvents.add("router");
			}

			@Override
			public void onError(int errorCode) {
				mEvents.add("router error " + errorCode);
			}
		});
		// The callback form reports the same code through onError, as the third event.
		assertEquals("router error 2", mEvents.get(2));

		context.destroy();
		// After destroy, a second init with null credentials fails with the same code.
		context.init(null, null, "", mContext, null, null, null, mListener);
		assertEquals("error 2", mEvents.get(3));
	}

	@Test
	public void behindTheLicenceCheckProvidersHandOutManagers() throws Exception {
		BrilabexContext context = TestEngine.initialised();
		assertTrue(context.isInitialized());

		PositionManager positions = PositionManagerProvider.getInstance().get();
		assertNotNull(positions);
		// A repeated get returns the same manager.
		assertEquals(positions, PositionManagerProvider.getInstance().get());
		Router router = RouterProvider.getInstance().get();
		// The router's mNativeRef field is expected to be non-zero once the provider hands the
		// router out.
		assertTrue((long) org.robolectric.util.ReflectionHelpers.getField(router, "mNativeRef") != 0);
	}
}
