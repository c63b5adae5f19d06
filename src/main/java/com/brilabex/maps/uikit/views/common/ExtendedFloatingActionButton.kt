/*
 * Fills an inflated title and icon once from android:text and android:src at construction. The
 * binding lives only inside init, so the class offers no way to change them later.
 */
package com.brilabex.maps.uikit.views.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.brilabex.maps.uikit.views.R
import com.brilabex.maps.uikit.views.databinding.LayoutExtendedFabInternalBinding

/** A floating button with a title (android:text) and an icon (android:src). */
class ExtendedFloatingActionButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        val binding = LayoutExtendedFabInternalBinding.inflate(LayoutInflater.from(context), this, true)
        context.obtainStyledAttributes(attrs, R.styleable.ExtendedFloatingActionButton).apply {
            binding.extendedFabTitle.text = getText(R.styleable.ExtendedFloatingActionButton_android_text)
            // A missing src gives a null drawable, which leaves the icon empty.
            binding.extendedFabIcon.setImageDrawable(getDrawable(R.styleable.ExtendedFloatingActionButton_android_src))
            // Recycled after both reads; the typed array must not be touched past this point.
            recycle()
        }
    }
}
