package com.brilabex.maps.uikit.viewmodels.navigation.infobar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brilabex.maps.uikit.viewmodels.common.datetime.DateTimeManager
import com.brilabex.maps.uikit.viewmodels.common.navigation.NavigationManagerClient
import com.brilabex.maps.uikit.viewmodels.common.position.PositionManagerClient
import com.brilabex.maps.uikit.viewmodels.common.regional.RegionalManager
import com.brilabex.maps.uikit.views.common.utils.TextHolder
import com.brilabex.maps.uikit.views.navigation.infobar.items.InfobarTextData
import com.brilabex.sdk.navigation.NavigationManager

/**
 * With each step on the navigated route: the arrival time, and the distance and time left. Navigation's direction
 * event follows each position once navigation has taken it in (a position listener would read the progress before),
 * so the position client is not needed.
 */
class InfobarViewModel(
    private val regionalManager: RegionalManager,
    private val dateTimeManager: DateTimeManager,
    @Suppress("UNUSED_PARAMETER") positionManagerClient: PositionManagerClient,
    private val navigationManagerClient: NavigationManagerClient
) : ViewModel() {
    private val _textDataPrimary = MutableLiveData<InfobarTextData>()
    private val _textDataSecondary = MutableLiveData<InfobarTextData>()
    val textDataPrimary: LiveData<InfobarTextData> = _textDataPrimary
    val textDataSecondary: LiveData<InfobarTextData> = _textDataSecondary

    private val directionListener = NavigationManager.OnDirectionListener {
        navigationManagerClient.routeProgress?.let { progress ->
            _textDataPrimary.value = InfobarTextData(TextHolder.from(dateTimeManager.formatTimeFromNow(progress.timeToEnd)))
            _textDataSecondary.value = InfobarTextData(TextHolder.from(
                regionalManager.formatDistance(progress.distanceToEnd) + " · " + dateTimeManager.formatDuration(progress.timeToEnd)))
        }
    }

    init {
        navigationManagerClient.addOnDirectionListener(directionListener)
    }

    override fun onCleared() = navigationManagerClient.removeOnDirectionListener(directionListener)
}
