/*
 * Lists the demos in display order: the samples list shows them by ordinal, and the drawer menu
 * finds one by its drawerItem id.
 */
package com.brilabex.samples.app

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.brilabex.samples.R

enum class Sample(@StringRes val title: Int, @IdRes val drawerItem: Int) {
    BROWSE_MAP(R.string.sample_browse_map, R.id.drawerBrowseMapItem),
    SEARCH(R.string.sample_search, R.id.drawerSearchItem),
    NAVIGATION(R.string.sample_navigation, R.id.drawerNavigationItem),
}
