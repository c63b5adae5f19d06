/*
 * Injects a NavigationFragment with services taken from a parent FragmentModulesComponent and with
 * a view-model factory that covers eight view-model classes. Small Provider adapters forward each
 * service request to the parent. Factory providers for each view-model creator are built on top of
 * those adapters, then collected into a class-keyed map that is turned into one ViewModelFactory
 * on every injection. The builder needs plus() before build(). The constructor runs initialize()
 * once, so every provider field is set before inject() reads any of them.
 */
package com.brilabex.maps.module.navigation.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.brilabex.maps.module.common.MapFragmentWrapper_MembersInjector;
import com.brilabex.maps.module.common.di.FragmentModulesComponent;
import com.brilabex.maps.module.common.di.util.ViewModelModuleBase;
import com.brilabex.maps.module.common.di.util.ViewModelModuleBase_ProvidesViewModelFactoryFactory;
import com.brilabex.maps.module.common.theme.ThemeManager;
import com.brilabex.maps.module.navigation.NavigationFragment;
import com.brilabex.maps.module.navigation.viewmodel.NavigationFragmentViewModel;
import com.brilabex.maps.module.navigation.viewmodel.NavigationFragmentViewModelFactory;
import com.brilabex.maps.module.navigation.viewmodel.NavigationFragmentViewModelFactory_Factory;
import com.brilabex.maps.tools.viewmodel.factory.ViewModelCreatorFactory;
import com.brilabex.maps.tools.viewmodel.factory.ViewModelFactory;
import com.brilabex.maps.uikit.viewmodels.common.datetime.DateTimeManager;
import com.brilabex.maps.uikit.viewmodels.common.location.LocationManager;
import com.brilabex.maps.uikit.viewmodels.common.navigation.NavigationManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.navigation.preview.RouteDemonstrationManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.permission.PermissionsManager;
import com.brilabex.maps.uikit.viewmodels.common.position.PositionManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.regional.RegionalManager;
import com.brilabex.maps.uikit.viewmodels.common.sdk.model.ExtendedCameraModel;
import com.brilabex.maps.uikit.viewmodels.common.sdk.model.ExtendedMapDataModel;
import com.brilabex.maps.uikit.viewmodels.common.sound.SoundManager;
import com.brilabex.maps.uikit.viewmodels.navigation.infobar.InfobarViewModel;
import com.brilabex.maps.uikit.viewmodels.navigation.infobar.InfobarViewModelFactory;
import com.brilabex.maps.uikit.viewmodels.navigation.infobar.InfobarViewModelFactory_Factory;
import com.brilabex.maps.uikit.viewmodels.navigation.lanes.LanesViewModel;
import com.brilabex.maps.uikit.viewmodels.navigation.lanes.LanesViewModelFactory;
import com.brilabex.maps.uikit.viewmodels.navigation.lanes.LanesViewModelFactory_Factory;
import com.brilabex.maps.uikit.viewmodels.navigation.preview.RoutePreviewControlsViewModel;
import com.brilabex.maps.uikit.viewmodels.navigation.preview.RoutePreviewControlsViewModelFactory;
import com.brilabex.maps.uikit.viewmodels.navigation.preview.RoutePreviewControlsViewModelFactory_Factory;
import com.brilabex.maps.uikit.viewmodels.navigation.signpost.FullSignpostViewModel;
import com.brilabex.maps.uikit.viewmodels.navigation.signpost.FullSignpostViewModelFactory;
import com.brilabex.maps.uikit.viewmodels.navigation.signpost.FullSignpostViewModelFactory_Factory;
import com.brilabex.maps.uikit.viewmodels.navigation.signpost.SimplifiedSignpostViewModel;
import com.brilabex.maps.uikit.viewmodels.navigation.signpost.SimplifiedSignpostViewModelFactory;
import com.brilabex.maps.uikit.viewmodels.navigation.signpost.SimplifiedSignpostViewModelFactory_Factory;
import com.brilabex.maps.uikit.viewmodels.navigation.speed.CurrentSpeedViewModel;
import com.brilabex.maps.uikit.viewmodels.navigation.speed.CurrentSpeedViewModelFactory;
import com.brilabex.maps.uikit.viewmodels.navigation.speed.CurrentSpeedViewModelFactory_Factory;
import com.brilabex.maps.uikit.viewmodels.navigation.speed.SpeedLimitViewModel;
import com.brilabex.maps.uikit.viewmodels.navigation.speed.SpeedLimitViewModelFactory;
import com.brilabex.maps.uikit.viewmodels.navigation.speed.SpeedLimitViewModelFactory_Factory;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Implements NavigationComponent. Instances can only be made through builder(), because the
 * constructor is private.
 */
