package com.brilabex.maps.uikit.viewmodels.common.navigation

import com.brilabex.sdk.navigation.NavigationManager
import com.brilabex.sdk.navigation.RouteProgress
import com.brilabex.sdk.route.Route

/** The engine's navigation; calls made before the engine runs take effect once it does. */
interface NavigationManagerClient {
    /** Navigates [route], with the engine's positions running. */
    fun startNavigation(route: Route)

    fun stopNavigation()

    /** Progress along the navigated route, null while none is navigated (or the engine does not run). */
    val routeProgress: RouteProgress?

    fun addOnDirectionListener(listener: NavigationManager.OnDirectionListener)
    fun removeOnDirectionListener(listener: NavigationManager.OnDirectionListener)
    fun addOnSignpostListener(listener: NavigationManager.OnSignpostListener)
    fun removeOnSignpostListener(listener: NavigationManager.OnSignpostListener)
    fun addOnLaneListener(listener: NavigationManager.OnLaneListener)
    fun removeOnLaneListener(listener: NavigationManager.OnLaneListener)
    fun addOnSpeedLimitListener(listener: NavigationManager.OnSpeedLimitListener)
    fun removeOnSpeedLimitListener(listener: NavigationManager.OnSpeedLimitListener)
    fun addOnWaypointPassListener(listener: NavigationManager.OnWaypointPassListener)
    fun removeOnWaypointPassListener(listener: NavigationManager.OnWaypointPassListener)
    fun setAudioInstructionListener(listener: NavigationManager.AudioInstructionListener?)
}
