package com.brilabex.stubs;

import org.robolectric.annotation.Implements;

/**
 * Stands in for the native engine's driving behaviour.
 */
@Implements(className = "com.brilabex.sdk.driving.DriverBehavior", isInAndroidSdk = false)
public class ShadowDriverBehavior {
}
