/*
 * Dagger factory for the MapInteractionManager binding, holding only the module. Each get builds a
 * new manager, with no map set and FULL selection mode, through the static method, which throws a
 * NullPointerException if the module returns null. Per-fragment reuse comes from the component's
 * scoping.
 */
package com.brilabex.maps.module.common.di.module;

import com.brilabex.maps.module.common.mapinteraction.manager.MapInteractionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapModule_ProvideMapInteractionManagerFactory implements Factory<MapInteractionManager> {
  private final MapModule module;

  public MapModule_ProvideMapInteractionManagerFactory(MapModule module) {
    this.module = module;
  }

  @Override
  public MapInteractionManager get() {
    return provideMapInteractionManager(module);
  }

  public static MapModule_ProvideMapInteractionManagerFactory create(MapModule module) {
    return new MapModule_ProvideMapInteractionManagerFactory(module);
  }

  public static MapInteractionManager provideMapInteractionManager(MapModule module) {
    return Preconditions.checkNotNull(module.provideMapInteractionManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
