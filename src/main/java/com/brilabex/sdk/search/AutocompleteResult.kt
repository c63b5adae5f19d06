/*
 * Makes an autocomplete result transferable through an Android Parcel. writeToParcel flattens the
 * base Result fields, then locationId, categoryTags and categoryBoundary. The nested Creator
 * rebuilds an instance by reading the same values back in the same order. Nothing in the parcel
 * labels a field, so position alone ties each read to its write. CREATOR is the static field
 * Android looks up when unparcelling this class.
 */
package com.brilabex.sdk.search

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.brilabex.sdk.position.GeoBoundingBox

/**
 * An object describing an autocomplete search result
 * @property locationId A unique identifier representing the search result location
 * @property categoryTags Category tags representing the location
 * @property categoryBoundary The bounding box describing the category area.
 */
@Keep
data class AutocompleteResult(
        override val type: ResultType,
        override val score: Double,
        override val distance: Double,
        override val title: String,
        override val subtitle: String,
        override val titleHighlights: List<StringRange>,

        val locationId: String,
        val categoryTags: List<String>,
        val categoryBoundary: GeoBoundingBox
) : Result(type, score, distance, title, subtitle, titleHighlights) {
        /**
         * The write order is the wire format. Adding, removing or reordering a write here needs
         * the same change in createFromParcel. ResultType goes out by its constant name, so
         * renaming a constant breaks reading data written before the rename.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                        writeString(type.name)
                        writeDouble(score)
                        writeDouble(distance)
                        writeString(title)
                        writeString(subtitle)
                        // Highlights are length-prefixed so the reader knows how many records to
                        // consume. For two ranges the parcel gets 2, then each StringRange's own
                        // fields in turn.
                        writeInt(titleHighlights.size)
                        titleHighlights.forEach { it.writeToParcel(this, 0) }
                        writeString(locationId)
                        writeStringList(categoryTags)
                        writeParcelable(categoryBoundary, flags)
                }
        }

        companion object {
                @JvmField
                val CREATOR = Creator()
        }

        class Creator : Parcelable.Creator<AutocompleteResult> {
                /**
                 * A null string or an unknown ResultType name makes this throw through !! or
                 * valueOf rather than return a partial result.
                 */
                override fun createFromParcel(p: Parcel): AutocompleteResult = with(p) {
                        AutocompleteResult(
                                ResultType.valueOf(readString()!!),
                                readDouble(),
                                readDouble(),
                                readString()!!,
                                readString()!!,
                                mutableListOf<StringRange>().apply {
                                        // Reads the count written by writeToParcel, then exactly
                                        // that many StringRange records. A count of zero gives an
                                        // empty list, and reading moves straight on to locationId.
                                        val collectionSize = readInt()
                                        repeat(collectionSize) {
                                                add(StringRange.CREATOR.createFromParcel(p))
                                        }
                                },

                                readString()!!,
                                createStringArrayList()!!,
                                readParcelable(AutocompleteResult::class.java.classLoader)!!
                        )
                }

                /**
                 * Array slots start as null and are filled by the caller.
                 */
                override fun newArray(size: Int): Array<AutocompleteResult?> = arrayOfNulls(size)
        }
}
