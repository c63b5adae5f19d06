package com.brilabex.stubs;

import org.robolectric.annotation.Implements;

/**
 * Stands in for the native engine's map loading.
 */
@Implements(className = "com.brilabex.sdk.map.MapLoader", isInAndroidSdk = false)
public class ShadowMapLoader {
}
