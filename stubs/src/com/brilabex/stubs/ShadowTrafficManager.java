package com.brilabex.stubs;

import org.robolectric.annotation.Implements;

/**
 * Stands in for the native engine's traffic service.
 */
@Implements(className = "com.brilabex.sdk.navigation.traffic.TrafficManager", isInAndroidSdk = false)
public class ShadowTrafficManager {
}
