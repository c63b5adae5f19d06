/*
 * Stacks an info text and an action button vertically, filling both once from XML attributes at
 * construction. The button's clicks are exposed through setOnActionClickListener.
 */
package com.brilabex.maps.uikit.views.common

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.brilabex.maps.uikit.views.R
import com.brilabex.maps.uikit.views.databinding.LayoutAdvancedInfoViewInternalBinding

/** An info text (android:text) with an action button (app:actionText) whose clicks go to the action listener. */
class AdvancedInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val binding = LayoutAdvancedInfoViewInternalBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // The attributes are read only here. A missing attribute yields null text, which the views
        // show as empty.
        context.obtainStyledAttributes(attrs, R.styleable.AdvancedInfoView).apply {
            binding.advancedInfoViewText.text = getText(R.styleable.AdvancedInfoView_android_text)
            binding.advancedInfoViewActionButton.text = getText(R.styleable.AdvancedInfoView_actionText)
            // Returns the typed array for reuse; it must come after the last read.
            recycle()
        }
    }

    /**
     * Passing null removes any listener set earlier.
     */
    fun setOnActionClickListener(listener: OnClickListener?) = binding.advancedInfoViewActionButton.setOnClickListener(listener)
}
