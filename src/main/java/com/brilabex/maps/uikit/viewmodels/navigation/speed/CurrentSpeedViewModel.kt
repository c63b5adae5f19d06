/*
 * Combines two listeners into the speed widget's values. Position updates set the speed, converted
 * to the user's units, and speed-limit updates set the limit in those same units. Each callback
 * stores its own part and then calls update, which recomputes the bar and the speeding flag from
 * the latest pair.
 */
package com.brilabex.maps.uikit.viewmodels.navigation.speed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brilabex.maps.uikit.viewmodels.common.navigation.NavigationManagerClient
import com.brilabex.maps.uikit.viewmodels.common.position.PositionManagerClient
import com.brilabex.maps.uikit.viewmodels.common.regional.RegionalManager
import com.brilabex.sdk.navigation.NavigationManager
import com.brilabex.sdk.position.PositionManager

/** The current speed in the user's units; its bar is the share of the speed limit, and over the limit it is speeding. */
class CurrentSpeedViewModel(
    private val regionalManager: RegionalManager,
    private val navigationManagerClient: NavigationManagerClient,
    private val positionManagerClient: PositionManagerClient
) : ViewModel() {
    private val _speedValue = MutableLiveData(0)
    private val _speedProgress = MutableLiveData(0f)
    private val _speeding = MutableLiveData(false)
    val speedValue: LiveData<Int> = _speedValue
    /**
     * Set once from regionalManager when the view model is built.
     */
    val speedUnit: LiveData<String> = MutableLiveData(regionalManager.speedUnitText)
    val speedProgress: LiveData<Float> = _speedProgress
    val speeding: LiveData<Boolean> = _speeding
    /**
     * Latest limit in the user's units; 0 means no limit is known.
     */
    private var limit = 0

    private val positionListener = PositionManager.PositionChangeListener { position ->
        _speedValue.value = regionalManager.convertSpeed(position.speed)
        update()
    }

    private val speedLimitListener = NavigationManager.OnSpeedLimitListener { info ->
        limit = info?.getSpeedLimit(regionalManager.speedUnits) ?: 0
        update()
    }

    init {
        positionManagerClient.addPositionChangeListener(positionListener)
        navigationManagerClient.addOnSpeedLimitListener(speedLimitListener)
    }

    private fun update() {
        val speed = _speedValue.value ?: 0
        // Example: at speed 25 and limit 50 the bar is 0.5; at speed 60 it is 1 because of the
        // cap; with limit 0 it stays empty.
        _speedProgress.value = if (limit > 0) minOf(speed.toFloat() / limit, 1f) else 0f
        // True only when a limit exists and the speed is above it: 60 against 50 is speeding, 50
        // against 50 is not.
        _speeding.value = limit in 1 until speed
    }

    override fun onCleared() {
        positionManagerClient.removePositionChangeListener(positionListener)
        navigationManagerClient.removeOnSpeedLimitListener(speedLimitListener)
    }
}
