/*
 * Exposes, as provision methods, the objects that a fragment's injection needs. These are the
 * application-wide managers taken from ApplicationModulesComponent, plus the per-fragment theme,
 * regional settings, map models and map interaction built by this component's own modules. Dagger
 * lets a dependent component see only the types listed here, so any type needed further down must
 * keep its getter. The map data model, camera model and MapInteractionManager are fragment-scoped,
 * so each of those getters returns one instance for the life of the component.
 */
package com.brilabex.maps.module.common.di;

import android.app.Application;

import com.brilabex.maps.module.common.di.module.MapModule;
import com.brilabex.maps.module.common.di.module.RegionalManagerModule;
import com.brilabex.maps.module.common.di.module.ThemeManagerModule;
import com.brilabex.maps.module.common.di.scope.FragmentScope;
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

import dagger.Component;

/**
 * Parent of the fragments' components: the application's managers, plus the theme, regional
 * settings, map models and map interaction of one fragment.
 */
@FragmentScope
@Component(dependencies = ApplicationModulesComponent.class,
        modules = {ThemeManagerModule.class, RegionalManagerModule.class, MapModule.class})
public interface FragmentModulesComponent {

    Application getApplication();

    ThemeManager getThemeManager();

    RegionalManager getRegionalManager();

    ExtendedMapDataModel getMapDataModel();

    ExtendedCameraModel getCameraModel();

    PlacesManagerClient getPlacesManagerClient();

    // There is one manager per component. It selects nothing until setMapView gives it a map,
    // because onSingleTap returns false while no map is set.
    MapInteractionManager getMapInteractionManager();

    LocationManager getLocationManager();

    PermissionsManager getPermissionsManager();

    PositionManagerClient getPositionManagerClient();

    ServicesManager getServicesManager();

    SoundManager getSoundManager();

    // Its module provides it as a @Singleton, so every fragment component built on the same
    // application component gets the same client.
    NavigationManagerClient getNavigationManagerClient();

    RouteDemonstrationManagerClient getRouteDemonstrationManagerClient();

    DateTimeManager getDateTimeManager();

    SearchManagerClient getSearchManagerClient();
}
