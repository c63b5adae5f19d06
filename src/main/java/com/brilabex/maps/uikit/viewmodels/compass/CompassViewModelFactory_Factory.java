/*
 * Defers building CompassViewModelFactory until get, which takes a camera model from the provider
 * at that moment.
 */
package com.brilabex.maps.uikit.viewmodels.compass;

import com.brilabex.maps.uikit.viewmodels.common.sdk.model.ExtendedCameraModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that supplies an ExtendedCameraModel to a new CompassViewModelFactory.
 */
public final class CompassViewModelFactory_Factory implements Factory<CompassViewModelFactory> {
  private final Provider<ExtendedCameraModel> cameraModelProvider;

  public CompassViewModelFactory_Factory(
      Provider<ExtendedCameraModel> cameraModelProvider) {
    this.cameraModelProvider = cameraModelProvider;
  }

  @Override
  public CompassViewModelFactory get() {
    // Asks the provider on each call, so each call returns a new factory.
    return newInstance(cameraModelProvider.get());
  }

  public static CompassViewModelFactory_Factory create(
      Provider<ExtendedCameraModel> cameraModelProvider) {
    return new CompassViewModelFactory_Factory(cameraModelProvider);
  }

  /**
   * Builds a factory directly from a camera model, without a provider.
   */
  public static CompassViewModelFactory newInstance(ExtendedCameraModel cameraModel) {
    return new CompassViewModelFactory(cameraModel);
  }
}
