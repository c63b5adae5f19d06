/*
 * Builds one application-wide set of services: a Builder collects module instances, build()
 * supplies defaults for every module except AppModule, and the private constructor wires one
 * caching provider per service. Each provider wraps a module factory in Dagger's DoubleCheck, so a
 * service is created on the first call to its getter and the same instance is returned afterwards
 * by this component. Providers feed one another, so asking for one service can create several, for
 * example getSoundManager also creates the voice, navigation, position and route demonstration
 * clients. The getters only delegate to these providers.
 */
package com.brilabex.maps.module.common.di;

import android.app.Application;

import com.brilabex.maps.module.common.di.module.AppModule;
import com.brilabex.maps.module.common.di.module.AppModule_ProvideApplicationFactory;
import com.brilabex.maps.module.common.di.module.DateTimeManagerModule;
import com.brilabex.maps.module.common.di.module.DateTimeManagerModule_ProvideDateTimeManagerFactory;
import com.brilabex.maps.module.common.di.module.LocationModule;
import com.brilabex.maps.module.common.di.module.LocationModule_ProvideLocationManagerFactory;
import com.brilabex.maps.module.common.di.module.NavigationManagerClientModule;
import com.brilabex.maps.module.common.di.module.NavigationManagerClientModule_ProvideNavigationManagerClientFactory;
import com.brilabex.maps.module.common.di.module.PermissionsModule;
import com.brilabex.maps.module.common.di.module.PermissionsModule_ProvidePermissionManagerFactory;
import com.brilabex.maps.module.common.di.module.PlacesManagerClientModule;
import com.brilabex.maps.module.common.di.module.PlacesManagerClientModule_ProvidePlacesManagerClientFactory;
import com.brilabex.maps.module.common.di.module.PositionManagerClientModule;
import com.brilabex.maps.module.common.di.module.PositionManagerClientModule_ProvidePositionManagerClientFactory;
import com.brilabex.maps.module.common.di.module.ReverseGeocoderManagerClientModule;
import com.brilabex.maps.module.common.di.module.ReverseGeocoderManagerClientModule_ProvideReverseGeocoderManagerClientFactory;
import com.brilabex.maps.module.common.di.module.RouteDemonstrationManagerClientModule;
import com.brilabex.maps.module.common.di.module.RouteDemonstrationManagerClientModule_ProvideRouteDemonstrationManagerClientFactory;
import com.brilabex.maps.module.common.di.module.SdkInitializationManagerModule;
import com.brilabex.maps.module.common.di.module.SdkInitializationManagerModule_ProvideSdkInitializationManagerFactory;
import com.brilabex.maps.module.common.di.module.SearchManagerClientModule;
import com.brilabex.maps.module.common.di.module.SearchManagerClientModule_ProvideSearchManagerClientFactory;
import com.brilabex.maps.module.common.di.module.ServicesManagerModule;
import com.brilabex.maps.module.common.di.module.ServicesManagerModule_ProvideServicesManagerFactory;
import com.brilabex.maps.module.common.di.module.SoundManagerModule;
import com.brilabex.maps.module.common.di.module.SoundManagerModule_ProvideSoundManagerFactory;
import com.brilabex.maps.module.common.di.module.VoiceManagerClientModule;
import com.brilabex.maps.module.common.di.module.VoiceManagerClientModule_ProvideVoiceManagerClientFactory;
import com.brilabex.maps.uikit.viewmodels.common.datetime.DateTimeManager;
import com.brilabex.maps.uikit.viewmodels.common.geocoder.ReverseGeocoderManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.initialization.sdk.SdkInitializationManager;
import com.brilabex.maps.uikit.viewmodels.common.location.LocationManager;
import com.brilabex.maps.uikit.viewmodels.common.navigation.NavigationManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.navigation.preview.RouteDemonstrationManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.permission.PermissionsManager;
import com.brilabex.maps.uikit.viewmodels.common.place.PlacesManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.position.PositionManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.search.SearchManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.services.ServicesManager;
import com.brilabex.maps.uikit.viewmodels.common.sound.SoundManager;
import com.brilabex.maps.uikit.viewmodels.common.voice.VoiceManagerClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each instance owns its own provider caches, so two components built from the same Builder share
 * module objects but hold separate service instances.
 */
public final class DaggerApplicationModulesComponent implements ApplicationModulesComponent {
  /**
   * Every provider field is assigned once in initialize and only read afterwards; none is reset or
   * replaced.
   */
  private Provider<Application> provideApplicationProvider;

  private Provider<DateTimeManager> provideDateTimeManagerProvider;

