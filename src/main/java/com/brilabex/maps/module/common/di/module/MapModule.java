/*
 * Creates the map objects of one fragment, each without arguments: a fresh map data model, a
 * camera model and a MapInteractionManager. With @FragmentScope, each fragment component keeps one
 * of each, so everything injected from the same component shares them, while another fragment gets
 * its own.
 */
package com.brilabex.maps.module.common.di.module;

import com.brilabex.maps.module.common.di.scope.FragmentScope;
import com.brilabex.maps.module.common.mapinteraction.manager.MapInteractionManager;
import com.brilabex.maps.uikit.viewmodels.common.sdk.model.ExtendedCameraModel;
import com.brilabex.maps.uikit.viewmodels.common.sdk.model.ExtendedMapDataModel;

import dagger.Provides;

@dagger.Module
public class MapModule {

    /**
     * Fragment scope: the map of each fragment gets its own models and map interaction.
     */
    @FragmentScope
    @Provides
    ExtendedMapDataModel provideMapDataModel() {
        return new ExtendedMapDataModel();
    }

    @FragmentScope
    @Provides
    ExtendedCameraModel provideCameraModel() {
        return new ExtendedCameraModel();
    }

    @FragmentScope
    @Provides
    MapInteractionManager provideMapInteractionManager() {
        return new MapInteractionManager();
    }
}
