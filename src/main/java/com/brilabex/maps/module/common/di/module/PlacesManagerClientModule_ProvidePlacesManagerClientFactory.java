/*
 * Builds a PlacesManagerClient by taking a ReverseGeocoderManagerClient from its provider and
 * handing it to PlacesManagerClientModule.providePlacesManagerClient. The factory keeps no
 * instance of its own. Each get() resolves the geocoder client again and calls the module again,
 * so any reuse depends on how the bindings are scoped, not on this class.
 */
package com.brilabex.maps.module.common.di.module;

import com.brilabex.maps.uikit.viewmodels.common.geocoder.ReverseGeocoderManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.place.PlacesManagerClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlacesManagerClientModule_ProvidePlacesManagerClientFactory implements Factory<PlacesManagerClient> {
  private final PlacesManagerClientModule module;

  private final Provider<ReverseGeocoderManagerClient> reverseGeocoderManagerClientProvider;

  public PlacesManagerClientModule_ProvidePlacesManagerClientFactory(
      PlacesManagerClientModule module,
      Provider<ReverseGeocoderManagerClient> reverseGeocoderManagerClientProvider) {
    this.module = module;
    this.reverseGeocoderManagerClientProvider = reverseGeocoderManagerClientProvider;
  }

  @Override
  public PlacesManagerClient get() {
    // The geocoder client is resolved here rather than in the constructor, so the dependency is
    // looked up only when a PlacesManagerClient is actually requested.
    return providePlacesManagerClient(module, reverseGeocoderManagerClientProvider.get());
  }

  public static PlacesManagerClientModule_ProvidePlacesManagerClientFactory create(
      PlacesManagerClientModule module,
      Provider<ReverseGeocoderManagerClient> reverseGeocoderManagerClientProvider) {
    return new PlacesManagerClientModule_ProvidePlacesManagerClientFactory(module, reverseGeocoderManagerClientProvider);
  }

  public static PlacesManagerClient providePlacesManagerClient(PlacesManagerClientModule module,
      ReverseGeocoderManagerClient reverseGeocoderManagerClient) {
    return Preconditions.checkNotNull(module.providePlacesManagerClient(reverseGeocoderManagerClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
