package com.brilabex.maps.module.search.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.brilabex.maps.uikit.viewmodels.common.search.SearchManagerClient
import com.brilabex.sdk.search.AutocompleteResult
import com.brilabex.sdk.search.GeocodingResult

/** The search screen: finds where a picked result lies. */
class SearchFragmentViewModel(app: Application, private val searchManagerClient: SearchManagerClient) : AndroidViewModel(app) {
    /** Each pick is located as it comes, a repeated pick of the same result included. */
    fun locate(result: AutocompleteResult, listener: (GeocodingResult?) -> Unit) = searchManagerClient.geocode(result, listener)
}
