/*
 * Carries a geocoding result plus a flat subtype and an arbitrary Parcelable payload, and flattens
 * it into an Android Parcel. writeToParcel emits the inherited fields first, then flatType and
 * payload. CREATOR reads them back in that same order, so the two sequences must change together.
 */
package com.brilabex.sdk.search

import android.os.Parcel
import android.os.Parcelable
import com.brilabex.sdk.position.GeoBoundingBox
import com.brilabex.sdk.position.GeoCoordinates

/**
 * Base class for insert data search results.
 * Like contact, custom place or favorite.
 */
open class FlatDataResult constructor(
   override val type: ResultType,
   override val score: Double,
   override val distance: Double,
   override val title: String,
   override val subtitle: String,
   override val titleHighlights: List<StringRange>,
   override val location: GeoCoordinates,
   override val boundary: GeoBoundingBox,
   /**
    * Flat data type of this result.
    */
   open val flatType: FlatResultType,
   /**
    * Payload with insert data related to this search result.
    */
   open val payload: Parcelable
): GeocodingResult(type, score, distance, title, subtitle, titleHighlights, location, boundary) {

   /**
    * Zero means no special objects, such as file descriptors, are flagged in the parcel contents.
    */
   override fun describeContents(): Int {
      return 0
   }

   override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(type.name)
      dest.writeDouble(score)
      dest.writeDouble(distance)
      dest.writeString(title)
      dest.writeString(subtitle)
      // The list is stored as a count followed by each range, so the reader repeats exactly that
      // many StringRange reads; an empty list writes just 0.
      dest.writeInt(titleHighlights.size)
      titleHighlights.forEach { it.writeToParcel(dest, 0) }
      dest.writeParcelable(location, flags)
      dest.writeParcelable(boundary, flags)
      // Enum constants travel by name and come back through valueOf, so renaming a constant makes
      // older parcels throw IllegalArgumentException on read.
      dest.writeString(flatType.name)
      dest.writeParcelable(payload, flags)
   }

   /**
    * Named CREATOR so Android finds it as the static field used to rebuild instances.
    */
   companion object CREATOR : Parcelable.Creator<FlatDataResult> {
      override fun createFromParcel(parcel: Parcel): FlatDataResult {
         // Each !! throws NullPointerException if the parcel holds a null where a value is
         // required.
         return FlatDataResult(
            ResultType.valueOf(parcel.readString()!!),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString()!!,
            parcel.readString()!!,
            arrayListOf<StringRange>().apply { repeat(parcel.readInt()){ add(StringRange.createFromParcel(parcel)) } },
            parcel.readParcelable(FlatDataResult::class.java.classLoader)!!,
            parcel.readParcelable(FlatDataResult::class.java.classLoader)!!,
            FlatResultType.valueOf(parcel.readString()!!),
            parcel.readParcelable(FlatDataResult::class.java.classLoader)!!
         )
      }

      /**
       * The returned slots stay null until the caller fills them.
       */
      override fun newArray(size: Int): Array<FlatDataResult?> {
         return arrayOfNulls(size)
      }
   }
}
