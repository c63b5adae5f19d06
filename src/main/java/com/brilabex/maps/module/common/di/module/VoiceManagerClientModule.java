/*
 * Binds VoiceManagerClient to the static VoiceManagerClientImpl.INSTANCE with no dependencies.
 * SoundManagerModule takes this type when building the SoundManager.
 */
package com.brilabex.maps.module.common.di.module;

import com.brilabex.maps.uikit.viewmodels.common.voice.VoiceManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.voice.VoiceManagerClientImpl;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class VoiceManagerClientModule {

    @Provides
    @Singleton
    VoiceManagerClient provideVoiceManagerClient() {
        return VoiceManagerClientImpl.INSTANCE;
    }
}
