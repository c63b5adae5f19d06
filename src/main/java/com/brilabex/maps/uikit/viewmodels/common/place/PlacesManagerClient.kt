package com.brilabex.maps.uikit.viewmodels.common.place

import com.brilabex.sdk.places.Place
import com.brilabex.sdk.places.PlaceLink

/** The engine's places. Results come on the main thread; null when the place cannot be loaded. */
interface PlacesManagerClient {
    fun loadPlace(link: PlaceLink, listener: (Place?) -> Unit)
}
