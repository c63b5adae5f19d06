/*
 * Holds one key-value detail of a place and writes both strings to a parcel. Place uses it to
 * serialise each element of its details list inline.
 */
package com.brilabex.sdk.places

import android.os.Parcel
import android.os.Parcelable

/**
 * Both fields are nullable. writeString and readString carry null through a parcel, so a null key
 * or value reads back as null.
 */
data class PlaceDetail(val key: String?, val value: String?) : Parcelable {

    /**
     * Each field is compared with ==, so two null keys or two null values count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other?.javaClass != javaClass) {
            return false
        }
        other as PlaceDetail
        if (key != other.key) {
            return false
        }
        if (value != other.value) {
            return false
        }
        return true
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PlaceDetail> {
        override fun createFromParcel(parcel: Parcel): PlaceDetail =
            PlaceDetail(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<PlaceDetail?> = arrayOfNulls(size)
    }
}
