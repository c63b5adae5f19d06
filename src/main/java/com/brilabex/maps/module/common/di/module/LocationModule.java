/*
 * Builds the singleton LocationManager as a LocationManagerImpl wrapping the PositionManagerClient
 * binding, so any graph installing this module must also bind a PositionManagerClient.
 */
package com.brilabex.maps.module.common.di.module;

import com.brilabex.maps.uikit.viewmodels.common.location.LocationManager;
import com.brilabex.maps.uikit.viewmodels.common.location.LocationManagerImpl;
import com.brilabex.maps.uikit.viewmodels.common.position.PositionManagerClient;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class LocationModule {

    @Provides
    @Singleton
    LocationManager provideLocationManager(PositionManagerClient positionManagerClient) {
        return new LocationManagerImpl(positionManagerClient);
    }
}
