/*
 * Turns the route demonstration state into the play/pause button's icon and passes the control
 * buttons' clicks to the demonstration client. The icon is a mapping of the client's state live
 * data, so it follows every change made there.
 */
package com.brilabex.maps.uikit.viewmodels.navigation.preview

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.brilabex.maps.uikit.viewmodels.common.navigation.preview.RouteDemonstrationManagerClient
import com.brilabex.maps.uikit.viewmodels.common.navigation.preview.RouteDemonstrationManagerClient.DemonstrationState
import com.brilabex.maps.uikit.views.navigation.preview.state.PlayPauseButtonState

/** Plays, pauses, speeds up and stops the route demonstration. */
class RoutePreviewControlsViewModel(private val routeDemonstrationManagerClient: RouteDemonstrationManagerClient) : ViewModel() {
    val playPauseButtonState: LiveData<PlayPauseButtonState> =
        Transformations.map(routeDemonstrationManagerClient.demonstrationState) {
            // Only PLAYING shows PAUSE; any other state, null included, shows PLAY.
            if (it == DemonstrationState.PLAYING) PlayPauseButtonState.PAUSE else PlayPauseButtonState.PLAY
        }

    fun onPlayPauseButtonClick() {
        // Reads the client's state directly, so a click pauses only while playing and plays in
        // every other state.
        if (routeDemonstrationManagerClient.demonstrationState.value == DemonstrationState.PLAYING) {
            routeDemonstrationManagerClient.pause()
        } else {
            routeDemonstrationManagerClient.play()
        }
    }

    fun onSpeedButtonClick() = routeDemonstrationManagerClient.speedUp()

    fun onStopButtonClick() = routeDemonstrationManagerClient.stopDemonstration()
}
