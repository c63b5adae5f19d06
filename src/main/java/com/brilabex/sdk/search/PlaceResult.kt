/*
 * Carries one place found by search, adding entry coordinates, key/value details, category tags
 * and a place link to the fields it passes to MapResult, and makes the whole object Parcelable.
 * writeToParcel writes the first six fields in the same order as Result.writeToParcel and then the
 * place fields. CREATOR.createFromParcel reads them back in exactly that order, so the two methods
 * must change together. Lists and the map are written as a count followed by their elements, and
 * enums are written by name.
 */
package com.brilabex.sdk.search

import android.os.Parcel
import android.os.Parcelable
import com.brilabex.sdk.places.PlaceLink
import com.brilabex.sdk.position.GeoBoundingBox
import com.brilabex.sdk.position.GeoCoordinates

/**
 * Class that represent result of [SearchApi] for places found.
 *
 * @property entry WGS84 coordinates of nearest entry point to service area of place.
 * @property details List of place details.
 * @property categoryTags Internal category locator for places.
 * @property placeLink Link to place metadata. It can be used by [PlacesApi][com.brilabex.sdk.places.PlacesApi]
 * to get more detailed information about the place.
 * @see PlaceResultDetail
 */
data class PlaceResult internal constructor(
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
        val entry: GeoCoordinates,
        val details: List<PlaceResultDetail>,
        val categoryTags: List<String>,
        val placeLink: PlaceLink
) : MapResult(type, score, distance, title, subtitle, titleHighlights, location, boundary, iso, addressComponent) {
        /**
         * Writes every constructor field in declaration order, passing flags on to nested
         * parcelables but giving 0 to each StringRange and PlaceResultDetail entry.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.apply {
                        // Stored by name, so ResultType.valueOf on read throws
                        // IllegalArgumentException if the name matches no constant.
                        writeString(type.name)
                        writeDouble(score)
                        writeDouble(distance)
                        writeString(title)
                        writeString(subtitle)
                        // The size prefix tells the reader how many StringRange records follow; an
                        // empty list writes only 0.
                        writeInt(titleHighlights.size)
                        for (range in titleHighlights) range.writeToParcel(parcel, 0)
                        writeParcelable(location, flags)
                        writeParcelable(boundary, flags)
                        writeString(iso)
                        // The map's iteration order fixes the order of the pairs. The reader
                        // rebuilds the map with mutableMapOf, which keeps insertion order.
                        writeInt(addressComponent.size)
                        for ((component, text) in addressComponent) {
                                writeString(component.name)
                                writeString(text)
                        }
                        writeParcelable(entry, flags)
                        writeInt(details.size)
                        for (detail in details) detail.writeToParcel(parcel, 0)
                        // Written in the format that createStringArrayList reads back.
                        writeStringList(categoryTags)
                        writeParcelable(placeLink, flags)
                }
        }

        /**
         * Parcelable requires a static CREATOR, which the named companion object provides.
         */
        companion object CREATOR : Parcelable.Creator<PlaceResult> {
                override fun createFromParcel(parcel: Parcel): PlaceResult {
                        return with(parcel) {
                                // Named arguments are evaluated in the order written here, so this
                                // order must match the write order; swapping two arguments would
                                // shift every later read.
                                PlaceResult(
                                        type = ResultType.valueOf(readString()!!),
                                        score = readDouble(),
                                        distance = readDouble(),
                                        title = readString()!!,
                                        subtitle = readString()!!,
                                        titleHighlights = MutableList(readInt()) {
                                                // this is the parcel received from with, so each
                                                // StringRange reads from the same position the
                                                // previous read left.
                                                StringRange.createFromParcel(this)
                                        },
                                        location = readParcelable(PlaceResult::class.java.classLoader)!!,
                                        boundary = readParcelable(PlaceResult::class.java.classLoader)!!,
                                        iso = readString()!!,
                                        addressComponent = mutableMapOf<MapResultComponent, String>()
                                                .apply {
                                                        // Reads the pair count written by writeToParcel; a
                                                        // count of 2 consumes four strings.
                                                        repeat(parcel.readInt()) {
                                                                put(
                                                                        MapResultComponent.valueOf(parcel.readString()!!),
                                                                        parcel.readString()!!
                                                                )
                                                        }
                                                },
                                        entry = readParcelable(PlaceResult::class.java.classLoader)!!,
                                        details = List(readInt()) {
                                                // parcel is the same object as the with receiver, so
                                                // detail records are read in sequence just like
                                                // titleHighlights.
                                                PlaceResultDetail.createFromParcel(parcel)
                                        },
                                        categoryTags = createStringArrayList()!!,
                                        placeLink = readParcelable(PlaceResult::class.java.classLoader)!!
                                )
                        }
                }

                /**
                 * Returns an all-null array of the requested size.
                 */
                override fun newArray(size: Int): Array<PlaceResult?> {
                        return arrayOfNulls(size)
                }
        }
}
