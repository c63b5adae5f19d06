package com.brilabex.maps.uikit.viewmodels.common.sdk

import com.brilabex.sdk.InitializationCallback

/**
 * An SDK manager, which the SDK hands out once the engine is initialised. Work given to [use] runs with it
 * then (at once when it is there), or goes to [onError] with the engine's error code. Held strongly: the SDK's
 * providers keep their instances only weakly.
 */
internal class SdkInstance<T>(private val provider: (InitializationCallback<T>) -> Unit) {
    var instance: T? = null
        private set

    fun use(onError: (Int) -> Unit = {}, block: (T) -> Unit) {
        instance?.let { return block(it) }
        provider(object : InitializationCallback<T> {
            override fun onInstance(instance: T) {
                this@SdkInstance.instance = instance
                block(instance)
            }

            override fun onError(errorCode: Int) = onError(errorCode)
        })
    }
}
