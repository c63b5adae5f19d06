/*
 * Extends the simplified signpost with two more live values, road-sign chips and a pictogram
 * resource, fed by a second listener for signposts. Both listeners sit on the same navigation
 * client: the parent handles directions and this class handles signposts.
 */
package com.brilabex.maps.uikit.viewmodels.navigation.signpost

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brilabex.maps.uikit.viewmodels.common.navigation.NavigationManagerClient
import com.brilabex.maps.uikit.viewmodels.common.regional.RegionalManager
import com.brilabex.maps.uikit.views.R
import com.brilabex.maps.uikit.views.navigation.roadsign.data.RoadSignData
import com.brilabex.sdk.navigation.NavigationManager
import com.brilabex.sdk.navigation.routeeventnotifications.SignpostInfo.SignElement.SignElementType

/** The simplified signpost plus the nearest signpost's road and exit numbers, and its pictogram if it has one. */
class FullSignpostViewModel(
    regionalManager: RegionalManager,
    private val navigationManagerClient: NavigationManagerClient
) : SimplifiedSignpostViewModel(regionalManager, navigationManagerClient) {
    private val _pictogram = MutableLiveData(0)
    private val _roadSigns = MutableLiveData<List<RoadSignData>>(emptyList())
    val pictogram: LiveData<Int> = _pictogram
    val roadSigns: LiveData<List<RoadSignData>> = _roadSigns

    private val signpostListener = NavigationManager.OnSignpostListener { signposts ->
        val sign = signposts?.firstOrNull()
        val elements = sign?.signElements.orEmpty()
        _roadSigns.value = elements
            .filter { it.elementType == SignElementType.RouteNumber || it.elementType == SignElementType.ExitNumber }
            .map { RoadSignData(it.text, sign!!.backgroundColor, sign.textColor) }
        _pictogram.value = if (elements.any { it.elementType == SignElementType.Pictogram }) R.drawable.signpost_pictogram else 0
    }

    init {
        navigationManagerClient.addOnSignpostListener(signpostListener)
    }

    override fun onCleared() {
        // Calling super also removes the parent's direction listener.
        super.onCleared()
        navigationManagerClient.removeOnSignpostListener(signpostListener)
    }
}
