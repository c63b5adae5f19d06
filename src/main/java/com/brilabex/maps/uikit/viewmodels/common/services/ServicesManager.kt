package com.brilabex.maps.uikit.viewmodels.common.services

/** Hands SDK-backed work to its callers once the engine's initialisation has answered. */
interface ServicesManager {
    /** Calls [callback] once: onServicesReady when the engine runs, else onServicesError with its result code. */
    fun requestServices(callback: ServicesCallback)

    /** [callback] is not called any more (e.g. its screen has gone). */
    fun cancelRequest(callback: ServicesCallback)

    interface ServicesCallback {
        fun onServicesReady()

        fun onServicesError(errorCode: Int)
    }
}
