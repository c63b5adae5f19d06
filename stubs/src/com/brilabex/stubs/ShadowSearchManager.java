package com.brilabex.stubs;

import org.robolectric.annotation.Implements;

/**
 * Stands in for the native engine's search.
 */
@Implements(className = "com.brilabex.sdk.search.SearchManager", isInAndroidSdk = false)
public class ShadowSearchManager {
}
