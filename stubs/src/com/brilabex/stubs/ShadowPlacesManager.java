package com.brilabex.stubs;

import org.robolectric.annotation.Implements;

/**
 * Stands in for the native engine's places.
 */
@Implements(className = "com.brilabex.sdk.places.PlacesManager", isInAndroidSdk = false)
public class ShadowPlacesManager {
}
