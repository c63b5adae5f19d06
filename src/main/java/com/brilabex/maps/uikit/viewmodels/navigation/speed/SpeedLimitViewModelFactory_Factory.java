/*
 * Lets Dagger build SpeedLimitViewModelFactory from one provider. Each get() call takes a fresh
 * value from the provider and builds a new factory through newInstance.
 */
package com.brilabex.maps.uikit.viewmodels.navigation.speed;

import com.brilabex.maps.uikit.viewmodels.common.navigation.NavigationManagerClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpeedLimitViewModelFactory_Factory implements Factory<SpeedLimitViewModelFactory> {
  private final Provider<NavigationManagerClient> navigationManagerClientProvider;

  public SpeedLimitViewModelFactory_Factory(
      Provider<NavigationManagerClient> navigationManagerClientProvider) {
    this.navigationManagerClientProvider = navigationManagerClientProvider;
  }

  /**
   * The provider's binding decides whether the navigation client is shared between calls.
   */
  @Override
  public SpeedLimitViewModelFactory get() {
    return newInstance(navigationManagerClientProvider.get());
  }

  public static SpeedLimitViewModelFactory_Factory create(
      Provider<NavigationManagerClient> navigationManagerClientProvider) {
    return new SpeedLimitViewModelFactory_Factory(navigationManagerClientProvider);
  }

  public static SpeedLimitViewModelFactory newInstance(
      NavigationManagerClient navigationManagerClient) {
    return new SpeedLimitViewModelFactory(navigationManagerClient);
  }
}
