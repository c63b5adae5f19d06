/*
 * Shares one autocomplete stream among listeners. autocomplete records its text as latest, obtains
 * the search and position managers, and asks around the last known position. Every outcome goes
 * through answer, which drops any answer whose text is no longer the latest, keeps the rest as
 * lastAnswer, and hands it to each listener. geocode is a separate one-shot lookup for its own
 * listener.
 */
package com.brilabex.maps.uikit.viewmodels.common.search

import com.brilabex.maps.uikit.viewmodels.common.sdk.MainThread
import com.brilabex.sdk.InitializationCallback
import com.brilabex.sdk.position.GeoCoordinates
import com.brilabex.sdk.position.PositionManager
import com.brilabex.sdk.position.PositionManagerProvider
import com.brilabex.sdk.search.AutocompleteResult
import com.brilabex.sdk.search.GeocodeLocationRequest
import com.brilabex.sdk.search.GeocodingResult
import com.brilabex.sdk.search.SearchManager
import com.brilabex.sdk.search.SearchManagerProvider
import com.brilabex.sdk.search.SearchRequest

object SearchManagerClientImpl : SearchManagerClient {
    private val listeners = mutableListOf<SearchManagerClient.AutocompleteListener>()
    private var latest = ""
    /**
     * Kept as a call rather than as data, so results and errors are replayed the same way.
     */
    private var lastAnswer: ((SearchManagerClient.AutocompleteListener) -> Unit)? = null

    override fun autocomplete(text: String) {
        latest = text
        // Passes through answer like any result, so listeners and lastAnswer are updated.
        if (text.isEmpty()) return results(text, emptyList())
        SearchManagerProvider.getInstance(object : InitializationCallback<SearchManager> {
            override fun onInstance(manager: SearchManager) {
                PositionManagerProvider.getInstance(object : InitializationCallback<PositionManager> {
                    override fun onInstance(positions: PositionManager) {
                        // Without a known position, GeoCoordinates(0.0, 0.0) is sent as the search
                        // centre.
                        val location = positions.lastKnownPosition?.coordinates ?: GeoCoordinates(0.0, 0.0)
                        manager.autocomplete(SearchRequest(text, location), object : SearchManager.AutocompleteResultListener {
                            override fun onAutocomplete(autocompleteResult: List<AutocompleteResult>) = results(text, autocompleteResult)

                            override fun onAutcompleteError(errorCode: SearchManager.ErrorCode) = error(text, errorCode)
                        }, MainThread)
                    }

                    override fun onError(errorCode: Int) = MainThread.execute { error(text, null) }
                })
            }

            // Engine failures reach listeners as an error with a null code, posted to the main
            // thread like the SDK's answers.
            override fun onError(errorCode: Int) = MainThread.execute { error(text, null) }
        })
    }

    /** An answer to an older text than the latest is dropped. */
    private fun results(text: String, results: List<AutocompleteResult>) = answer(text) { it.onAutocompleteResults(text, results) }

    private fun error(text: String, errorCode: SearchManager.ErrorCode?) = answer(text) { it.onAutocompleteError(text, errorCode) }

    private fun answer(text: String, answer: (SearchManagerClient.AutocompleteListener) -> Unit) {
        // Suppose "ca" is asked and then "cat". If the answer for "ca" arrives after "cat" was
        // asked, latest is "cat", so that answer is dropped even while the answer for "cat" is
        // still pending.
        if (text != latest) return
        lastAnswer = answer
        // Iterates a copy, so a listener may add or remove listeners while it is being called.
        listeners.toList().forEach(answer)
    }

    /** A new listener hears the last answer at once. */
    override fun addAutocompleteListener(listener: SearchManagerClient.AutocompleteListener) {
        listeners.add(listener)
        // Replays an error too, so a late listener sees what the others saw.
        lastAnswer?.invoke(listener)
    }

    override fun removeAutocompleteListener(listener: SearchManagerClient.AutocompleteListener) {
        listeners.remove(listener)
    }

    override fun geocode(result: AutocompleteResult, listener: (GeocodingResult?) -> Unit) =
        SearchManagerProvider.getInstance(object : InitializationCallback<SearchManager> {
            override fun onInstance(manager: SearchManager) =
                manager.geocode(GeocodeLocationRequest(result.locationId), object : SearchManager.GeocodingResultListener {
                    override fun onGeocodingResult(geocodingResult: GeocodingResult) = listener(geocodingResult)

                    // Both geocoding errors and initialisation failures become null.
                    override fun onGeocodingResultError(errorCode: SearchManager.ErrorCode) = listener(null)
                }, MainThread)

            override fun onError(errorCode: Int) = MainThread.execute { listener(null) }
        })
}
