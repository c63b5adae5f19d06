package com.brilabex.maps.uikit.viewmodels.common.voice

/** The engine's audio output (its voice). */
interface VoiceManagerClient {
    /** Stops what is said and drops what waits to be said. */
    fun stopVoice()
}
