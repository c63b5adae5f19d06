package com.brilabex.sdk.search

import android.annotation.SuppressLint
import androidx.annotation.CheckResult
import com.brilabex.sdk.NativeMethodsReceiver
import com.brilabex.sdk.position.GeoCoordinates
import com.brilabex.sdk.utils.GenericListenerWrapper
import com.brilabex.sdk.utils.GenericListenerWrapperWithErrorHandling
import java.util.concurrent.Executor

/**
 * Class to provide reverse geocoding functionality.
 */
class ReverseGeocoder {

    /**
     * Interface to define reverse geocoding results.
     */
    interface ReverseGeocodingResultListener : NativeMethodsReceiver.NativeListener {
        /**
         * Reverse geocoding completed.
         *
         * @param reverseGeocodeResult The result of the operation.
         */
        fun onReverseGeocodingResult(reverseGeocodeResult: List<ReverseGeocodingResult>)

        /**
         * Reverse geocoding failed.
         *
         * @param errorCode The error code describing reverse geocoding failure.
         */
        fun onReverseGeocodingResultError(errorCode: SearchManager.ErrorCode)
    }

    /**
     * Filter for reverse geocoding function.
     *
     * @property value Filter bit value.
     */
    @SuppressLint("SupportAnnotationUsage", "CheckResult")
    enum class Filter(val value: Int) {

        /**
         * Return results even if they are based on walk access only.
         */
        WALKWAYS(0);

        /**
         * fromValue indexes the declaration order, not the value property. It maps correctly only
         * while each entry's value equals its position, as WALKWAYS is 0 at index 0. An integer
         * outside the entries throws an index exception.
         */
        companion object {

            /**
             * Get [Filter] enum from integral value.
             *
             * @param v The value of the enum.
             *
             * @return The enum.
             */
            @JvmStatic
            @CheckResult
            fun fromValue(v: Int) = enumValues<Filter>()[v]
        }
    }

    /**
     * Implementation of reverse geocoding function.
     *
     * @param location The location to reverse geocode.
     * @param filter Reverse geocoding filtering options.
     * @param listener Interface to define reverse geocoding result.
     * @param executor Executor on which listener will be notified.
     */
    fun reverseGeocode(
        location: GeoCoordinates,
        filter: Set<Filter>,
        listener: ReverseGeocodingResultListener,
        executor: Executor? = null,
    ) {
        // The two listener callbacks are adapted into one wrapper together with the executor. The
        // native side receives a single object that carries both the result path and the error
        // path.
        ReverseGeocode(
            location,
            filter,
            GenericListenerWrapperWithErrorHandling(
                GenericListenerWrapper.Method { listener.onReverseGeocodingResult(it) },
                GenericListenerWrapper.Method { listener.onReverseGeocodingResultError(it) },
                executor
            )
        )
    }

    /**
     * JNI binds this by class and method name, so renaming it or changing its parameter types
     * breaks the native link when it is called.
     */
    private external fun ReverseGeocode(
        location: GeoCoordinates,
        filter: Set<Filter>,
        listener: GenericListenerWrapperWithErrorHandling<List<ReverseGeocodingResult>,
                SearchManager.ErrorCode>
    )
}
