package com.brilabex.sdk.navigation.incidents

import android.os.Parcel
import android.os.Parcelable

import com.brilabex.sdk.position.GeoCoordinates

data class IncidentLink(
        val provider: String,
        val location: GeoCoordinates,
        val type: String,
        val blob: ByteArray
) : Parcelable {

    /**
     * Reads must follow the order writeToParcel uses: provider, location, type, blob.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readParcelable(GeoCoordinates::class.java.classLoader)!!,
            parcel.readString()!!,
            parcel.createByteArray()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(provider)
        writeParcelable(location, flags)
        writeString(type)
        writeByteArray(blob)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val Invalid = IncidentLink("", GeoCoordinates.Invalid, "", ByteArray(0))

        @JvmField
        val CREATOR = object : Parcelable.Creator<IncidentLink> {
            override fun createFromParcel(parcel: Parcel) = IncidentLink(parcel)

            override fun newArray(size: Int): Array<IncidentLink?> = arrayOfNulls(size)
        }
    }

}
