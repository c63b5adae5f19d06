/*
 * Supplies ZoomControlsViewModelFactory to Dagger by pulling an ExtendedCameraModel from a
 * Provider each time get() runs and passing it to newInstance.
 */
package com.brilabex.maps.uikit.viewmodels.zoomcontrols;

import com.brilabex.maps.uikit.viewmodels.common.sdk.model.ExtendedCameraModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZoomControlsViewModelFactory_Factory implements Factory<ZoomControlsViewModelFactory> {
  private final Provider<ExtendedCameraModel> cameraModelProvider;

  public ZoomControlsViewModelFactory_Factory(
      Provider<ExtendedCameraModel> cameraModelProvider) {
    this.cameraModelProvider = cameraModelProvider;
  }

  @Override
  public ZoomControlsViewModelFactory get() {
    return newInstance(cameraModelProvider.get());
  }

  /**
   * This static entry point wraps a provider. The adapter holds no factory instance and caches
   * nothing, so each get() yields a fresh one.
   */
  public static ZoomControlsViewModelFactory_Factory create(
      Provider<ExtendedCameraModel> cameraModelProvider) {
    return new ZoomControlsViewModelFactory_Factory(cameraModelProvider);
  }

  public static ZoomControlsViewModelFactory newInstance(ExtendedCameraModel cameraModel) {
    return new ZoomControlsViewModelFactory(cameraModel);
  }
}
