/*
 * A Dagger MembersInjector for MapFragmentWrapper. It keeps one Provider per injected field.
 * injectMembers pulls a value from each provider and writes it into the matching wrapper field
 * through a static per-field helper. The helpers assign the fields directly, so those fields must
 * be reachable from this package. The wrapper's seven fields stay unset until injectMembers (or
 * the individual helpers) have run, so injection has to happen before the wrapper reads them.
 */
package com.brilabex.maps.module.common;

import androidx.fragment.app.Fragment;

import com.brilabex.maps.module.common.di.base.BaseFragmentComponent;
import com.brilabex.maps.module.common.di.util.ModuleBuilder;
import com.brilabex.maps.module.common.mapinteraction.manager.MapInteractionManager;
import com.brilabex.maps.module.common.viewmodel.ThemeSupportedViewModel;
import com.brilabex.maps.tools.viewmodel.factory.ViewModelFactory;
import com.brilabex.maps.uikit.viewmodels.common.location.LocationManager;
import com.brilabex.maps.uikit.viewmodels.common.permission.PermissionsManager;
import com.brilabex.maps.uikit.viewmodels.common.sdk.model.ExtendedCameraModel;
import com.brilabex.maps.uikit.viewmodels.common.sdk.model.ExtendedMapDataModel;
import com.brilabex.maps.uikit.viewmodels.common.services.ServicesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The four type parameters only repeat the wrapper's own bounds, so the injector's type matches
 * MapFragmentWrapper<F, C, M, T>. None of them is used in the injection logic.
 */
public final class MapFragmentWrapper_MembersInjector<F extends Fragment, C extends BaseFragmentComponent<F>, M extends ModuleBuilder<C>, T extends ThemeSupportedViewModel> implements MembersInjector<MapFragmentWrapper<F, C, M, T>> {
  /**
   * Each provider is resolved only inside injectMembers, never at construction, so building the
   * injector creates none of the dependencies.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<ServicesManager> servicesManagerProvider;

  private final Provider<MapInteractionManager> mapInteractionManagerProvider;

  private final Provider<ExtendedMapDataModel> mapDataModelProvider;

  private final Provider<ExtendedCameraModel> cameraDataModelProvider;

  private final Provider<PermissionsManager> permissionManagerProvider;

  private final Provider<LocationManager> locationManagerProvider;

  /**
   * Parameters arrive in the same order that create accepts them and that injectMembers fills the
   * fields.
   */
  public MapFragmentWrapper_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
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
   * Static generic factory method. The type parameters are inferred from the call site, so callers
   * need not spell out all four bounds.
   */
  public static <F extends Fragment, C extends BaseFragmentComponent<F>, M extends ModuleBuilder<C>, T extends ThemeSupportedViewModel> MembersInjector<MapFragmentWrapper<F, C, M, T>> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ServicesManager> servicesManagerProvider,
      Provider<MapInteractionManager> mapInteractionManagerProvider,
      Provider<ExtendedMapDataModel> mapDataModelProvider,
      Provider<ExtendedCameraModel> cameraDataModelProvider,
      Provider<PermissionsManager> permissionManagerProvider,
      Provider<LocationManager> locationManagerProvider) {
    return new MapFragmentWrapper_MembersInjector<F, C, M, T>(viewModelFactoryProvider, servicesManagerProvider, mapInteractionManagerProvider, mapDataModelProvider, cameraDataModelProvider, permissionManagerProvider, locationManagerProvider);
  }

  @Override
  public void injectMembers(MapFragmentWrapper<F, C, M, T> instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectServicesManager(instance, servicesManagerProvider.get());
    injectMapInteractionManager(instance, mapInteractionManagerProvider.get());
    injectMapDataModel(instance, mapDataModelProvider.get());
    injectCameraDataModel(instance, cameraDataModelProvider.get());
    injectPermissionManager(instance, permissionManagerProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
  }

  /**
   * Each static helper sets one field on its own, so generated code can fill a single dependency
   * without building a whole injector. The assignment is plain, with no check on the incoming
   * value.
   */
  public static <F extends Fragment, C extends BaseFragmentComponent<F>, M extends ModuleBuilder<C>, T extends ThemeSupportedViewModel> void injectViewModelFactory(
      MapFragmentWrapper<F, C, M, T> instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static <F extends Fragment, C extends BaseFragmentComponent<F>, M extends ModuleBuilder<C>, T extends ThemeSupportedViewModel> void injectServicesManager(
      MapFragmentWrapper<F, C, M, T> instance, ServicesManager servicesManager) {
    instance.servicesManager = servicesManager;
  }

  public static <F extends Fragment, C extends BaseFragmentComponent<F>, M extends ModuleBuilder<C>, T extends ThemeSupportedViewModel> void injectMapInteractionManager(
      MapFragmentWrapper<F, C, M, T> instance, MapInteractionManager mapInteractionManager) {
    instance.mapInteractionManager = mapInteractionManager;
  }

  public static <F extends Fragment, C extends BaseFragmentComponent<F>, M extends ModuleBuilder<C>, T extends ThemeSupportedViewModel> void injectMapDataModel(
      MapFragmentWrapper<F, C, M, T> instance, ExtendedMapDataModel mapDataModel) {
    instance.mapDataModel = mapDataModel;
  }

  public static <F extends Fragment, C extends BaseFragmentComponent<F>, M extends ModuleBuilder<C>, T extends ThemeSupportedViewModel> void injectCameraDataModel(
      MapFragmentWrapper<F, C, M, T> instance, ExtendedCameraModel cameraDataModel) {
    // cameraDataModel takes an ExtendedCameraModel, which is a different type from the
    // ExtendedMapDataModel stored in mapDataModel just above.
    instance.cameraDataModel = cameraDataModel;
  }

  public static <F extends Fragment, C extends BaseFragmentComponent<F>, M extends ModuleBuilder<C>, T extends ThemeSupportedViewModel> void injectPermissionManager(
      MapFragmentWrapper<F, C, M, T> instance, PermissionsManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static <F extends Fragment, C extends BaseFragmentComponent<F>, M extends ModuleBuilder<C>, T extends ThemeSupportedViewModel> void injectLocationManager(
      MapFragmentWrapper<F, C, M, T> instance, LocationManager locationManager) {
    // Like the other helpers, this overwrites any value already in the field. Calling
    // injectMembers a second time therefore replaces all seven fields with freshly provided
    // values.
    instance.locationManager = locationManager;
  }
}
