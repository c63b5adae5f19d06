/*
 * Builds an infobar by inflating its inner layout into itself and centring the children vertically
 * on the panel colour. Text setters resolve each TextHolder into its text view, and click setters
 * pass listeners straight to the side buttons. Button icons and visibility come from the binding
 * adapters in the buttons package, which reach the buttons through the internal binding.
 */
package com.brilabex.maps.uikit.views.navigation.infobar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.brilabex.maps.uikit.views.R
import com.brilabex.maps.uikit.views.databinding.LayoutInfobarInternalBinding
import com.brilabex.maps.uikit.views.navigation.infobar.items.InfobarTextData

/** Bar with two texts between a left and a right button (set through InfobarBindingAdapters). */
class Infobar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * Internal rather than private so that the binding adapters in the buttons package can reach
     * the side buttons.
     */
    internal val binding = LayoutInfobarInternalBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundResource(R.color.views_panel)
    }

    fun setPrimaryTextData(data: InfobarTextData?) = show(binding.infobarPrimaryTextView, data)

    fun setSecondaryTextData(data: InfobarTextData?) = show(binding.infobarSecondaryTextView, data)

    fun setOnLeftButtonClickListener(listener: OnClickListener?) = binding.infobarLeftButton.setOnClickListener(listener)

    fun setOnRightButtonClickListener(listener: OnClickListener?) = binding.infobarRightButton.setOnClickListener(listener)

    private fun show(view: TextView, data: InfobarTextData?) {
        // Null data or a null text clears the view instead of keeping the previous line.
        view.text = data?.text?.getText()
    }
}
