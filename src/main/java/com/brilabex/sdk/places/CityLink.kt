/*
 * Moves a city result's coordinates and byte blob across parcels, and compares and hashes links by
 * blob content rather than by array identity. The primary constructor is private, so the shown
 * code builds instances only through CREATOR and the Parcel constructor.
 */
package com.brilabex.sdk.places

import android.os.Parcel
import android.os.Parcelable
import com.brilabex.sdk.position.GeoCoordinates

/**
 * [CityLink] wraps a binary identifier of a City search result. It contains the City's location
 * and the [blob] data of the result.
 *
 */
data class CityLink private constructor(
    val location: GeoCoordinates,
    val blob: ByteArray
) : Parcelable {

    /**
     * The parcel holds the location first and then the blob. createByteArray reads back the
     * length-prefixed array that writeByteArray stored; a null array throws at the !! assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(GeoCoordinates::class.java.classLoader)!!,
        parcel.createByteArray()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(location, flags)
        parcel.writeByteArray(blob)
    }

    override fun describeContents(): Int = 0

    /**
     * Arrays hash by identity by default, so contentHashCode is used to keep hashCode consistent
     * with equals. For a location hash h and a blob content hash b, the result is 31 * h + b.
     */
    override fun hashCode(): Int {
        var result = location?.hashCode() ?: 0
        result = 31 * result + (blob?.contentHashCode() ?: 0)
        return result
    }

    /**
     * The javaClass check rejects null and objects of any other class before the cast on the next
     * step runs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other?.javaClass != javaClass) {
            return false
        }
        other as CityLink

        if (location != other.location) {
            return false
        }
        // contentEquals compares lengths and then every byte, so two separate arrays holding the
        // same bytes count as equal.
        if (!blob.contentEquals(other.blob)) {
            return false
        }

        return true
    }

    companion object CREATOR : Parcelable.Creator<CityLink> {
        override fun createFromParcel(parcel: Parcel): CityLink =
            CityLink(
                parcel
            )

        override fun newArray(size: Int): Array<CityLink?> = arrayOfNulls(size)
    }
}
