package com.brilabex.maps.uikit.viewmodels.common.regional

/** Units and number formats of the user's locale. */
interface RegionalManager {
    /** SpeedLimitInfo.SpeedUnits: Miles where the locale's country drives in miles, else Kilometers. */
    val speedUnits: Int

    /** "km/h" or "mph". */
    val speedUnitText: String

    /** A speed in m/s in [speedUnits], rounded. */
    fun convertSpeed(metresPerSecond: Double): Int

    /** A distance in the locale's units, e.g. "350 m", "1.2 km", "500 ft", "3.4 mi". */
    fun formatDistance(metres: Int): String
}
