/*
 * Callback for each scroll of a result list, with its offsets.
 */
package com.brilabex.maps.uikit.views.searchresultlist

import androidx.recyclerview.widget.RecyclerView

fun interface OnScrolled {
    fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)
}
