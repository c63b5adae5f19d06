/*
 * Builds the singleton PlacesManagerClient as a PlacesManagerClientImpl over the
 * ReverseGeocoderManagerClient binding, which any graph installing this module must therefore
 * provide.
 */
package com.brilabex.maps.module.common.di.module;

import com.brilabex.maps.uikit.viewmodels.common.geocoder.ReverseGeocoderManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.place.PlacesManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.place.PlacesManagerClientImpl;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class PlacesManagerClientModule {

    @Provides
    @Singleton
    PlacesManagerClient providePlacesManagerClient(ReverseGeocoderManagerClient reverseGeocoderManagerClient) {
        return new PlacesManagerClientImpl(reverseGeocoderManagerClient);
    }
}
