/*
 * Writes the simplified signpost's distance, instruction, direction icons and following-maneuver
 * text into its inflated layout, and toggles the following-maneuver container. The instruction and
 * secondary text views are nullable in the binding, so their setters do nothing when the inflated
 * layout variant lacks them.
 */
package com.brilabex.maps.uikit.views.navigation.signpost

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.brilabex.maps.uikit.views.common.utils.TextHolder
import com.brilabex.maps.uikit.views.databinding.LayoutSimplifiedSignpostViewInternalBinding

/** Next maneuver: direction, distance and instruction, then the following maneuver. Landscape leaves out the texts. */
class SimplifiedSignpostView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val binding = LayoutSimplifiedSignpostViewInternalBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        orientation = VERTICAL
    }

    fun setDistance(distance: String?) {
        binding.signpostDistanceTextView.text = distance
    }

    fun setInstructionText(text: TextHolder?) {
        // With no instruction view in the inflated layout, the text is dropped.
        binding.signpostInstructionTextView?.text = text?.getText()
    }

    fun setPrimaryDirection(@DrawableRes direction: Int) = binding.signpostPrimaryDirectionImageView.setImageResource(direction)

    fun setSecondaryDirection(@DrawableRes direction: Int) = binding.signpostSecondaryDirectionImageView.setImageResource(direction)

    fun setSecondaryDirectionText(@StringRes text: Int) {
        // 0 clears the text, and the whole call is skipped when the view is absent.
        binding.signpostSecondaryDirectionTextView?.text = if (text == 0) null else context.getText(text)
    }

    fun setSecondaryDirectionContainerVisible(visible: Boolean) {
        // GONE rather than INVISIBLE lets the column shrink when there is no following maneuver.
        binding.signpostSecondaryDirectionContainer.visibility = if (visible) VISIBLE else GONE
    }
}
