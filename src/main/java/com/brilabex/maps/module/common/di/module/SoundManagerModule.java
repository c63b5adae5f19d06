/*
 * Builds the SoundManager from a voice client and a navigation client via
 * SoundManagerImpl.getInstance, and @Singleton asks the component to keep one result.
 * VoiceManagerClientModule is one binding that can supply the voice client.
 */
package com.brilabex.maps.module.common.di.module;

import com.brilabex.maps.uikit.viewmodels.common.navigation.NavigationManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.sound.SoundManager;
import com.brilabex.maps.uikit.viewmodels.common.sound.SoundManagerImpl;
import com.brilabex.maps.uikit.viewmodels.common.voice.VoiceManagerClient;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class SoundManagerModule {

    @Provides
    @Singleton
    SoundManager provideSoundManager(VoiceManagerClient voiceManagerClient, NavigationManagerClient navigationManagerClient) {
        return SoundManagerImpl.getInstance(voiceManagerClient, navigationManagerClient);
    }
}
