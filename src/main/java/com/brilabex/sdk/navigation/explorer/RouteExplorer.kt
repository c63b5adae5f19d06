/*
 * Starts native explorations of a route for incidents, places or traffic, and sends their results
 * back to caller listeners. Each public function adapts its listener's two callbacks into a
 * generic wrapper that holds a success method, an error method and an optional executor. It then
 * hands the route, any filter and that wrapper to a matching external function. Incidents and
 * places results arrive as a list with an Int progress beside it, while traffic results arrive as
 * a single notification with no progress.
 */
package com.brilabex.sdk.navigation.explorer

import com.brilabex.sdk.NativeMethodsReceiver
import com.brilabex.sdk.navigation.incidents.IncidentsManager
import com.brilabex.sdk.navigation.routeeventnotifications.IncidentInfo
import com.brilabex.sdk.navigation.routeeventnotifications.PlaceInfo
import com.brilabex.sdk.navigation.traffic.TrafficManager
import com.brilabex.sdk.navigation.traffic.TrafficNotification
import com.brilabex.sdk.places.PlacesManager
import com.brilabex.sdk.route.Route
import com.brilabex.sdk.utils.GenericListenerWrapper
import com.brilabex.sdk.utils.GenericListenerWrapper2
import com.brilabex.sdk.utils.GenericListenerWrapperWithErrorHandling
import com.brilabex.sdk.utils.GenericListenerWrapperWithErrorHandling2
import java.util.concurrent.Executor

/**
 * A stateless singleton, so explorations share no Kotlin-side state and each call builds its own
 * wrapper.
 */
object RouteExplorer {
    @JvmOverloads
    fun exploreIncidentsOnRoute(route: Route, filter: List<String>, listener: OnExploreIncidentsOnRouteListener, executor: Executor? = null) = ExploreIncidentsOnRoute(
        route,
        filter,
        GenericListenerWrapperWithErrorHandling2<List<IncidentInfo>, Int, IncidentsManager.ErrorCode>(
            GenericListenerWrapper2.Method { incidents, progress -> listener.onExploreIncidentsLoaded(incidents, progress) },
            GenericListenerWrapper.Method { error -> listener.onExploreIncidentsError(error) },
            executor
        )
    )

    /**
     * Same adaptation as for incidents, with PlacesManager error codes, and the filter passed
     * through unchanged.
     */
    @JvmOverloads
    fun explorePlacesOnRoute(route: Route, filter: List<String>, listener: OnExplorePlacesOnRouteListener, executor: Executor? = null) = ExplorePlacesOnRoute(
        route,
        filter,
        GenericListenerWrapperWithErrorHandling2<List<PlaceInfo>, Int, PlacesManager.ErrorCode>(
            GenericListenerWrapper2.Method { places, progress -> listener.onExplorePlacesLoaded(places, progress) },
            GenericListenerWrapper.Method { error -> listener.onExplorePlacesError(error) },
            executor
        )
    )

    /**
     * Takes no filter, and the wrapper has one value type because traffic results carry no
     * progress.
     */
    @JvmOverloads
    fun exploreTrafficOnRoute(route: Route, listener: OnExploreTrafficOnRouteListener, executor: Executor? = null) = ExploreTrafficOnRoute(
        route,
        GenericListenerWrapperWithErrorHandling<TrafficNotification, TrafficManager.ErrorCode>(
            GenericListenerWrapper.Method { notification -> listener.onExploreTrafficLoaded(notification) },
            GenericListenerWrapper.Method { errorCode -> listener.onExploreTrafficError(errorCode) },
            executor
        )
    )

    /**
     * These external functions are implemented in native code. The listener reaches them only
     * through the wrapper.
     */
    private external fun ExploreIncidentsOnRoute(route: Route, filter: List<String>, listener: GenericListenerWrapperWithErrorHandling2<List<IncidentInfo>, Int, IncidentsManager.ErrorCode>)

    private external fun ExplorePlacesOnRoute(route: Route, filter: List<String>, listener: GenericListenerWrapperWithErrorHandling2<List<PlaceInfo>, Int, PlacesManager.ErrorCode>)

    private external fun ExploreTrafficOnRoute(route: Route, listener: GenericListenerWrapperWithErrorHandling<TrafficNotification, TrafficManager.ErrorCode>)

    /**
     * Native code never calls this listener directly: its methods run through the lambdas in
     * exploreIncidentsOnRoute.
     */
    interface OnExploreIncidentsOnRouteListener : NativeMethodsReceiver.NativeListener {
        fun onExploreIncidentsLoaded(incidents: List<IncidentInfo>, progress: Int)
        fun onExploreIncidentsError(error: IncidentsManager.ErrorCode)
    }

    interface OnExplorePlacesOnRouteListener : NativeMethodsReceiver.NativeListener {
        fun onExplorePlacesLoaded(info: List<PlaceInfo>, progress: Int)
        fun onExplorePlacesError(error: PlacesManager.ErrorCode)
    }

    /**
     * Traffic results arrive as single notifications rather than lists with progress.
     */
    interface OnExploreTrafficOnRouteListener : NativeMethodsReceiver.NativeListener {
        fun onExploreTrafficLoaded(info: TrafficNotification)
        fun onExploreTrafficError(error: TrafficManager.ErrorCode)
    }
}
