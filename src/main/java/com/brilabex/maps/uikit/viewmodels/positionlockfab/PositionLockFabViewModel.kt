/*
 * Drives the position lock button from the camera's movement and rotation modes, which are the
 * only source of its state. A click checks the location permission, starts locating, and then
 * writes new modes to the camera through setState. Both the camera's mode callbacks and setState
 * recompute the state from the camera, so changes made elsewhere show up as well. A position
 * listener finishes a lock that was put off because no location existed yet.
 */
package com.brilabex.maps.uikit.viewmodels.positionlockfab

import android.Manifest
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brilabex.maps.uikit.viewmodels.common.location.LocationManager
import com.brilabex.maps.uikit.viewmodels.common.permission.PermissionsManager
import com.brilabex.maps.uikit.viewmodels.common.position.PositionManagerClient
import com.brilabex.maps.uikit.viewmodels.common.sdk.model.ExtendedCameraModel
import com.brilabex.maps.uikit.views.positionlockfab.LockState
import com.brilabex.sdk.map.Camera
import com.brilabex.sdk.position.GeoPosition
import com.brilabex.sdk.position.PositionManager

/**
 * Each click moves the camera's lock on the user's position on: unlocked → locked (follows the position) → locked
 * with autorotation (turns with the heading) → unlocked. The state follows the camera's modes, e.g. the map's drag
 * unlocks it. Without the location permission a click asks for it; without a position yet, the lock waits for it.
 */
class PositionLockFabViewModel(
    private val cameraModel: ExtendedCameraModel,
    private val locationManager: LocationManager,
    private val permissionsManager: PermissionsManager,
    private val positionManagerClient: PositionManagerClient
) : ViewModel() {
    /**
     * Computed from the camera at construction, so the button starts in the camera's current
     * state.
     */
    private val _currentState = MutableLiveData(stateOfCamera())
    val currentState: LiveData<Int> = _currentState
    /**
     * Set by a click made before any location exists; the first valid position clears it and
     * locks.
     */
    private var lockWhenPositioned = false

    private val modeListener = object : Camera.ModeChangedListener {
        // Both callbacks ignore the mode they are given and read both modes again, because the
        // state depends on the pair.
        override fun onMovementModeChanged(movementMode: Int) {
            _currentState.value = stateOfCamera()
        }

        override fun onRotationModeChanged(rotationMode: Int) {
            _currentState.value = stateOfCamera()
        }
    }

    private val positionListener = PositionManager.PositionChangeListener { position: GeoPosition ->
        if (lockWhenPositioned && position.isValid) {
            lockWhenPositioned = false
            setState(LockState.LOCKED)
        }
    }

    init {
        cameraModel.addModeChangedListener(modeListener)
        positionManagerClient.addPositionChangeListener(positionListener)
    }

    private fun stateOfCamera() = when {
        // Free movement means unlocked whatever the rotation mode; otherwise Vehicle rotation
        // means autorotate.
        cameraModel.movementMode == Camera.MovementMode.Free -> LockState.UNLOCKED
        cameraModel.rotationMode == Camera.RotationMode.Vehicle -> LockState.LOCKED_AUTOROTATE
        else -> LockState.LOCKED
    }

    fun onClick() {
        if (!permissionsManager.hasPermission(LOCATION)) {
            // If permission is granted the click runs again from the start; a refusal changes
            // nothing.
            permissionsManager.requestPermission(LOCATION) { granted -> if (granted) onClick() }
            return
        }
        locationManager.startLocating()
        if (!locationManager.hasLocation()) {
            // This click changes no state; positionListener locks later.
            lockWhenPositioned = true
            return
        }
        setState(
            when (stateOfCamera()) {
                LockState.UNLOCKED -> LockState.LOCKED
                LockState.LOCKED -> LockState.LOCKED_AUTOROTATE
                else -> LockState.UNLOCKED
            }
        )
    }

    private fun setState(@LockState state: Int) {
        // Example: LOCKED_AUTOROTATE sets FollowGpsPosition with Vehicle rotation, and UNLOCKED
        // sets Free movement with Free rotation.
        cameraModel.movementMode = if (state == LockState.UNLOCKED) Camera.MovementMode.Free else Camera.MovementMode.FollowGpsPosition
        cameraModel.rotationMode = if (state == LockState.LOCKED_AUTOROTATE) Camera.RotationMode.Vehicle else Camera.RotationMode.Free
        // Read back from the camera instead of copying state, so the value always matches
        // stateOfCamera.
        _currentState.value = stateOfCamera()
    }

    override fun onCleared() {
        cameraModel.removeModeChangedListener(modeListener)
        positionManagerClient.removePositionChangeListener(positionListener)
    }

    private companion object {
        const val LOCATION = Manifest.permission.ACCESS_FINE_LOCATION
    }
}
