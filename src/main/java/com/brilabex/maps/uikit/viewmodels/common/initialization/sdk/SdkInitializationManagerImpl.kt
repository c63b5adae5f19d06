/*
 * getInstance builds the single instance on its first call, and the init block starts the engine
 * at once. The outcome is stored in result and sent to every listener then registered. A listener
 * added later hears the stored result straight away. Later getInstance calls ignore their app
 * argument.
 */
package com.brilabex.maps.uikit.viewmodels.common.initialization.sdk

import android.app.Application
import com.brilabex.sdk.context.BrilabexContext
import com.brilabex.sdk.context.BrilabexContext.OnInitListener.Result

/**
 * Initialises the engine once per process, from the settings in the app's assets (settings_app.json), which
 * BrilabexContext reads; it carries no key, so the engine's licence check refuses it.
 */
class SdkInitializationManagerImpl private constructor(app: Application) : SdkInitializationManager {
    /**
     * Null while initialisation has not ended; success and error codes are both kept as Int.
     */
    private var result: Int? = null
    private val listeners = mutableListOf<SdkInitializationManager.OnSdkInitListener>()

    init {
        BrilabexContext.getInstance().init(null, null, null, app, null, null, null, object : BrilabexContext.OnInitListener {
            override fun onInitCompleted(context: BrilabexContext) = answer(Result.Success)

            override fun onInitError(resultCode: Int) = answer(resultCode)
        })
    }

    private fun answer(result: Int) {
        this.result = result
        // Iterating over a copy lets a listener remove itself from inside onSdkInit without
        // disturbing the loop.
        listeners.toList().forEach { it.onSdkInit(result) }
    }

    override fun addOnSdkInitListener(listener: SdkInitializationManager.OnSdkInitListener) {
        listeners.add(listener)
        // The listener stays registered after this immediate answer, so it would also hear any
        // later answer call.
        result?.let { listener.onSdkInit(it) }
    }

    override fun removeOnSdkInitListener(listener: SdkInitializationManager.OnSdkInitListener) {
        listeners.remove(listener)
    }

    companion object {
        private var sInstance: SdkInitializationManagerImpl? = null

        @JvmStatic
        @Synchronized
        fun getInstance(app: Application): SdkInitializationManager =
            sInstance ?: SdkInitializationManagerImpl(app).also { sInstance = it }
    }
}
