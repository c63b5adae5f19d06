/*
 * Supplies NavigationFragmentViewModelFactory to Dagger by holding one javax.inject Provider per
 * constructor argument and resolving them only when an instance is requested. create() or the
 * constructor wires the providers in. get() pulls one value from each, in constructor-argument
 * order, and passes them to newInstance, which calls the package-private injected constructor.
 * Nothing is cached here, so every get() call asks each provider again and yields a new factory;
 * whether the services inside are shared depends on how those providers are scoped.
 */
package com.brilabex.maps.module.navigation.viewmodel;

import android.app.Application;

import com.brilabex.maps.module.common.theme.ThemeManager;
import com.brilabex.maps.uikit.viewmodels.common.location.LocationManager;
import com.brilabex.maps.uikit.viewmodels.common.navigation.NavigationManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.navigation.preview.RouteDemonstrationManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.permission.PermissionsManager;
import com.brilabex.maps.uikit.viewmodels.common.position.PositionManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.regional.RegionalManager;
import com.brilabex.maps.uikit.viewmodels.common.sdk.model.ExtendedCameraModel;
import com.brilabex.maps.uikit.viewmodels.common.sdk.model.ExtendedMapDataModel;
import com.brilabex.maps.uikit.viewmodels.common.sound.SoundManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so building this object resolves no dependency.
 */
public final class NavigationFragmentViewModelFactory_Factory implements Factory<NavigationFragmentViewModelFactory> {
  /**
   * Each provider field feeds the constructor argument of the same name; the eleven fields line up
   * one-to-one with the built class's fields.
   */
  private final Provider<Application> appProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<RegionalManager> regionalManagerProvider;

  private final Provider<PositionManagerClient> positionManagerClientProvider;

  private final Provider<ExtendedCameraModel> cameraModelProvider;

  private final Provider<ExtendedMapDataModel> mapDataModelProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<NavigationManagerClient> navigationManagerClientProvider;

  private final Provider<RouteDemonstrationManagerClient> routeDemonstrationManagerClientProvider;

  /**
   * Only stores the providers; none is called until get(). Because every provider has a distinct
   * type parameter, passing two in swapped positions fails to compile.
   */
  public NavigationFragmentViewModelFactory_Factory(Provider<Application> appProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<RegionalManager> regionalManagerProvider,
      Provider<PositionManagerClient> positionManagerClientProvider,
      Provider<ExtendedCameraModel> cameraModelProvider,
      Provider<ExtendedMapDataModel> mapDataModelProvider,
      Provider<SoundManager> soundManagerProvider, Provider<LocationManager> locationManagerProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<NavigationManagerClient> navigationManagerClientProvider,
      Provider<RouteDemonstrationManagerClient> routeDemonstrationManagerClientProvider) {
    this.appProvider = appProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.regionalManagerProvider = regionalManagerProvider;
    this.positionManagerClientProvider = positionManagerClientProvider;
    this.cameraModelProvider = cameraModelProvider;
    this.mapDataModelProvider = mapDataModelProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.navigationManagerClientProvider = navigationManagerClientProvider;
    this.routeDemonstrationManagerClientProvider = routeDemonstrationManagerClientProvider;
  }

  @Override
  public NavigationFragmentViewModelFactory get() {
    // Each provider is called once per get(), left to right; if one throws, the ones after it are
    // not called and no factory is built.
    return newInstance(appProvider.get(), themeManagerProvider.get(), regionalManagerProvider.get(), positionManagerClientProvider.get(), cameraModelProvider.get(), mapDataModelProvider.get(), soundManagerProvider.get(), locationManagerProvider.get(), permissionsManagerProvider.get(), navigationManagerClientProvider.get(), routeDemonstrationManagerClientProvider.get());
  }

  /**
   * Static alternative to the constructor with the same argument order, so callers can obtain the
   * provider-backed factory without using new.
   */
  public static NavigationFragmentViewModelFactory_Factory create(
      Provider<Application> appProvider, Provider<ThemeManager> themeManagerProvider,
      Provider<RegionalManager> regionalManagerProvider,
      Provider<PositionManagerClient> positionManagerClientProvider,
      Provider<ExtendedCameraModel> cameraModelProvider,
      Provider<ExtendedMapDataModel> mapDataModelProvider,
      Provider<SoundManager> soundManagerProvider, Provider<LocationManager> locationManagerProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<NavigationManagerClient> navigationManagerClientProvider,
      Provider<RouteDemonstrationManagerClient> routeDemonstrationManagerClientProvider) {
    return new NavigationFragmentViewModelFactory_Factory(appProvider, themeManagerProvider, regionalManagerProvider, positionManagerClientProvider, cameraModelProvider, mapDataModelProvider, soundManagerProvider, locationManagerProvider, permissionsManagerProvider, navigationManagerClientProvider, routeDemonstrationManagerClientProvider);
  }

  /**
   * Builds from already resolved values, skipping the providers. Because it sits in the same
   * package as the package-private constructor, code outside that package can create the factory
   * through it. get() delegates here, so both paths share one argument order.
   */
  public static NavigationFragmentViewModelFactory newInstance(Application app,
      ThemeManager themeManager, RegionalManager regionalManager,
      PositionManagerClient positionManagerClient, ExtendedCameraModel cameraModel,
      ExtendedMapDataModel mapDataModel, SoundManager soundManager, LocationManager locationManager,
      PermissionsManager permissionsManager, NavigationManagerClient navigationManagerClient,
      RouteDemonstrationManagerClient routeDemonstrationManagerClient) {
    return new NavigationFragmentViewModelFactory(app, themeManager, regionalManager, positionManagerClient, cameraModel, mapDataModel, soundManager, locationManager, permissionsManager, navigationManagerClient, routeDemonstrationManagerClient);
  }
}