public final class DaggerNavigationComponent implements NavigationComponent {
  /**
   * This and the other provider fields are assigned once, in initialize(). They cannot be final
   * because Java allows final fields to be assigned only in a constructor or initializer, not in a
   * method it calls.
   */
  private Provider<Application> getApplicationProvider;

  private Provider<ThemeManager> getThemeManagerProvider;

  private Provider<RegionalManager> getRegionalManagerProvider;

  private Provider<PositionManagerClient> getPositionManagerClientProvider;

  private Provider<ExtendedCameraModel> getCameraModelProvider;

  private Provider<ExtendedMapDataModel> getMapDataModelProvider;

  private Provider<SoundManager> getSoundManagerProvider;

  private Provider<LocationManager> getLocationManagerProvider;

  private Provider<PermissionsManager> getPermissionsManagerProvider;

  private Provider<NavigationManagerClient> getNavigationManagerClientProvider;

  private Provider<RouteDemonstrationManagerClient> getRouteDemonstrationManagerClientProvider;

  /**
   * Providers of the per-view-model creator factories, built from the service providers above.
   * This class does not wrap them in any caching provider.
   */
  private Provider<NavigationFragmentViewModelFactory> navigationFragmentViewModelFactoryProvider;

  private Provider<FullSignpostViewModelFactory> fullSignpostViewModelFactoryProvider;

  private Provider<SimplifiedSignpostViewModelFactory> simplifiedSignpostViewModelFactoryProvider;

  private Provider<LanesViewModelFactory> lanesViewModelFactoryProvider;

  private Provider<RoutePreviewControlsViewModelFactory> routePreviewControlsViewModelFactoryProvider;

  private Provider<DateTimeManager> getDateTimeManagerProvider;

  private Provider<InfobarViewModelFactory> infobarViewModelFactoryProvider;

  private Provider<CurrentSpeedViewModelFactory> currentSpeedViewModelFactoryProvider;

  private Provider<SpeedLimitViewModelFactory> speedLimitViewModelFactoryProvider;

  /**
   * Parent component behind every service. injectNavigationFragment also reads it directly for
   * fields set outside the provider graph.
   */
  private final FragmentModulesComponent fragmentModulesComponent;

  /**
   * Passed to the view-model factory provision method on each injection. Builder.build() makes a
   * new one for each component.
   */
  private final ViewModelModuleBase viewModelModuleBase;

  /**
   * Both arguments arrive from Builder.build(), where the parent has already been null-checked.
   * initialize() runs last so that no provider field is read while still unset.
   */
  private DaggerNavigationComponent(ViewModelModuleBase viewModelModuleBaseParam, FragmentModulesComponent fragmentModulesComponentParam) {
    this.viewModelModuleBase = viewModelModuleBaseParam;
    this.fragmentModulesComponent = fragmentModulesComponentParam;
    initialize(viewModelModuleBaseParam, fragmentModulesComponentParam);
  }

  /**
   * The only way to create this component. The returned builder must get the parent through plus()
   * before build() succeeds.
   */
  public static NavigationComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new eight-entry map from view-model class to the provider of its creator factory. The
   * raw Provider casts are needed because each field is typed by its concrete factory class, while
   * Java generics do not accept a Provider of a subtype where Provider<ViewModelCreatorFactory> is
   * expected. Adding a view model means adding a field, a line in initialize() and a put here,
   * with the size hint kept in step.
   */
  private Map<Class<? extends ViewModel>, Provider<ViewModelCreatorFactory>> getMapOfClassOfAndProviderOfViewModelCreatorFactory(
      ) {
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModelCreatorFactory>>newMapBuilder(8).put(NavigationFragmentViewModel.class, (Provider) navigationFragmentViewModelFactoryProvider).put(FullSignpostViewModel.class, (Provider) fullSignpostViewModelFactoryProvider).put(SimplifiedSignpostViewModel.class, (Provider) simplifiedSignpostViewModelFactoryProvider).put(LanesViewModel.class, (Provider) lanesViewModelFactoryProvider).put(RoutePreviewControlsViewModel.class, (Provider) routePreviewControlsViewModelFactoryProvider).put(InfobarViewModel.class, (Provider) infobarViewModelFactoryProvider).put(CurrentSpeedViewModel.class, (Provider) currentSpeedViewModelFactoryProvider).put(SpeedLimitViewModel.class, (Provider) speedLimitViewModelFactoryProvider).build();
  }

