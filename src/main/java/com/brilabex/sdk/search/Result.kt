package com.brilabex.sdk.search

import android.os.Parcel
import android.os.Parcelable

/**
 * Base class that represents result of search.
 *
 *  @property type Type of result.
 *  @property score Score of this result.
 *  @property distance Aerial distance to this result (in meters).
 *  @property title Title of result.
 *  @property subtitle Subtitle of result.
 *  @property titleHighlights List of title highlights. Parts of string that can be highlighted.
 */
open class Result internal constructor(
        open val type: ResultType,
        open val score: Double,
        open val distance: Double,
        open val title: String,
        open val subtitle: String,
        open val titleHighlights: List<StringRange>
) : Parcelable {
        override fun describeContents(): Int {
                return 0
        }

        /**
         * This order is the wire format shared with createFromParcel, and PlaceResult writes these
         * six fields first in the same order. The type is stored by name, so renaming a ResultType
         * constant makes ResultType.valueOf throw IllegalArgumentException on earlier parcels.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.run {
                        writeString(type.name)
                        writeDouble(score)
                        writeDouble(distance)
                        writeString(title)
                        writeString(subtitle)
                        writeInt(titleHighlights.size)
                        for (itemTitlesHighlights in titleHighlights) itemTitlesHighlights.writeToParcel(parcel, 0)
                }
        }

        companion object CREATOR : Parcelable.Creator<Result> {
                /**
                 * This always builds a plain Result, so fields of a subclass are not restored
                 * through this creator.
                 */
                override fun createFromParcel(parcel: Parcel): Result {
                        return with(parcel) {
                                Result(
                                        type = ResultType.valueOf(readString()!!),
                                        score = readDouble(),
                                        distance = readDouble(),
                                        title = readString()!!,
                                        subtitle = readString()!!,
                                        titleHighlights = MutableList(readInt()) {
                                                // Reads exactly as many ranges as the count written
                                                // before them. A count of 0 gives an empty list.
                                                StringRange.createFromParcel(this)
                                        }
                                )
                        }
                }

                override fun newArray(size: Int): Array<Result?> {
                        return arrayOfNulls(size)
                }
        }
}
