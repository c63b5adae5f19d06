/*
 * Defines incident type identifiers as compile-time string constants inside a companion object
 * named Id. From Kotlin they read as IncidentType.Traffic. Because they are const, Java sees them
 * as static fields of IncidentType. Most families start with a general value followed by specific
 * variants that share its prefix, and every value is the constant's name with an "SY" prefix. The
 * class holds no instance state.
 */
package com.brilabex.sdk.navigation.incidents

/**
 * An instance carries nothing; only the constants in the companion are meaningful.
 */
class IncidentType {
    companion object Id {
        /**
         * DistanceCheck stands alone and has no variants.
         */
        const val DistanceCheck = "SYDistanceCheck"

        /**
         * Traffic is the general value, and the next three values give the level of congestion.
         */
        const val Traffic = "SYTraffic"
        const val TrafficStandstill = "SYTrafficStandstill"
        const val TrafficHeavy = "SYTrafficHeavy"
        const val TrafficModerate = "SYTrafficModerate"

        /**
         * Crash has two variants, CrashMinor and CrashMajor.
         */
        const val Crash = "SYCrash"
        const val CrashMinor = "SYCrashMinor"
        const val CrashMajor = "SYCrashMajor"

        const val Closure = "SYClosure"

        /**
         * Weather is followed by four specific conditions.
         */
        const val Weather = "SYWeather"
        const val WeatherHail = "SYWeatherHail"
        const val WeatherFlood = "SYWeatherFlood"
        const val WeatherIce = "SYWeatherIce"
        const val WeatherHeavyFog = "SYWeatherHeavyFog"

        /**
         * Police has two variants, PolicePatrol and PoliceTripod.
         */
        const val Police = "SYPolice"
        const val PolicePatrol = "SYPolicePatrol"
        const val PoliceTripod = "SYPoliceTripod"

        /**
         * DangerousPlace has six specific variants.
         */
        const val DangerousPlace = "SYDangerousPlace"
        const val DangerousPlacePothole = "SYDangerousPlacePothole"
        const val DangerousPlaceVehicleStopped = "SYDangerousPlaceVehicleStopped"
        const val DangerousPlaceObjectOnRoad = "SYDangerousPlaceObjectOnRoad"
        const val DangerousPlaceBrokenTrafficLight = "SYDangerousPlaceBrokenTrafficLight"
        const val DangerousPlaceAnimalAccident = "SYDangerousPlaceAnimalAccident"
        const val DangerousPlaceRoadConstruction = "SYDangerousPlaceRoadConstruction"

        const val Theft = "SYTheft"
        const val TheftGoods = "SYTheftGoods"
        const val TheftFuel = "SYTheftFuel"
        const val TheftOther = "SYTheftOther"

        const val Help = "SYHelp"
        const val HelpHealthIssue = "SYHelpHealthIssue"
        const val HelpPuncture = "SYHelpPuncture"
        const val HelpPressure = "SYHelpPressure"
        const val HelpOther = "SYHelpOther"

        const val Schoolzone = "SYSchoolzone"

        /**
         * InfoCamera and RadarFake sit beside the radar family, which splits into static,
         * semi-mobile and mobile kinds; the static average-speed radar also has Middle and End
         * values.
         */
        const val InfoCamera = "SYInfoCamera"
        const val RadarFake = "SYRadarFake"
        const val RadarStaticSpeed = "SYRadarStaticSpeed"
        const val RadarStaticRedLight = "SYRadarStaticRedLight"
        const val RadarStaticRedLightSpeed = "SYRadarStaticRedLightSpeed"
        const val RadarStaticAverageSpeed = "SYRadarStaticAverageSpeed"
        const val RadarStaticAverageSpeedMiddle = "SYRadarStaticAverageSpeedMiddle"
        const val RadarStaticAverageSpeedEnd = "SYRadarStaticAverageSpeedEnd"
        const val RadarSemiMobileSpeed = "SYRadarSemiMobileSpeed"
        const val RadarMobileSpeed = "SYRadarMobileSpeed"
        const val RadarMobileRedLight = "SYRadarMobileRedLight"
        const val RadarMobileAverageSpeed = "SYRadarMobileAverageSpeed"

        /**
         * The inspection values are grouped here, with WeightCheck split into mobile and fixed
         * variants.
         */
        const val TransportInspection = "SYTransportInspection"
        const val WeightCheck = "SYWeightCheck"
        const val WeightCheckMobile = "SYWeightCheckMobile"
        const val WeightCheckFixed = "SYWeightCheckFixed"
        const val OtherInspection = "SYOtherInspection"
        const val ZollOrBoarder = "SYZollOrBoarder"

        /**
         * Unspecified and Unknown are distinct strings, so comparisons treat them as different
         * types.
         */
        const val Unspecified = "SYUnspecified"
        const val Unknown = "SYUnknown"
    }
}
