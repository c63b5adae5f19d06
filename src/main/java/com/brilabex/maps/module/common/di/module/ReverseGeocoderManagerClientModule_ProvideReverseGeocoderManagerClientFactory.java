/*
 * Lets the injector obtain a ReverseGeocoderManagerClient. get() forwards to the static
 * provideReverseGeocoderManagerClient, which asks the module and rejects a null result. No other
 * providers are taken, so the module is the only input.
 */
package com.brilabex.maps.module.common.di.module;

import com.brilabex.maps.uikit.viewmodels.common.geocoder.ReverseGeocoderManagerClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReverseGeocoderManagerClientModule_ProvideReverseGeocoderManagerClientFactory implements Factory<ReverseGeocoderManagerClient> {
  private final ReverseGeocoderManagerClientModule module;

  public ReverseGeocoderManagerClientModule_ProvideReverseGeocoderManagerClientFactory(
      ReverseGeocoderManagerClientModule module) {
    this.module = module;
  }

  @Override
  public ReverseGeocoderManagerClient get() {
    return provideReverseGeocoderManagerClient(module);
  }

  public static ReverseGeocoderManagerClientModule_ProvideReverseGeocoderManagerClientFactory create(
      ReverseGeocoderManagerClientModule module) {
    return new ReverseGeocoderManagerClientModule_ProvideReverseGeocoderManagerClientFactory(module);
  }

  public static ReverseGeocoderManagerClient provideReverseGeocoderManagerClient(
      ReverseGeocoderManagerClientModule module) {
    // If INSTANCE reads as null, this check throws a NullPointerException with the given message
    // at the point of injection rather than later at a call site.
    return Preconditions.checkNotNull(module.provideReverseGeocoderManagerClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
