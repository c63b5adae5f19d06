/*
 * Extended floating button whose label is set once, in init, to the search text.
 */
package com.brilabex.maps.uikit.views.searchfab

import android.content.Context
import android.util.AttributeSet
import com.brilabex.maps.uikit.views.R
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

/** Floating button that opens search. */
class SearchFab @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ExtendedFloatingActionButton(context, attrs) {

    init {
        setText(R.string.search_fab)
    }
}
