/*
 * Shows the current speed from its inner layout: value and unit texts, a progress bar and the
 * colour of the value. Callers push each piece through its own setter, and init applies the
 * non-speeding colour so the value starts in the sign text colour.
 */
package com.brilabex.maps.uikit.views.navigation.speed

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.brilabex.maps.uikit.views.R
import com.brilabex.maps.uikit.views.databinding.LayoutCurrentSpeedInternalBinding

/** Current speed with its unit, a progress bar (0 to 1) and, while speeding, the speed in the warning colour. */
class CurrentSpeedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val binding = LayoutCurrentSpeedInternalBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        setBackgroundResource(R.color.views_panel)
        setIsSpeeding(false)
    }

    fun setSpeedValue(speed: Int) {
        binding.currentSpeedValueTextView.text = speed.toString()
    }

    fun setSpeedUnit(unit: String?) {
        binding.currentSpeedUnitTextView.text = unit
    }

    fun setSpeedProgress(progress: Float) {
        // Scales a fraction to the bar's max: with max 100, 0.456 gives 45, because toInt
        // truncates.
        binding.currentSpeedProgressBar.progress = (progress * binding.currentSpeedProgressBar.max).toInt()
    }

    /**
     * Speeding turns the value text the stop colour; otherwise it uses the sign text colour.
     */
    fun setIsSpeeding(speeding: Boolean) = binding.currentSpeedValueTextView.setTextColor(
        ContextCompat.getColor(context, if (speeding) R.color.views_stop else R.color.views_sign_text)
    )
}
