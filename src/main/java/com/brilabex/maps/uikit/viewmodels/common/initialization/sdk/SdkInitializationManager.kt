package com.brilabex.maps.uikit.viewmodels.common.initialization.sdk

/** Starts the engine with the app's settings and tells how its initialisation ended. */
interface SdkInitializationManager {
    /** [listener] hears the result (BrilabexContext.OnInitListener.Result) once it is known, at once if it is. */
    fun addOnSdkInitListener(listener: OnSdkInitListener)

    fun removeOnSdkInitListener(listener: OnSdkInitListener)

    fun interface OnSdkInitListener {
        fun onSdkInit(result: Int)
    }
}
