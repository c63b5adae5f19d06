/*
 * Supplies a NavigationFragment with its dependencies after construction, as a Dagger
 * MembersInjector. Seven providers are captured once when the injector is built. Each
 * injectMembers call pulls one value from every provider and passes it to the matching static
 * helper of MapFragmentWrapper_MembersInjector together with the fragment. The fragment must
 * already exist, and one injector can serve several fragments in turn.
 */
package com.brilabex.maps.module.navigation;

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

public final class NavigationFragment_MembersInjector implements MembersInjector<NavigationFragment> {
  /**
   * Each field holds a provider rather than a value, so resolution waits until injectMembers runs,
   * and the provider's scoping decides whether fragments share instances.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<ServicesManager> servicesManagerProvider;

  private final Provider<MapInteractionManager> mapInteractionManagerProvider;

  private final Provider<ExtendedMapDataModel> mapDataModelProvider;

  private final Provider<ExtendedCameraModel> cameraDataModelProvider;

  private final Provider<PermissionsManager> permissionManagerProvider;

  private final Provider<LocationManager> locationManagerProvider;

  /**
   * The constructor stores the providers without calling them, so building the injector creates
   * none of the dependencies.
   */
  public NavigationFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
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
   * This static factory only forwards its seven providers to the constructor, in the same
   * parameter order.
   */
  public static MembersInjector<NavigationFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ServicesManager> servicesManagerProvider,
      Provider<MapInteractionManager> mapInteractionManagerProvider,
      Provider<ExtendedMapDataModel> mapDataModelProvider,
      Provider<ExtendedCameraModel> cameraDataModelProvider,
      Provider<PermissionsManager> permissionManagerProvider,
      Provider<LocationManager> locationManagerProvider) {
    return new NavigationFragment_MembersInjector(viewModelFactoryProvider, servicesManagerProvider, mapInteractionManagerProvider, mapDataModelProvider, cameraDataModelProvider, permissionManagerProvider, locationManagerProvider);
  }

  @Override
  public void injectMembers(NavigationFragment instance) {
    // Injection runs in this fixed order. If a provider throws partway through, the values from
    // earlier lines have already been handed over and the later providers are never called.
    MapFragmentWrapper_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MapFragmentWrapper_MembersInjector.injectServicesManager(instance, servicesManagerProvider.get());
    MapFragmentWrapper_MembersInjector.injectMapInteractionManager(instance, mapInteractionManagerProvider.get());
    MapFragmentWrapper_MembersInjector.injectMapDataModel(instance, mapDataModelProvider.get());
    MapFragmentWrapper_MembersInjector.injectCameraDataModel(instance, cameraDataModelProvider.get());
    MapFragmentWrapper_MembersInjector.injectPermissionManager(instance, permissionManagerProvider.get());
    MapFragmentWrapper_MembersInjector.injectLocationManager(instance, locationManagerProvider.get());
  }
}
