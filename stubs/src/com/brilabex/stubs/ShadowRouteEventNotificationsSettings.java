package com.brilabex.stubs;

import org.robolectric.annotation.Implements;

/**
 * Stands in for the native engine's route event notification settings.
 */
@Implements(className = "com.brilabex.sdk.navigation.RouteEventNotificationsSettings", isInAndroidSdk = false)
public class ShadowRouteEventNotificationsSettings {
}
