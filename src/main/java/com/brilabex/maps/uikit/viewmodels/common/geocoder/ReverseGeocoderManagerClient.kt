package com.brilabex.maps.uikit.viewmodels.common.geocoder

import com.brilabex.sdk.position.GeoCoordinates
import com.brilabex.sdk.search.ReverseGeocodingResult

/** The engine's reverse geocoding. Results come on the main thread; an empty list when nothing (or an error). */
interface ReverseGeocoderManagerClient {
    fun reverseGeocode(coordinates: GeoCoordinates, listener: (List<ReverseGeocodingResult>) -> Unit)
}
