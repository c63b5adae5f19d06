package com.brilabex.maps.uikit.viewmodels.common.place

import com.brilabex.sdk.places.Place
import com.brilabex.sdk.places.PlaceLink
import com.brilabex.sdk.position.GeoCoordinates

/** The engine's places. Results come on the main thread; null when the place cannot be loaded. */
interface PlacesManagerClient {
    fun loadPlace(link: PlaceLink, listener: (Place?) -> Unit)

    /** The place at [coordinates], named by its address; null where reverse geocoding finds none. */
    fun loadPlace(coordinates: GeoCoordinates, listener: (Place?) -> Unit)
}
