/*
 * Stops and clears the SDK audio manager's output. SdkInstance holds a stop that is asked for
 * before the engine runs until the engine is up, or drops it if the engine fails.
 */
package com.brilabex.maps.uikit.viewmodels.common.voice

import com.brilabex.maps.uikit.viewmodels.common.sdk.SdkInstance
import com.brilabex.sdk.audio.AudioManager
import com.brilabex.sdk.audio.AudioManagerProvider

object VoiceManagerClientImpl : VoiceManagerClient {
    private val manager = SdkInstance<AudioManager> { AudioManagerProvider.getInstance(it) }

    override fun stopVoice() = manager.use { it.stopOutputAndClearQueue() }
}
