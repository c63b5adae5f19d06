package com.brilabex.sdk.navigation.traffic

class TrafficManager
{
    fun enableTrafficService() = StartTraffic(true)

    fun disableTrafficService() = StartTraffic(false)

    private external fun StartTraffic(start: Boolean)

    enum class ErrorCode(val value: Int) {
        /*!
        * Error code not defined
        * */
        UNKNOWN(0),

        /*!
         * Route for traffic service is not valid
         * */
        INVALID_ROUTE(1),


        /*!
         * Traffic service is disabled
         * */
        SERVICE_DISABLED(2);

        companion object {
            @JvmStatic
            fun fromValue(v: Int) = ErrorCode.values()[v]
        }
    }
}
