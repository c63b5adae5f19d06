/*
 * Labels an extended floating button with the text for a camera lock state, starting with the
 * unlocked text.
 */
package com.brilabex.maps.uikit.views.positionlockfab

import android.content.Context
import android.util.AttributeSet
import com.brilabex.maps.uikit.views.R
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

/** Floating button naming the camera's lock state ([LockState]). */
class PositionLockFab @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ExtendedFloatingActionButton(context, attrs) {

    init {
        setState(LockState.UNLOCKED)
    }

    /**
     * Only LOCKED and LOCKED_AUTOROTATE get their own text; any other value shows the unlocked
     * text.
     */
    fun setState(@LockState state: Int) = setText(
        when (state) {
            LockState.LOCKED -> R.string.position_lock_locked
            LockState.LOCKED_AUTOROTATE -> R.string.position_lock_locked_autorotate
            else -> R.string.position_lock_unlocked
        }
    )
}
