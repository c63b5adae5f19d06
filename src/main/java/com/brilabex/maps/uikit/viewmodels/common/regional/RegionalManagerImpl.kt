/*
 * Decides metric or imperial once, from the default locale's country at construction, and every
 * unit choice below follows that flag.
 */
package com.brilabex.maps.uikit.viewmodels.common.regional

import com.brilabex.sdk.navigation.routeeventnotifications.SpeedLimitInfo.SpeedUnits
import java.util.Locale
import kotlin.math.roundToInt

class RegionalManagerImpl : RegionalManager {
    private val locale: Locale = Locale.getDefault()
    private val imperial = locale.country in MILES_COUNTRIES

    override val speedUnits = if (imperial) SpeedUnits.Miles else SpeedUnits.Kilometers

    override val speedUnitText = if (imperial) "mph" else "km/h"

    override fun convertSpeed(metresPerSecond: Double) =
        (metresPerSecond * if (imperial) MPS_TO_MPH else MPS_TO_KMH).roundToInt()

    override fun formatDistance(metres: Int): String = if (imperial) {
        val feet = metres * FEET_PER_METRE
        // Below a tenth of a mile (528 ft), feet are rounded to tens; above it, miles show one
        // decimal. For example, 100 m becomes 328.084 ft, shown as "330 ft", and 1000 m becomes
        // 0.62 mi, shown as "0.6 mi".
        if (feet < FEET_PER_MILE / 10) String.format(locale, "%d ft", (feet / 10).roundToInt() * 10)
        else String.format(locale, "%.1f mi", feet / FEET_PER_MILE)
    } else {
        // 455 m gives "460 m", and 1234 m gives "1.2 km".
        if (metres < 1000) String.format(locale, "%d m", (metres / 10.0).roundToInt() * 10)
        else String.format(locale, "%.1f km", metres / 1000.0)
    }

    private companion object {
        val MILES_COUNTRIES = setOf("US", "GB", "LR", "MM")
        const val MPS_TO_KMH = 3.6
        const val MPS_TO_MPH = 2.236936
        const val FEET_PER_METRE = 3.28084
        const val FEET_PER_MILE = 5280.0
    }
}
