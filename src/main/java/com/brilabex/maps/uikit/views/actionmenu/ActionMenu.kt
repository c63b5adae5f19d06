/*
 * Builds one item view per entry of a menu resource and routes each click back to the matching
 * menu item. setMenu inflates the resource into a Menu, keeps it, and binds every item view to one
 * shared view model. A click hands the view's id to that view model, which looks it up in the kept
 * menu and passes the item to the listener. The listener is read at click time, so it may be set
 * before or after setMenu.
 */
package com.brilabex.maps.uikit.views.actionmenu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.annotation.MenuRes
import com.brilabex.maps.uikit.views.actionmenu.viewmodel.ActionMenuInternalViewModel
import com.brilabex.maps.uikit.views.databinding.LayoutActionMenuInternalBinding
import com.brilabex.maps.uikit.views.databinding.LayoutActionMenuItemInternalBinding

/** A row of the items of a menu resource, each its icon over its title; clicks go to the item click listener. */
class ActionMenu @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = LayoutActionMenuInternalBinding.inflate(LayoutInflater.from(context), this, true)
    private var menu: Menu? = null
    private var listener: MenuItem.OnMenuItemClickListener? = null
    /**
     * Clicks before setMenu, with no listener, or for an id missing from the menu are dropped; the
     * listener's return value is ignored.
     */
    private val viewModel = ActionMenuInternalViewModel { id -> menu?.findItem(id)?.let { listener?.onMenuItemClick(it) } }

    fun setMenu(@MenuRes menuRes: Int) {
        // The PopupMenu only supplies an empty Menu to inflate into; it is not shown here.
        val menu = PopupMenu(context, this).menu.also { android.view.MenuInflater(context).inflate(menuRes, it) }
        this.menu = menu
        val container = binding.root as ViewGroup
        // Clears the previous items, so calling setMenu again replaces them rather than appending.
        container.removeAllViews()
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            val itemBinding = LayoutActionMenuItemInternalBinding.inflate(LayoutInflater.from(context), container, true)
            itemBinding.actionMenuInternalViewModel = viewModel
            (itemBinding.root as TextView).apply {
                // Setting the view id to the item id is what lets the click path find the item
                // again through findItem.
                id = item.itemId
                text = item.title
                setCompoundDrawablesRelativeWithIntrinsicBounds(null, item.icon, null, null)
            }
        }
    }

    fun setOnMenuItemClickListener(listener: MenuItem.OnMenuItemClickListener?) {
        this.listener = listener
    }
}
