/*
 * A parcelable holder for a title, a subtitle, a location and a custom payload Parcelable, where
 * writeToParcel and createFromParcel handle the four fields in the same order and must stay in
 * step.
 */
package com.brilabex.sdk.search

import android.os.Parcel
import android.os.Parcelable

import com.brilabex.sdk.position.GeoCoordinates

data class FlatData(
        val title: String,
        val subtitle: String,
        val location: GeoCoordinates,
        val payload: Parcelable): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(title)
            writeString(subtitle)
            writeParcelable(location, flags)
            writeParcelable(payload, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<FlatData> {
        override fun createFromParcel(parcel: Parcel): FlatData {
            // Arguments are read left to right to match the write order, FlatData's class loader
            // resolves the nested parcelables, and any null read throws at !!.
            return FlatData(parcel.readString()!!, parcel.readString()!!, parcel.readParcelable(FlatData::class.java.classLoader)!!, parcel.readParcelable(FlatData::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<FlatData?> {
            return arrayOfNulls(size)
        }
    }
}
