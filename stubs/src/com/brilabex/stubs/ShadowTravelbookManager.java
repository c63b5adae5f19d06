package com.brilabex.stubs;

import org.robolectric.annotation.Implements;

/**
 * Stands in for the native engine's travelbook.
 */
@Implements(className = "com.brilabex.sdk.travelbook.TravelbookManager", isInAndroidSdk = false)
public class ShadowTravelbookManager {
}
