package com.brilabex.sdk.map.`object`

import com.brilabex.sdk.NativeMethodsReceiver
import com.brilabex.sdk.navigation.incidents.IncidentLink
import com.brilabex.sdk.navigation.incidents.IncidentsManager
import com.brilabex.sdk.places.CityLink
import com.brilabex.sdk.places.PlaceLink
import com.brilabex.sdk.places.PlacesManager
import com.brilabex.sdk.position.GeoCoordinates
import com.brilabex.sdk.utils.GenericListenerWrapper
import com.brilabex.sdk.utils.GenericListenerWrapperWithErrorHandling
import java.util.concurrent.Executor

/**
 * Helper manager to load links for proxy objects (i.e Place link for current ProxyPlace on map), if available.
 */
object ProxyObjectManager {

    /**
     * Loads PlaceLink for current proxy Place. Use listener as return point.
     * @param proxyPlace proxy place instance from map object.
     * @param listener listener to handle loading result.
     * @param executor executor where listener callbacks are called.
     */
    @JvmOverloads
    fun loadPlaceLink(proxyPlace: ProxyPlace, listener: PlaceLinkListener, executor: Executor? = null) {
        // The wrapper sends a loaded link to onPlaceLinkLoaded and an error code to
        // onPlaceLinkError, through the given executor, which is null when omitted.
        LoadPlaceLink(proxyPlace.data.handle, GenericListenerWrapperWithErrorHandling(
                GenericListenerWrapper.Method<PlaceLink> { result -> listener.onPlaceLinkLoaded(result) },
                GenericListenerWrapper.Method<PlacesManager.ErrorCode> { errorCode -> listener.onPlaceLinkError(errorCode) },
                executor
        ))
    }

    /**
     * Loads CityLink for current proxy City. Use listener as return point.
     * @param proxyCity proxy city instance from map object.
     * @param listener listener to handle loading result.
     * @param executor executor where listener callbacks are called.
     */
    @JvmOverloads
    fun loadCityLink(proxyCity: ProxyCity, listener: CityLinkListener, executor: Executor? = null) {
        // Unlike place and incident loads, the city load passes the proxy's map position to the
        // native side along with its handle.
        LoadCityLink(proxyCity.data.handle, proxyCity.position, GenericListenerWrapperWithErrorHandling(
                GenericListenerWrapper.Method<CityLink> { result -> listener.onCityLinkLoaded(result) },
                GenericListenerWrapper.Method<PlacesManager.ErrorCode> { errorCode -> listener.onCityLinkError(errorCode) },
                executor
        ))
    }

    /**
     * Loads IncidentLink for current proxy Incident. Use listener as return point.
     * @param proxyIncident proxy incident instance from map object.
     * @param listener listener to handle loading result.
     * @param executor executor where listener callbacks are called.
     */
    @JvmOverloads
    fun loadIncidentLink(proxyIncident: ProxyIncident, listener: IncidentLinkListener, executor: Executor? = null) {
        // Incident errors use IncidentsManager.ErrorCode, not the PlacesManager codes that place
        // and city loads share.
        LoadIncidentLink(proxyIncident.data.handle, GenericListenerWrapperWithErrorHandling(
                GenericListenerWrapper.Method<IncidentLink> { result -> listener.onIncidentLinkLoaded(result) },
                GenericListenerWrapper.Method<IncidentsManager.ErrorCode> { errorCode -> listener.onIncidentLinkError(errorCode) },
                executor
        ))
    }

    // Native Calls

    private external fun LoadPlaceLink(handle: ByteArray, listener: GenericListenerWrapperWithErrorHandling<PlaceLink, PlacesManager.ErrorCode>)

    /**
     * The native implementation is bound by this name and parameter list, so renaming it or
     * changing its parameters breaks that binding.
     */
    private external fun LoadCityLink(handle: ByteArray, position: GeoCoordinates, listener: GenericListenerWrapperWithErrorHandling<CityLink, PlacesManager.ErrorCode>)

    private external fun LoadIncidentLink(handle: ByteArray, listener: GenericListenerWrapperWithErrorHandling<IncidentLink, IncidentsManager.ErrorCode>)

    // Listeners

    /**
     * PlaceLink listener for use with ProxyObjectManager.
     */
    interface PlaceLinkListener : NativeMethodsReceiver.NativeListener {
        fun onPlaceLinkLoaded(link: PlaceLink)
        // Place and city loads share PlacesManager.ErrorCode, so the same codes can reach both
        // listeners.
        fun onPlaceLinkError(eCode: PlacesManager.ErrorCode)
    }

    /**
     * CityLink listener for use with ProxyObjectManager.
     */
    interface CityLinkListener : NativeMethodsReceiver.NativeListener {
        fun onCityLinkLoaded(link: CityLink)
        fun onCityLinkError(eCode: PlacesManager.ErrorCode)
    }

    /**
     * IncidentLink listener for use with ProxyObjectManager.
     */
    interface IncidentLinkListener : NativeMethodsReceiver.NativeListener {
        /**
         * The link arrives as a plain parameter, so the native side has to build an IncidentLink
         * before this is called.
         */
        fun onIncidentLinkLoaded(link: IncidentLink)
        fun onIncidentLinkError(eCode: IncidentsManager.ErrorCode)
    }

}
