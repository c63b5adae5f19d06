/*
 * Dagger binding that turns four providers into an InfobarViewModelFactory. An instance keeps the
 * providers and reads them only when get runs. get asks each provider for a value on every call
 * and passes the four managers to newInstance, which calls the package-private constructor. The
 * static create builds this binding, and newInstance lets a caller that already holds the managers
 * skip the providers.
 */
package com.brilabex.maps.uikit.viewmodels.navigation.infobar;

import com.brilabex.maps.uikit.viewmodels.common.datetime.DateTimeManager;
import com.brilabex.maps.uikit.viewmodels.common.navigation.NavigationManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.position.PositionManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.regional.RegionalManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that gets the four managers from providers and passes them to
 * InfobarViewModelFactory's package-private constructor.
 */
public final class InfobarViewModelFactory_Factory implements Factory<InfobarViewModelFactory> {
  /**
   * The providers themselves are kept, not their values, so each get call reads them again; the
   * fields follow the constructor's argument order.
   */
  private final Provider<RegionalManager> regionalManagerProvider;

  private final Provider<DateTimeManager> dateTimeManagerProvider;

  private final Provider<PositionManagerClient> positionManagerClientProvider;

  private final Provider<NavigationManagerClient> navigationManagerClientProvider;

  public InfobarViewModelFactory_Factory(Provider<RegionalManager> regionalManagerProvider,
      Provider<DateTimeManager> dateTimeManagerProvider,
      Provider<PositionManagerClient> positionManagerClientProvider,
      Provider<NavigationManagerClient> navigationManagerClientProvider) {
    this.regionalManagerProvider = regionalManagerProvider;
    this.dateTimeManagerProvider = dateTimeManagerProvider;
    this.positionManagerClientProvider = positionManagerClientProvider;
    this.navigationManagerClientProvider = navigationManagerClientProvider;
  }

  @Override
  public InfobarViewModelFactory get() {
    // Each call returns a new InfobarViewModelFactory; whether the managers are shared between
    // calls depends on the providers.
    return newInstance(regionalManagerProvider.get(), dateTimeManagerProvider.get(), positionManagerClientProvider.get(), navigationManagerClientProvider.get());
  }

  /**
   * Static entry point that matches the constructor, taking the same four providers in the same
   * order.
   */
  public static InfobarViewModelFactory_Factory create(
      Provider<RegionalManager> regionalManagerProvider,
      Provider<DateTimeManager> dateTimeManagerProvider,
      Provider<PositionManagerClient> positionManagerClientProvider,
      Provider<NavigationManagerClient> navigationManagerClientProvider) {
    return new InfobarViewModelFactory_Factory(regionalManagerProvider, dateTimeManagerProvider, positionManagerClientProvider, navigationManagerClientProvider);
  }

  /**
   * Builds the factory directly from managers, with no providers involved; get also goes through
   * here.
   */
  public static InfobarViewModelFactory newInstance(RegionalManager regionalManager,
      DateTimeManager dateTimeManager, PositionManagerClient positionManagerClient,
      NavigationManagerClient navigationManagerClient) {
    return new InfobarViewModelFactory(regionalManager, dateTimeManager, positionManagerClient, navigationManagerClient);
  }
}
