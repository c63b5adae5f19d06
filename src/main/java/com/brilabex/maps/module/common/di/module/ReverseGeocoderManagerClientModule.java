/*
 * Exposes the existing static ReverseGeocoderManagerClientImpl.INSTANCE as the
 * ReverseGeocoderManagerClient binding. The method creates nothing, and every call returns
 * whatever that field currently holds.
 */
package com.brilabex.maps.module.common.di.module;

import com.brilabex.maps.uikit.viewmodels.common.geocoder.ReverseGeocoderManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.geocoder.ReverseGeocoderManagerClientImpl;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ReverseGeocoderManagerClientModule {

    @Provides
    @Singleton
    ReverseGeocoderManagerClient provideReverseGeocoderManagerClient() {
        return ReverseGeocoderManagerClientImpl.INSTANCE;
    }
}
