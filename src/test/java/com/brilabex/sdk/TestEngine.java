package com.brilabex.sdk;

import androidx.test.core.app.ApplicationProvider;

import com.brilabex.sdk.context.BrilabexContext;

import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Test support: the SDK's singletons outlive a test in Robolectric's sandbox, and tests that need the engine begin
 * behind its licence check.
 */
public final class TestEngine {
	private static final String[] SINGLETONS = {
			"com.brilabex.sdk.context.BrilabexContext",
			"com.brilabex.sdk.audio.AudioManagerProvider",
			"com.brilabex.sdk.audio.AudioSettings",
			"com.brilabex.sdk.driving.DriverBehavior",
			"com.brilabex.sdk.map.MapLoaderProvider",
			"com.brilabex.sdk.navigation.NavigationManagerProvider",
			"com.brilabex.sdk.navigation.traffic.TrafficManagerProvider",
			"com.brilabex.sdk.online.OnlineManagerProvider",
			"com.brilabex.sdk.position.PositionManagerProvider",
			"com.brilabex.sdk.search.ReverseGeocoderProvider",
			"com.brilabex.sdk.search.SearchManagerProvider",
			"com.brilabex.sdk.travelbook.TravelbookManagerProvider",
	};

	private TestEngine() {
	}

	/** Forgets the SDK's singletons, so that each test starts with an engine that was never initialised. */
	public static void reset() throws ClassNotFoundException {
		for (String singleton : SINGLETONS) {
			ReflectionHelpers.setStaticField(Class.forName(singleton), "sInstance", null);
		}
	}

	/** Completes the engine's init as a successful licence check would; the stand-in itself refuses every key. */
	public static BrilabexContext initialised() throws ClassNotFoundException {
		reset();
		BrilabexContext context = BrilabexContext.getInstance();
		context.initContext(ApplicationProvider.getApplicationContext());
		ReflectionHelpers.callInstanceMethod(context, "onInitCompleted",
				ClassParameter.from(int.class, BrilabexContext.OnInitListener.Result.Success));
		return context;
	}
}
