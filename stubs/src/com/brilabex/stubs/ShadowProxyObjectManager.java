package com.brilabex.stubs;

import org.robolectric.annotation.Implements;

/**
 * Stands in for the native engine's map proxy objects.
 */
@Implements(className = "com.brilabex.sdk.map.object.ProxyObjectManager", isInAndroidSdk = false)
public class ShadowProxyObjectManager {
}
