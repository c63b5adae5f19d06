/*
 * Turns zoom and tilt clicks from the zoom menu into changes on the shared camera model. It
 * publishes whether the camera is flat or tilted as LiveData, so the menu can show the matching
 * tilt state.
 */
package com.brilabex.maps.uikit.viewmodels.zoomcontrols

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brilabex.maps.uikit.viewmodels.common.sdk.model.ExtendedCameraModel
import com.brilabex.maps.uikit.views.zoomcontrols.ZoomControlsMenu

/** Zooms the camera by one level per click and switches it between flat (2D) and tilted (3D). */
class ZoomControlsViewModel(private val cameraModel: ExtendedCameraModel) : ViewModel(), ZoomControlsMenu.InteractionListener {
    /**
     * Seeded from the camera's tilt at construction; after that it changes here only through
     * onTiltClick.
     */
    private val _tiltType = MutableLiveData(tiltType())
    val tiltType: LiveData<Int> = _tiltType

    private fun tiltType() = if (cameraModel.tilt == 0f) ZoomControlsMenu.TILT_2D else ZoomControlsMenu.TILT_3D

    override fun onZoomInClick() = cameraModel.setZoomLevel(cameraModel.zoomLevel + 1)

    override fun onZoomOutClick() = cameraModel.setZoomLevel(cameraModel.zoomLevel - 1)

    override fun onTiltClick() {
        // Toggles between 0 and 45 degrees. Only a tilt of exactly 0 counts as 2D, so a camera at
        // 10 degrees reads as 3D and a click sets it to 0.
        cameraModel.setTilt(if (tiltType() == ZoomControlsMenu.TILT_2D) TILT_3D_ANGLE else 0f)
        // Re-read from the camera after setting it, so the published value follows what the model
        // now reports.
        _tiltType.value = tiltType()
    }

    private companion object {
        const val TILT_3D_ANGLE = 45f
    }
}
