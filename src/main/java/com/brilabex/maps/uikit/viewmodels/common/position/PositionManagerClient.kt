package com.brilabex.maps.uikit.viewmodels.common.position

import com.brilabex.sdk.position.GeoPosition
import com.brilabex.sdk.position.PositionManager

/** The engine's positions; calls made before the engine runs take effect once it does. */
interface PositionManagerClient {
    /** The last position the engine knows, null before the first (or before the engine runs). */
    val lastKnownPosition: GeoPosition?

    fun addPositionChangeListener(listener: PositionManager.PositionChangeListener)

    fun removePositionChangeListener(listener: PositionManager.PositionChangeListener)

    fun startPositionUpdating()
}
