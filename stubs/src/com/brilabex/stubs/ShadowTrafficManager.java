package com.brilabex.stubs;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the native engine's traffic service: one service for the whole engine, switched on and off by
 * StartTraffic. While it runs, navigation reports the world's traffic events on its route (see
 * ShadowNavigationManager); switching it tells each navigation at once.
 */
@Implements(className = "com.brilabex.sdk.navigation.traffic.TrafficManager", isInAndroidSdk = false)
public class ShadowTrafficManager {
	private static volatile boolean sRunning;

	static {
		StubsShadowProvider.onReset(() -> sRunning = false);
	}

	static boolean running() {
		return sRunning;
	}

	@Implementation
	protected void StartTraffic(boolean start) {
		sRunning = start;
		ShadowNavigationManager.trafficServiceChanged();
	}
}
