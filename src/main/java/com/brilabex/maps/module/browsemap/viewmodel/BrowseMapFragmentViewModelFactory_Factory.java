/*
 * A Dagger Factory that supplies BrowseMapFragmentViewModelFactory. It holds one Provider per
 * constructor dependency. On each get it resolves every provider and hands the values, in
 * constructor order, to newInstance. create builds this factory from providers, and newInstance
 * builds the target directly from values that are already resolved.
 */
package com.brilabex.maps.module.browsemap.viewmodel;

import android.app.Application;

import com.brilabex.maps.module.common.mapinteraction.manager.MapInteractionManager;
import com.brilabex.maps.module.common.theme.ThemeManager;
import com.brilabex.maps.uikit.viewmodels.common.location.LocationManager;
import com.brilabex.maps.uikit.viewmodels.common.permission.PermissionsManager;
import com.brilabex.maps.uikit.viewmodels.common.place.PlacesManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.position.PositionManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.regional.RegionalManager;
import com.brilabex.maps.uikit.viewmodels.common.sdk.model.ExtendedMapDataModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrowseMapFragmentViewModelFactory_Factory implements Factory<BrowseMapFragmentViewModelFactory> {
  /**
   * Providers are stored instead of values, so no dependency is resolved until get runs. Building
   * this factory therefore triggers no construction of managers.
   */
  private final Provider<Application> appProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<RegionalManager> regionalManagerProvider;

  private final Provider<ExtendedMapDataModel> mapDataModelProvider;

  private final Provider<PlacesManagerClient> placesManagerClientProvider;

  private final Provider<MapInteractionManager> mapInteractionManagerProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<PositionManagerClient> positionManagerClientProvider;

  /**
   * The parameter order here, in create, in get and in newInstance all follow the order of the
   * target's constructor. Reordering one without the others would pass a provider to the wrong
   * slot only where the types coincide; otherwise it would fail to compile.
   */
  public BrowseMapFragmentViewModelFactory_Factory(Provider<Application> appProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<RegionalManager> regionalManagerProvider,
      Provider<ExtendedMapDataModel> mapDataModelProvider,
      Provider<PlacesManagerClient> placesManagerClientProvider,
      Provider<MapInteractionManager> mapInteractionManagerProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<PositionManagerClient> positionManagerClientProvider) {
    this.appProvider = appProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.regionalManagerProvider = regionalManagerProvider;
    this.mapDataModelProvider = mapDataModelProvider;
    this.placesManagerClientProvider = placesManagerClientProvider;
    this.mapInteractionManagerProvider = mapInteractionManagerProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.positionManagerClientProvider = positionManagerClientProvider;
  }

  /**
   * Every call asks each provider again and constructs a new BrowseMapFragmentViewModelFactory.
   * Whether the managers inside are shared depends on what each provider returns.
   */
  @Override
  public BrowseMapFragmentViewModelFactory get() {
    return newInstance(appProvider.get(), themeManagerProvider.get(), regionalManagerProvider.get(), mapDataModelProvider.get(), placesManagerClientProvider.get(), mapInteractionManagerProvider.get(), locationManagerProvider.get(), permissionsManagerProvider.get(), positionManagerClientProvider.get());
  }

  /**
   * A static entry point equivalent to the constructor. It lets generated component code obtain
   * the factory without naming the constructor.
   */
  public static BrowseMapFragmentViewModelFactory_Factory create(Provider<Application> appProvider, Provider<ThemeManager> themeManagerProvider, Provider<RegionalManager> regionalManagerProvider, Provider<ExtendedMapDataModel> mapDataModelProvider, Provider<PlacesManagerClient> placesManagerClientProvider, Provider<MapInteractionManager> mapInteractionManagerProvider, Provider<LocationManager> locationManagerProvider, Provider<PermissionsManager> permissionsManagerProvider, Provider<PositionManagerClient> positionManagerClientProvider) {
    return new BrowseMapFragmentViewModelFactory_Factory(appProvider, themeManagerProvider, regionalManagerProvider, mapDataModelProvider, placesManagerClientProvider, mapInteractionManagerProvider, locationManagerProvider, permissionsManagerProvider, positionManagerClientProvider);
  }

  /**
   * Resolved values go straight to the target's package-private constructor. This works because
   * this class is in the same package.
   */
  public static BrowseMapFragmentViewModelFactory newInstance(Application app,
      ThemeManager themeManager, RegionalManager regionalManager, ExtendedMapDataModel mapDataModel,
      PlacesManagerClient placesManagerClient, MapInteractionManager mapInteractionManager,
      LocationManager locationManager, PermissionsManager permissionsManager,
      PositionManagerClient positionManagerClient) {
    return new BrowseMapFragmentViewModelFactory(app, themeManager, regionalManager, mapDataModel, placesManagerClient, mapInteractionManager, locationManager, permissionsManager, positionManagerClient);
  }
}
