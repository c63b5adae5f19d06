/*
 * Supplies a BrowseMapFragment with its seven dependencies after the fragment exists. The injector
 * is built once through create, which keeps one Provider per dependency. injectMembers is then
 * called for each fragment instance. It asks every provider for a value at that moment and hands
 * the value to the matching static setter of MapFragmentWrapper_MembersInjector, which writes it
 * into the fragment. Whether two fragments get the same object depends on how each provider is
 * bound, not on this class.
 */
package com.brilabex.maps.module.browsemap;

import com.brilabex.maps.module.common.MapFragmentWrapper_MembersInjector;
import com.brilabex.maps.module.common.mapinteraction.manager.MapInteractionManager;
import com.brilabex.maps.tools.viewmodel.factory.ViewModelFactory;
import com.brilabex.maps.uikit.viewmodels.common.location.LocationManager;
import com.brilabex.maps.uikit.viewmodels.common.permission.PermissionsManager;
import com.brilabex.maps.uikit.viewmodels.common.sdk.model.ExtendedCameraModel;
import com.brilabex.maps.uikit.viewmodels.common.sdk.model.ExtendedMapDataModel;
import com.brilabex.maps.uikit.viewmodels.common.services.ServicesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrowseMapFragment_MembersInjector implements MembersInjector<BrowseMapFragment> {
  /**
   * Providers rather than values are stored, so nothing is resolved until injectMembers runs, and
   * each call resolves again.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<ServicesManager> servicesManagerProvider;

  private final Provider<MapInteractionManager> mapInteractionManagerProvider;

  private final Provider<ExtendedMapDataModel> mapDataModelProvider;

  private final Provider<ExtendedCameraModel> cameraDataModelProvider;

  private final Provider<PermissionsManager> permissionManagerProvider;

  private final Provider<LocationManager> locationManagerProvider;

  /**
   * Only stores the providers and calls none of them, so construction succeeds even if a
   * dependency could not yet be built.
   */
  public BrowseMapFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ServicesManager> servicesManagerProvider,
      Provider<MapInteractionManager> mapInteractionManagerProvider,
      Provider<ExtendedMapDataModel> mapDataModelProvider,
      Provider<ExtendedCameraModel> cameraDataModelProvider,
      Provider<PermissionsManager> permissionManagerProvider,
      Provider<LocationManager> locationManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.servicesManagerProvider = servicesManagerProvider;
    this.mapInteractionManagerProvider = mapInteractionManagerProvider;
    this.mapDataModelProvider = mapDataModelProvider;
    this.cameraDataModelProvider = cameraDataModelProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  /**
   * Static factory that wraps the constructor, takes the providers in the same order, and returns
   * them behind the MembersInjector interface.
   */
  public static MembersInjector<BrowseMapFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ServicesManager> servicesManagerProvider,
      Provider<MapInteractionManager> mapInteractionManagerProvider,
      Provider<ExtendedMapDataModel> mapDataModelProvider,
      Provider<ExtendedCameraModel> cameraDataModelProvider,
      Provider<PermissionsManager> permissionManagerProvider,
      Provider<LocationManager> locationManagerProvider) {
    return new BrowseMapFragment_MembersInjector(
        viewModelFactoryProvider, 
        servicesManagerProvider, 
        mapInteractionManagerProvider, 
        mapDataModelProvider, 
        cameraDataModelProvider, 
        permissionManagerProvider, 
        locationManagerProvider);
  }

  @Override
  public void injectMembers(BrowseMapFragment instance) {
    // Each get() happens just before its setter, in this fixed order; if a provider throws, the
    // fields after it stay unset on the fragment.
    MapFragmentWrapper_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MapFragmentWrapper_MembersInjector.injectServicesManager(instance, servicesManagerProvider.get());
    MapFragmentWrapper_MembersInjector.injectMapInteractionManager(instance, mapInteractionManagerProvider.get());
    MapFragmentWrapper_MembersInjector.injectMapDataModel(instance, mapDataModelProvider.get());
    MapFragmentWrapper_MembersInjector.injectCameraDataModel(instance, cameraDataModelProvider.get());
    MapFragmentWrapper_MembersInjector.injectPermissionManager(instance, permissionManagerProvider.get());
    MapFragmentWrapper_MembersInjector.injectLocationManager(instance, locationManagerProvider.get());
  }
}
