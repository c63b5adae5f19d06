/*
 * Callback for a scroll state change of a result list.
 */
package com.brilabex.maps.uikit.views.searchresultlist

import androidx.recyclerview.widget.RecyclerView

fun interface OnScrollStateChanged {
    fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int)
}
