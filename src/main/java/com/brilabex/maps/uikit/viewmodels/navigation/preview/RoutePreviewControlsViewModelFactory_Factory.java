/*
 * Supplies RoutePreviewControlsViewModelFactory instances to Dagger by holding a provider of the
 * route demonstration client and, on each get(), building a new factory around the client that
 * provider returns. The static newInstance also lets callers build the factory directly from a
 * client they already have.
 */
package com.brilabex.maps.uikit.viewmodels.navigation.preview;

import com.brilabex.maps.uikit.viewmodels.common.navigation.preview.RouteDemonstrationManagerClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoutePreviewControlsViewModelFactory_Factory implements Factory<RoutePreviewControlsViewModelFactory> {
  private final Provider<RouteDemonstrationManagerClient> routeDemonstrationManagerClientProvider;

  public RoutePreviewControlsViewModelFactory_Factory(
      Provider<RouteDemonstrationManagerClient> routeDemonstrationManagerClientProvider) {
    this.routeDemonstrationManagerClientProvider = routeDemonstrationManagerClientProvider;
  }

  @Override
  public RoutePreviewControlsViewModelFactory get() {
    // Caches nothing: every get() calls the provider again and returns a distinct factory.
    return newInstance(routeDemonstrationManagerClientProvider.get());
  }

  public static RoutePreviewControlsViewModelFactory_Factory create(
      Provider<RouteDemonstrationManagerClient> routeDemonstrationManagerClientProvider) {
    return new RoutePreviewControlsViewModelFactory_Factory(routeDemonstrationManagerClientProvider);
  }

  public static RoutePreviewControlsViewModelFactory newInstance(
      RouteDemonstrationManagerClient routeDemonstrationManagerClient) {
    return new RoutePreviewControlsViewModelFactory(routeDemonstrationManagerClient);
  }
}
