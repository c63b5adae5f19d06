/*
 * Bundles an incident link with a list of place details and carries both through an Android
 * Parcel. writeToParcel writes the link as a nested parcelable, then the detail count, then each
 * detail inline. CREATOR reads the same fields in the same order, so the two methods must change
 * together.
 */
package com.brilabex.sdk.navigation.incidents

import android.os.Parcel
import android.os.Parcelable

import com.brilabex.sdk.places.PlaceDetail

import java.util.ArrayList

data class Incident(
        val link: IncidentLink,
        val details: List<PlaceDetail>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeParcelable(link, flags)
        writeInt(details.size)
        details.forEach {
            // Each detail is written inline with no type marker, which is why reading calls
            // PlaceDetail.CREATOR directly instead of readParcelable.
            it.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Incident> = object : Parcelable.Creator<Incident> {

            override fun createFromParcel(parcel: Parcel): Incident = parcel.run {
                // The `!!` throws if the parcel held a null link.
                val link = parcel.readParcelable<IncidentLink>(Incident::class.java.classLoader)!!
                val detailsSize = readInt()
                val details = ArrayList<PlaceDetail>(detailsSize).apply {
                    // A count of 3 runs three reads; a count of 0 makes the range empty and reads
                    // nothing more.
                    for (i in 1..detailsSize) {
                        add(PlaceDetail.CREATOR.createFromParcel(parcel))
                    }
                }
                Incident(link, details)
            }

            override fun newArray(size: Int): Array<out Incident?> = arrayOfNulls(size)
        }
    }
}
