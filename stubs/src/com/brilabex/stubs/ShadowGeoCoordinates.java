package com.brilabex.stubs;

import org.robolectric.annotation.Implements;

/**
 * Stands in for the native engine's geodesy.
 */
@Implements(className = "com.brilabex.sdk.position.GeoCoordinates", isInAndroidSdk = false)
public class ShadowGeoCoordinates {
}
