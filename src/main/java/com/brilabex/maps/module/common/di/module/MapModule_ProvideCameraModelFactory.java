/*
 * Dagger factory for the camera model binding, holding only the module. Each get calls
 * MapModule.provideCameraModel, which creates a new model, and the static method throws a
 * NullPointerException if the module returns null. Per-fragment reuse comes from the component's
 * scoping, not from this factory.
 */
package com.brilabex.maps.module.common.di.module;

import com.brilabex.maps.uikit.viewmodels.common.sdk.model.ExtendedCameraModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapModule_ProvideCameraModelFactory implements Factory<ExtendedCameraModel> {
  private final MapModule module;

  public MapModule_ProvideCameraModelFactory(MapModule module) {
    this.module = module;
  }

  @Override
  public ExtendedCameraModel get() {
    return provideCameraModel(module);
  }

  public static MapModule_ProvideCameraModelFactory create(MapModule module) {
    return new MapModule_ProvideCameraModelFactory(module);
  }

  public static ExtendedCameraModel provideCameraModel(MapModule module) {
    return Preconditions.checkNotNull(module.provideCameraModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
