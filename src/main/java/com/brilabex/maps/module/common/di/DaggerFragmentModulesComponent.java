/*
 * Builds the fragment-level component. The builder needs the application component and fills any
 * unset module with a default one. The constructor then keeps that component and wires a provider
 * for each of five bindings from the local modules. Those providers are wrapped in DoubleCheck, so
 * each value is built on first use and reused for this component's life. Every other getter
 * forwards to the application component and throws if it returns null.
 * ApplicationModules.fragmentComponent creates a new instance on each call, so these five objects
 * are per fragment.
 */
package com.brilabex.maps.module.common.di;

import android.app.Application;

import com.brilabex.maps.module.common.di.module.MapModule;
import com.brilabex.maps.module.common.di.module.MapModule_ProvideCameraModelFactory;
import com.brilabex.maps.module.common.di.module.MapModule_ProvideMapDataModelFactory;
import com.brilabex.maps.module.common.di.module.MapModule_ProvideMapInteractionManagerFactory;
import com.brilabex.maps.module.common.di.module.RegionalManagerModule;
import com.brilabex.maps.module.common.di.module.RegionalManagerModule_ProvideRegionalManagerFactory;
import com.brilabex.maps.module.common.di.module.ThemeManagerModule;
import com.brilabex.maps.module.common.di.module.ThemeManagerModule_ProvideThemeManagerFactory;
import com.brilabex.maps.module.common.mapinteraction.manager.MapInteractionManager;
import com.brilabex.maps.module.common.theme.ThemeManager;
import com.brilabex.maps.uikit.viewmodels.common.datetime.DateTimeManager;
import com.brilabex.maps.uikit.viewmodels.common.location.LocationManager;
import com.brilabex.maps.uikit.viewmodels.common.navigation.NavigationManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.navigation.preview.RouteDemonstrationManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.permission.PermissionsManager;
import com.brilabex.maps.uikit.viewmodels.common.place.PlacesManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.position.PositionManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.regional.RegionalManager;
import com.brilabex.maps.uikit.viewmodels.common.sdk.model.ExtendedCameraModel;
import com.brilabex.maps.uikit.viewmodels.common.sdk.model.ExtendedMapDataModel;
import com.brilabex.maps.uikit.viewmodels.common.search.SearchManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.services.ServicesManager;
import com.brilabex.maps.uikit.viewmodels.common.sound.SoundManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;
/**
 * Holds one theme manager, regional manager, map data model, camera model and map interaction
 * manager per component, so per fragment. Everything else is read from the application
 * component on each call.
 */
public final class DaggerFragmentModulesComponent implements FragmentModulesComponent {
  /**
   * Read by the forwarding getters. The providers reach the application component through
   * ApplicationProvider instead.
   */
  private final ApplicationModulesComponent applicationModulesComponent;

  /**
   * Not wrapped in DoubleCheck, so each get() asks the application component again.
   */
  private Provider<Application> getApplicationProvider;

  /**
   * DoubleCheck creates the value on the first get() and returns that same instance afterwards.
   * Its lock makes concurrent first calls agree.
   */
  private Provider<ExtendedMapDataModel> provideMapDataModelProvider;

  private Provider<ThemeManager> provideThemeManagerProvider;

  private Provider<RegionalManager> provideRegionalManagerProvider;

  private Provider<ExtendedCameraModel> provideCameraModelProvider;

  private Provider<MapInteractionManager> provideMapInteractionManagerProvider;

