/*
 * Dagger factory for the NavigationManagerClient binding. It holds the module and a provider of
 * PositionManagerClient. Each get passes a freshly fetched client to
 * NavigationManagerClientModule.provideNavigationManagerClient through the static method, which
 * throws a NullPointerException with its message if the module returns null, because the method is
 * not @Nullable.
 */
package com.brilabex.maps.module.common.di.module;

import com.brilabex.maps.uikit.viewmodels.common.position.PositionManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.navigation.NavigationManagerClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationManagerClientModule_ProvideNavigationManagerClientFactory implements Factory<NavigationManagerClient> {
  private final NavigationManagerClientModule module;

  private final Provider<PositionManagerClient> positionManagerClientProvider;

  public NavigationManagerClientModule_ProvideNavigationManagerClientFactory(NavigationManagerClientModule module,
      Provider<PositionManagerClient> positionManagerClientProvider) {
    this.module = module;
    this.positionManagerClientProvider = positionManagerClientProvider;
  }

  @Override
  public NavigationManagerClient get() {
    // The position client is fetched on each call, and the module builds a new
    // NavigationManagerClientImpl every time. Sharing one client between the view models that
    // start and stop navigation therefore depends on the component's singleton scoping.
    return provideNavigationManagerClient(module, positionManagerClientProvider.get());
  }

  public static NavigationManagerClientModule_ProvideNavigationManagerClientFactory create(NavigationManagerClientModule module,
      Provider<PositionManagerClient> positionManagerClientProvider) {
    return new NavigationManagerClientModule_ProvideNavigationManagerClientFactory(module, positionManagerClientProvider);
  }

  public static NavigationManagerClient provideNavigationManagerClient(NavigationManagerClientModule module, PositionManagerClient positionManagerClient) {
    return Preconditions.checkNotNull(module.provideNavigationManagerClient(positionManagerClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
