/*
 * Declares the Dagger component that joins fourteen modules under the singleton scope and exposes
 * one getter for each manager they provide. A fragment component depends on it through these
 * getters and never reaches the modules themselves. DaggerFragmentModulesComponent forwards most
 * of them with a null check on each call and builds its own map models, theme and regional
 * managers. It is built from the Application handed to AppModule.
 */
package com.brilabex.maps.module.common.di;

import android.app.Application;

import com.brilabex.maps.module.common.di.module.AppModule;
import com.brilabex.maps.module.common.di.module.DateTimeManagerModule;
import com.brilabex.maps.module.common.di.module.LocationModule;
import com.brilabex.maps.module.common.di.module.NavigationManagerClientModule;
import com.brilabex.maps.module.common.di.module.PermissionsModule;
import com.brilabex.maps.module.common.di.module.PlacesManagerClientModule;
import com.brilabex.maps.module.common.di.module.PositionManagerClientModule;
import com.brilabex.maps.module.common.di.module.ReverseGeocoderManagerClientModule;
import com.brilabex.maps.module.common.di.module.RouteDemonstrationManagerClientModule;
import com.brilabex.maps.module.common.di.module.SdkInitializationManagerModule;
import com.brilabex.maps.module.common.di.module.SearchManagerClientModule;
import com.brilabex.maps.module.common.di.module.ServicesManagerModule;
import com.brilabex.maps.module.common.di.module.SoundManagerModule;
import com.brilabex.maps.module.common.di.module.VoiceManagerClientModule;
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

import javax.inject.Singleton;

import dagger.Component;

/**
 * The managers shared by the whole application, one of each per process
 * (see {@link ApplicationModules}).
 */
@Singleton
@Component(modules = {AppModule.class, DateTimeManagerModule.class, LocationModule.class,
        NavigationManagerClientModule.class, PermissionsModule.class, PlacesManagerClientModule.class,
        PositionManagerClientModule.class, ReverseGeocoderManagerClientModule.class,
        RouteDemonstrationManagerClientModule.class, SdkInitializationManagerModule.class,
        SearchManagerClientModule.class, ServicesManagerModule.class, SoundManagerModule.class,
        VoiceManagerClientModule.class})
public interface ApplicationModulesComponent {

    // Returns the Application passed to AppModule when ApplicationModules builds this component.
    // The fragment component reads it for the theme manager's factory.
    Application getApplication();

    DateTimeManager getDateTimeManager();

    LocationManager getLocationManager();

    NavigationManagerClient getNavigationManagerClient();

    // MapFragmentWrapper gives this manager the fragment as host in onResume and clears the host
    // in onPause. It also passes permission results on to it.
    PermissionsManager getPermissionsManager();

    PlacesManagerClient getPlacesManagerClient();

    PositionManagerClient getPositionManagerClient();

    // DaggerFragmentModulesComponent does not forward this getter, the SDK initialization getter
    // or the voice getter. A fragment component therefore offers none of these three.
    ReverseGeocoderManagerClient getReverseGeocoderManagerClient();

    RouteDemonstrationManagerClient getRouteDemonstrationManagerClient();

    SdkInitializationManager getSdkInitializationManager();

    SearchManagerClient getSearchManagerClient();

    // MapFragmentWrapper requests services from it in onViewCreated and cancels the request in
    // onDestroyView. The map fragment is added only once it reports ready.
    ServicesManager getServicesManager();

    SoundManager getSoundManager();

    VoiceManagerClient getVoiceManagerClient();
}
