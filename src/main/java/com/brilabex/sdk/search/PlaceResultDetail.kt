/*
 * Holds one key/value detail of a place and makes it Parcelable. writeToParcel writes key and then
 * value, and CREATOR reads them back in that order. PlaceResult writes and reads each of its
 * details inline through these same two methods.
 */
package com.brilabex.sdk.search

import android.os.Parcel
import android.os.Parcelable

/**
 * Class that represent result of [SearchApi] for place detail.
 *
 * @property key Detail key.
 * @property value Detail value.
 */
data class PlaceResultDetail(
        val key: String,
        val value: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(key)
            writeString(value)
        }
    }

    companion object CREATOR : Parcelable.Creator<PlaceResultDetail> {
        override fun createFromParcel(parcel: Parcel): PlaceResultDetail {
            return with(parcel) {
                // Both strings are read with !!, so a parcel holding a null string throws here.
                PlaceResultDetail(
                        key = readString()!!,
                        value = readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<PlaceResultDetail?> {
            return arrayOfNulls(size)
        }
    }
}
