/*
 * Builds the browse-map object graph on top of a FragmentModulesComponent and injects
 * BrowseMapFragment instances from it. The nested Builder takes the parent component through plus,
 * then calls the constructor. The constructor runs initialize, which wraps the parent's getters in
 * Provider adapters and feeds them to four view-model factory providers. Each inject call builds a
 * class-to-factory map from those four providers and turns it into a ViewModelFactory through
 * ViewModelModuleBase. It sets that factory on the fragment together with six objects read
 * straight from the parent. The adapter providers keep no values, so each get asks the parent
 * again.
 */
package com.brilabex.maps.module.browsemap.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.brilabex.maps.module.browsemap.BrowseMapFragment;
import com.brilabex.maps.module.browsemap.viewmodel.BrowseMapFragmentViewModel;
import com.brilabex.maps.module.browsemap.viewmodel.BrowseMapFragmentViewModelFactory;
import com.brilabex.maps.module.browsemap.viewmodel.BrowseMapFragmentViewModelFactory_Factory;
import com.brilabex.maps.module.common.MapFragmentWrapper_MembersInjector;
import com.brilabex.maps.module.common.di.FragmentModulesComponent;
import com.brilabex.maps.module.common.di.util.ViewModelModuleBase;
import com.brilabex.maps.module.common.di.util.ViewModelModuleBase_ProvidesViewModelFactoryFactory;
import com.brilabex.maps.module.common.mapinteraction.manager.MapInteractionManager;
import com.brilabex.maps.module.common.theme.ThemeManager;
import com.brilabex.maps.tools.viewmodel.factory.ViewModelCreatorFactory;
import com.brilabex.maps.tools.viewmodel.factory.ViewModelFactory;
import com.brilabex.maps.uikit.viewmodels.common.location.LocationManager;
import com.brilabex.maps.uikit.viewmodels.common.permission.PermissionsManager;
import com.brilabex.maps.uikit.viewmodels.common.place.PlacesManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.position.PositionManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.regional.RegionalManager;
import com.brilabex.maps.uikit.viewmodels.common.sdk.model.ExtendedCameraModel;
import com.brilabex.maps.uikit.viewmodels.common.sdk.model.ExtendedMapDataModel;
import com.brilabex.maps.uikit.viewmodels.compass.CompassViewModel;
import com.brilabex.maps.uikit.viewmodels.compass.CompassViewModelFactory;
import com.brilabex.maps.uikit.viewmodels.compass.CompassViewModelFactory_Factory;
import com.brilabex.maps.uikit.viewmodels.positionlockfab.PositionLockFabViewModel;
import com.brilabex.maps.uikit.viewmodels.positionlockfab.PositionLockFabViewModelFactory;
import com.brilabex.maps.uikit.viewmodels.positionlockfab.PositionLockFabViewModelFactory_Factory;
import com.brilabex.maps.uikit.viewmodels.zoomcontrols.ZoomControlsViewModel;
import com.brilabex.maps.uikit.viewmodels.zoomcontrols.ZoomControlsViewModelFactory;
import com.brilabex.maps.uikit.viewmodels.zoomcontrols.ZoomControlsViewModelFactory_Factory;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Keeps both constructor arguments for its whole life: the parent is read again at every
 * injection, and the module is passed to every ViewModelFactory it builds.
 */
public final class DaggerBrowseMapComponent implements BrowseMapComponent {
  /**
   * Parent graph. injectBrowseMapFragment calls its getters directly, while each adapter class
   * below holds its own reference to the same object.
   */
  private final FragmentModulesComponent fragmentModulesComponent;

  /**
   * Made by Builder.build and reused by every getViewModelFactory call of this component.
   */
  private final ViewModelModuleBase viewModelModuleBase;

  /**
   * The adapter fields are assigned only in initialize, so they stay null until the constructor
   * has run it.
   */
  private Provider<Application> getApplicationProvider;

  private Provider<ThemeManager> getThemeManagerProvider;

  private Provider<RegionalManager> getRegionalManagerProvider;

  private Provider<ExtendedMapDataModel> getMapDataModelProvider;

  private Provider<PlacesManagerClient> getPlacesManagerClientProvider;

  private Provider<MapInteractionManager> getMapInteractionManagerProvider;

  private Provider<LocationManager> getLocationManagerProvider;

  private Provider<PermissionsManager> getPermissionsManagerProvider;

  private Provider<PositionManagerClient> getPositionManagerClientProvider;

