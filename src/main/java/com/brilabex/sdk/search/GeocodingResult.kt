package com.brilabex.sdk.search

import android.os.Parcel
import android.os.Parcelable
import com.brilabex.sdk.position.GeoBoundingBox
import com.brilabex.sdk.position.GeoCoordinates

/**
 * Simple data class representing a geocoding (lookup place) result
 *
 * @property type Type of this search result. Useful for sub types like history or contact
 * @property score Search score of this result within the batch
 * @property distance Distance of this search result place
 * @property title String that can be shown as title for this search result
 * @property subtitle String that can be shown as subtitle for this search result
 * @property titleHighlights Ranges within the title that can be highlighted when displayed.
 * @property location Coordinates (latitude and longitude) of this search result.
 * @property boundary Recommended viewport or bounding box for the place.
 */
open class GeocodingResult(
   override val type: ResultType,
   override val score: Double,
   override val distance: Double,
   override val title: String,
   override val subtitle: String,
   override val titleHighlights: List<StringRange>,
   open val location: GeoCoordinates,
   open val boundary: GeoBoundingBox
) : Result(type, score, distance, title, subtitle, titleHighlights) {

   /**
    * This layout must match the reads in createFromParcel below, field for field and in order.
    * FlatDataResult writes these same eight fields first, then its own two.
    */
   override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(type.name)
      dest.writeDouble(score)
      dest.writeDouble(distance)
      dest.writeString(title)
      dest.writeString(subtitle)
      // Writing the count first tells the reader how many StringRange entries to consume. A count
      // of 0 yields an empty list.
      dest.writeInt(titleHighlights.size)
      titleHighlights.forEach { it.writeToParcel(dest, 0) }
      dest.writeParcelable(location, flags)
      dest.writeParcelable(boundary, flags)
   }

   /**
    * The companion's name makes it the static CREATOR field Android requires. It always builds a
    * plain GeocodingResult, never a subclass.
    */
   companion object CREATOR: Parcelable.Creator<GeocodingResult> {
      override fun createFromParcel(parcel: Parcel): GeocodingResult {
         // valueOf throws on a type name missing from ResultType. Each !! throws if the parcel
         // holds null where a location or boundary is expected.
         return GeocodingResult(
            ResultType.valueOf(parcel.readString()!!),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString()!!,
            parcel.readString()!!,
            arrayListOf<StringRange>().apply { repeat(parcel.readInt()){ add(StringRange.createFromParcel(parcel)) } },
            parcel.readParcelable(GeocodingResult::class.java.classLoader)!!,
            parcel.readParcelable(GeocodingResult::class.java.classLoader)!!
         )
      }

      override fun newArray(size: Int): Array<GeocodingResult?> {
         return arrayOfNulls(size)
      }
   }
}
