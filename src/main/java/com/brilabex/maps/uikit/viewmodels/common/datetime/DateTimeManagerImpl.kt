/*
 * Formats clock times and rounded-up minute durations for display.
 */
package com.brilabex.maps.uikit.viewmodels.common.datetime

import android.app.Application
import android.text.format.DateFormat
import java.util.Date
import java.util.Locale

class DateTimeManagerImpl(private val app: Application) : DateTimeManager {
    /**
     * The multiplication by 1000L is done in Long, so large second counts don't overflow Int.
     */
    override fun formatTimeFromNow(secondsFromNow: Int): String =
        DateFormat.getTimeFormat(app).format(Date(System.currentTimeMillis() + secondsFromNow * 1000L))

    override fun formatDuration(seconds: Int): String {
        // This rounds up: 61 s gives 2 min; 3599 s gives 60, so "1 h 00 min".
        val minutes = (seconds + 59) / 60
        return if (minutes < 60) "$minutes min" else String.format(Locale.getDefault(), "%d h %02d min", minutes / 60, minutes % 60)
    }
}