  /**
   * The four factory-provider fields are built from the adapter fields in initialize and become
   * the values of the class-keyed map.
   */
  private Provider<BrowseMapFragmentViewModelFactory> browseMapFragmentViewModelFactoryProvider;

  private Provider<ExtendedCameraModel> getCameraModelProvider;

  private Provider<CompassViewModelFactory> compassViewModelFactoryProvider;

  private Provider<PositionLockFabViewModelFactory> positionLockFabViewModelFactoryProvider;

  private Provider<ZoomControlsViewModelFactory> zoomControlsViewModelFactoryProvider;

  /**
   * Private, so instances come only from Builder.build. initialize receives the same two
   * parameters that were just stored in the fields.
   */
  private DaggerBrowseMapComponent(
      ViewModelModuleBase viewModelModuleBaseParam,
      FragmentModulesComponent fragmentModulesComponentParam) {
    this.fragmentModulesComponent = fragmentModulesComponentParam;
    this.viewModelModuleBase = viewModelModuleBaseParam;
    initialize(viewModelModuleBaseParam, fragmentModulesComponentParam);
  }

  /**
   * Callers pass the parent component to plus and then call build; see Builder.
   */
  public static BrowseMapComponent.Builder builder() {
    return new DaggerBrowseMapComponent.Builder();
  }

  /**
   * The raw Provider casts let each typed factory provider go into a map declared for
   * Provider<ViewModelCreatorFactory>; the compiler cannot check these casts, hence the suppressed
   * warnings.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private Map<Class<? extends ViewModel>, Provider<ViewModelCreatorFactory>> getMapOfClassOfAndProviderOfViewModelCreatorFactory() {
    // A new map of exactly four entries is made on each call, keyed by ViewModel class. For
    // example, CompassViewModel.class maps to compassViewModelFactoryProvider, and
    // ZoomControlsViewModel.class maps to zoomControlsViewModelFactoryProvider.
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModelCreatorFactory>>newMapBuilder(4).put(BrowseMapFragmentViewModel.class, (Provider) browseMapFragmentViewModelFactoryProvider).put(CompassViewModel.class, (Provider) compassViewModelFactoryProvider).put(PositionLockFabViewModel.class, (Provider) positionLockFabViewModelFactoryProvider).put(ZoomControlsViewModel.class, (Provider) zoomControlsViewModelFactoryProvider).build();
  }

  /**
   * Called once per injection, so each fragment receives a ViewModelFactory built from a freshly
   * made map and the shared viewModelModuleBase.
   */
  private ViewModelFactory getViewModelFactory() {
    return ViewModelModuleBase_ProvidesViewModelFactoryFactory.providesViewModelFactory(viewModelModuleBase, getMapOfClassOfAndProviderOfViewModelCreatorFactory());
  }

  /**
   * Order matters because each create call reads provider fields by value. A field read before it
   * is assigned would pass null into create.
   */
  private void initialize(final ViewModelModuleBase viewModelModuleBaseParam,
      final FragmentModulesComponent fragmentModulesComponentParam) {
    this.getApplicationProvider = new ApplicationProvider(fragmentModulesComponentParam);
    this.getThemeManagerProvider = new ThemeManagerProvider(fragmentModulesComponentParam);
    this.getRegionalManagerProvider = new RegionalManagerProvider(fragmentModulesComponentParam);
    this.getMapDataModelProvider = new MapDataModelProvider(fragmentModulesComponentParam);
    this.getPlacesManagerClientProvider = new PlacesManagerClientProvider(fragmentModulesComponentParam);
    this.getMapInteractionManagerProvider = new MapInteractionManagerProvider(fragmentModulesComponentParam);
    // The location, permissions and position-client adapters are each used by both the browse-map
    // factory and the position-lock factory, so one adapter instance serves both.
    this.getLocationManagerProvider = new LocationManagerProvider(fragmentModulesComponentParam);
    this.getPermissionsManagerProvider = new PermissionsManagerProvider(fragmentModulesComponentParam);
    this.getPositionManagerClientProvider = new PositionManagerClientProvider(fragmentModulesComponentParam);
    this.browseMapFragmentViewModelFactoryProvider = BrowseMapFragmentViewModelFactory_Factory.create(getApplicationProvider, getThemeManagerProvider, getRegionalManagerProvider, getMapDataModelProvider, getPlacesManagerClientProvider, getMapInteractionManagerProvider, getLocationManagerProvider, getPermissionsManagerProvider, getPositionManagerClientProvider);
    // Assigned after the browse-map factory, which does not take it. It must come before the
    // compass, position-lock and zoom factories, which all do.
    this.getCameraModelProvider = new CameraModelProvider(fragmentModulesComponentParam);
    this.compassViewModelFactoryProvider = CompassViewModelFactory_Factory.create(getCameraModelProvider);
    this.positionLockFabViewModelFactoryProvider = PositionLockFabViewModelFactory_Factory.create(getCameraModelProvider, getLocationManagerProvider, getPermissionsManagerProvider, getPositionManagerClientProvider);
    this.zoomControlsViewModelFactoryProvider = ZoomControlsViewModelFactory_Factory.create(getCameraModelProvider);
  }

