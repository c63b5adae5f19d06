/*
 * Wraps a result RecyclerView and an error view animator from its inner layout. init sets the
 * animator as the list's empty view, setAdapter and the index setter feed these two views, and the
 * action listener goes to the error view that has an action. The binding is internal so that the
 * scroll binding adapters can reach the list.
 */
package com.brilabex.maps.uikit.views.searchresultlist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.brilabex.maps.uikit.views.databinding.LayoutSearchResultListInternalBinding
import com.brilabex.maps.uikit.views.searchresultlist.adapter.ResultListAdapter

/**
 * List of results; while its adapter is empty it shows the error view chosen by [setErrorViewSwitcherIndex]
 * ([SearchResultListErrorViewSwitcherIndex]), the general-error one with a retry action.
 */
class SearchResultList @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    internal val binding = LayoutSearchResultListInternalBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.searchResultListRecyclerView.emptyView = binding.searchResultListErrorViewAnimator
    }

    /**
     * Null removes the adapter.
     */
    fun setAdapter(adapter: ResultListAdapter<*, *>?) {
        binding.searchResultListRecyclerView.adapter = adapter
    }

    fun setErrorViewSwitcherIndex(@SearchResultListErrorViewSwitcherIndex index: Int) {
        // The index picks which error child the animator shows.
        binding.searchResultListErrorViewAnimator.displayedChild = index
    }

    fun setOnErrorViewWithActionListener(listener: View.OnClickListener?) =
        binding.searchResultListErrorViewWithAction.setOnActionClickListener(listener)
}
