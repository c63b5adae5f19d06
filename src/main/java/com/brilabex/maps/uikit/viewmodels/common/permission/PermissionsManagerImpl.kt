/*
 * Queues callbacks per permission while the host asks the user. requestPermission answers at once
 * when there is no host or the permission is already granted; otherwise it queues the callback and
 * asks. onRequestPermissionsResult, which the host forwards, answers and then forgets every queued
 * callback for each permission it receives.
 */
package com.brilabex.maps.uikit.viewmodels.common.permission

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class PermissionsManagerImpl : PermissionsManager {
    private var host: Fragment? = null
    private val pending = mutableMapOf<String, MutableList<PermissionsManager.OnPermissionResultListener>>()

    override fun setHost(host: Fragment?) {
        this.host = host
    }

    override fun hasPermission(permission: String): Boolean {
        val context = host?.context ?: return false
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    override fun requestPermission(permission: String, callback: PermissionsManager.OnPermissionResultListener) {
        val host = host ?: return callback.onPermissionResult(false)
        if (hasPermission(permission)) return callback.onPermissionResult(true)
        // Repeated requests for one permission share a list, so they all hear the one answer.
        pending.getOrPut(permission) { mutableListOf() }.add(callback)
        host.requestPermissions(arrayOf(permission), REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Results carrying other request codes are left alone.
        if (requestCode != REQUEST_CODE) return
        permissions.forEachIndexed { i, permission ->
            val granted = grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED
            pending.remove(permission)?.forEach { it.onPermissionResult(granted) }
        }
    }

    private companion object {
        const val REQUEST_CODE = 0x5EC
    }
}
