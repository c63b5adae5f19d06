package com.brilabex.maps.uikit.views.actionmenu.viewmodel

import android.view.View

/** Hands the id of the clicked item view (its menu item's id) to the action menu. */
class ActionMenuInternalViewModel(private val onItemClick: (Int) -> Unit) {

    fun onItemClick(view: View) = onItemClick(view.id)
}
