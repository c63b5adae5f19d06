package com.brilabex.sdk.search

import kotlin.jvm.JvmStatic

/**
 * State of the result.
 *
 * @property value Integer value.
 */
enum class ResultState(val value: Int) {
        /**
         * Result was successfully executed.
         */
        SUCCESS(0),
        /**
         * Error occurred when executing provider.
         */
        ERROR(1),
        /**
         * Provider is not available.
         */
        NOT_AVAILABLE(2),
        /**
         * Search was cancelled.
         */
        CANCELLED(3),
        /**
         * Response body or HTTP code (if known) contains response that wasn't expected.
         */
        WRONG_RESPONSE(4),
        /**
         * Search expired timeout.
         */
        TIMEOUT(5),
        /**
         * Number of states in enum.
         */
        TYPES_COUNT(6);

        companion object {
                /**
                 * Casts [value] to corresponding enum value.
                 *
                 * @param value Integer value.
                 * @return the [ResultState] of [value].
                 * @throws IndexOutOfBoundsException if [value] is not valid value from [ResultState].
                 */
                @JvmStatic
                fun fromValue(value: Int): ResultState {
                        // The lookup uses position in declaration order, not value, so it holds
                        // only while each value equals its ordinal. Reordering the constants
                        // breaks it. Input outside 0..6 throws, and 6 returns TYPES_COUNT rather
                        // than failing.
                        return values()[value]
                }
        }
}
