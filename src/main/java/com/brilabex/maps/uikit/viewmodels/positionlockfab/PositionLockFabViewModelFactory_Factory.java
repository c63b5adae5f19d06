/*
 * Lets Dagger build PositionLockFabViewModelFactory from four providers. get() takes one value
 * from each provider, in constructor order, and passes them to newInstance. create stores the
 * providers without calling them, so no collaborator is looked up until get() runs.
 */
package com.brilabex.maps.uikit.viewmodels.positionlockfab;

import com.brilabex.maps.uikit.viewmodels.common.location.LocationManager;
import com.brilabex.maps.uikit.viewmodels.common.permission.PermissionsManager;
import com.brilabex.maps.uikit.viewmodels.common.position.PositionManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.sdk.model.ExtendedCameraModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PositionLockFabViewModelFactory_Factory
    implements Factory<PositionLockFabViewModelFactory> {
  private final Provider<ExtendedCameraModel> cameraModelProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<PositionManagerClient> positionManagerClientProvider;

  public PositionLockFabViewModelFactory_Factory(
      Provider<ExtendedCameraModel> cameraModelProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<PositionManagerClient> positionManagerClientProvider) {
    this.cameraModelProvider = cameraModelProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.positionManagerClientProvider = positionManagerClientProvider;
  }

  /**
   * Each call asks all four providers again and returns a new factory. Sharing of the camera
   * model, managers and client depends on how each Provider is bound.
   */
  @Override
  public PositionLockFabViewModelFactory get() {
    return newInstance(cameraModelProvider.get(), locationManagerProvider.get(), permissionsManagerProvider.get(), positionManagerClientProvider.get());
  }

  public static PositionLockFabViewModelFactory_Factory create(
      Provider<ExtendedCameraModel> cameraModelProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<PositionManagerClient> positionManagerClientProvider) {
    return new PositionLockFabViewModelFactory_Factory(cameraModelProvider, locationManagerProvider, permissionsManagerProvider, positionManagerClientProvider);
  }

  /**
   * Public and static, so the package-private constructor can be reached with ready-made values.
   * The argument order must match that constructor.
   */
  public static PositionLockFabViewModelFactory newInstance(ExtendedCameraModel cameraModel,
      LocationManager locationManager, PermissionsManager permissionsManager,
      PositionManagerClient positionManagerClient) {
    return new PositionLockFabViewModelFactory(cameraModel, locationManager, permissionsManager, positionManagerClient);
  }
}
