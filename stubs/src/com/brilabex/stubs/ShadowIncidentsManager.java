package com.brilabex.stubs;

import org.robolectric.annotation.Implements;

/**
 * Stands in for the native engine's incidents.
 */
@Implements(className = "com.brilabex.sdk.navigation.incidents.IncidentsManager", isInAndroidSdk = false)
public class ShadowIncidentsManager {
}
