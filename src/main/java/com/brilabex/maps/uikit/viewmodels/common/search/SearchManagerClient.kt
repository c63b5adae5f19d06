package com.brilabex.maps.uikit.viewmodels.common.search

import com.brilabex.sdk.search.AutocompleteResult
import com.brilabex.sdk.search.GeocodingResult
import com.brilabex.sdk.search.SearchManager

/**
 * The engine's autocomplete, around the user's last known position, shared by the screen's search parts: one
 * asks, every listener hears the answer to the latest text (on the main thread).
 */
interface SearchManagerClient {
    /** An empty text answers no results at once, without asking the engine. */
    fun autocomplete(text: String)

    /** [listener] hears the last answer at once, if there was one. */
    fun addAutocompleteListener(listener: AutocompleteListener)

    fun removeAutocompleteListener(listener: AutocompleteListener)

    /** Where [result] lies, or null if the engine cannot tell (on the main thread). */
    fun geocode(result: AutocompleteResult, listener: (GeocodingResult?) -> Unit)

    interface AutocompleteListener {
        fun onAutocompleteResults(text: String, results: List<AutocompleteResult>)

        /** [errorCode] is null when the engine does not run. */
        fun onAutocompleteError(text: String, errorCode: SearchManager.ErrorCode?)
    }
}
