/*
 * Assembles a SoundManager from two providers. get() resolves the voice client, then the
 * navigation client, and passes both with the module to the static helper, which calls the module
 * and rejects null. Neither dependency is cached here, so each get() resolves both again.
 */
package com.brilabex.maps.module.common.di.module;

import com.brilabex.maps.uikit.viewmodels.common.navigation.NavigationManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.sound.SoundManager;
import com.brilabex.maps.uikit.viewmodels.common.voice.VoiceManagerClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SoundManagerModule_ProvideSoundManagerFactory implements Factory<SoundManager> {
  private final SoundManagerModule module;

  private final Provider<VoiceManagerClient> voiceManagerClientProvider;

  private final Provider<NavigationManagerClient> navigationManagerClientProvider;

  public SoundManagerModule_ProvideSoundManagerFactory(SoundManagerModule module,
      Provider<VoiceManagerClient> voiceManagerClientProvider,
      Provider<NavigationManagerClient> navigationManagerClientProvider) {
    this.module = module;
    this.voiceManagerClientProvider = voiceManagerClientProvider;
    this.navigationManagerClientProvider = navigationManagerClientProvider;
  }

  @Override
  public SoundManager get() {
    // Java evaluates arguments left to right, so the voice client is resolved before the
    // navigation client. If the voice provider throws, the navigation provider is never called.
    return provideSoundManager(module, voiceManagerClientProvider.get(), navigationManagerClientProvider.get());
  }

  public static SoundManagerModule_ProvideSoundManagerFactory create(SoundManagerModule module,
      Provider<VoiceManagerClient> voiceManagerClientProvider,
      Provider<NavigationManagerClient> navigationManagerClientProvider) {
    return new SoundManagerModule_ProvideSoundManagerFactory(module, voiceManagerClientProvider, navigationManagerClientProvider);
  }

  public static SoundManager provideSoundManager(SoundManagerModule module,
      VoiceManagerClient voiceManagerClient, NavigationManagerClient navigationManagerClient) {
    // A null from the module fails here with a NullPointerException rather than reaching the code
    // that receives the SoundManager.
    return Preconditions.checkNotNull(module.provideSoundManager(voiceManagerClient, navigationManagerClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
