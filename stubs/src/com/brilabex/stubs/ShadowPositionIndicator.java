package com.brilabex.stubs;

import org.robolectric.annotation.Implements;

/**
 * Stands in for the native engine's map position indicator.
 */
@Implements(className = "com.brilabex.sdk.map.PositionIndicator", isInAndroidSdk = false)
public class ShadowPositionIndicator {
}
