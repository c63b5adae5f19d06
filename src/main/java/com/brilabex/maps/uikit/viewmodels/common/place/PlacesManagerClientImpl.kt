package com.brilabex.maps.uikit.viewmodels.common.place

import com.brilabex.maps.uikit.viewmodels.common.geocoder.ReverseGeocoderManagerClient
import com.brilabex.maps.uikit.viewmodels.common.sdk.MainThread
import com.brilabex.sdk.InitializationCallback
import com.brilabex.sdk.places.Place
import com.brilabex.sdk.places.PlaceLink
import com.brilabex.sdk.places.PlacesManager
import com.brilabex.sdk.places.PlacesManagerProvider

class PlacesManagerClientImpl(private val reverseGeocoderManagerClient: ReverseGeocoderManagerClient) : PlacesManagerClient {
    override fun loadPlace(link: PlaceLink, listener: (Place?) -> Unit) {
        PlacesManagerProvider.getInstance(object : InitializationCallback<PlacesManager> {
            override fun onInstance(manager: PlacesManager) {
                manager.loadPlace(link, object : PlacesManager.PlaceListener {
                    override fun onPlaceLoaded(place: Place) = listener(place)

                    override fun onPlaceError(code: PlacesManager.ErrorCode) = listener(null)
                }, MainThread)
            }

            override fun onError(errorCode: Int) = MainThread.execute { listener(null) }
        })
    }
}
