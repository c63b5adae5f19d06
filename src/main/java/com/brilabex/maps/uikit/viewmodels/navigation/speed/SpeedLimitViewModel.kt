/*
 * Keeps the speed limit sign's style, value and visibility from the navigation client's
 * speed-limit callbacks. Unlike the current speed view model, it reads the limit in the country's
 * own units.
 */
package com.brilabex.maps.uikit.viewmodels.navigation.speed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brilabex.maps.uikit.viewmodels.common.navigation.NavigationManagerClient
import com.brilabex.maps.uikit.views.navigation.speed.limit.SpeedLimitType
import com.brilabex.sdk.map.MapView
import com.brilabex.sdk.navigation.NavigationManager

/** The road's speed limit in the country's units and sign style; hidden where the road has none. */
class SpeedLimitViewModel(private val navigationManagerClient: NavigationManagerClient) : ViewModel() {
    /**
     * Until the first callback these describe a hidden EU sign.
     */
    private val _speedLimitType = MutableLiveData(SpeedLimitType.EU)
    private val _speedLimitValue = MutableLiveData(0)
    private val _speedLimitVisible = MutableLiveData(false)
    val speedLimitType: LiveData<SpeedLimitType> = _speedLimitType
    val speedLimitValue: LiveData<Int> = _speedLimitValue
    val speedLimitVisible: LiveData<Boolean> = _speedLimitVisible

    private val speedLimitListener = NavigationManager.OnSpeedLimitListener { info ->
        val limit = info?.getSpeedLimit(info.countrySpeedUnits) ?: 0
        // American signage selects the US style; every other value, null included, falls back to
        // EU.
        _speedLimitType.value = if (info?.countrySignage == MapView.CountrySignage.America) SpeedLimitType.US else SpeedLimitType.EU
        _speedLimitValue.value = limit
        _speedLimitVisible.value = limit > 0
    }

    init {
        navigationManagerClient.addOnSpeedLimitListener(speedLimitListener)
    }

    override fun onCleared() = navigationManagerClient.removeOnSpeedLimitListener(speedLimitListener)
}
