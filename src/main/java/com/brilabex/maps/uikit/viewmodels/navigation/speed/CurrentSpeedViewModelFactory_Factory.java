/*
 * Lets Dagger build CurrentSpeedViewModelFactory from three providers. get() takes one value from
 * each provider and passes them to newInstance, which calls the package-private constructor.
 * create only wraps the providers in a new factory object.
 */
package com.brilabex.maps.uikit.viewmodels.navigation.speed;

import com.brilabex.maps.uikit.viewmodels.common.navigation.NavigationManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.position.PositionManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.regional.RegionalManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentSpeedViewModelFactory_Factory implements Factory<CurrentSpeedViewModelFactory> {
  private final Provider<RegionalManager> regionalManagerProvider;

  private final Provider<NavigationManagerClient> navigationManagerClientProvider;

  private final Provider<PositionManagerClient> positionManagerClientProvider;

  public CurrentSpeedViewModelFactory_Factory(Provider<RegionalManager> regionalManagerProvider,
      Provider<NavigationManagerClient> navigationManagerClientProvider,
      Provider<PositionManagerClient> positionManagerClientProvider) {
    this.regionalManagerProvider = regionalManagerProvider;
    this.navigationManagerClientProvider = navigationManagerClientProvider;
    this.positionManagerClientProvider = positionManagerClientProvider;
  }

  /**
   * Asks every provider again on each call and returns a new CurrentSpeedViewModelFactory each
   * time. Whether the three collaborators are shared between calls depends on how each Provider is
   * bound.
   */
  @Override
  public CurrentSpeedViewModelFactory get() {
    return newInstance(regionalManagerProvider.get(), navigationManagerClientProvider.get(), positionManagerClientProvider.get());
  }

  public static CurrentSpeedViewModelFactory_Factory create(
      Provider<RegionalManager> regionalManagerProvider,
      Provider<NavigationManagerClient> navigationManagerClientProvider,
      Provider<PositionManagerClient> positionManagerClientProvider) {
    return new CurrentSpeedViewModelFactory_Factory(regionalManagerProvider, navigationManagerClientProvider, positionManagerClientProvider);
  }

  /**
   * Public and static, so code in other packages can build the factory from ready-made values
   * without any Provider.
   */
  public static CurrentSpeedViewModelFactory newInstance(RegionalManager regionalManager,
      NavigationManagerClient navigationManagerClient,
      PositionManagerClient positionManagerClient) {
    return new CurrentSpeedViewModelFactory(regionalManager, navigationManagerClient, positionManagerClient);
  }
}
