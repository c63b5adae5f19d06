/*
 * Keeps the list and its empty view in opposite visibility by re-checking the adapter's item count
 * whenever the adapter, its data or the empty view changes.
 */
package com.brilabex.maps.uikit.views.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView that shows [emptyView] instead of itself while its adapter has no items. */
class EmptyRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    var emptyView: View? = null
        set(value) {
            field = value
            update()
        }

    /**
     * Range-changed and moved callbacks are not handled, since they leave the count unchanged.
     */
    private val observer = object : AdapterDataObserver() {
        override fun onChanged() = update()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = update()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = update()
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        // Unregisters from the old adapter first, so a replaced adapter stops driving this view.
        getAdapter()?.unregisterAdapterDataObserver(observer)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(observer)
        update()
    }

    private fun update() {
        // With no adapter, null == 0 is false, so the list shows and the empty view hides.
        val empty = adapter?.itemCount == 0
        emptyView?.visibility = if (empty) View.VISIBLE else View.GONE
        visibility = if (empty) View.GONE else View.VISIBLE
    }
}
