/*
 * Holds one search result, passing every field up to FlatDataResult, and flattens it into an
 * Android Parcel and back. writeToParcel writes the fields in a fixed sequence and CREATOR reads
 * them in that same sequence, so any change to one must be mirrored in the other. Enum fields
 * travel as their constant names and are restored with valueOf.
 */
package com.brilabex.sdk.search

import android.os.Parcel
import android.os.Parcelable

import com.brilabex.sdk.position.GeoBoundingBox
import com.brilabex.sdk.position.GeoCoordinates

data class CustomPlaceDataResult internal constructor(
        override val type: ResultType,
        override val score: Double,
        override val distance: Double,
        override val title: String,
        override val subtitle: String,
        override val titleHighlights: List<StringRange>,
        override val location: GeoCoordinates,
        override val boundary: GeoBoundingBox,
        override val flatType: FlatResultType,
        override val payload: Parcelable): FlatDataResult(type, score, distance, title, subtitle, titleHighlights, location, boundary, flatType, payload) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(type.name)
            writeDouble(score)
            writeDouble(distance)
            writeString(title)
            writeString(subtitle)
            // The count goes first so the reader knows how many StringRange records follow: with
            // two highlights the parcel holds 2 and then two records, and with none it holds 0 and
            // nothing more.
            writeInt(titleHighlights.size)
            titleHighlights.forEach {
                it.writeToParcel(parcel, 0)
            }
            writeParcelable(location, flags)
            writeParcelable(boundary, flags)
            writeString(flatType.name)
            writeParcelable(payload, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CustomPlaceDataResult> {
        override fun createFromParcel(parcel: Parcel): CustomPlaceDataResult {
            with (parcel) {
                return CustomPlaceDataResult(
                        ResultType.valueOf(readString()!!),
                        readDouble(),
                        readDouble(),
                        readString()!!,
                        readString()!!,
                        (0 until readInt()).map { _ -> StringRange.CREATOR.createFromParcel(parcel) },
                        readParcelable(CustomPlaceDataResult::class.java.classLoader)!!,
                        readParcelable(CustomPlaceDataResult::class.java.classLoader)!!,
                        FlatResultType.valueOf(readString()!!),
                        readParcelable(CustomPlaceDataResult::class.java.classLoader)!!)
            }
        }

        override fun newArray(size: Int): Array<CustomPlaceDataResult?> {
            return arrayOfNulls(size)
        }
    }
}
