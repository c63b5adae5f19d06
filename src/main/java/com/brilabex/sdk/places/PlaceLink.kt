package com.brilabex.sdk.places

import android.os.Parcel
import android.os.Parcelable

import com.brilabex.sdk.position.GeoCoordinates

/**
 * Type for simple result of place search
 *
 * @property provider Name of the search provider
 * @property name Name of the place
 * @property category Category of the place
 * @property location Geographical location
 * @property blob Binary of the place
 */
data class PlaceLink(
    val provider: String,
    val name: String,
    val location: GeoCoordinates,
    val category: String,
    val blob: ByteArray
): Parcelable {
    companion object {
        @JvmField
        val Invalid = PlaceLink("", "", GeoCoordinates.Invalid, "", byteArrayOf())

        @JvmField
        val CREATOR: Parcelable.Creator<PlaceLink> = object : Parcelable.Creator<PlaceLink> {
            override fun createFromParcel(parcel: Parcel): PlaceLink {
                return PlaceLink(parcel)
            }

            override fun newArray(size: Int): Array<PlaceLink?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads must follow the write order in writeToParcel: provider, name, location, category,
     * blob. Changing one order without the other misreads the parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable(GeoCoordinates::class.java.classLoader)!!,
        parcel.readString()!!,
        parcel.createByteArray()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(provider)
        parcel.writeString(name)
        parcel.writeParcelable(location, flags)
        parcel.writeString(category)
        parcel.writeByteArray(blob)
    }

    override fun describeContents(): Int {
        return 0
    }

    //override is needed because byte array is not effectively comparable -> need to compare by elements
    override fun equals(other: Any?) : Boolean
    {
        // The generated data-class equals compares arrays by reference, so blob is compared by
        // content here. Two links with equal bytes in separate arrays are equal.
        return this === other
                || (other is PlaceLink)
                && provider == other.provider
                && name == other.name
                && location == other.location
                && category == other.category
                && blob.contentEquals(other.blob)
    }

    override fun hashCode(): Int
    {
        var result = provider.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + blob.contentHashCode()
        return result
    }
}
