package com.brilabex.sdk.search

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Representation of string range with `from` and `size`.
 *
 * @property from Start index from string.
 * @property size Size of string range.
 */
@Parcelize
data class StringRange(
    val from: Int,
    val size: Int,
) : Parcelable
