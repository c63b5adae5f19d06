package com.brilabex.stubs;

import com.brilabex.sdk.position.GeoPosition;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Part of the native engine's stand-in: the positions fed to the engine (PositionManager's UpdatePosition) reach
 * every part of the stand-in that watches them (navigation, travelbook, driving behaviour).
 */
public final class FedPositions {
	public interface Watcher {
		void onPosition(GeoPosition position);
	}

	private static final List<Watcher> WATCHERS = new CopyOnWriteArrayList<>();
	private static volatile GeoPosition sLast;

	static {
		StubsShadowProvider.onReset(() -> {
			WATCHERS.clear();
			sLast = null;
		});
	}

	private FedPositions() {
	}

	public static void watch(Watcher watcher) {
		WATCHERS.add(watcher);
	}

	public static void unwatch(Watcher watcher) {
		WATCHERS.remove(watcher);
	}

	/** The last position fed, or null. */
	public static GeoPosition last() {
		return sLast;
	}

	public static void feed(GeoPosition position) {
		sLast = position;
		for (Watcher watcher : WATCHERS) {
			watcher.onPosition(position);
		}
	}
}
