package com.brilabex.sdk.navigation.incidents

import com.brilabex.sdk.NativeMethodsReceiver
import com.brilabex.sdk.utils.GenericListenerWrapperWithErrorHandling

import java.util.concurrent.Executor

/**
 * The suppression covers the external functions below, whose bodies are native; the native side
 * binds them by name and signature, so both must stay as they are.
 */
@Suppress("KotlinJniMissingFunction")
object IncidentsManager {

    /**
     * Interface for receiving result after load of incident.
     */
    interface IncidentListener : NativeMethodsReceiver.NativeListener {
        /**
         * Callback receiving incident.
         *
         * @param incident Loaded incident.
         */
        fun onIncidentLoaded(incident: Incident)

        /**
         * Callback receiving error code when loading of incident failed.
         *
         * @param code Error [ErrorCode] why loading failed.
         */
        fun onError(code: ErrorCode)
    }

    /**
     * Interface for receiving result after load of external id.
     */
    interface IncidentExternalIdListener : NativeMethodsReceiver.NativeListener {
        /**
         * The guid arrives as raw bytes; ByteArray equality is by reference, so comparing two
         * guids needs contentEquals.
         */
        fun onExternalIncidentIdLoaded(guid: ByteArray)

        /**
         * Callback receiving error code when loading of external id failed.
         *
         * @param code Error [ErrorCode] why loading failed.
         */
        fun onExternalIdError(code: ErrorCode)
    }

    /**
     * Interface for receiving result after load of external ids.
     */
    interface IncidentExternalIdsListener : NativeMethodsReceiver.NativeListener {
        fun onExternalIncidentIdsLoaded(guid: List<ByteArray>)

        /**
         * Callback receiving error code when loading of external ids failed.
         *
         * @param code Error [ErrorCode] why loading failed.
         */
        fun onExternalIdsError(code: ErrorCode)
    }

    /**
     * Error codes with reason why loading failed.
     *
     * @property value Int value of error code.
     */
    enum class ErrorCode constructor(val value: Int) {

        /**
         * Unknown error.
         */
        UNKNOWN(0),

        /**
         * Incident from given link does not exist.
         */
        INCIDENT_NOT_FOUNT(1),

        /**
         * Given link is invalid.
         */
        INVALID_LINK(2),

        /**
         * Route is invalid.
         */
        INVALID_ROUTE(3);

        companion object {
            /**
             * JvmStatic lets Java and native callers use ErrorCode.fromValue without going through
             * Companion.
             */
            @JvmStatic
            fun fromValue(v: Int) = values()[v]
        }
    }

    /**
     * Load [Incident] data asynchronously and [IncidentListener.onIncidentLoaded]
     * is called with loaded incident.
     *
     * @param link [IncidentLink] containing data of incident to load.
     * @param listener [IncidentListener] callback which catches result of loading.
     * @see IncidentLink
     */
    @JvmOverloads
    fun loadIncident(link: IncidentLink, listener: IncidentListener, executor: Executor? = null) {
        // The first lambda receives the loaded Incident and the second the ErrorCode; executor is
        // passed on unchanged, null included.
        LoadIncident(link, GenericListenerWrapperWithErrorHandling<Incident, ErrorCode>({ listener.onIncidentLoaded(it) }, { listener.onError(it) }, executor))
    }

    /**
     * Load [Incident] data asynchronously and returns loaded [Incident] on completion.
     * Loading errors are not reported.
     *
     * @param link [IncidentLink] containing data of incident to load.
     * @param listener Kotlin lambda that is called with loaded incident.
     */
    fun loadIncident(link: IncidentLink, listener: (Incident) -> Unit, executor: Executor? = null) {
        // Errors are dropped here, so on a failed load the lambda is never called and the caller
        // cannot tell failure from a load still running.
        loadIncident(link, object : IncidentListener {
            override fun onIncidentLoaded(incident: Incident) = listener(incident)

            override fun onError(code: ErrorCode) = Unit
        }, executor)
    }


