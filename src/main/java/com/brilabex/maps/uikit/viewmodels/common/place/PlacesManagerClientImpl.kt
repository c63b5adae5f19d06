/*
 * Loads places in two ways. By link, it goes through the SDK's PlacesManager once the provider
 * hands one out. By coordinates, it goes through the reverse geocoder and builds a Place from the
 * first result's address names. Every failure path ends in listener(null).
 */
package com.brilabex.maps.uikit.viewmodels.common.place

import com.brilabex.maps.uikit.viewmodels.common.geocoder.ReverseGeocoderManagerClient
import com.brilabex.maps.uikit.viewmodels.common.sdk.MainThread
import com.brilabex.sdk.InitializationCallback
import com.brilabex.sdk.places.Place
import com.brilabex.sdk.places.PlaceDetail
import com.brilabex.sdk.places.PlaceDetailAttributes
import com.brilabex.sdk.places.PlaceLink
import com.brilabex.sdk.places.PlacesManager
import com.brilabex.sdk.places.PlacesManagerProvider
import com.brilabex.sdk.position.GeoCoordinates

class PlacesManagerClientImpl(private val reverseGeocoderManagerClient: ReverseGeocoderManagerClient) : PlacesManagerClient {
    override fun loadPlace(link: PlaceLink, listener: (Place?) -> Unit) {
        PlacesManagerProvider.getInstance(object : InitializationCallback<PlacesManager> {
            override fun onInstance(manager: PlacesManager) {
                manager.loadPlace(link, object : PlacesManager.PlaceListener {
                    override fun onPlaceLoaded(place: Place) = listener(place)

                    override fun onPlaceError(code: PlacesManager.ErrorCode) = listener(null)
                }, MainThread)
            }

            // Posted, so that an initialisation failure also reaches the listener on the main
            // thread.
            override fun onError(errorCode: Int) = MainThread.execute { listener(null) }
        })
    }

    override fun loadPlace(coordinates: GeoCoordinates, listener: (Place?) -> Unit) =
        reverseGeocoderManagerClient.reverseGeocode(coordinates) { results ->
            listener(results.firstOrNull()?.names?.let {
                // Street comes before house number, with blank parts dropped. Street "Main St" and
                // number "5" give "Main St 5"; with neither present, the city becomes the name.
                val street = listOfNotNull(it.street, it.houseNumber).filter(String::isNotEmpty).joinToString(" ")
                Place(PlaceLink("", street.ifEmpty { it.city.orEmpty() }, coordinates, "", byteArrayOf()),
                    listOf(PlaceDetail(PlaceDetailAttributes.Address, it.city)))
            })
        }
}
