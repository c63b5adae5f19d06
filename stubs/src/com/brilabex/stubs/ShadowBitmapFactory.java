package com.brilabex.stubs;

import org.robolectric.annotation.Implements;

/**
 * Stands in for the native engine's map bitmaps.
 */
@Implements(className = "com.brilabex.sdk.map.object.BitmapFactory", isInAndroidSdk = false)
public class ShadowBitmapFactory {
}
