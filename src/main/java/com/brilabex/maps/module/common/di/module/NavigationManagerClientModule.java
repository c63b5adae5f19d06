/*
 * Builds the singleton NavigationManagerClient as a NavigationManagerClientImpl over the
 * PositionManagerClient binding. This is the same dependency that LocationModule takes, so both
 * managers use whichever client the graph provides.
 */
package com.brilabex.maps.module.common.di.module;

import com.brilabex.maps.uikit.viewmodels.common.navigation.NavigationManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.navigation.NavigationManagerClientImpl;
import com.brilabex.maps.uikit.viewmodels.common.position.PositionManagerClient;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class NavigationManagerClientModule {

    @Provides
    @Singleton
    NavigationManagerClient provideNavigationManagerClient(PositionManagerClient positionManagerClient) {
        return new NavigationManagerClientImpl(positionManagerClient);
    }
}
