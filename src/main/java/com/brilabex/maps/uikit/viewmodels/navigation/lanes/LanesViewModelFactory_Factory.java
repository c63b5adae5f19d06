/*
 * Supplies LanesViewModelFactory instances to Dagger by holding a provider of the navigation
 * client and building a new factory around the client that provider returns on each get() call.
 */
package com.brilabex.maps.uikit.viewmodels.navigation.lanes;

import com.brilabex.maps.uikit.viewmodels.common.navigation.NavigationManagerClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanesViewModelFactory_Factory implements Factory<LanesViewModelFactory> {
  private final Provider<NavigationManagerClient> navigationManagerClientProvider;

  public LanesViewModelFactory_Factory(
      Provider<NavigationManagerClient> navigationManagerClientProvider) {
    this.navigationManagerClientProvider = navigationManagerClientProvider;
  }

  @Override
  public LanesViewModelFactory get() {
    // Asks the provider again on every call and caches nothing, so each get() returns a distinct
    // LanesViewModelFactory.
    return newInstance(navigationManagerClientProvider.get());
  }

  public static LanesViewModelFactory_Factory create(
      Provider<NavigationManagerClient> navigationManagerClientProvider) {
    return new LanesViewModelFactory_Factory(navigationManagerClientProvider);
  }

  public static LanesViewModelFactory newInstance(
      NavigationManagerClient navigationManagerClient) {
    return new LanesViewModelFactory(navigationManagerClient);
  }
}
