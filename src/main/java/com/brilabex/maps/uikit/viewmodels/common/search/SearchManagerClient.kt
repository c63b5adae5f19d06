package com.brilabex.maps.uikit.viewmodels.common.search

import com.brilabex.sdk.search.AutocompleteResult
import com.brilabex.sdk.search.SearchManager

/** The engine's search, around the user's last known position. Results come on the main thread. */
interface SearchManagerClient {
    fun autocomplete(text: String, listener: AutocompleteListener)

    interface AutocompleteListener {
        fun onAutocompleteResults(results: List<AutocompleteResult>)

        /** [errorCode] is null when the engine does not run. */
        fun onAutocompleteError(errorCode: SearchManager.ErrorCode?)
    }
}
