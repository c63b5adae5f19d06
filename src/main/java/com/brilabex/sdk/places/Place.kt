/*
 * Pairs a place link with its list of key-value details and serialises both into one parcel.
 * writeToParcel stores the link, then a count, then each detail inline. createFromParcel reads
 * them back in that same sequence to rebuild the list.
 */
package com.brilabex.sdk.places

import android.os.Parcel
import android.os.Parcelable

data class Place(
    val link: PlaceLink,
    val details: List<PlaceDetail>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(link, flags)
        // The count tells the reader how many details follow. An empty list writes 0 and reads
        // back as an empty list.
        parcel.writeInt(details.size)
        for (detail in details) {
            // Details are written without a class name, so the reader must call
            // PlaceDetail.CREATOR directly rather than readParcelable.
            detail.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Place> {
        override fun createFromParcel(parcel: Parcel): Place {
            val link = parcel.readParcelable<PlaceLink>(Place::class.java.classLoader)!!
            // details
            val size = parcel.readInt()
            // A negative count from a malformed parcel makes the ArrayList constructor throw
            // IllegalArgumentException.
            var details = ArrayList<PlaceDetail>(size)
            for (c in 0 until size) {
                // Inserting at index c only appends, because c always equals the list's current
                // size at that point.
                details.add(c, PlaceDetail.CREATOR.createFromParcel(parcel))
            }
            return Place(
                link,
                details
            )
        }

        override fun newArray(size: Int): Array<Place?> = arrayOfNulls(size)
    }
}
