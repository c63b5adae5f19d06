package com.brilabex.maps.uikit.viewmodels.common.search

import com.brilabex.maps.uikit.viewmodels.common.sdk.MainThread
import com.brilabex.sdk.InitializationCallback
import com.brilabex.sdk.position.GeoCoordinates
import com.brilabex.sdk.position.PositionManager
import com.brilabex.sdk.position.PositionManagerProvider
import com.brilabex.sdk.search.AutocompleteResult
import com.brilabex.sdk.search.SearchManager
import com.brilabex.sdk.search.SearchManagerProvider
import com.brilabex.sdk.search.SearchRequest

object SearchManagerClientImpl : SearchManagerClient {
    override fun autocomplete(text: String, listener: SearchManagerClient.AutocompleteListener) {
        SearchManagerProvider.getInstance(object : InitializationCallback<SearchManager> {
            override fun onInstance(manager: SearchManager) {
                PositionManagerProvider.getInstance(object : InitializationCallback<PositionManager> {
                    override fun onInstance(positions: PositionManager) {
                        val location = positions.lastKnownPosition?.coordinates ?: GeoCoordinates(0.0, 0.0)
                        manager.autocomplete(SearchRequest(text, location), object : SearchManager.AutocompleteResultListener {
                            override fun onAutocomplete(autocompleteResult: List<AutocompleteResult>) =
                                listener.onAutocompleteResults(autocompleteResult)

                            override fun onAutcompleteError(errorCode: SearchManager.ErrorCode) = listener.onAutocompleteError(errorCode)
                        }, MainThread)
                    }

                    override fun onError(errorCode: Int) = listener.onAutocompleteError(null)
                })
            }

            override fun onError(errorCode: Int) = MainThread.execute { listener.onAutocompleteError(null) }
        })
    }
}
