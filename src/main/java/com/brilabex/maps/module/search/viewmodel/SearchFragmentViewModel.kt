package com.brilabex.maps.module.search.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.brilabex.maps.uikit.viewmodels.common.search.SearchManagerClient
import com.brilabex.sdk.search.AutocompleteResult
import com.brilabex.sdk.search.GeocodingResult

/** The search screen: finds where a picked result lies. */
class SearchFragmentViewModel(app: Application, private val searchManagerClient: SearchManagerClient) : AndroidViewModel(app) {
    private var located: AutocompleteResult? = null

    /** Each pick is located once, though the screen's view sees the last pick again when it is made anew. */
    fun locate(result: AutocompleteResult, listener: (GeocodingResult?) -> Unit) {
        if (result === located) return
        located = result
        searchManagerClient.geocode(result, listener)
    }
}
