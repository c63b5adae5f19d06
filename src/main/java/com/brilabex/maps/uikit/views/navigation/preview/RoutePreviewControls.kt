/*
 * Hosts the route demonstration buttons, inflated from the inner layout on the panel colour. Each
 * click setter hands its listener directly to one button, and setPlayPauseButtonState turns the
 * state into the play/pause button's checked flag.
 */
package com.brilabex.maps.uikit.views.navigation.preview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.brilabex.maps.uikit.views.R
import com.brilabex.maps.uikit.views.databinding.LayoutRoutePreviewControlsInternalBinding
import com.brilabex.maps.uikit.views.navigation.preview.state.PlayPauseButtonState

/** Route demonstration controls: play/pause (checked while it offers pause), speed and stop. */
class RoutePreviewControls @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this LinearLayout.
     */
    private val binding = LayoutRoutePreviewControlsInternalBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setBackgroundResource(R.color.views_panel)
    }

    fun setOnPlayPauseButtonClickListener(listener: OnClickListener?) =
        binding.routePreviewControlsPlayPauseButton.setOnClickListener(listener)

    fun setOnSpeedButtonClickListener(listener: OnClickListener?) = binding.routePreviewControlsSpeedButton.setOnClickListener(listener)

    fun setOnStopButtonClickListener(listener: OnClickListener?) = binding.routePreviewControlsStopButton.setOnClickListener(listener)

    fun setPlayPauseButtonState(state: PlayPauseButtonState?) {
        // Only PAUSE checks the button; PLAY and null both leave it unchecked.
        binding.routePreviewControlsPlayPauseButton.isChecked = state == PlayPauseButtonState.PAUSE
    }
}
