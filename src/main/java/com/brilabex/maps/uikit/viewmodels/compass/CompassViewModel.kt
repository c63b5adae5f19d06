package com.brilabex.maps.uikit.viewmodels.compass

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brilabex.maps.uikit.viewmodels.common.sdk.model.ExtendedCameraModel
import com.brilabex.sdk.map.Camera
import com.brilabex.sdk.position.GeoCoordinates

/** The compass turns against the camera's rotation, so that its needle points north; a click turns the map north-up. */
class CompassViewModel(private val cameraModel: ExtendedCameraModel) : ViewModel() {
    private val _rotation = MutableLiveData(-cameraModel.rotation)
    val rotation: LiveData<Float> = _rotation

    private val cameraListener = object : Camera.PositionChangedListener {
        override fun onPositionChanged(geoCoordinates: GeoCoordinates, zoom: Float, tilt: Float, rotation: Float) {
            _rotation.value = -rotation
        }

        override fun onPositionChangeCompleted() {}
    }

    init {
        cameraModel.addPositionChangedListener(cameraListener)
    }

    /** A camera that turns with the vehicle is freed first, or it would turn away again. */
    fun onClick() {
        if (cameraModel.rotationMode == Camera.RotationMode.Attitude || cameraModel.rotationMode == Camera.RotationMode.Vehicle) {
            cameraModel.rotationMode = Camera.RotationMode.Free
        }
        cameraModel.setRotation(0f)
    }

    override fun onCleared() = cameraModel.removePositionChangedListener(cameraListener)
}
