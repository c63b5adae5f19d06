/*
 * Rebuilds a row of TextViews, one per sign, each time the signs are set, and hides itself when
 * there are none.
 */
package com.brilabex.maps.uikit.views.navigation.roadsign

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.brilabex.maps.uikit.views.navigation.roadsign.data.RoadSignData

/** A row of road number signs, each its text on its colour. */
class RoadSignsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    fun setRoadSigns(signs: List<RoadSignData>?) {
        // Removes the old signs first, so each call replaces the row instead of adding to it.
        removeAllViews()
        signs.orEmpty().forEach { sign ->
            addView(TextView(context).apply {
                text = sign.text
                setTextColor(sign.textColor)
                setBackgroundColor(sign.backgroundColor)
                // 4 dp of horizontal padding, which is 11 px at density 2.75 after truncation to
                // Int.
                val padding = (4 * resources.displayMetrics.density).toInt()
                setPadding(padding, 0, padding, 0)
            })
        }
        // Null and empty lists both end as GONE, so the row takes no space.
        visibility = if (childCount == 0) GONE else VISIBLE
    }
}
