package com.brilabex.maps.uikit.viewmodels.common.sdk

import com.brilabex.sdk.InitializationCallback

/**
 * An SDK manager, which the SDK hands out once the engine is initialised. Work given to [use] runs with it
 * then (at once when it is there), or never if the engine fails. Held strongly: the SDK's providers keep their
 * instances only weakly.
 */
internal class SdkInstance<T>(private val provider: (InitializationCallback<T>) -> Unit) {
    var instance: T? = null
        private set

    fun use(block: (T) -> Unit) {
        instance?.let { return block(it) }
        provider(object : InitializationCallback<T> {
            override fun onInstance(instance: T) {
                this@SdkInstance.instance = instance
                block(instance)
            }

            override fun onError(errorCode: Int) {}
        })
    }
}
