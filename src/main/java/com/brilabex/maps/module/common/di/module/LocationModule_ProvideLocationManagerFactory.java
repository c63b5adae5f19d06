/*
 * Dagger factory for the LocationManager binding. It holds the module and a provider of
 * PositionManagerClient, fetches a client on each get, and hands it to
 * LocationModule.provideLocationManager through the static method. That method throws a
 * NullPointerException carrying its message if the module returns null.
 */
package com.brilabex.maps.module.common.di.module;

import com.brilabex.maps.uikit.viewmodels.common.position.PositionManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.location.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideLocationManagerFactory implements Factory<LocationManager> {
  private final LocationModule module;

  private final Provider<PositionManagerClient> positionManagerClientProvider;

  public LocationModule_ProvideLocationManagerFactory(LocationModule module,
      Provider<PositionManagerClient> positionManagerClientProvider) {
    this.module = module;
    this.positionManagerClientProvider = positionManagerClientProvider;
  }

  @Override
  public LocationManager get() {
    // Nothing is cached here: every get builds a new LocationManagerImpl. Having one instance per
    // graph depends on how the component scopes the binding.
    return provideLocationManager(module, positionManagerClientProvider.get());
  }

  public static LocationModule_ProvideLocationManagerFactory create(LocationModule module,
      Provider<PositionManagerClient> positionManagerClientProvider) {
    return new LocationModule_ProvideLocationManagerFactory(module, positionManagerClientProvider);
  }

  public static LocationManager provideLocationManager(LocationModule module, PositionManagerClient positionManagerClient) {
    return Preconditions.checkNotNull(module.provideLocationManager(positionManagerClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
