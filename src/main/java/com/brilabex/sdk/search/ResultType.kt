package com.brilabex.sdk.search

import kotlin.jvm.JvmStatic

/**
 * Type of [result][Result].
 *
 * @property value Integer value.
 */
enum class ResultType(val value: Int) {
    /**
     * Coordinate result.
     */
    COORDINATE(0),
    /**
     * Administrative division area result.
     */
    ADMIN_AREA(1),
    /**
     * Postal code and its area result.
     */
    POSTAL_CODE(2),
    /**
     * Street result.
     */
    STREET(3),
    /**
     * House number result.
     */
    HOUSE_NUMBER(4),
    /**
     * Place result.
     */
    PLACE(5),
    /**
     * Place category result.
     */
    PLACE_CATEGORY(6),
    /**
     * Flat data result.
     */
    FLAT_DATA(7);

    companion object {
        /**
         * Casts [value] to corresponding enum value.
         *
         * @param value Integer value.
         * @return the [ResultType] of [value].
         * @throws IndexOutOfBoundsException if [value] is not valid value of [ResultType].
         */
        @JvmStatic
        fun fromValue(value: Int): ResultType {
            // The lookup uses declaration order rather than value, so each value must stay equal
            // to its ordinal. Valid input is 0..7: for example, 5 gives PLACE, while 8 or -1
            // throws.
            return values()[value]
        }
    }
}
