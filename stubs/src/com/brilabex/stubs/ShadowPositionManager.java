package com.brilabex.stubs;

import org.robolectric.annotation.Implements;

/**
 * Stands in for the native engine's positioning.
 */
@Implements(className = "com.brilabex.sdk.position.PositionManager", isInAndroidSdk = false)
public class ShadowPositionManager {
}
