package com.brilabex.stubs;

import org.robolectric.annotation.Implements;

/**
 * Stands in for the native engine's online services.
 */
@Implements(className = "com.brilabex.sdk.online.OnlineManager", isInAndroidSdk = false)
public class ShadowOnlineManager {
}
