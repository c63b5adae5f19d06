package com.brilabex.stubs;

import com.brilabex.sdk.position.GeoCoordinates;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the native engine's geodesy.
 */
@Implements(className = "com.brilabex.sdk.position.GeoCoordinates", isInAndroidSdk = false)
public class ShadowGeoCoordinates {
	@Implementation
	protected double DistanceTo(GeoCoordinates from, GeoCoordinates to) {
		return World.distance(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude());
	}
}
