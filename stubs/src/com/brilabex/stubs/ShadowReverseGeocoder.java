package com.brilabex.stubs;

import org.robolectric.annotation.Implements;

/**
 * Stands in for the native engine's reverse geocoder.
 */
@Implements(className = "com.brilabex.sdk.search.ReverseGeocoder", isInAndroidSdk = false)
public class ShadowReverseGeocoder {
}
