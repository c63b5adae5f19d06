package com.brilabex.maps.uikit.views.searchresultlist.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Adapter of a result list: holds the items and binds each to its holder; subclasses create the holders. */
abstract class ResultListAdapter<T, VH : ResultListAdapter.ItemViewHolder<T>> : RecyclerView.Adapter<VH>() {

    var items: List<T> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: VH, position: Int) = holder.bind(items[position])

    abstract class ItemViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }
}
