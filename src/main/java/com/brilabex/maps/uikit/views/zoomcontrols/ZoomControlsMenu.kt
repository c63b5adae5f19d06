/*
 * Builds a vertical column of buttons and forwards their clicks to an optional listener. The
 * top-to-bottom order of the buttons is the order in which init creates them.
 */
package com.brilabex.maps.uikit.views.zoomcontrols

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import com.brilabex.maps.uikit.views.R

/** Zoom in, zoom out and tilt switch buttons; the tilt button names the current tilt type. */
class ZoomControlsMenu @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface InteractionListener {
        fun onZoomInClick()
        fun onZoomOutClick()
        fun onTiltClick()
    }

    /**
     * Null until setInteractionListener is called, and clicks that arrive while it is null do
     * nothing.
     */
    private var interactionListener: InteractionListener? = null
    private val tiltButton: Button

    init {
        orientation = VERTICAL
        button(R.string.zoom_controls_zoom_in) { interactionListener?.onZoomInClick() }
        button(R.string.zoom_controls_zoom_out) { interactionListener?.onZoomOutClick() }
        tiltButton = button(R.string.zoom_controls_tilt_2d) { interactionListener?.onTiltClick() }
    }

    /**
     * Appends a labeled button wired to onClick and returns it, which is how init keeps hold of
     * the tilt button.
     */
    private fun button(text: Int, onClick: () -> Unit) = Button(context).apply {
        setText(text)
        setOnClickListener { onClick() }
        this@ZoomControlsMenu.addView(this)
    }

    fun setInteractionListener(listener: InteractionListener?) {
        interactionListener = listener
    }

    /**
     * Any value other than TILT_3D, for example 0 or 7, shows the 2D label, which is also the
     * label the button starts with.
     */
    fun setTiltType(tiltType: Int) {
        tiltButton.setText(if (tiltType == TILT_3D) R.string.zoom_controls_tilt_3d else R.string.zoom_controls_tilt_2d)
    }

    companion object {
        const val TILT_2D = 0
        const val TILT_3D = 1
    }
}
