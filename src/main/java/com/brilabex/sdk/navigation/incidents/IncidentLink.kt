/*
 * Identifies an incident by provider, location, type and an opaque byte blob, and carries it
 * across a Parcel. The Parcel constructor reads the four fields in the order writeToParcel writes
 * them, and a null read throws through `!!`. equals and hashCode are overridden so that two links
 * with equal fields and equal blob bytes count as the same key.
 */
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
     * Reading order is provider, location, type, blob, which mirrors writeToParcel.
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
        // writeByteArray stores the length before the bytes, and createByteArray reads both back.
        writeByteArray(blob)
    }

    override fun describeContents(): Int = 0

    /** The generated data-class versions compare the ByteArray by reference, so blob goes by its content. */
    override fun equals(other: Any?) = this === other || other is IncidentLink && provider == other.provider
            && location == other.location && type == other.type && blob.contentEquals(other.blob)

    /**
     * Mixes the same four fields that equals compares, using a content hash for blob, so equal
     * links always hash equally.
     */
    override fun hashCode() = ((provider.hashCode() * 31 + location.hashCode()) * 31 + type.hashCode()) * 31 + blob.contentHashCode()

    companion object {
        // Invalid is built from empty strings, an empty blob and GeoCoordinates.Invalid.
        @JvmField
        val Invalid = IncidentLink("", GeoCoordinates.Invalid, "", ByteArray(0))

        @JvmField
        val CREATOR = object : Parcelable.Creator<IncidentLink> {
            override fun createFromParcel(parcel: Parcel) = IncidentLink(parcel)

            override fun newArray(size: Int): Array<IncidentLink?> = arrayOfNulls(size)
        }
    }

}
