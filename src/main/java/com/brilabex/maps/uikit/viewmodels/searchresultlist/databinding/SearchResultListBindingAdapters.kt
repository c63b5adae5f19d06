/*
 * Lets data binding set a SearchResultList's adapter attribute and passes null through to
 * setAdapter.
 */
package com.brilabex.maps.uikit.viewmodels.searchresultlist.databinding

import androidx.databinding.BindingAdapter
import com.brilabex.maps.uikit.views.searchresultlist.SearchResultList
import com.brilabex.maps.uikit.views.searchresultlist.adapter.ResultListAdapter

@BindingAdapter("adapter")
fun setAdapter(view: SearchResultList, adapter: ResultListAdapter<*, *>?) = view.setAdapter(adapter)