  /**
   * Needed before providePositionManagerClientProvider is built, because the position client's
   * factory takes this provider as an input.
   */
  private Provider<RouteDemonstrationManagerClient> provideRouteDemonstrationManagerClientProvider;

  /**
   * Shared input of both the location and the navigation providers, so those two services get the
   * same PositionManagerClient instance.
   */
  private Provider<PositionManagerClient> providePositionManagerClientProvider;

  private Provider<LocationManager> provideLocationManagerProvider;

  private Provider<NavigationManagerClient> provideNavigationManagerClientProvider;

  private Provider<PermissionsManager> providePermissionManagerProvider;

  private Provider<ReverseGeocoderManagerClient> provideReverseGeocoderManagerClientProvider;

  private Provider<PlacesManagerClient> providePlacesManagerClientProvider;

  private Provider<SdkInitializationManager> provideSdkInitializationManagerProvider;

  private Provider<SearchManagerClient> provideSearchManagerClientProvider;

  private Provider<ServicesManager> provideServicesManagerProvider;

  private Provider<VoiceManagerClient> provideVoiceManagerClientProvider;

  private Provider<SoundManager> provideSoundManagerProvider;

  /**
   * Only reachable through Builder.build(), which has already replaced every null module except
   * AppModule, so initialize never reads an unset optional module.
   */
  private DaggerApplicationModulesComponent(Builder builder) {
    initialize(builder);

  }

  /**
   * Starts from an empty Builder; appModule must be set before build() or construction fails.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of these assignments matters: a provider field is read when it is passed to a later
   * factory, so moving a line above the one that assigns its input would hand that factory a null
   * provider. Nothing is instantiated here; objects are made only when get() is called.
   */
  private void initialize(final Builder builder) {
    // DoubleCheck wraps the factory so the first get() calls the module's provide method and
    // caches the result, and later calls return that same object.
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
    // Takes the Application provider assigned just above, so the date-time manager receives the
    // single cached Application.
    this.provideDateTimeManagerProvider = DoubleCheck.provider(DateTimeManagerModule_ProvideDateTimeManagerFactory.create(builder.dateTimeManagerModule, provideApplicationProvider));
    this.provideRouteDemonstrationManagerClientProvider = DoubleCheck.provider(RouteDemonstrationManagerClientModule_ProvideRouteDemonstrationManagerClientFactory.create(builder.routeDemonstrationManagerClientModule));
    // Chains on the route demonstration provider; the first getPositionManagerClient call
    // therefore also creates the RouteDemonstrationManagerClient if it does not exist yet.
    this.providePositionManagerClientProvider = DoubleCheck.provider(PositionManagerClientModule_ProvidePositionManagerClientFactory.create(builder.positionManagerClientModule, provideRouteDemonstrationManagerClientProvider));
    // Both this line and the navigation line depend on the position provider, which therefore must
    // be assigned before them.
    this.provideLocationManagerProvider = DoubleCheck.provider(LocationModule_ProvideLocationManagerFactory.create(builder.locationModule, providePositionManagerClientProvider));
    this.provideNavigationManagerClientProvider = DoubleCheck.provider(NavigationManagerClientModule_ProvideNavigationManagerClientFactory.create(builder.navigationManagerClientModule, providePositionManagerClientProvider));
    this.providePermissionManagerProvider = DoubleCheck.provider(PermissionsModule_ProvidePermissionManagerFactory.create(builder.permissionsModule));
    this.provideReverseGeocoderManagerClientProvider = DoubleCheck.provider(ReverseGeocoderManagerClientModule_ProvideReverseGeocoderManagerClientFactory.create(builder.reverseGeocoderManagerClientModule));
    // The places client receives the same cached ReverseGeocoderManagerClient that
    // getReverseGeocoderManagerClient returns.
    this.providePlacesManagerClientProvider = DoubleCheck.provider(PlacesManagerClientModule_ProvidePlacesManagerClientFactory.create(builder.placesManagerClientModule, provideReverseGeocoderManagerClientProvider));
    // Both the SDK initialization manager and the date-time manager are built from the one cached
    // Application.
    this.provideSdkInitializationManagerProvider = DoubleCheck.provider(SdkInitializationManagerModule_ProvideSdkInitializationManagerFactory.create(builder.sdkInitializationManagerModule, provideApplicationProvider));
    this.provideSearchManagerClientProvider = DoubleCheck.provider(SearchManagerClientModule_ProvideSearchManagerClientFactory.create(builder.searchManagerClientModule));
    // Depends on the SDK initialization provider from the line above; ServicesManager creation
    // first triggers SdkInitializationManager creation.
    this.provideServicesManagerProvider = DoubleCheck.provider(ServicesManagerModule_ProvideServicesManagerFactory.create(builder.servicesManagerModule, provideSdkInitializationManagerProvider));
    this.provideVoiceManagerClientProvider = DoubleCheck.provider(VoiceManagerClientModule_ProvideVoiceManagerClientFactory.create(builder.voiceManagerClientModule));
    // Assigned last because it needs two earlier providers. Its first get() creates, if not
    // already made, the voice client, the navigation client, the position client and the route
    // demonstration client, in that dependency order.
    this.provideSoundManagerProvider = DoubleCheck.provider(SoundManagerModule_ProvideSoundManagerFactory.create(builder.soundManagerModule, provideVoiceManagerClientProvider, provideNavigationManagerClientProvider));
  }

