/*
 * Values are read once at construction: app version name and code, SDK version, and the first
 * entry of SUPPORTED_ABIS, which is the device's most preferred ABI.
 */
package com.brilabex.samples.app.viewmodels

import android.os.Build
import com.brilabex.samples.BuildConfig

class AboutDialogViewModel {
    val sampleAppVersionName: String = BuildConfig.VERSION_NAME
    val sampleAppVersionCode: String = BuildConfig.VERSION_CODE.toString()
    val brilabexSdkVersion: String = BuildConfig.SDK_VERSION
    val abiType: String = Build.SUPPORTED_ABIS[0]
}