  /**
   * Ignores the instance that injectBrowseMapFragment returns, because the fragment is changed in
   * place.
   */
  @Override
  public void inject(BrowseMapFragment fragment) {
    injectBrowseMapFragment(fragment);
  }

  /**
   * Sets seven members through MapFragmentWrapper_MembersInjector, one after another. If a parent
   * getter returns null, checkNotNull throws NullPointerException. Members set before that point
   * stay set, and the ones after it are never set.
   */
  private BrowseMapFragment injectBrowseMapFragment(BrowseMapFragment instance) {
    MapFragmentWrapper_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    // The services manager is read straight from the parent; no adapter field exists for it.
    MapFragmentWrapper_MembersInjector.injectServicesManager(instance, Preconditions.checkNotNull(fragmentModulesComponent.getServicesManager(), "Cannot return null from a non-@Nullable component method"));
    MapFragmentWrapper_MembersInjector.injectMapInteractionManager(instance, Preconditions.checkNotNull(fragmentModulesComponent.getMapInteractionManager(), "Cannot return null from a non-@Nullable component method"));
    MapFragmentWrapper_MembersInjector.injectMapDataModel(instance, Preconditions.checkNotNull(fragmentModulesComponent.getMapDataModel(), "Cannot return null from a non-@Nullable component method"));
    MapFragmentWrapper_MembersInjector.injectCameraDataModel(instance, Preconditions.checkNotNull(fragmentModulesComponent.getCameraModel(), "Cannot return null from a non-@Nullable component method"));
    MapFragmentWrapper_MembersInjector.injectPermissionManager(instance, Preconditions.checkNotNull(fragmentModulesComponent.getPermissionsManager(), "Cannot return null from a non-@Nullable component method"));
    MapFragmentWrapper_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNull(fragmentModulesComponent.getLocationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Each adapter class holds the parent and forwards get to one parent getter. It throws
   * NullPointerException with the message below if that getter returns null. Nothing is stored, so
   * two get calls ask the parent twice.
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

  /**
   * One instance is shared by the compass, position-lock and zoom factory providers.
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
   * Used by both the browse-map and position-lock factory providers.
   */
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

  private static class MapInteractionManagerProvider implements Provider<MapInteractionManager> {
    private final FragmentModulesComponent fragmentModulesComponent;

    MapInteractionManagerProvider(FragmentModulesComponent fragmentModulesComponent) {
      this.fragmentModulesComponent = fragmentModulesComponent;
    }

    @Override
    public MapInteractionManager get() {
      return Preconditions.checkNotNull(fragmentModulesComponent.getMapInteractionManager(), "Cannot return null from a non-@Nullable component method");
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
   * Used only by the browse-map factory provider.
   */
  private static class PlacesManagerClientProvider implements Provider<PlacesManagerClient> {
    private final FragmentModulesComponent fragmentModulesComponent;

    PlacesManagerClientProvider(FragmentModulesComponent fragmentModulesComponent) {
      this.fragmentModulesComponent = fragmentModulesComponent;
    }

    @Override
    public PlacesManagerClient get() {
      return Preconditions.checkNotNull(fragmentModulesComponent.getPlacesManagerClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
   * Used only by the browse-map factory provider.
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
   * Needs one plus call before build. A second plus replaces the component set by the first.
   */
  private static final class Builder extends BrowseMapComponent.Builder {
    private FragmentModulesComponent fragmentModulesComponent;

    @Override
    public Builder plus(FragmentModulesComponent component) {
      // Rejects null at once with NullPointerException, instead of failing later in build.
      this.fragmentModulesComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public BrowseMapComponent build() {
      // Fails when plus was never called, so the component passed below is never null.
      Preconditions.checkBuilderRequirement(fragmentModulesComponent, FragmentModulesComponent.class);
      // Each build makes a new ViewModelModuleBase, so two components built here never share a
      // module instance.
      return new DaggerBrowseMapComponent(new ViewModelModuleBase(), fragmentModulesComponent);
    }
  }
}
