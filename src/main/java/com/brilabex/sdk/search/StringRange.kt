package com.brilabex.sdk.search

import android.os.Parcel
import android.os.Parcelable

/**
 * Representation of string range with `from` and `size`.
 *
 * @property from Start index from string.
 * @property size Size of string range.
 */
data class StringRange(
    val from: Int,
    val size: Int,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(from)
        parcel.writeInt(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StringRange> {
        override fun createFromParcel(parcel: Parcel): StringRange {
            return StringRange(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<StringRange?> {
            return arrayOfNulls(size)
        }
    }
}