  /**
   * Called again on every injection, so each call rebuilds the map and asks the module method for
   * a factory; nothing here caches the result.
   */
  private ViewModelFactory getViewModelFactory() {
    return ViewModelModuleBase_ProvidesViewModelFactoryFactory.providesViewModelFactory(viewModelModuleBase, getMapOfClassOfAndProviderOfViewModelCreatorFactory());
  }

  /**
   * Order matters here. Each _Factory.create call receives the current value of the provider
   * fields it names, so a service provider assigned after the factory that uses it would be passed
   * as null. That is why the date-time provider is assigned just before the infobar factory.
   */
  private void initialize(final ViewModelModuleBase viewModelModuleBaseParam,
      final FragmentModulesComponent fragmentModulesComponentParam) {
    // Eleven adapter providers are set up here. Each one only stores the parent, so nothing is
    // fetched from it yet; every get() later calls the parent's getter again.
    this.getApplicationProvider = new ApplicationProvider(fragmentModulesComponentParam);
    this.getThemeManagerProvider = new ThemeManagerProvider(fragmentModulesComponentParam);
    this.getRegionalManagerProvider = new RegionalManagerProvider(fragmentModulesComponentParam);
    this.getPositionManagerClientProvider = new PositionManagerClientProvider(fragmentModulesComponentParam);
    this.getCameraModelProvider = new CameraModelProvider(fragmentModulesComponentParam);
    this.getMapDataModelProvider = new MapDataModelProvider(fragmentModulesComponentParam);
    this.getSoundManagerProvider = new SoundManagerProvider(fragmentModulesComponentParam);
    this.getLocationManagerProvider = new LocationManagerProvider(fragmentModulesComponentParam);
    this.getPermissionsManagerProvider = new PermissionsManagerProvider(fragmentModulesComponentParam);
    this.getNavigationManagerClientProvider = new NavigationManagerClientProvider(fragmentModulesComponentParam);
    this.getRouteDemonstrationManagerClientProvider = new RouteDemonstrationManagerClientProvider(fragmentModulesComponentParam);
    // Only this factory takes the application, theme, camera, map data, sound, location and
    // permissions providers. The other factories reuse the same regional, position, navigation and
    // route-demonstration provider instances.
    this.navigationFragmentViewModelFactoryProvider = NavigationFragmentViewModelFactory_Factory.create(getApplicationProvider, getThemeManagerProvider, getRegionalManagerProvider, getPositionManagerClientProvider, getCameraModelProvider, getMapDataModelProvider, getSoundManagerProvider, getLocationManagerProvider, getPermissionsManagerProvider, getNavigationManagerClientProvider, getRouteDemonstrationManagerClientProvider);
    this.fullSignpostViewModelFactoryProvider = FullSignpostViewModelFactory_Factory.create(getRegionalManagerProvider, getNavigationManagerClientProvider);
    this.simplifiedSignpostViewModelFactoryProvider = SimplifiedSignpostViewModelFactory_Factory.create(getRegionalManagerProvider, getNavigationManagerClientProvider);
    this.lanesViewModelFactoryProvider = LanesViewModelFactory_Factory.create(getNavigationManagerClientProvider);
    this.routePreviewControlsViewModelFactoryProvider = RoutePreviewControlsViewModelFactory_Factory.create(getRouteDemonstrationManagerClientProvider);
    // Needed only by the infobar factory on the next line, so it must be assigned before that line
    // runs.
    this.getDateTimeManagerProvider = new DateTimeManagerProvider(fragmentModulesComponentParam);
    this.infobarViewModelFactoryProvider = InfobarViewModelFactory_Factory.create(getRegionalManagerProvider, getDateTimeManagerProvider, getPositionManagerClientProvider, getNavigationManagerClientProvider);
    this.currentSpeedViewModelFactoryProvider = CurrentSpeedViewModelFactory_Factory.create(getRegionalManagerProvider, getNavigationManagerClientProvider, getPositionManagerClientProvider);
    this.speedLimitViewModelFactoryProvider = SpeedLimitViewModelFactory_Factory.create(getNavigationManagerClientProvider);
  }

