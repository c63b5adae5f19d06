/*
 * Dagger factory for the map data model binding, holding only the module. Each get calls
 * MapModule.provideMapDataModel, which creates a new model, and the static method throws a
 * NullPointerException if the module returns null. Per-fragment reuse comes from the component's
 * scoping, not from this factory.
 */
package com.brilabex.maps.module.common.di.module;

import com.brilabex.maps.uikit.viewmodels.common.sdk.model.ExtendedMapDataModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapModule_ProvideMapDataModelFactory implements Factory<ExtendedMapDataModel> {
  private final MapModule module;

  public MapModule_ProvideMapDataModelFactory(MapModule module) {
    this.module = module;
  }

  @Override
  public ExtendedMapDataModel get() {
    return provideMapDataModel(module);
  }

  public static MapModule_ProvideMapDataModelFactory create(MapModule module) {
    return new MapModule_ProvideMapDataModelFactory(module);
  }

  public static ExtendedMapDataModel provideMapDataModel(MapModule module) {
    return Preconditions.checkNotNull(module.provideMapDataModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
