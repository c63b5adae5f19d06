package com.brilabex.stubs;

import org.robolectric.annotation.Implements;

/**
 * Stands in for the native engine's driving log.
 */
@Implements(className = "com.brilabex.sdk.driving.Log", isInAndroidSdk = false)
public class ShadowDrivingLog {
}
