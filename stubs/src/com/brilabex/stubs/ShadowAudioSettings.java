package com.brilabex.stubs;

import org.robolectric.annotation.Implements;

/**
 * Stands in for the native engine's audio settings.
 */
@Implements(className = "com.brilabex.sdk.audio.AudioSettings", isInAndroidSdk = false)
public class ShadowAudioSettings {
}