  @Override
  public Application getApplication() {
    // Returns the object AppModule provides, cached after the first call.
    return provideApplicationProvider.get();
  }

  @Override
  public DateTimeManager getDateTimeManager() {
    return provideDateTimeManagerProvider.get();
  }

  /**
   * The first call also creates PositionManagerClient and RouteDemonstrationManagerClient if they
   * are not cached yet.
   */
  @Override
  public LocationManager getLocationManager() {
    return provideLocationManagerProvider.get();
  }

  @Override
  public NavigationManagerClient getNavigationManagerClient() {
    // Returns the same instance that SoundManager was built with, if getSoundManager ran first.
    return provideNavigationManagerClientProvider.get();
  }

  @Override
  public PermissionsManager getPermissionsManager() {
    return providePermissionManagerProvider.get();
  }

  @Override
  public PlacesManagerClient getPlacesManagerClient() {
    return providePlacesManagerClientProvider.get();
  }

  @Override
  public PositionManagerClient getPositionManagerClient() {
    // Same cached instance that the location and navigation services hold.
    return providePositionManagerClientProvider.get();
  }

  @Override
  public ReverseGeocoderManagerClient getReverseGeocoderManagerClient() {
    return provideReverseGeocoderManagerClientProvider.get();
  }

  @Override
  public RouteDemonstrationManagerClient getRouteDemonstrationManagerClient() {
    return provideRouteDemonstrationManagerClientProvider.get();
  }

  @Override
  public SdkInitializationManager getSdkInitializationManager() {
    return provideSdkInitializationManagerProvider.get();
  }

  @Override
  public SearchManagerClient getSearchManagerClient() {
    return provideSearchManagerClientProvider.get();
  }

  @Override
  public ServicesManager getServicesManager() {
    // May create SdkInitializationManager and the Application as a side effect on its first call.
    return provideServicesManagerProvider.get();
  }

  @Override
  public SoundManager getSoundManager() {
    // The first call may build five objects; later calls only return the cached SoundManager.
    return provideSoundManagerProvider.get();
  }

  @Override
  public VoiceManagerClient getVoiceManagerClient() {
    return provideVoiceManagerClientProvider.get();
  }

  /**
   * Holds one optional module per service plus the required AppModule; fields stay null until a
   * setter is called or build() fills them.
   */
  public static final class Builder {
    /**
     * Required: build() throws if this is still null, since no default AppModule is created.
     */
    private AppModule appModule;

    private DateTimeManagerModule dateTimeManagerModule;

    private LocationModule locationModule;

    private NavigationManagerClientModule navigationManagerClientModule;

    private PermissionsModule permissionsModule;

    private PlacesManagerClientModule placesManagerClientModule;

    private PositionManagerClientModule positionManagerClientModule;

    private ReverseGeocoderManagerClientModule reverseGeocoderManagerClientModule;

    private RouteDemonstrationManagerClientModule routeDemonstrationManagerClientModule;

    private SdkInitializationManagerModule sdkInitializationManagerModule;

    private SearchManagerClientModule searchManagerClientModule;

    private ServicesManagerModule servicesManagerModule;

    private SoundManagerModule soundManagerModule;

    private VoiceManagerClientModule voiceManagerClientModule;

    /**
     * Private so that instances come only from DaggerApplicationModulesComponent.builder().
     */
    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null argument throws NullPointerException right away, so a field can only go from null
      // to a non-null module. Calling a setter twice keeps the last value.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder dateTimeManagerModule(DateTimeManagerModule dateTimeManagerModule) {
      // A module set here replaces the default that build() would otherwise create, letting a
      // caller substitute its own DateTimeManagerModule.
      this.dateTimeManagerModule = Preconditions.checkNotNull(dateTimeManagerModule);
      return this;
    }

    public Builder locationModule(LocationModule locationModule) {
      this.locationModule = Preconditions.checkNotNull(locationModule);
      return this;
    }

