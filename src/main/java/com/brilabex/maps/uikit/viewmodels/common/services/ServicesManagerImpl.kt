/*
 * Turns each requestServices call into its own init listener on SdkInitializationManager. The
 * listener is kept in waiting under its callback so that cancelRequest can remove it. On its first
 * result the listener removes itself, so each request is answered at most once. getInstance keeps
 * one instance and ignores later arguments.
 */
package com.brilabex.maps.uikit.viewmodels.common.services

import com.brilabex.maps.uikit.viewmodels.common.initialization.sdk.SdkInitializationManager
import com.brilabex.sdk.context.BrilabexContext.OnInitListener.Result

class ServicesManagerImpl private constructor(private val sdkInitializationManager: SdkInitializationManager) : ServicesManager {
    private val waiting = mutableMapOf<ServicesManager.ServicesCallback, SdkInitializationManager.OnSdkInitListener>()

    override fun requestServices(callback: ServicesManager.ServicesCallback) {
        val listener = object : SdkInitializationManager.OnSdkInitListener {
            override fun onSdkInit(result: Int) {
                sdkInitializationManager.removeOnSdkInitListener(this)
                waiting.remove(callback)
                // Any result other than Success is passed on as the error code.
                if (result == Result.Success) callback.onServicesReady() else callback.onServicesError(result)
            }
        }
        // Stored before the listener is added, so a call made from within addOnSdkInitListener
        // still finds and removes the entry.
        waiting[callback] = listener
        sdkInitializationManager.addOnSdkInitListener(listener)
    }

    override fun cancelRequest(callback: ServicesManager.ServicesCallback) {
        waiting.remove(callback)?.let { sdkInitializationManager.removeOnSdkInitListener(it) }
    }

    companion object {
        private var sInstance: ServicesManagerImpl? = null

        @JvmStatic
        @Synchronized
        fun getInstance(sdkInitializationManager: SdkInitializationManager): ServicesManager =
            sInstance ?: ServicesManagerImpl(sdkInitializationManager).also { sInstance = it }
    }
}
