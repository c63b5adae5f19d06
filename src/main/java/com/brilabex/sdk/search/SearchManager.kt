package com.brilabex.sdk.search

import android.annotation.SuppressLint
import androidx.annotation.CheckResult
import com.brilabex.sdk.NativeMethodsReceiver
import com.brilabex.sdk.utils.GenericListenerWrapper
import com.brilabex.sdk.utils.GenericListenerWrapperWithErrorHandling
import java.util.concurrent.Executor

/**
 * Class for handling search functionality that does not require to specify search category.
 *
 */
class SearchManager {

    /**
     * Interface to define search results.
     */
    interface AutocompleteResultListener : NativeMethodsReceiver.NativeListener {
        /**
         * Autocomplete completed.
         *
         * @param autocompleteResult Asynchronous result of the autocomplete function call.
         */
        fun onAutocomplete(autocompleteResult: List<AutocompleteResult>)

        /**
         * Autocomplete failed.
         *
         * @param errorCode The error code describing the failure.
         */
        fun onAutcompleteError(errorCode: ErrorCode)
    }

    /**
     * Interface to define geocoding results.
     */
    interface GeocodingResultsListener : NativeMethodsReceiver.NativeListener {
        /** Geocoding completed. Returns results that matched the search criteria.
         *
         * @param geocodingResults Results matching the search criteria.
         */
        fun onGeocodingResults(geocodingResults: List<GeocodingResult>)

        /** Geocoding failed.
         *
         * There was an issue performing the requested operation.
         *
         * @param errorCode The error code describing the failure.
         */
        fun onGeocodingResultsError(errorCode: ErrorCode)
    }

    /**
     * Interface to define geocoding results.
     */
    interface GeocodingResultListener : NativeMethodsReceiver.NativeListener {
        /** Geocoding completed.
         *
         * @param geocodingResult Results matching the search criteria.
         */
        fun onGeocodingResult(geocodingResult: GeocodingResult)

        /** Geocoding failed.
         *
         * There was an issue performing the requested operation
         *
         * @param errorCode The error code describing the failure.
         */
        fun onGeocodingResultError(errorCode: ErrorCode)
    }

    /**
     * Error codes for asynchronous search operations.
     *
     * @property value Integral value of ErrorCode.
     */
    @SuppressLint("SupportAnnotationUsage", "CheckResult")
    enum class ErrorCode(val value: Int) {

        /**
         * Request canceled.
         */
        REQUEST_CANCELED(0),

        /**
         * Location ID is invalid.
         */
        INAVLID_LOCATION_ID(1),

        /**
         * Invalid Place category used.
         */
        INVALID_CATEGORY_TAG(2),

        /**
         * Unathorized user, not valid APP ID or APP CODE.
         */
        UNATHORIZED(3),

        /**
         * Backend service is not available.
         */
        NETWORK_UNAVAILABLE(4),

        /**
         * Backend service connection timeout.
         */
        NETWORK_TIMEOUT(5),

        /**
         * Unknown error code.
         */
        UNKNOWN(6);

        /**
         * fromValue uses the array position, not the value property. The integers 0 through 6 map
         * to REQUEST_CANCELED through UNKNOWN only while declaration order matches each value; for
         * example, 4 gives NETWORK_UNAVAILABLE. Any other integer, including a negative one,
         * throws an index exception rather than mapping to UNKNOWN.
         */
        companion object {

            /**
             * JvmStatic exposes fromValue as a static method on ErrorCode itself, so Java and JNI
             * callers need no Companion instance.
             */
            @JvmStatic
            @CheckResult
            fun fromValue(v: Int) = values()[v]
        }
    }

    /**
     * Interface to define autocompletion functionality.
     *
     * Function pointer to function which will be called when autocomplete function finishes.
     *
     * @param request Structure which defines search query and common search parameters.
     * @param listener Function pointer to function which will be called when autocomplete
     * function finishes.
     * @param executor Executor on which listener will be notified.
     */
    fun autocomplete(
        request: SearchRequest,
        listener: AutocompleteResultListener,
        executor: Executor? = null,
    ) {
        // The native call receives one wrapper holding the success method, the error method and
        // the executor. The executor may be null and is passed through unchanged.
        Autocomplete(
            request,
            GenericListenerWrapperWithErrorHandling(
                GenericListenerWrapper.Method { listener.onAutocomplete(it) },
                GenericListenerWrapper.Method { listener.onAutcompleteError(it) },
                executor
            )
        )
    }

    /**
     * Implementation of search function using location ID parameter.
     *
     * @param request Structure which defines location ID and common search parameters.
     * @param listener Interface to define geocoding result.
     * @param executor Executor on which listener will be notified.
     */
    fun geocode(
        request: GeocodeLocationRequest,
        listener: GeocodingResultListener,
        executor: Executor? = null,
    ) {
        // The GeocodeLocationRequest and GeocodingResultListener types select this overload, which
        // delivers one GeocodingResult. The SearchRequest overload below delivers a list.
        GeocodeFromLocationId(
            request,
            GenericListenerWrapperWithErrorHandling(
                GenericListenerWrapper.Method { listener.onGeocodingResult(it) },
                GenericListenerWrapper.Method { listener.onGeocodingResultError(it) },
                executor
            )
        )
    }

