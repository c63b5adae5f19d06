/*
 * Binds PositionManagerClient by passing the RouteDemonstrationManagerClient that the injector
 * supplies to PositionManagerClientImpl.getInstance. @Singleton asks the component to keep one
 * result for its lifetime.
 */
package com.brilabex.maps.module.common.di.module;

import com.brilabex.maps.uikit.viewmodels.common.navigation.preview.RouteDemonstrationManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.position.PositionManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.position.PositionManagerClientImpl;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class PositionManagerClientModule {

    @Provides
    @Singleton
    PositionManagerClient providePositionManagerClient(RouteDemonstrationManagerClient routeDemonstrationManagerClient) {
        return PositionManagerClientImpl.getInstance(routeDemonstrationManagerClient);
    }
}
