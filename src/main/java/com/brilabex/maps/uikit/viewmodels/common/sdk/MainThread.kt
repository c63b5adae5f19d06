package com.brilabex.maps.uikit.viewmodels.common.sdk

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/** The SDK's results reach the view models on the main thread. */
internal val MainThread = Executor { Handler(Looper.getMainLooper()).post(it) }
