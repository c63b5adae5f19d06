package com.brilabex.stubs;

import org.robolectric.annotation.Implements;

/**
 * Stands in for the native engine's audio output.
 */
@Implements(className = "com.brilabex.sdk.audio.AudioManager", isInAndroidSdk = false)
public class ShadowAudioManager {
}
