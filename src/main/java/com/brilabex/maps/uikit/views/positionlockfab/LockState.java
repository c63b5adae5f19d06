/*
 * Public source-retained int annotation listing three lock states, valued 0 through 2.
 */
package com.brilabex.maps.uikit.views.positionlockfab;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LockState {
    int UNLOCKED = 0;
    int LOCKED = 1;
    int LOCKED_AUTOROTATE = 2;
}
