/*
 * Supplies a RouteDemonstrationManagerClient. get() forwards to the static helper, which reads the
 * module's binding and guards it against null. The resulting client is the type the position
 * client factory takes from its provider, so it must resolve before a PositionManagerClient can be
 * built.
 */
package com.brilabex.maps.module.common.di.module;

import com.brilabex.maps.uikit.viewmodels.common.navigation.preview.RouteDemonstrationManagerClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouteDemonstrationManagerClientModule_ProvideRouteDemonstrationManagerClientFactory implements Factory<RouteDemonstrationManagerClient> {
  private final RouteDemonstrationManagerClientModule module;

  public RouteDemonstrationManagerClientModule_ProvideRouteDemonstrationManagerClientFactory(
      RouteDemonstrationManagerClientModule module) {
    this.module = module;
  }

  @Override
  public RouteDemonstrationManagerClient get() {
    return provideRouteDemonstrationManagerClient(module);
  }

  public static RouteDemonstrationManagerClientModule_ProvideRouteDemonstrationManagerClientFactory create(
      RouteDemonstrationManagerClientModule module) {
    return new RouteDemonstrationManagerClientModule_ProvideRouteDemonstrationManagerClientFactory(module);
  }

  public static RouteDemonstrationManagerClient provideRouteDemonstrationManagerClient(
      RouteDemonstrationManagerClientModule module) {
    // checkNotNull throws a NullPointerException with this message if the module yields null.
    return Preconditions.checkNotNull(module.provideRouteDemonstrationManagerClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