    /**
     * Implementation of search function using search parameters.
     *
     * @param request Structure which defines search query and common search parameters.
     * @param listener Interface to define geocoding results.
     * @param executor Executor on which listener will be notified.
     */
    fun geocode(
        request: SearchRequest,
        listener: GeocodingResultsListener,
        executor: Executor? = null,
    ) {
        // This follows the same wrapper pattern as autocomplete, but the success method receives
        // the whole result list. Its element type must match the List type declared on
        // GeocodeFromSearchRequest.
        GeocodeFromSearchRequest(
            request,
            GenericListenerWrapperWithErrorHandling(
                GenericListenerWrapper.Method { listener.onGeocodingResults(it) },
                GenericListenerWrapper.Method { listener.onGeocodingResultsError(it) },
                executor
            )
        )
    }

    /**
     * JNI resolves these external declarations by class and method name, so renaming them or
     * changing parameter types breaks the native binding. Generic type arguments are erased, so
     * the native side sees only the wrapper class.
     */
    private external fun Autocomplete(
        request: SearchRequest,
        listener: GenericListenerWrapperWithErrorHandling<List<AutocompleteResult>, ErrorCode>
    )

    private external fun GeocodeFromLocationId(
        request: GeocodeLocationRequest,
        listener: GenericListenerWrapperWithErrorHandling<GeocodingResult, ErrorCode>
    )

    private external fun GeocodeFromSearchRequest(
        request: SearchRequest,
        listener: GenericListenerWrapperWithErrorHandling<List<GeocodingResult>, ErrorCode>
    )

    /**
     * Add search data to the History list for autocomplete.
     *
     * @param data The data to be added/changed to history.
     *
     * @return ID of the item (for later updates or removal).
     */
    fun addHistoryData(data: FlatData) = AddHistoryData(data)

    /**
     * The returned Int comes from the native side, not from data. It is the handle that removeData
     * accepts for this item.
     */
    private external fun AddHistoryData(data: FlatData): Int

    /**
     * Add data list to History list for autocomplete.
     *
     * @param data Data list to be added/changed to the History list.
     *
     * @return List of ID's of items (for later updates or removal).
     */
    fun addHistoryData(data: List<FlatData>) = AddHistoryDataList(data)

    /**
     * The list variant makes one native call for the whole list and returns the IDs from that
     * single call.
     */
    private external fun AddHistoryDataList(dataList: List<FlatData>): List<Int>

    /**
     * Add data to Contact list for autocomplete.
     *
     * @param data The data to be added/changed to the Contact list.
     *
     * @return ID of the item (for later updates or removal).
     */
    fun addContactData(data: FlatData) = AddContactData(data)

    private external fun AddContactData(data: FlatData): Int

    /**
     * Add data list to Contact list for autocomplete.
     *
     * @param data Data list to be added/changed to the Contact list.
     *
     * @return List of ID's of items (for later updates or removal).
     */
    fun addContactData(data: List<FlatData>) = AddContactDataList(data)

    private external fun AddContactDataList(dataList: List<FlatData>): List<Int>

    /**
     * Add data to Favorite list for autocomplete.
     *
     * @param data The data to be added/changed to the Favorite list.
     *
     * @return ID of the item (for later updates or removal).
     */
    fun addFavoriteData(data: FlatData) = AddFavoriteData(data)

    private external fun AddFavoriteData(data: FlatData): Int

    /**
     * Add data list to Favorite list for autocomplete.
     *
     * @param data Data list to be added/changed to the Favorite list.
     *
     * @return List of ID's of items (for later updates or removal).
     */
    fun addFavoriteData(data: List<FlatData>) = AddFavoriteDataList(data)

    private external fun AddFavoriteDataList(dataList: List<FlatData>): List<Int>

    /**
     * Add data to CustomPlace list for autocomplete.
     *
     * @param data The data to be added/changed to the CustomPlace list.
     *
     * @return ID of the item (for later updates or removal).
     */
    fun addCustomPlaceData(data: FlatData) = AddCustomPlaceData(data)

    private external fun AddCustomPlaceData(data: FlatData): Int

    /**
     * Add data list to CustomPlace list for autocomplete.
     *
     * @param data Data list to be added/changed to the CustomPlace list.
     *
     * @return List of ID's of items (for later updates or removal).
     */
    fun addCustomPlaceData(data: List<FlatData>) = AddCustomPlaceDataList(data)

    private external fun AddCustomPlaceDataList(dataList: List<FlatData>): List<Int>

    /**
     * Remove data from any list by ID.
     *
     * @param id The data ID to be removed from any list.
     */
    fun removeData(id: Int) {
        // IDs returned by addHistoryData, addContactData, addFavoriteData and addCustomPlaceData
        // are all accepted here.
        RemoveData(id)
    }

    private external fun RemoveData(id: Int)

    /**
     * Remove data list from any list by ID.
     *
     * @param ids The data ID list to be removed from any list.
     */
    fun removeData(ids: List<Int>) {
        // The whole ID list goes to the native side in one call rather than one RemoveData call
        // per element.
        RemoveDataList(ids)
    }

    private external fun RemoveDataList(ids: List<Int>)
}
