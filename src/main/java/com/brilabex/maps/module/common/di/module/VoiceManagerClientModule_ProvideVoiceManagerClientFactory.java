/*
 * Gives the injector a VoiceManagerClient. get() forwards to the static helper, which asks the
 * module for the binding and throws a NullPointerException with a fixed message if it is null.
 * With no dependencies, create() needs only the module.
 */
package com.brilabex.maps.module.common.di.module;

import com.brilabex.maps.uikit.viewmodels.common.voice.VoiceManagerClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VoiceManagerClientModule_ProvideVoiceManagerClientFactory implements Factory<VoiceManagerClient> {
  private final VoiceManagerClientModule module;

  public VoiceManagerClientModule_ProvideVoiceManagerClientFactory(
      VoiceManagerClientModule module) {
    this.module = module;
  }

  @Override
  public VoiceManagerClient get() {
    // No caching happens here, so each call reads the module's binding again.
    return provideVoiceManagerClient(module);
  }

  public static VoiceManagerClientModule_ProvideVoiceManagerClientFactory create(
      VoiceManagerClientModule module) {
    return new VoiceManagerClientModule_ProvideVoiceManagerClientFactory(module);
  }

  public static VoiceManagerClient provideVoiceManagerClient(VoiceManagerClientModule module) {
    return Preconditions.checkNotNull(module.provideVoiceManagerClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
