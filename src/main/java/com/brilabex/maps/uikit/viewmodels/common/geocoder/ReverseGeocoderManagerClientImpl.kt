/*
 * Obtains the reverse geocoder from its provider on every call, then queries it with an empty set
 * as the second argument and MainThread as the last. Results and query errors go to the listener,
 * errors as an empty list. The object holds no state.
 */
package com.brilabex.maps.uikit.viewmodels.common.geocoder

import com.brilabex.maps.uikit.viewmodels.common.sdk.MainThread
import com.brilabex.sdk.InitializationCallback
import com.brilabex.sdk.position.GeoCoordinates
import com.brilabex.sdk.search.ReverseGeocoder
import com.brilabex.sdk.search.ReverseGeocoderProvider
import com.brilabex.sdk.search.ReverseGeocodingResult
import com.brilabex.sdk.search.SearchManager

object ReverseGeocoderManagerClientImpl : ReverseGeocoderManagerClient {
    override fun reverseGeocode(coordinates: GeoCoordinates, listener: (List<ReverseGeocodingResult>) -> Unit) {
        ReverseGeocoderProvider.getInstance(object : InitializationCallback<ReverseGeocoder> {
            override fun onInstance(geocoder: ReverseGeocoder) {
                geocoder.reverseGeocode(coordinates, emptySet(), object : ReverseGeocoder.ReverseGeocodingResultListener {
                    override fun onReverseGeocodingResult(reverseGeocodeResult: List<ReverseGeocodingResult>) = listener(reverseGeocodeResult)

                    override fun onReverseGeocodingResultError(errorCode: SearchManager.ErrorCode) = listener(emptyList())
                }, MainThread)
            }

            // The provider's error gets no executor, so the empty list is posted through
            // MainThread here, to reach the listener the same way as the other outcomes.
            override fun onError(errorCode: Int) = MainThread.execute { listener(emptyList()) }
        })
    }
}
