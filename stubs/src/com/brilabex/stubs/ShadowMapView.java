package com.brilabex.stubs;

import org.robolectric.annotation.Implements;

/**
 * Stands in for the native engine's map renderer (a plain surface: it keeps the map's state and draws no tiles).
 */
@Implements(className = "com.brilabex.sdk.map.MapView", isInAndroidSdk = false)
public class ShadowMapView {
}