    public Builder navigationManagerClientModule(
        NavigationManagerClientModule navigationManagerClientModule) {
      this.navigationManagerClientModule = Preconditions.checkNotNull(navigationManagerClientModule);
      return this;
    }

    public Builder permissionsModule(PermissionsModule permissionsModule) {
      this.permissionsModule = Preconditions.checkNotNull(permissionsModule);
      return this;
    }

    public Builder placesManagerClientModule(
        PlacesManagerClientModule placesManagerClientModule) {
      this.placesManagerClientModule = Preconditions.checkNotNull(placesManagerClientModule);
      return this;
    }

    public Builder positionManagerClientModule(
        PositionManagerClientModule positionManagerClientModule) {
      this.positionManagerClientModule = Preconditions.checkNotNull(positionManagerClientModule);
      return this;
    }

    public Builder reverseGeocoderManagerClientModule(
        ReverseGeocoderManagerClientModule reverseGeocoderManagerClientModule) {
      this.reverseGeocoderManagerClientModule = Preconditions.checkNotNull(reverseGeocoderManagerClientModule);
      return this;
    }

    public Builder routeDemonstrationManagerClientModule(
        RouteDemonstrationManagerClientModule routeDemonstrationManagerClientModule) {
      this.routeDemonstrationManagerClientModule = Preconditions.checkNotNull(routeDemonstrationManagerClientModule);
      return this;
    }

    public Builder sdkInitializationManagerModule(
        SdkInitializationManagerModule sdkInitializationManagerModule) {
      this.sdkInitializationManagerModule = Preconditions.checkNotNull(sdkInitializationManagerModule);
      return this;
    }

    public Builder searchManagerClientModule(SearchManagerClientModule searchManagerClientModule) {
      this.searchManagerClientModule = Preconditions.checkNotNull(searchManagerClientModule);
      return this;
    }

    public Builder servicesManagerModule(ServicesManagerModule servicesManagerModule) {
      this.servicesManagerModule = Preconditions.checkNotNull(servicesManagerModule);
      return this;
    }

    public Builder soundManagerModule(SoundManagerModule soundManagerModule) {
      this.soundManagerModule = Preconditions.checkNotNull(soundManagerModule);
      return this;
    }

    public Builder voiceManagerClientModule(VoiceManagerClientModule voiceManagerClientModule) {
      this.voiceManagerClientModule = Preconditions.checkNotNull(voiceManagerClientModule);
      return this;
    }

    /**
     * Mutates this Builder by storing the defaulted modules, so calling build() again reuses those
     * same module objects for a new component.
     */
    public ApplicationModulesComponent build() {
      // Throws IllegalStateException naming AppModule when appModule was never set; all other
      // modules are optional.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // Each null check below creates a module with its no-argument constructor only when the
      // caller supplied none; a module set through its setter is kept as is.
      if (dateTimeManagerModule == null) {
        this.dateTimeManagerModule = new DateTimeManagerModule();
      }
      if (locationModule == null) {
        this.locationModule = new LocationModule();
      }
      if (navigationManagerClientModule == null) {
        this.navigationManagerClientModule = new NavigationManagerClientModule();
      }
      if (permissionsModule == null) {
        this.permissionsModule = new PermissionsModule();
      }
      if (placesManagerClientModule == null) {
        this.placesManagerClientModule = new PlacesManagerClientModule();
      }
      if (positionManagerClientModule == null) {
        this.positionManagerClientModule = new PositionManagerClientModule();
      }
      if (reverseGeocoderManagerClientModule == null) {
        this.reverseGeocoderManagerClientModule = new ReverseGeocoderManagerClientModule();
      }
      if (routeDemonstrationManagerClientModule == null) {
        this.routeDemonstrationManagerClientModule = new RouteDemonstrationManagerClientModule();
      }
      if (sdkInitializationManagerModule == null) {
        this.sdkInitializationManagerModule = new SdkInitializationManagerModule();
      }
      if (searchManagerClientModule == null) {
        this.searchManagerClientModule = new SearchManagerClientModule();
      }
      if (servicesManagerModule == null) {
        this.servicesManagerModule = new ServicesManagerModule();
      }
      if (soundManagerModule == null) {
        this.soundManagerModule = new SoundManagerModule();
      }
      if (voiceManagerClientModule == null) {
        this.voiceManagerClientModule = new VoiceManagerClientModule();
      }
      // Every module field is non-null at this point, which the constructor's initialize relies on
      // when it reads the builder's fields.
      return new DaggerApplicationModulesComponent(this);
    }
  }
}
