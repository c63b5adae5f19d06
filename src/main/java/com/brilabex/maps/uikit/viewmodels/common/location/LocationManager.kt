package com.brilabex.maps.uikit.viewmodels.common.location

/** The user's location: the engine's positioning, once the location permission allows it. */
interface LocationManager {
    /** Starts the engine's position updates (call it with the location permission granted). */
    fun startLocating()

    /** Whether a position of the user is known yet. */
    fun hasLocation(): Boolean
}
