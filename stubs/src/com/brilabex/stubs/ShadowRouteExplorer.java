package com.brilabex.stubs;

import org.robolectric.annotation.Implements;

/**
 * Stands in for the native engine's route explorer.
 */
@Implements(className = "com.brilabex.sdk.navigation.explorer.RouteExplorer", isInAndroidSdk = false)
public class ShadowRouteExplorer {
}
