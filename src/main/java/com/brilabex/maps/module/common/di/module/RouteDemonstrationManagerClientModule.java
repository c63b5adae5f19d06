/*
 * Provides RouteDemonstrationManagerClient by returning the static
 * RouteDemonstrationManagerClientImpl.INSTANCE rather than constructing one.
 * PositionManagerClientModule needs this type to build its position client.
 */
package com.brilabex.maps.module.common.di.module;

import com.brilabex.maps.uikit.viewmodels.common.navigation.preview.RouteDemonstrationManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.navigation.preview.RouteDemonstrationManagerClientImpl;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class RouteDemonstrationManagerClientModule {

    @Provides
    @Singleton
    RouteDemonstrationManagerClient provideRouteDemonstrationManagerClient() {
        return RouteDemonstrationManagerClientImpl.INSTANCE;
    }
}