    /**
     * Load guid of incident from IncidentLink asynchronously and [IncidentExternalIdListener.onExternalIncidentIdLoaded]
     * is called with loaded guid.
     *
     * @param link [IncidentLink] containing data of incident to load.
     * @param listener [IncidentExternalIdListener] callback which catches result of loading.
     * @see IncidentLink
     */
    @JvmOverloads
    fun loadExternalIncidentId(link: IncidentLink, listener: IncidentExternalIdListener, executor: Executor? = null) {
        // JvmOverloads gives Java a two-argument form that passes a null executor.
        LoadExternalIncidentId(link, GenericListenerWrapperWithErrorHandling<ByteArray, ErrorCode>({ listener.onExternalIncidentIdLoaded(it) }, { listener.onExternalIdError(it) }, executor))
    }

    /**
     * Load guid of incident from IncidentLink asynchronously and returns loaded guid of [ByteArray] on completion.
     *
     * @param link [IncidentLink] containing data of incident to load.
     * @param listener Kotlin lambda that is called with loaded guid.
     */
    fun loadExternalIncidentId(
            link: IncidentLink,
            listener: (ByteArray) -> Unit,
            errorListener: (ErrorCode) -> Unit,
            executor: Executor? = null
    ) {
        // Unlike the lambda form of loadIncident, this one takes errorListener, so both outcomes
        // reach the caller.
        loadExternalIncidentId(link, object : IncidentExternalIdListener {
            override fun onExternalIncidentIdLoaded(guid: ByteArray) = listener(guid)

            override fun onExternalIdError(code: ErrorCode) = errorListener(code)
        }, executor)
    }


    /**
     * Load guids of incident list from IncidentLink list asynchronously and [IncidentExternalIdsListener.onExternalIncidentIdsLoaded]
     * is called with loaded guid list.
     *
     * @param links [IncidentLink] list containing data of incident to load.
     * @param listener [IncidentExternalIdsListener] callback which catches result of loading.
     * @see IncidentLink
     */
    @JvmOverloads
    fun loadExternalIncidentIds(links: List<IncidentLink>, listener: IncidentExternalIdsListener, executor: Executor? = null) {
        // The whole list goes to native code in one call; one callback then carries either every
        // guid or a single ErrorCode for the batch.
        LoadExternalIncidentIds(links, GenericListenerWrapperWithErrorHandling<List<ByteArray>, ErrorCode>({ listener.onExternalIncidentIdsLoaded(it) }, { listener.onExternalIdsError(it) }, executor))
    }

    /**
     * Load guids of incident list from IncidentLink list asynchronously and returns loaded guid of list<[ByteArray]> on completion.
     *
     * @param links [IncidentLink] list containing data of incident to load.
     * @param listener Kotlin lambda that is called with loaded guid list.
     */
    fun loadExternalIncidentIds(
            links: List<IncidentLink>,
            listener: (List<ByteArray>) -> Unit,
            errorListener: (ErrorCode) -> Unit,
            executor: Executor? = null
    ) {
        loadExternalIncidentIds(links, object : IncidentExternalIdsListener {
            override fun onExternalIncidentIdsLoaded(guid: List<ByteArray>) = listener(guid)

            override fun onExternalIdsError(code: ErrorCode) = errorListener(code)
        }, executor)
    }

    /**
     * Load [Incident] data asynchronously.
     *
     * @param link [IncidentLink] containing data of incident to load.
     * @param listener [GenericListenerWrapperWithErrorHandling] callback which catches result of operation.
     * @see IncidentLink
     */
    private external fun LoadIncident(link: IncidentLink, listener: GenericListenerWrapperWithErrorHandling<Incident, ErrorCode>)

    /**
     * Load external guid data asynchronously.
     *
     * @param link [IncidentLink] containing data of external guid to load.
     * @param listener [GenericListenerWrapperWithErrorHandling] callback which catches result of operation.
     * @see IncidentLink
     */
    private external fun LoadExternalIncidentId(link: IncidentLink, listener: GenericListenerWrapperWithErrorHandling<ByteArray, ErrorCode>)

    /**
     * Load external guid list data asynchronously.
     *
     * @param links [IncidentLink] list containing data of external guids to load.
     * @param listener [GenericListenerWrapperWithErrorHandling] callback which catches result of operation.
     * @see IncidentLink
     */
    private external fun LoadExternalIncidentIds(links: List<IncidentLink>, listener: GenericListenerWrapperWithErrorHandling<List<ByteArray>, ErrorCode>)
}