  /**
   * Delegates to injectNavigationFragment and drops the returned instance. Each call builds a
   * fresh view-model factory.
   */
  @Override
  public void inject(NavigationFragment navigationFragment) {
    injectNavigationFragment(navigationFragment);
  }

  /**
   * Fills the fragment's members through MapFragmentWrapper_MembersInjector: first a newly built
   * view-model factory, then six services read from the parent at the moment of the call. If any
   * parent getter returns null, checkNotNull throws NullPointerException with the shown message,
   * and the fields after it stay unset.
   */
  private NavigationFragment injectNavigationFragment(NavigationFragment instance) {
    MapFragmentWrapper_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    MapFragmentWrapper_MembersInjector.injectServicesManager(instance, Preconditions.checkNotNull(fragmentModulesComponent.getServicesManager(), "Cannot return null from a non-@Nullable component method"));
    MapFragmentWrapper_MembersInjector.injectMapInteractionManager(instance, Preconditions.checkNotNull(fragmentModulesComponent.getMapInteractionManager(), "Cannot return null from a non-@Nullable component method"));
    // Map data, camera, permissions and location could also be reached through the provider
    // fields. Here they are fetched from the parent directly, which still calls the same parent
    // getters.
    MapFragmentWrapper_MembersInjector.injectMapDataModel(instance, Preconditions.checkNotNull(fragmentModulesComponent.getMapDataModel(), "Cannot return null from a non-@Nullable component method"));
    MapFragmentWrapper_MembersInjector.injectCameraDataModel(instance, Preconditions.checkNotNull(fragmentModulesComponent.getCameraModel(), "Cannot return null from a non-@Nullable component method"));
    MapFragmentWrapper_MembersInjector.injectPermissionManager(instance, Preconditions.checkNotNull(fragmentModulesComponent.getPermissionsManager(), "Cannot return null from a non-@Nullable component method"));
    MapFragmentWrapper_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNull(fragmentModulesComponent.getLocationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Holds the parent component until build(). build() does not clear it, so two build() calls give
   * two components that share one parent but have separate ViewModelModuleBase instances.
   */
  private static final class Builder extends NavigationComponent.Builder {
    private FragmentModulesComponent fragmentModulesComponent;

    /**
     * Throws NullPointerException at once on a null argument. A later call replaces the stored
     * parent.
     */
    @Override
    public DaggerNavigationComponent.Builder plus(FragmentModulesComponent fragmentModulesComponent) {
      this.fragmentModulesComponent = Preconditions.checkNotNull(fragmentModulesComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException if plus() was never called. Otherwise a
     * new module instance and the stored parent go to the private constructor.
     */
    @Override
    public NavigationComponent build() {
      Preconditions.checkBuilderRequirement(fragmentModulesComponent, FragmentModulesComponent.class);
      return new DaggerNavigationComponent(new ViewModelModuleBase(), fragmentModulesComponent);
    }
  }

  /**
   * Adapts one parent getter to Provider. get() calls the parent every time and throws
   * NullPointerException on a null result. The eleven classes below follow the same pattern, each
   * for its own getter.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final FragmentModulesComponent fragmentModulesComponent;

    ApplicationProvider(FragmentModulesComponent fragmentModulesComponent) {
      this.fragmentModulesComponent = fragmentModulesComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(fragmentModulesComponent.getApplication(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ThemeManagerProvider implements Provider<ThemeManager> {
    private final FragmentModulesComponent fragmentModulesComponent;

    ThemeManagerProvider(FragmentModulesComponent fragmentModulesComponent) {
      this.fragmentModulesComponent = fragmentModulesComponent;
    }

    @Override
    public ThemeManager get() {
      return Preconditions.checkNotNull(fragmentModulesComponent.getThemeManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by five factories: fragment view model, both signposts, infobar and current speed.
   */
  private static class RegionalManagerProvider implements Provider<RegionalManager> {
    private final FragmentModulesComponent fragmentModulesComponent;

    RegionalManagerProvider(FragmentModulesComponent fragmentModulesComponent) {
      this.fragmentModulesComponent = fragmentModulesComponent;
    }

    @Override
    public RegionalManager get() {
      return Preconditions.checkNotNull(fragmentModulesComponent.getRegionalManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used by the fragment view model, infobar and current speed factories.
   */
  private static class PositionManagerClientProvider implements Provider<PositionManagerClient> {
    private final FragmentModulesComponent fragmentModulesComponent;

    PositionManagerClientProvider(FragmentModulesComponent fragmentModulesComponent) {
      this.fragmentModulesComponent = fragmentModulesComponent;
    }

    @Override
    public PositionManagerClient get() {
      return Preconditions.checkNotNull(fragmentModulesComponent.getPositionManagerClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls the same getCameraModel() that injectNavigationFragment uses for the camera data field.
   */
  private static class CameraModelProvider implements Provider<ExtendedCameraModel> {
    private final FragmentModulesComponent fragmentModulesComponent;

    CameraModelProvider(FragmentModulesComponent fragmentModulesComponent) {
      this.fragmentModulesComponent = fragmentModulesComponent;
    }

    @Override
    public ExtendedCameraModel get() {
      return Preconditions.checkNotNull(fragmentModulesComponent.getCameraModel(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls the same getMapDataModel() that injectNavigationFragment uses directly.
   */
  private static class MapDataModelProvider implements Provider<ExtendedMapDataModel> {
    private final FragmentModulesComponent fragmentModulesComponent;

    MapDataModelProvider(FragmentModulesComponent fragmentModulesComponent) {
      this.fragmentModulesComponent = fragmentModulesComponent;
    }

    @Override
    public ExtendedMapDataModel get() {
      return Preconditions.checkNotNull(fragmentModulesComponent.getMapDataModel(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SoundManagerProvider implements Provider<SoundManager> {
    private final FragmentModulesComponent fragmentModulesComponent;

    SoundManagerProvider(FragmentModulesComponent fragmentModulesComponent) {
      this.fragmentModulesComponent = fragmentModulesComponent;
    }

    @Override
    public SoundManager get() {
      return Preconditions.checkNotNull(fragmentModulesComponent.getSoundManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LocationManagerProvider implements Provider<LocationManager> {
    private final FragmentModulesComponent fragmentModulesComponent;

    LocationManagerProvider(FragmentModulesComponent fragmentModulesComponent) {
      this.fragmentModulesComponent = fragmentModulesComponent;
    }

    @Override
    public LocationManager get() {
      return Preconditions.checkNotNull(fragmentModulesComponent.getLocationManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PermissionsManagerProvider implements Provider<PermissionsManager> {
    private final FragmentModulesComponent fragmentModulesComponent;

    PermissionsManagerProvider(FragmentModulesComponent fragmentModulesComponent) {
      this.fragmentModulesComponent = fragmentModulesComponent;
    }

    @Override
    public PermissionsManager get() {
      return Preconditions.checkNotNull(fragmentModulesComponent.getPermissionsManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed to seven of the eight factories; only the route preview controls factory does not take
   * it.
   */
  private static class NavigationManagerClientProvider implements Provider<NavigationManagerClient> {
    private final FragmentModulesComponent fragmentModulesComponent;

    NavigationManagerClientProvider(FragmentModulesComponent fragmentModulesComponent) {
      this.fragmentModulesComponent = fragmentModulesComponent;
    }

    @Override
    public NavigationManagerClient get() {
      return Preconditions.checkNotNull(fragmentModulesComponent.getNavigationManagerClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the fragment view model and route preview controls factories.
   */
  private static class RouteDemonstrationManagerClientProvider implements Provider<RouteDemonstrationManagerClient> {
    private final FragmentModulesComponent fragmentModulesComponent;

    RouteDemonstrationManagerClientProvider(FragmentModulesComponent fragmentModulesComponent) {
      this.fragmentModulesComponent = fragmentModulesComponent;
    }

    @Override
    public RouteDemonstrationManagerClient get() {
      return Preconditions.checkNotNull(fragmentModulesComponent.getRouteDemonstrationManagerClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Its only consumer is the infobar factory.
   */
  private static class DateTimeManagerProvider implements Provider<DateTimeManager> {
    private final FragmentModulesComponent fragmentModulesComponent;

    DateTimeManagerProvider(FragmentModulesComponent fragmentModulesComponent) {
      this.fragmentModulesComponent = fragmentModulesComponent;
    }

    @Override
    public DateTimeManager get() {
      return Preconditions.checkNotNull(fragmentModulesComponent.getDateTimeManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
