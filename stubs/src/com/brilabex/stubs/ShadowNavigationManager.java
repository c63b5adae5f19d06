package com.brilabex.stubs;

import org.robolectric.annotation.Implements;

/**
 * Stands in for the native engine's navigation.
 */
@Implements(className = "com.brilabex.sdk.navigation.NavigationManager", isInAndroidSdk = false)
public class ShadowNavigationManager {
}
