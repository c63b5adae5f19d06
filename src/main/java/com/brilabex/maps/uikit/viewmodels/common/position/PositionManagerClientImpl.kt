/*
 * Reaches the SDK's PositionManager through SdkInstance, so calls made before the engine is up
 * wait for it. It also ties the positioning source to the route demonstration: while the
 * demonstration plays or pauses, its updater is installed, and when it stops, the updater is
 * removed. getInstance keeps one instance.
 */
package com.brilabex.maps.uikit.viewmodels.common.position

import com.brilabex.maps.uikit.viewmodels.common.navigation.preview.RouteDemonstrationManagerClient
import com.brilabex.maps.uikit.viewmodels.common.navigation.preview.RouteDemonstrationManagerClient.DemonstrationState
import com.brilabex.maps.uikit.viewmodels.common.sdk.SdkInstance
import com.brilabex.sdk.position.GeoPosition
import com.brilabex.sdk.position.PositionManager
import com.brilabex.sdk.position.PositionManagerProvider

/** While a route demonstration runs, its positions are the engine's positioning source. */
class PositionManagerClientImpl private constructor(routeDemonstration: RouteDemonstrationManagerClient) : PositionManagerClient {
    private val manager = SdkInstance<PositionManager> { PositionManagerProvider.getInstance(it) }

    init {
        // observeForever calls this at once with the current state, so a demonstration that is
        // already running is hooked up at construction.
        routeDemonstration.demonstrationState.observeForever { state ->
            if (state == DemonstrationState.STOPPED) {
                // Uses instance rather than use, so stopping before the manager exists does not
                // start waiting for it.
                manager.instance?.setCustomPositionUpdater(null)
            } else {
                manager.use { it.setCustomPositionUpdater(routeDemonstration.positionUpdater) }
            }
        }
    }

    override val lastKnownPosition: GeoPosition?
        get() {
            var position: GeoPosition? = null
            // Until the manager has been obtained, the block can only run later, if at all, so the
            // getter returns null.
            manager.use { position = it.lastKnownPosition } // at once while the engine runs
            return position
        }

    override fun addPositionChangeListener(listener: PositionManager.PositionChangeListener) =
        manager.use { it.addPositionChangeListener(listener) }

    override fun removePositionChangeListener(listener: PositionManager.PositionChangeListener) =
        manager.use { it.removePositionChangeListener(listener) }

    override fun startPositionUpdating() = manager.use { it.startPositionUpdating() }

    companion object {
        private var sInstance: PositionManagerClientImpl? = null

        @JvmStatic
        @Synchronized
        fun getInstance(routeDemonstration: RouteDemonstrationManagerClient): PositionManagerClient =
            sInstance ?: PositionManagerClientImpl(routeDemonstration).also { sInstance = it }
    }
}
