package com.brilabex.stubs;

import org.robolectric.annotation.Implements;

/**
 * Stands in for the native engine's map downloads.
 */
@Implements(className = "com.brilabex.sdk.map.MapDownload", isInAndroidSdk = false)
public class ShadowMapDownload {
}
