/*
 * Fills the full signpost layout through plain setters. Each setter writes one view of the inner
 * binding or forwards to the road signs or lanes view. Two flags, lanesViewEnabled and
 * secondaryDirectionContainerVisible, together decide what the lower switcher shows. Every change
 * to either flag goes through updateSecondaryContent, so the switcher's child and its visibility
 * always match both flags.
 */
package com.brilabex.maps.uikit.views.navigation.signpost

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.brilabex.maps.uikit.views.common.utils.TextHolder
import com.brilabex.maps.uikit.views.databinding.LayoutFullSignpostViewInternalBinding
import com.brilabex.maps.uikit.views.navigation.lanes.data.SimpleLanesData
import com.brilabex.maps.uikit.views.navigation.roadsign.data.RoadSignData

/**
 * Next maneuver: direction, distance, instruction, road signs and pictogram; below it either the lanes (while the lanes
 * view is enabled) or the following maneuver.
 */
class FullSignpostView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val binding = LayoutFullSignpostViewInternalBinding.inflate(LayoutInflater.from(context), this, true)
    private var lanesViewEnabled = false
    private var secondaryDirectionContainerVisible = false

    init {
        orientation = VERTICAL
        // Runs once with both flags false, so the lower container starts GONE and set to the
        // direction child.
        updateSecondaryContent()
    }

    fun setDistance(distance: String?) {
        binding.signpostDistanceTextView.text = distance
    }

    fun setInstructionText(text: TextHolder?) {
        binding.signpostInstructionTextView.text = text?.getText()
    }

    fun setPrimaryDirection(@DrawableRes direction: Int) = binding.signpostPrimaryDirectionImageView.setImageResource(direction)

    fun setSecondaryDirection(@DrawableRes direction: Int) = binding.signpostSecondaryDirectionImageView.setImageResource(direction)

    fun setSecondaryDirectionText(@StringRes text: Int) {
        // 0 means no string resource, so it clears the text instead of looking one up.
        binding.signpostSecondaryDirectionTextView.text = if (text == 0) null else context.getText(text)
    }

    fun setPictogram(@DrawableRes pictogram: Int) {
        binding.signpostPictogramImageView.setImageResource(pictogram)
        // A 0 resource hides the pictogram so that it takes no space.
        binding.signpostPictogramImageView.visibility = if (pictogram == 0) GONE else VISIBLE
    }

    fun setRoadSigns(signs: List<RoadSignData>?) = binding.signpostRoadSignsView.setRoadSigns(signs)

    fun setLanesData(lanes: Array<SimpleLanesData>?) = binding.signpostLanesView.setLanesData(lanes)

    fun setLanesViewEnabled(enabled: Boolean) {
        lanesViewEnabled = enabled
        updateSecondaryContent()
    }

    fun setSecondaryDirectionContainerVisible(visible: Boolean) {
        secondaryDirectionContainerVisible = visible
        updateSecondaryContent()
    }

    private fun updateSecondaryContent() = binding.signpostSecondaryDirectionContainer.run {
        // Lanes take priority over the following maneuver: when lanes are enabled, the lanes child
        // shows whatever the visibility flag says.
        displayedChild = if (lanesViewEnabled) FullSignpostViewSecondaryContentIndex.LANES else FullSignpostViewSecondaryContentIndex.DIRECTION
        // Lanes off with the flag false gives GONE, lanes off with the flag true shows the
        // direction, and lanes on is always VISIBLE.
        visibility = if (lanesViewEnabled || secondaryDirectionContainerVisible) VISIBLE else GONE
    }
}
