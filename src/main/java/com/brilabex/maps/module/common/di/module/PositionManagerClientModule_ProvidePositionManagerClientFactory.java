/*
 * Produces a PositionManagerClient. get() pulls a RouteDemonstrationManagerClient from its
 * provider, then the static helper passes it to the module and checks the result. The factory
 * caches nothing, so each get() resolves the route client and calls
 * PositionManagerClientImpl.getInstance again. Keeping a single position client relies on the
 * component's @Singleton scoping.
 */
package com.brilabex.maps.module.common.di.module;

import com.brilabex.maps.uikit.viewmodels.common.navigation.preview.RouteDemonstrationManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.position.PositionManagerClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PositionManagerClientModule_ProvidePositionManagerClientFactory implements Factory<PositionManagerClient> {
  private final PositionManagerClientModule module;

  private final Provider<RouteDemonstrationManagerClient> routeDemonstrationManagerClientProvider;

  public PositionManagerClientModule_ProvidePositionManagerClientFactory(
      PositionManagerClientModule module,
      Provider<RouteDemonstrationManagerClient> routeDemonstrationManagerClientProvider) {
    this.module = module;
    this.routeDemonstrationManagerClientProvider = routeDemonstrationManagerClientProvider;
  }

  @Override
  public PositionManagerClient get() {
    // The dependency is read at request time, not when create() builds the factory, so the factory
    // can exist before any route client is needed.
    return providePositionManagerClient(module, routeDemonstrationManagerClientProvider.get());
  }

  public static PositionManagerClientModule_ProvidePositionManagerClientFactory create(
      PositionManagerClientModule module,
      Provider<RouteDemonstrationManagerClient> routeDemonstrationManagerClientProvider) {
    return new PositionManagerClientModule_ProvidePositionManagerClientFactory(module, routeDemonstrationManagerClientProvider);
  }

  public static PositionManagerClient providePositionManagerClient(PositionManagerClientModule module,
      RouteDemonstrationManagerClient routeDemonstrationManagerClient) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // a null never reaches an injection site.
    return Preconditions.checkNotNull(module.providePositionManagerClient(routeDemonstrationManagerClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
