package com.brilabex.sdk.search

import android.os.Parcel
import android.os.Parcelable

import com.brilabex.sdk.position.GeoBoundingBox
import com.brilabex.sdk.position.GeoCoordinates

/**
 * Represents a favorite search result data.
 *
 * @property type Result type.
 * @property score The quality rating of the result.
 * @property distance Distance from the original search query center.
 * @property title Search favorite result title.
 * @property subtitle Search favorite result subtitle.
 * @property titleHighlights Search result title highlights to highlight.
 * @property location Search favorite result geographical location.
 * @property boundary An area on the Earth's surface which describes the coverage of the place.
 * @property flatType Flat result type.
 * @property payload Custom data attached to the result.
 */
data class FavoriteDataResult internal constructor(
        override val type: ResultType,
        override val score: Double,
        override val distance: Double,
        override val title: String,
        override val subtitle: String,
        override val titleHighlights: List<StringRange>,
        override val location: GeoCoordinates,
        override val boundary: GeoBoundingBox,
        override val flatType: FlatResultType,
        override val payload: Parcelable)
        : FlatDataResult(type, score, distance, title, subtitle, titleHighlights, location, boundary, flatType, payload) {

    /**
     * Mirrors createFromParcel field for field: type name, score, distance, title, subtitle,
     * highlight count and ranges, location, boundary, flat type name, payload. Reordering any
     * field shifts and corrupts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(type.name)
            writeDouble(score)
            writeDouble(distance)
            writeString(title)
            writeString(subtitle)
            // Written before the ranges so the reader loops exactly that many times. With no
            // highlights only the 0 is written.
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

    companion object CREATOR : Parcelable.Creator<FavoriteDataResult> {
        override fun createFromParcel(parcel: Parcel): FavoriteDataResult {
            with (parcel) {
                // Kotlin evaluates these arguments left to right, so their order is the read order
                // and must match writeToParcel. An enum name that valueOf does not know makes it
                // throw.
                return FavoriteDataResult(
                        ResultType.valueOf(readString()!!),
                        readDouble(),
                        readDouble(),
                        readString()!!,
                        readString()!!,
                        (0 until readInt()).map { _ -> StringRange.CREATOR.createFromParcel(parcel) },
                        readParcelable(FavoriteDataResult::class.java.classLoader)!!,
                        readParcelable(FavoriteDataResult::class.java.classLoader)!!,
                        FlatResultType.valueOf(readString()!!),
                        readParcelable(FavoriteDataResult::class.java.classLoader)!!)
            }
        }

        /**
         * Returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<FavoriteDataResult?> {
            return arrayOfNulls(size)
        }
    }
}
