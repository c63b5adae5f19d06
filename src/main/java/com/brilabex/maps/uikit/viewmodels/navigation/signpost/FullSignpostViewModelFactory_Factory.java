/*
 * Supplies FullSignpostViewModelFactory instances to Dagger from two providers, one for the
 * regional manager and one for the navigation client. Each get() asks both providers for a value
 * and passes them to newInstance, which builds a new factory. The static create and newInstance
 * methods build this holder or the factory itself.
 */
package com.brilabex.maps.uikit.viewmodels.navigation.signpost;

import com.brilabex.maps.uikit.viewmodels.common.navigation.NavigationManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.regional.RegionalManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FullSignpostViewModelFactory_Factory implements Factory<FullSignpostViewModelFactory> {
  private final Provider<RegionalManager> regionalManagerProvider;

  private final Provider<NavigationManagerClient> navigationManagerClientProvider;

  public FullSignpostViewModelFactory_Factory(Provider<RegionalManager> regionalManagerProvider,
      Provider<NavigationManagerClient> navigationManagerClientProvider) {
    this.regionalManagerProvider = regionalManagerProvider;
    this.navigationManagerClientProvider = navigationManagerClientProvider;
  }

  @Override
  public FullSignpostViewModelFactory get() {
    // Queries the providers in constructor order, regional manager first, so the arguments line up
    // with the factory's two-parameter constructor.
    return newInstance(regionalManagerProvider.get(), navigationManagerClientProvider.get());
  }

  public static FullSignpostViewModelFactory_Factory create(
      Provider<RegionalManager> regionalManagerProvider,
      Provider<NavigationManagerClient> navigationManagerClientProvider) {
    return new FullSignpostViewModelFactory_Factory(regionalManagerProvider, navigationManagerClientProvider);
  }

  public static FullSignpostViewModelFactory newInstance(RegionalManager regionalManager,
      NavigationManagerClient navigationManagerClient) {
    return new FullSignpostViewModelFactory(regionalManager, navigationManagerClient);
  }
}
