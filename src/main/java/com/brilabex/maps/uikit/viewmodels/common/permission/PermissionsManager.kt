package com.brilabex.maps.uikit.viewmodels.common.permission

import androidx.fragment.app.Fragment

/** Android's runtime permissions, checked and asked through the fragment on screen (its host). */
interface PermissionsManager {
    /** The fragment on screen sets itself while it is shown, null when it goes. */
    fun setHost(host: Fragment?)

    /** False while no host is set. */
    fun hasPermission(permission: String): Boolean

    /** Asks the user through the host; [callback] hears whether it was granted (false without a host). */
    fun requestPermission(permission: String, callback: OnPermissionResultListener)

    /** The host passes its Fragment.onRequestPermissionsResult here. */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray)

    fun interface OnPermissionResultListener {
        fun onPermissionResult(granted: Boolean)
    }
}
