/*
 * Shows a speed limit on one of two signs in its inner layout. setLimitType shows exactly one
 * sign, and setLimitValue writes the number into both, so changing the type needs no new value.
 */
package com.brilabex.maps.uikit.views.navigation.speed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.brilabex.maps.uikit.views.databinding.LayoutSpeedLimitInternalBinding
import com.brilabex.maps.uikit.views.navigation.speed.limit.SpeedLimitType

/** The speed limit as a round EU sign or, for [SpeedLimitType.US], a rectangular US sign. */
class SpeedLimitView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = LayoutSpeedLimitInternalBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Starts as the EU sign.
        setLimitType(SpeedLimitType.EU)
    }

    fun setLimitType(type: SpeedLimitType?) {
        // Any value other than US, including null, shows the EU sign.
        val us = type == SpeedLimitType.US
        binding.euSpeedLimitTextView.visibility = if (us) View.GONE else View.VISIBLE
        (binding.usSpeedLimitTextView.parent as View).visibility = if (us) View.VISIBLE else View.GONE
    }

    fun setLimitValue(limit: Int) {
        binding.euSpeedLimitTextView.text = limit.toString()
        binding.usSpeedLimitTextView.text = limit.toString()
    }
}
