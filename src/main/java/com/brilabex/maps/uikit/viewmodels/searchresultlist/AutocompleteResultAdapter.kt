/*
 * Binds autocomplete results to the platform's two-line list item and reports clicks through the
 * given callback.
 */
package com.brilabex.maps.uikit.viewmodels.searchresultlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brilabex.maps.uikit.views.searchresultlist.adapter.ResultListAdapter
import com.brilabex.sdk.search.AutocompleteResult

/** An autocomplete result as its title over its subtitle; a click picks it. */
class AutocompleteResultAdapter(private val onClick: (AutocompleteResult) -> Unit) :
    ResultListAdapter<AutocompleteResult, ResultListAdapter.ItemViewHolder<AutocompleteResult>>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<AutocompleteResult> =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    /**
     * An inner class, so bind can reach the adapter's onClick callback.
     */
    private inner class Holder(itemView: View) : ItemViewHolder<AutocompleteResult>(itemView) {
        override fun bind(item: AutocompleteResult) {
            itemView.findViewById<TextView>(android.R.id.text1)!!.text = item.title
            itemView.findViewById<TextView>(android.R.id.text2)!!.text = item.subtitle
            // Set again on every bind, so a recycled row reports the item it now shows.
            itemView.setOnClickListener { onClick(item) }
        }
    }
}
