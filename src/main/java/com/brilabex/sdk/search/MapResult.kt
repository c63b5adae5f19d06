/*
 * Holds one geocoding or reverse-geocoding result with its country code and address components,
 * and makes it Parcelable. writeToParcel flattens the inherited fields, then iso, then the
 * component map. Creator.createFromParcel reads them back in the same order and builds a new
 * instance. HouseNumberResult writes this same prefix with its own copy of the code, so the two
 * layouts stay alike only if both are edited together.
 */
package com.brilabex.sdk.search

import android.os.Parcel
import android.os.Parcelable

import com.brilabex.sdk.position.GeoBoundingBox
import com.brilabex.sdk.position.GeoCoordinates

/**
 * Class that represents results of geocoding and reverse geocoding search.
 */
open class MapResult internal constructor(
        override val type: ResultType,
        override val score: Double,
        override val distance: Double,
        override val title: String,
        override val subtitle: String,
        override val titleHighlights: List<StringRange>,
        override val location: GeoCoordinates,
        override val boundary: GeoBoundingBox,
        /**
         * The ISO 3166-1 code (alpha 2) of the part of the world where the search result item is located.
         */
        open val iso: String,
        /**
         * Address components of the search result item, keyed by [MapResultComponent].
         */
        open val addressComponent: Map<MapResultComponent, String>
) : GeocodingResult(type, score, distance, title, subtitle, titleHighlights, location, boundary) {

    /**
     * Returns 0, meaning no special contents such as file descriptors are reported;
     * HouseNumberResult inherits this.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(type.name)
            writeDouble(score)
            writeDouble(distance)
            writeString(title)
            writeString(subtitle)
            // The highlight count goes first so the reader can size its list and loop that many
            // times; an empty list writes just 0 and no payloads.
            writeInt(titleHighlights.count())
            titleHighlights.forEach {
                it.writeToParcel(dest, 0)
            }
            // writeParcelable records the concrete class name before the contents, and
            // readParcelable later resolves that name with the class loader it is given.
            writeParcelable(location, flags)
            writeParcelable(boundary, flags)
            writeString(iso)

            // Each entry becomes two strings, the enum name and then the value; POSTAL_CODE mapped
            // to "12000" writes "POSTAL_CODE" then "12000".
            writeInt(addressComponent.count())
            addressComponent.entries.forEach {
                writeString(it.key.name)
                writeString(it.value)
            }
        }
    }

    // Parcelable stuff
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapResult> = Creator()
    }

    class Creator: Parcelable.Creator<MapResult> {
        override fun createFromParcel(parcelIn: Parcel): MapResult {
            return parcelIn.run {
                // The first string must be a ResultType name; a null or unknown name throws rather
                // than returning a partly built result.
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
                // A null read here fails the non-null assertion and throws.
                val location = readParcelable<GeoCoordinates>(MapResult::class.java.classLoader)!!
                val boundary = readParcelable<GeoBoundingBox>(MapResult::class.java.classLoader)!!
                val iso = readString()!!
                val addressComponentCount = readInt()
                // LinkedHashMap keeps the entries in the order they were written.
                val addressComponent = LinkedHashMap<MapResultComponent, String>(addressComponentCount).apply {
                    repeat(addressComponentCount) {
                        put(MapResultComponent.valueOf(readString()!!), readString()!!)
                    }
                }

                MapResult(type, score, distance, title, subtitle, titleHighlights, location, boundary, iso, addressComponent)
            }
        }

        /**
         * Returns an all-null array of the requested size, as the Parcelable.Creator contract
         * expects.
         */
        override fun newArray(size: Int): Array<MapResult?> {
            return arrayOfNulls(size)
        }
    }
}
