package com.brilabex.stubs;

import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import com.brilabex.sdk.position.GeoCoordinates;
import com.brilabex.sdk.position.GeoPosition;

import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Part of the native engine's stand-in: the positions fed to the engine (PositionManager's UpdatePosition) reach
 * every part of the stand-in that watches them (navigation, travelbook, driving behaviour). The device's location
 * service (Robolectric's LocationManager) is the engine's default positioning: its GPS fixes are fed while position
 * updating runs, and its last known fix stands for the last position where nothing newer was fed.
 */
public final class FedPositions {
	public interface Watcher {
		void onPosition(GeoPosition position);
	}

	private static final List<Watcher> WATCHERS = new CopyOnWriteArrayList<>();
	private static volatile GeoPosition sLast;
	private static volatile long sFedAt;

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

	/** The last position fed, or the device's last known fix where nothing newer was fed; null if neither. */
	public static GeoPosition last() {
		Location fix = device().getLastKnownLocation(LocationManager.GPS_PROVIDER);
		return fix != null && (sLast == null || fix.getElapsedRealtimeNanos() > sFedAt) ? position(fix) : sLast;
	}

	public static void feed(GeoPosition position) {
		sLast = position;
		sFedAt = SystemClock.elapsedRealtimeNanos();
		for (Watcher watcher : WATCHERS) {
			watcher.onPosition(position);
		}
	}

	/** The device's location service. */
	static LocationManager device() {
		return RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
	}

	/** A device fix as the engine's position: its coordinates, speed (m/s) and bearing. */
	static GeoPosition position(Location fix) {
		return new GeoPosition(new GeoCoordinates(fix.getLatitude(), fix.getLongitude()), fix.getSpeed(), fix.getBearing());
	}
}
