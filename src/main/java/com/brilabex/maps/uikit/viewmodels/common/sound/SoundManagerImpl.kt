/*
 * Muting installs a navigation listener that consumes each audio instruction and stops whatever
 * the voice is saying. Unmuting sets that listener back to null. getInstance keeps one instance
 * and ignores later arguments.
 */
package com.brilabex.maps.uikit.viewmodels.common.sound

import com.brilabex.maps.uikit.viewmodels.common.navigation.NavigationManagerClient
import com.brilabex.maps.uikit.viewmodels.common.voice.VoiceManagerClient
import com.brilabex.sdk.navigation.NavigationManager

class SoundManagerImpl private constructor(
    private val voiceManagerClient: VoiceManagerClient,
    private val navigationManagerClient: NavigationManagerClient
) : SoundManager {
    /** Consumes the instruction (the engine does not say it). */
    private val silence = NavigationManager.AudioInstructionListener { true }

    override var isMuted = false
        set(muted) {
            field = muted
            navigationManagerClient.setAudioInstructionListener(if (muted) silence else null)
            // Only muting touches the voice; unmuting simply lets later instructions through
            // again.
            if (muted) voiceManagerClient.stopVoice()
        }

    companion object {
        private var sInstance: SoundManagerImpl? = null

        @JvmStatic
        @Synchronized
        fun getInstance(voiceManagerClient: VoiceManagerClient, navigationManagerClient: NavigationManagerClient): SoundManager =
            sInstance ?: SoundManagerImpl(voiceManagerClient, navigationManagerClient).also { sInstance = it }
    }
}
