package com.brilabex.stubs;

import org.robolectric.annotation.Implements;

/**
 * Stands in for the native engine's computed routes.
 */
@Implements(className = "com.brilabex.sdk.route.Route", isInAndroidSdk = false)
public class ShadowRoute {
}