  private DaggerFragmentModulesComponent(ThemeManagerModule themeManagerModuleParam,
      RegionalManagerModule regionalManagerModuleParam, MapModule mapModuleParam,
      ApplicationModulesComponent applicationModulesComponentParam) {
    // Assigned before initialize runs. initialize itself uses the parameter, not this field.
    this.applicationModulesComponent = applicationModulesComponentParam;
    initialize(themeManagerModuleParam, regionalManagerModuleParam, mapModuleParam, applicationModulesComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The map data model must be assigned before the theme manager, whose factory takes it.
   */
  private void initialize(final ThemeManagerModule themeManagerModuleParam,
      final RegionalManagerModule regionalManagerModuleParam, final MapModule mapModuleParam,
      final ApplicationModulesComponent applicationModulesComponentParam) {
    // Must be set before the theme manager provider, which captures it as a dependency.
    this.getApplicationProvider = new ApplicationProvider(applicationModulesComponentParam);
    this.provideMapDataModelProvider = DoubleCheck.provider(MapModule_ProvideMapDataModelFactory.create(mapModuleParam));
    // The theme manager receives the same cached map data model that getMapDataModel returns,
    // because both use one DoubleCheck provider.
    this.provideThemeManagerProvider = DoubleCheck.provider(ThemeManagerModule_ProvideThemeManagerFactory.create(themeManagerModuleParam, getApplicationProvider, provideMapDataModelProvider));
    this.provideRegionalManagerProvider = DoubleCheck.provider(RegionalManagerModule_ProvideRegionalManagerFactory.create(regionalManagerModuleParam));
    this.provideCameraModelProvider = DoubleCheck.provider(MapModule_ProvideCameraModelFactory.create(mapModuleParam));
    // Nothing is created here. Each provider builds its value only when its getter is first
    // called.
    this.provideMapInteractionManagerProvider = DoubleCheck.provider(MapModule_ProvideMapInteractionManagerFactory.create(mapModuleParam));
  }

  @Override
  public Application getApplication() {
    // Asks the application component on every call. checkNotNull throws a NullPointerException
    // with this message if the result is null.
    return Preconditions.checkNotNull(applicationModulesComponent.getApplication(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ThemeManager getThemeManager() {
    // The first call builds the theme manager, and the map data model too if it is not yet built.
    // Later calls return the same instance.
    return provideThemeManagerProvider.get();
  }

  @Override
  public RegionalManager getRegionalManager() {
    return provideRegionalManagerProvider.get();
  }

  @Override
  public ExtendedMapDataModel getMapDataModel() {
    return provideMapDataModelProvider.get();
  }

  @Override
  public ExtendedCameraModel getCameraModel() {
    return provideCameraModelProvider.get();
  }

  @Override
  public PlacesManagerClient getPlacesManagerClient() {
    // Nothing is cached here. Whether repeated calls return one instance depends on the
    // application component.
    return Preconditions.checkNotNull(applicationModulesComponent.getPlacesManagerClient(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MapInteractionManager getMapInteractionManager() {
    // One instance per component, so two fragments built through
    // ApplicationModules.fragmentComponent never share it.
    return provideMapInteractionManagerProvider.get();
  }

  @Override
  public LocationManager getLocationManager() {
    return Preconditions.checkNotNull(applicationModulesComponent.getLocationManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PermissionsManager getPermissionsManager() {
    return Preconditions.checkNotNull(applicationModulesComponent.getPermissionsManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PositionManagerClient getPositionManagerClient() {
    return Preconditions.checkNotNull(applicationModulesComponent.getPositionManagerClient(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ServicesManager getServicesManager() {
    return Preconditions.checkNotNull(applicationModulesComponent.getServicesManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SoundManager getSoundManager() {
    return Preconditions.checkNotNull(applicationModulesComponent.getSoundManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NavigationManagerClient getNavigationManagerClient() {
    return Preconditions.checkNotNull(applicationModulesComponent.getNavigationManagerClient(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RouteDemonstrationManagerClient getRouteDemonstrationManagerClient() {
    return Preconditions.checkNotNull(applicationModulesComponent.getRouteDemonstrationManagerClient(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DateTimeManager getDateTimeManager() {
    return Preconditions.checkNotNull(applicationModulesComponent.getDateTimeManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SearchManagerClient getSearchManagerClient() {
    return Preconditions.checkNotNull(applicationModulesComponent.getSearchManagerClient(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Only the application component is required. Modules left unset are created by build().
   */
  public static final class Builder {
    /**
     * Null until set. build() replaces any unset module with a new default one.
     */
    private ThemeManagerModule themeManagerModule;

    private RegionalManagerModule regionalManagerModule;

    private MapModule mapModule;

    private ApplicationModulesComponent applicationModulesComponent;

    private Builder() {
    }

    /**
     * Each setter throws on null at once rather than waiting for build().
     */
    public Builder themeManagerModule(ThemeManagerModule themeManagerModule) {
      this.themeManagerModule = Preconditions.checkNotNull(themeManagerModule);
      return this;
    }

    public Builder regionalManagerModule(RegionalManagerModule regionalManagerModule) {
      this.regionalManagerModule = Preconditions.checkNotNull(regionalManagerModule);
      return this;
    }

    public Builder mapModule(MapModule mapModule) {
      this.mapModule = Preconditions.checkNotNull(mapModule);
      return this;
    }

    public Builder applicationModulesComponent(
        ApplicationModulesComponent applicationModulesComponent) {
      this.applicationModulesComponent = Preconditions.checkNotNull(applicationModulesComponent);
      return this;
    }

    /**
     * builder().applicationModulesComponent(app).build() gets three default modules.
     * builder().build() alone throws IllegalStateException from checkBuilderRequirement, because
     * the application component was never set.
     */
    public FragmentModulesComponent build() {
      if (themeManagerModule == null) {
        this.themeManagerModule = new ThemeManagerModule();
      }
      if (regionalManagerModule == null) {
        this.regionalManagerModule = new RegionalManagerModule();
      }
      if (mapModule == null) {
        this.mapModule = new MapModule();
      }
      Preconditions.checkBuilderRequirement(applicationModulesComponent, ApplicationModulesComponent.class);
      return new DaggerFragmentModulesComponent(themeManagerModule, regionalManagerModule, mapModule, applicationModulesComponent);
    }
  }

  /**
   * Wraps the application component's getter as a Provider so module factories can depend on it.
   * Each get() reads it again and rejects null.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final ApplicationModulesComponent applicationModulesComponent;

    ApplicationProvider(ApplicationModulesComponent applicationModulesComponent) {
      this.applicationModulesComponent = applicationModulesComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(applicationModulesComponent.getApplication(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
