package com.brilabex.stubs;

import com.brilabex.sdk.position.GeoCoordinates;
import com.brilabex.sdk.position.GeoPosition;

/**
 * Part of the native engine's stand-in: the leg between two successive fed positions. Positions carry no time, so a
 * leg's time is its length travelled at the mean of the two positions' speeds (m/s).
 */
public final class Legs {
	private Legs() {
	}

	/** Great-circle length of the leg in metres. */
	public static double metres(GeoPosition from, GeoPosition to) {
		GeoCoordinates a = from.getCoordinates();
		GeoCoordinates b = to.getCoordinates();
		return World.distance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
	}

	/** Seconds the leg took; 0 when both positions stand still. */
	public static double seconds(GeoPosition from, GeoPosition to) {
		double speed = (from.getSpeed() + to.getSpeed()) / 2;
		return speed > 0 ? metres(from, to) / speed : 0;
	}
}
