/*
 * Turns the search client's autocomplete answers into the adapter that the result list shows, plus
 * an index that picks which error view it shows. A single AutocompleteResultAdapter lives as long
 * as the view model; answers only replace its items and decide whether it is published. A click on
 * a row goes through the adapter's callback into selectedResult.
 */
package com.brilabex.maps.uikit.viewmodels.searchresultlist

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.brilabex.maps.uikit.viewmodels.common.search.SearchManagerClient
import com.brilabex.maps.uikit.views.searchresultlist.SearchResultListErrorViewSwitcherIndex
import com.brilabex.maps.uikit.views.searchresultlist.adapter.ResultListAdapter
import com.brilabex.sdk.search.AutocompleteResult
import com.brilabex.sdk.search.SearchManager

/**
 * Shows the autocomplete results of the searched text; no results or an error show the matching error view (the
 * list shows it while it has no items); no text shows nothing.
 */
class SearchResultListViewModel(private val searchManagerClient: SearchManagerClient) : ViewModel() {
    private val _selectedResult = MutableLiveData<AutocompleteResult>()
    /**
     * Its click callback writes the chosen result.
     */
    private val adapter = AutocompleteResultAdapter { _selectedResult.value = it }
    private val _activeAdapter = MutableLiveData<ResultListAdapter<AutocompleteResult, ResultListAdapter.ItemViewHolder<AutocompleteResult>>>()
    val activeAdapter: LiveData<ResultListAdapter<AutocompleteResult, ResultListAdapter.ItemViewHolder<AutocompleteResult>>> = _activeAdapter
    /**
     * Exposed as mutable live data; it starts at the no-results view.
     */
    val errorViewSwitcherIndex = MutableLiveData(SearchResultListErrorViewSwitcherIndex.NO_RESULTS_FOUND)

    /** The result the user picked, for the screen to act on. */
    val selectedResult: LiveData<AutocompleteResult> = _selectedResult

    private val answers = object : SearchManagerClient.AutocompleteListener {
        override fun onAutocompleteResults(text: String, results: List<AutocompleteResult>) {
            adapter.items = results
            // Results reset the index to no results, so an empty list for non-empty text shows
            // that view instead of an earlier error.
            errorViewSwitcherIndex.value = SearchResultListErrorViewSwitcherIndex.NO_RESULTS_FOUND
            // A null adapter reaches SearchResultList.setAdapter through the binding adapter.
            _activeAdapter.value = if (text.isEmpty()) null else adapter
        }

        override fun onAutocompleteError(text: String, errorCode: SearchManager.ErrorCode?) {
            // Items are cleared before the index changes, so old results do not stay next to the
            // error.
            adapter.items = emptyList()
            // A null or unlisted code maps to the general error.
            errorViewSwitcherIndex.value = when (errorCode) {
                SearchManager.ErrorCode.NETWORK_UNAVAILABLE -> SearchResultListErrorViewSwitcherIndex.NO_INTERNET_CONNECTION
                SearchManager.ErrorCode.NETWORK_TIMEOUT -> SearchResultListErrorViewSwitcherIndex.SLOW_INTERNET_CONNECTION
                else -> SearchResultListErrorViewSwitcherIndex.GENERAL_ERROR
            }
            // Unlike results, an error publishes the adapter even when the text is empty.
            _activeAdapter.value = adapter
        }
    }

    init {
        searchManagerClient.addAutocompleteListener(answers)
    }

    /** Scrolling the results puts the keyboard away. */
    fun onResultListScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Only the start of a drag hides the keyboard; settling and fling states leave it as it
        // is.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            (recyclerView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(recyclerView.windowToken, 0)
        }
    }

    override fun onCleared() = searchManagerClient.removeAutocompleteListener(answers)
}
