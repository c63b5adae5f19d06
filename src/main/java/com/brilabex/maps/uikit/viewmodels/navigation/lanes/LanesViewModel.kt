/*
 * Keeps two live values for the lane view, both filled from the navigation client's lane
 * callbacks: the lane list and whether it is enabled. The listener is registered when the view
 * model is built and removed in onCleared, so the lanes update only within that span.
 */
package com.brilabex.maps.uikit.viewmodels.navigation.lanes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brilabex.maps.uikit.viewmodels.common.navigation.NavigationManagerClient
import com.brilabex.maps.uikit.views.navigation.lanes.data.SimpleLanesData
import com.brilabex.sdk.navigation.NavigationManager

/** The lanes of the next junction, left to right, shown while the engine marks them active. */
class LanesViewModel(private val navigationManagerClient: NavigationManagerClient) : ViewModel() {
    private val _lanesData = MutableLiveData<Array<SimpleLanesData>>(emptyArray())
    private val _enabled = MutableLiveData(false)
    val lanesData: LiveData<Array<SimpleLanesData>> = _lanesData
    val enabled: LiveData<Boolean> = _enabled

    private val laneListener = NavigationManager.OnLaneListener { info ->
        _lanesData.value = info.simpleLanesInfo?.lanes.orEmpty().map { SimpleLanesData(it.directions, it.isHighlighted) }.toTypedArray()
        _enabled.value = info.isActive
    }

    init {
        navigationManagerClient.addOnLaneListener(laneListener)
    }

    override fun onCleared() = navigationManagerClient.removeOnLaneListener(laneListener)
}
