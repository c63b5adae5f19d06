/*
 * Supplies SimplifiedSignpostViewModelFactory instances to Dagger, holding one provider for the
 * regional manager and one for the navigation client. Every get() call draws a value from each
 * provider and hands both to newInstance, producing a new factory each time rather than a cached
 * one.
 */
package com.brilabex.maps.uikit.viewmodels.navigation.signpost;

import com.brilabex.maps.uikit.viewmodels.common.navigation.NavigationManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.regional.RegionalManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimplifiedSignpostViewModelFactory_Factory implements Factory<SimplifiedSignpostViewModelFactory> {
  private final Provider<RegionalManager> regionalManagerProvider;

  private final Provider<NavigationManagerClient> navigationManagerClientProvider;

  public SimplifiedSignpostViewModelFactory_Factory(
      Provider<RegionalManager> regionalManagerProvider,
      Provider<NavigationManagerClient> navigationManagerClientProvider) {
    this.regionalManagerProvider = regionalManagerProvider;
    this.navigationManagerClientProvider = navigationManagerClientProvider;
  }

  @Override
  public SimplifiedSignpostViewModelFactory get() {
    // Argument order must match the factory constructor, regional manager then navigation client,
    // or the call will not compile.
    return newInstance(regionalManagerProvider.get(), navigationManagerClientProvider.get());
  }

  public static SimplifiedSignpostViewModelFactory_Factory create(
      Provider<RegionalManager> regionalManagerProvider,
      Provider<NavigationManagerClient> navigationManagerClientProvider) {
    return new SimplifiedSignpostViewModelFactory_Factory(regionalManagerProvider, navigationManagerClientProvider);
  }

  /**
   * Builds the factory straight from instances the caller already holds, without going through any
   * provider.
   */
  public static SimplifiedSignpostViewModelFactory newInstance(RegionalManager regionalManager,
      NavigationManagerClient navigationManagerClient) {
    return new SimplifiedSignpostViewModelFactory(regionalManager, navigationManagerClient);
  }
}
