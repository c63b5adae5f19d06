/*
 * Wraps a native places object whose handle is created when the manager is built and freed by
 * destroy(). Each load or search call passes that handle, its request and a callback wrapper to a
 * native method. The wrapper holds a success lambda, an error lambda and the optional executor, so
 * the native side reports back through the caller's typed listener. After destroy() the handle is
 * 0, and later calls pass 0 to the native side.
 */
package com.brilabex.sdk.places

import com.brilabex.sdk.NativeMethodsReceiver
import com.brilabex.sdk.utils.GenericListenerWrapper
import com.brilabex.sdk.utils.GenericListenerWrapperWithErrorHandling
import java.util.concurrent.Executor

/**
 * Manager for creating and handling lookup places.
 */
class PlacesManager {

    /**
     * Holds the handle returned by Initialize; 0 means no native object, which is its value once
     * destroy() has run.
     */
    private var mNativeRef: Long = 0L

    init {
        // Runs on construction, so every instance holds a native object until destroy() is called.
        mNativeRef = Initialize()
    }

    /**
     * Releases all related native resources associated with this class.
     * Do not use this class after you call destroy().
     */
    @Synchronized
    fun destroy() {
        // The zero check and @Synchronized together make Destroy run at most once, even with
        // repeated or concurrent destroy() calls.
        if (mNativeRef != 0L)
            Destroy(mNativeRef)
        // Resetting to 0 turns any later destroy() into a no-op.
        mNativeRef = 0L
    }

    /**
     * Load place for [PlaceLink] id and [listener].
     */
    @JvmOverloads
    fun loadPlace(link: PlaceLink, listener: PlaceListener, executor: Executor? = null) {
        // The two lambdas map the wrapper's generic success and error methods onto the listener's
        // specific callbacks; a null executor is passed through unchanged.
        LoadPlace(mNativeRef, link, GenericListenerWrapperWithErrorHandling(
                GenericListenerWrapper.Method { place: Place -> listener.onPlaceLoaded(place) },
                GenericListenerWrapper.Method { code: ErrorCode -> listener.onPlaceError(code) },
                executor))
    }

    /**
     * Load external ID of [PlaceLink].
     */
    @JvmOverloads
    fun loadExternalPlaceId(link: PlaceLink, listener: PlaceExternalIdListener, executor: Executor? = null) {
        // The external ID arrives as raw bytes and is handed to the listener as is.
        LoadExternalPlaceId(mNativeRef, link, GenericListenerWrapperWithErrorHandling(
                GenericListenerWrapper.Method { guid: ByteArray -> listener.onExternalPlaceIdLoaded(guid) },
                GenericListenerWrapper.Method { code: ErrorCode -> listener.onExternalPlaceIdError(code) },
                executor))
    }

    /**
     * Load city for [CityLink] id and [listener].
     */
    @JvmOverloads
    fun loadCity(link: CityLink, listener: CityListener, executor: Executor? = null) {
        LoadCity(mNativeRef, link, GenericListenerWrapperWithErrorHandling(
                GenericListenerWrapper.Method { city: City -> listener.onCityLoaded(city) },
                GenericListenerWrapper.Method { code: ErrorCode -> listener.onCityError(code) },
                executor))
    }

    /**
     * Searches places for [PlaceRequest] and [listener].
     */
    @JvmOverloads
    fun searchPlaces(request: PlaceRequest, listener: PlacesListener, executor: Executor? = null) {
        SearchPlaces(mNativeRef, request, GenericListenerWrapperWithErrorHandling(
                GenericListenerWrapper.Method { places: List<Place> -> listener.onPlacesLoaded(places) },
                GenericListenerWrapper.Method { code: ErrorCode -> listener.onPlacesError(code) },
                executor))
    }

    /**
     * Implemented in native code; the other externals take the handle this returns as their first
     * argument.
     */
    private external fun Initialize(): Long
    private external fun Destroy(nativeRef: Long)

    private external fun LoadPlace(nativeRef: Long, link: PlaceLink, listener: GenericListenerWrapperWithErrorHandling<Place, ErrorCode>)
    private external fun LoadExternalPlaceId(nativeRef: Long, link: PlaceLink, listener: GenericListenerWrapperWithErrorHandling<ByteArray, ErrorCode>)
    private external fun LoadCity(nativeRef: Long, link: CityLink, listener: GenericListenerWrapperWithErrorHandling<City, ErrorCode>)

    private external fun SearchPlaces(nativeRef: Long, request: PlaceRequest, listener: GenericListenerWrapperWithErrorHandling<List<Place>, ErrorCode>)

    /**
     * Each listener pairs one success callback with one ErrorCode callback.
     */
    interface PlaceListener : NativeMethodsReceiver.NativeListener {
        fun onPlaceLoaded(place: Place)
        fun onPlaceError(code: ErrorCode)
    }

    interface PlaceExternalIdListener : NativeMethodsReceiver.NativeListener {
        fun onExternalPlaceIdLoaded(guid: ByteArray)
        fun onExternalPlaceIdError(code: ErrorCode)
    }

    interface CityListener : NativeMethodsReceiver.NativeListener {
        fun onCityLoaded(city: City)
        fun onCityError(code: ErrorCode)
    }

    interface PlacesListener : NativeMethodsReceiver.NativeListener {
        fun onPlacesLoaded(places: List<Place>)
        fun onPlacesError(code: ErrorCode)
    }

    /**
     * All the possible errors captured by [PlacesManager].
     */
    enum class ErrorCode(val value: Int) {
        /**
         * Each value equals its declaration position, which fromValue relies on.
         */
        UNKNOWN(0),
        CORRUPTED_DATA(1),
        NO_INTERNET(2),
        BAD_CATEGORY_OR_GROUP(3),
        UNKNOWN_PLACE_SERVICE_ID(4),
        UNSUPPORTED_LINK_UNDERLYING_TYPE(5),
        REQUEST_CANCELED(6),
        UNAUTHORIZED(7);

        companion object {
            /**
             * fromValue indexes values() by position, so 2 gives NO_INTERNET, and a number outside
             * 0..7 throws ArrayIndexOutOfBoundsException.
             */
            @JvmStatic
            fun fromValue(v: Int): ErrorCode = values()[v]
        }
    }
}
