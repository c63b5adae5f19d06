package com.brilabex.maps.uikit.viewmodels.common.navigation.preview

import androidx.lifecycle.LiveData
import com.brilabex.sdk.position.CustomPositionUpdater
import com.brilabex.sdk.route.Route

/** Plays a computed route: positions along it go to the engine through [positionUpdater]. */
interface RouteDemonstrationManagerClient {
    /** STOPPED, PLAYING or PAUSED; a demonstration that reaches the route's end stops. */
    val demonstrationState: LiveData<DemonstrationState>

    /** The engine's positioning source while a demonstration runs (PositionManagerClient sets it). */
    val positionUpdater: CustomPositionUpdater

    /** Plays [route] from its start. */
    fun startDemonstration(route: Route)

    fun play()

    fun pause()

    /** The next faster speed, after the fastest the normal one again. */
    fun speedUp()

    fun stopDemonstration()

    enum class DemonstrationState { STOPPED, PLAYING, PAUSED }
}
