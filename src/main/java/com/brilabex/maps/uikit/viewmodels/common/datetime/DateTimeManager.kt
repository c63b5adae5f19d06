package com.brilabex.maps.uikit.viewmodels.common.datetime

/** Times and durations as the user's device shows them. */
interface DateTimeManager {
    /** The clock time [secondsFromNow] from now, in the device's 12/24-hour format. */
    fun formatTimeFromNow(secondsFromNow: Int): String

    /** A duration, e.g. "25 min", "1 h 05 min". */
    fun formatDuration(seconds: Int): String
}
