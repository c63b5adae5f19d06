/*
 * Binding adapter that routes a result list's scroll events to the OnScrolled and
 * OnScrollStateChanged callbacks.
 */
package com.brilabex.maps.uikit.views.searchresultlist

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

@BindingAdapter(value = ["onScrolled", "onScrollStateChanged"], requireAll = false)
fun setOnScroll(view: SearchResultList, onScrolled: OnScrolled?, onScrollStateChanged: OnScrollStateChanged?) =
    view.binding.searchResultListRecyclerView.run {
        // Clears every scroll listener on the list, so a rebind replaces the previous listener
        // instead of adding another; listeners added elsewhere are removed too.
        clearOnScrollListeners()
        // requireAll is false, so either callback may be null, and its events are then ignored.
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                onScrolled?.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                onScrollStateChanged?.onScrollStateChanged(recyclerView, newState)
            }
        })
    }
