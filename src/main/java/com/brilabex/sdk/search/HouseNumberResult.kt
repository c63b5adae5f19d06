/*
 * Holds one house-number search result and moves it through an Android Parcel. writeToParcel
 * writes the same field sequence as MapResult and then appends the entry coordinates and the
 * exact-match flag. Creator.createFromParcel reads that exact sequence back and calls the internal
 * constructor. The two methods share no state, but they must stay in step field for field, because
 * a Parcel carries no field names and each read takes whatever bytes come next.
 */
package com.brilabex.sdk.search

import android.os.Parcel
import android.os.Parcelable

import com.brilabex.sdk.position.GeoBoundingBox
import com.brilabex.sdk.position.GeoCoordinates

/**
 * Class representing the extension of [MapResult] for a result of reverse geocoding as a result of a search
 * by the "house number" request.
 */
data class HouseNumberResult internal constructor(
        override val type: ResultType,
        override val score: Double,
        override val distance: Double,
        override val title: String,
        override val subtitle: String,
        override val titleHighlights: List<StringRange>,
        override val location: GeoCoordinates,
        override val boundary: GeoBoundingBox,
        override val iso: String,
        override val addressComponent: Map<MapResultComponent, String>,
        /**
         *  [GeoCoordinates] representing the entry point of the house number.
         */
        val entry: GeoCoordinates,
        /**
         * Whether the house number get as a result of search request was an exact match for the `"house number"`
         * request (e.g. the parsed `"house number"` was equal to one of the retrieved `"house numbers"`).
         */
        val exactMatch: Boolean
) : MapResult(type, score, distance, title, subtitle, titleHighlights, location, boundary, iso, addressComponent) {

    /**
     * This order is the parcel layout: type, score, distance, title, subtitle, highlights,
     * location, boundary, iso, components, entry, flag. It must match the read order in
     * createFromParcel exactly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(type.name)
            writeDouble(score)
            writeDouble(distance)
            writeString(title)
            writeString(subtitle)
            // The count prefix tells the reader how many StringRange payloads follow; for two
            // highlights this writes 2 and then two raw payloads, with no class name, so the
            // reader calls StringRange.CREATOR directly.
            writeInt(titleHighlights.count())
            titleHighlights.forEach {
                it.writeToParcel(dest, 0)
            }
            writeParcelable(location, flags)
            writeParcelable(boundary, flags)
            writeString(iso)

            writeInt(addressComponent.count())
            addressComponent.entries.forEach {
                // Keys are written as enum constant names, not their numeric value, so the reader
                // resolves them with valueOf.
                writeString(it.key.name)
                writeString(it.value)
            }

            writeParcelable(entry, flags)
            // The flag is stored as an int: true becomes 1 and false becomes 0.
            writeInt(if (exactMatch) 1 else 0)
        }
    }

    // Parcelable stuff
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HouseNumberResult> = Creator()
    }

    class Creator: Parcelable.Creator<HouseNumberResult> {
        override fun createFromParcel(parcelIn: Parcel): HouseNumberResult {
            return parcelIn.run {
                // Each readString result is asserted non-null, so a null in the parcel throws, and
                // an unknown name makes valueOf throw IllegalArgumentException.
                val type = ResultType.valueOf(readString()!!)
                val score = readDouble()
                val distance = readDouble()
                val title = readString()!!
                val subtitle = readString()!!
                val titleHighlightsCount = readInt()
                val titleHighlights = ArrayList<StringRange>(titleHighlightsCount).apply {
                    repeat(titleHighlightsCount) {
                        this += StringRange.CREATOR.createFromParcel(parcelIn)
                    }
                }
                val location = readParcelable<GeoCoordinates>(HouseNumberResult::class.java.classLoader)!!
                val boundary = readParcelable<GeoBoundingBox>(HouseNumberResult::class.java.classLoader)!!
                val iso = readString()!!
                val addressComponentCount = readInt()
                // LinkedHashMap keeps entries in the order they were read, so a round trip keeps
                // the iteration order the source map had when it was written.
                val addressComponent = LinkedHashMap<MapResultComponent, String>(addressComponentCount).apply {
                    repeat(addressComponentCount) {
                        put(MapResultComponent.valueOf(readString()!!), readString()!!)
                    }
                }

                val entry = readParcelable<GeoCoordinates>(HouseNumberResult::class.java.classLoader)!!
                // Any nonzero int counts as true, which matches the 1/0 encoding used by
                // writeToParcel.
                val exactMatch = readInt() != 0
                HouseNumberResult(type, score, distance, title, subtitle, titleHighlights, location, boundary, iso, addressComponent, entry, exactMatch)
            }
        }

        override fun newArray(size: Int): Array<HouseNumberResult?> {
            return arrayOfNulls(size)
        }
    }
}
