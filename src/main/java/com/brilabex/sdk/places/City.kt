/*
 * Holds a city search result as its link, name and integer category, and carries it across Android
 * parcels. writeToParcel stores the three fields in a fixed order, and CREATOR hands the parcel to
 * the secondary constructor, which reads them back in that same order.
 */
package com.brilabex.sdk.places

import android.os.Parcel
import android.os.Parcelable

data class City(
    val link: CityLink,
    val name: String,
    val category: Int
) : Parcelable {
    /**
     * Reads must mirror writeToParcel's order: link, then name, then category. A null link or name
     * in the parcel throws through the !! assertions instead of producing a City with a null
     * field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(CityLink::class.java.classLoader)!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(link, flags)
        parcel.writeString(name)
        parcel.writeInt(category)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR so the class exposes the static CREATOR field that Parcelable
     * needs to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<City> {
        override fun createFromParcel(parcel: Parcel) = City(parcel)

        override fun newArray(size: Int): Array<City?> = arrayOfNulls(size)
    }
}
