/*
 * Runs autocomplete as the search text changes and switches the toolbar icon between search and
 * progress. An observer on inputText calls search on every change, the starting text included, and
 * the autocomplete listener sets the icon back to search on any answer. Focus is held in live data
 * that the focus and editor-action callbacks write.
 */
package com.brilabex.maps.uikit.viewmodels.searchtoolbar

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.brilabex.maps.uikit.viewmodels.common.search.SearchManagerClient
import com.brilabex.sdk.search.AutocompleteResult
import com.brilabex.sdk.search.SearchManager

/**
 * The typed text asks for autocomplete results (shown by the result list); the icon shows progress until they come.
 * The screen's arguments may hold the text to begin with ([ARG_SEARCH_TEXT]).
 */
class SearchToolbarViewModel(arguments: Bundle?, private val searchManagerClient: SearchManagerClient) : ViewModel() {
    /**
     * Null arguments or a missing key give empty starting text.
     */
    val inputText = MutableLiveData<CharSequence>(arguments?.getCharSequence(ARG_SEARCH_TEXT) ?: "")
    val iconStateSwitcherIndex = MutableLiveData(ICON_SEARCH)
    val searchToolbarFocused = MutableLiveData(true)

    private val textObserver = Observer<CharSequence> { search(it.toString()) }

    private val answers = object : SearchManagerClient.AutocompleteListener {
        override fun onAutocompleteResults(text: String, results: List<AutocompleteResult>) {
            iconStateSwitcherIndex.value = ICON_SEARCH
        }

        override fun onAutocompleteError(text: String, errorCode: SearchManager.ErrorCode?) {
            iconStateSwitcherIndex.value = ICON_SEARCH
        }
    }

    init {
        searchManagerClient.addAutocompleteListener(answers)
        // observeForever delivers the current value at once, so building the view model already
        // searches the starting text; the observer has to be removed in onCleared.
        inputText.observeForever(textObserver)
    }

    private fun search(text: String) {
        // Empty text is still sent to autocomplete but does not show progress.
        if (text.isNotEmpty()) iconStateSwitcherIndex.value = ICON_PROGRESS
        searchManagerClient.autocomplete(text)
    }

    fun onFocusChanged(view: View, hasFocus: Boolean) {
        searchToolbarFocused.value = hasFocus
    }

    /** The keyboard's action only closes the keyboard: results come while typing. */
    fun onEditorActionEvent(textView: TextView, actionId: Int): Boolean {
        searchToolbarFocused.value = false
        return true
    }

    fun onClearButtonClick() {
        // This goes through textObserver, so clearing also runs a search with empty text.
        inputText.value = ""
    }

    fun retrySearch() = search(inputText.value.toString())

    override fun onCleared() {
        inputText.removeObserver(textObserver)
        searchManagerClient.removeAutocompleteListener(answers)
    }

    companion object {
        const val ARG_SEARCH_TEXT = "search_text"
        private const val ICON_SEARCH = 0
        private const val ICON_PROGRESS = 1
    }
}
