package com.brilabex.stubs;

import org.robolectric.annotation.Implements;

/**
 * Stands in for the native engine's map camera.
 */
@Implements(className = "com.brilabex.sdk.map.Camera", isInAndroidSdk = false)
public class ShadowCamera {
}
