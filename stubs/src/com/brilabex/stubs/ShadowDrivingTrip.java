package com.brilabex.stubs;

import org.robolectric.annotation.Implements;

/**
 * Stands in for the native engine's driving trips.
 */
@Implements(className = "com.brilabex.sdk.driving.Trip", isInAndroidSdk = false)
public class ShadowDrivingTrip {
}
