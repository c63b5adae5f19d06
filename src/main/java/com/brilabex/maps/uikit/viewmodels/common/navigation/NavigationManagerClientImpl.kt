/*
 * Wraps the engine's NavigationManager in SdkInstance. Every command, including each listener add
 * and remove, goes through manager.use; routeProgress alone reads manager.instance, so it gives
 * null whenever that is null. Listeners are forwarded unchanged, so a remove must pass the same
 * object that was added.
 */
package com.brilabex.maps.uikit.viewmodels.common.navigation

import com.brilabex.maps.uikit.viewmodels.common.position.PositionManagerClient
import com.brilabex.maps.uikit.viewmodels.common.sdk.SdkInstance
import com.brilabex.sdk.navigation.NavigationManager
import com.brilabex.sdk.navigation.NavigationManagerProvider
import com.brilabex.sdk.navigation.RouteProgress
import com.brilabex.sdk.route.Route

class NavigationManagerClientImpl(private val positionManagerClient: PositionManagerClient) : NavigationManagerClient {
    /**
     * The lambda tells SdkInstance how to obtain the manager, passing its argument to
     * NavigationManagerProvider.getInstance.
     */
    private val manager = SdkInstance<NavigationManager> { NavigationManagerProvider.getInstance(it) }

    override fun startNavigation(route: Route) {
        // Positions are started directly on the position client before the route is handed to the
        // navigation manager, on every call.
        positionManagerClient.startPositionUpdating()
        manager.use { it.setRouteForNavigation(route) }
    }

    override fun stopNavigation() = manager.use { it.stopNavigation() }

    override val routeProgress: RouteProgress?
        get() = manager.instance?.routeProgress

    override fun addOnDirectionListener(listener: NavigationManager.OnDirectionListener) = manager.use { it.addOnDirectionListener(listener) }
    override fun removeOnDirectionListener(listener: NavigationManager.OnDirectionListener) = manager.use { it.removeOnDirectionListener(listener) }
    override fun addOnSignpostListener(listener: NavigationManager.OnSignpostListener) = manager.use { it.addOnSignpostListener(listener) }
    override fun removeOnSignpostListener(listener: NavigationManager.OnSignpostListener) = manager.use { it.removeOnSignpostListener(listener) }
    override fun addOnLaneListener(listener: NavigationManager.OnLaneListener) = manager.use { it.addOnLaneListener(listener) }
    override fun removeOnLaneListener(listener: NavigationManager.OnLaneListener) = manager.use { it.removeOnLaneListener(listener) }
    override fun addOnSpeedLimitListener(listener: NavigationManager.OnSpeedLimitListener) = manager.use { it.addOnSpeedLimitListener(listener) }
    override fun removeOnSpeedLimitListener(listener: NavigationManager.OnSpeedLimitListener) = manager.use { it.removeOnSpeedLimitListener(listener) }
    override fun addOnWaypointPassListener(listener: NavigationManager.OnWaypointPassListener) = manager.use { it.addOnWaypointPassListener(listener) }
    override fun removeOnWaypointPassListener(listener: NavigationManager.OnWaypointPassListener) = manager.use { it.removeOnWaypointPassListener(listener) }
    override fun setAudioInstructionListener(listener: NavigationManager.AudioInstructionListener?) = manager.use { it.setAudioInstructionListener(listener) }
}
