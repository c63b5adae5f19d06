/*
 * Formats the navigation client's direction callbacks into six live values for the signpost view.
 * The primary maneuver supplies the arrow and the road name, regionalManager formats the distance,
 * and the secondary maneuver drives the optional "Then" row. A subclass that overrides onCleared
 * has to call super to keep this listener's removal.
 */
package com.brilabex.maps.uikit.viewmodels.navigation.signpost

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brilabex.maps.uikit.viewmodels.common.navigation.NavigationManagerClient
import com.brilabex.maps.uikit.viewmodels.common.regional.RegionalManager
import com.brilabex.maps.uikit.views.R
import com.brilabex.maps.uikit.views.common.utils.TextHolder
import com.brilabex.sdk.navigation.NavigationManager

/**
 * The next maneuver (its arrow, the distance to it, the road it leads onto) and, when the one after follows within
 * [THEN_DISTANCE] metres, that one too ("Then" and its arrow).
 */
open class SimplifiedSignpostViewModel(
    private val regionalManager: RegionalManager,
    private val navigationManagerClient: NavigationManagerClient
) : ViewModel() {
    /**
     * These hold no value until the first callback; only the container visibility starts at false.
     */
    private val _distance = MutableLiveData<String>()
    private val _instructionText = MutableLiveData<TextHolder>()
    private val _primaryDirection = MutableLiveData<Int>()
    private val _secondaryDirection = MutableLiveData<Int>()
    private val _secondaryDirectionText = MutableLiveData<Int>()
    private val _secondaryDirectionContainerVisible = MutableLiveData(false)
    val distance: LiveData<String> = _distance
    val instructionText: LiveData<TextHolder> = _instructionText
    val primaryDirection: LiveData<Int> = _primaryDirection
    val secondaryDirection: LiveData<Int> = _secondaryDirection
    val secondaryDirectionText: LiveData<Int> = _secondaryDirectionText
    val secondaryDirectionContainerVisible: LiveData<Boolean> = _secondaryDirectionContainerVisible

    private val directionListener = NavigationManager.OnDirectionListener { info ->
        val primary = info?.primary
        val secondary = info?.secondary
        // A null info blanks everything: empty distance, empty instruction, arrow 0 and no "Then"
        // row, because directionDrawable returns 0 for null.
        _distance.value = if (info == null) "" else regionalManager.formatDistance(info.distance)
        _instructionText.value = TextHolder.from(primary?.nextRoadName)
        _primaryDirection.value = directionDrawable(primary)
        // The bound is inclusive: a nextDistance of 500 shows the row and 501 hides it; an invalid
        // secondary hides it at any distance.
        val then = secondary != null && secondary.isValid && info.nextDistance <= THEN_DISTANCE
        _secondaryDirection.value = if (then) directionDrawable(secondary) else 0
        // A string resource id when the row is shown and 0 otherwise, the same as the arrow.
        _secondaryDirectionText.value = if (then) R.string.signpost_then else 0
        _secondaryDirectionContainerVisible.value = then
    }

    init {
        navigationManagerClient.addOnDirectionListener(directionListener)
    }

    override fun onCleared() = navigationManagerClient.removeOnDirectionListener(directionListener)

    private companion object {
        const val THEN_DISTANCE = 500
    }
}
