/*
 * Wraps RegionalManagerModule so the injector can obtain a RegionalManager through get(). It has
 * no dependencies, so get() simply calls the module, and each call yields a new
 * RegionalManagerImpl.
 */
package com.brilabex.maps.module.common.di.module;

import com.brilabex.maps.uikit.viewmodels.common.regional.RegionalManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegionalManagerModule_ProvideRegionalManagerFactory implements Factory<RegionalManager> {
  private final RegionalManagerModule module;

  public RegionalManagerModule_ProvideRegionalManagerFactory(RegionalManagerModule module) {
    this.module = module;
  }

  @Override
  public RegionalManager get() {
    return provideRegionalManager(module);
  }

  public static RegionalManagerModule_ProvideRegionalManagerFactory create(
      RegionalManagerModule module) {
    return new RegionalManagerModule_ProvideRegionalManagerFactory(module);
  }

  public static RegionalManager provideRegionalManager(RegionalManagerModule module) {
    // If the module returns null, this throws a NullPointerException carrying the message instead
    // of letting the null be injected.
    return Preconditions.checkNotNull(module.provideRegionalManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
