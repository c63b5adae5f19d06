/*
 * Specialises the flat result as a Kotlin data class, so equals, hashCode, toString and copy are
 * generated from all ten constructor values. Its parcel layout matches FlatDataResult field for
 * field, and only the Creator differs by building a HistoryDataResult. A parcel written through
 * writeParcelable and read through readParcelable therefore keeps this subclass.
 */
package com.brilabex.sdk.search

import android.os.Parcel
import android.os.Parcelable
import com.brilabex.sdk.position.GeoBoundingBox
import com.brilabex.sdk.position.GeoCoordinates

data class HistoryDataResult constructor(
   override val type: ResultType,
   override val score: Double,
   override val distance: Double,
   override val title: String,
   override val subtitle: String,
   override val titleHighlights: List<StringRange>,
   override val location: GeoCoordinates,
   override val boundary: GeoBoundingBox,
   override val flatType: FlatResultType,
   override val payload: Parcelable
): FlatDataResult(type, score, distance, title, subtitle, titleHighlights, location, boundary, flatType, payload) {

   /**
    * Any field added here must also be read at the same position in createFromParcel below.
    */
   override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(type.name)
      dest.writeDouble(score)
      dest.writeDouble(distance)
      dest.writeString(title)
      dest.writeString(subtitle)
      dest.writeInt(titleHighlights.size)
      titleHighlights.forEach { it.writeToParcel(dest, 0) }
      dest.writeParcelable(location, flags)
      dest.writeParcelable(boundary, flags)
      dest.writeString(flatType.name)
      // Payload goes last; writeParcelable records its class name first, so readParcelable can
      // pick the matching Creator with this class's loader.
      dest.writeParcelable(payload, flags)
   }

   companion object CREATOR : Parcelable.Creator<HistoryDataResult> {
      override fun createFromParcel(parcel: Parcel): HistoryDataResult {
         // Arguments are read in exactly the order writeToParcel wrote them, so the two readDouble
         // calls yield score then distance, and swapping them would silently exchange the values.
         return HistoryDataResult(
            ResultType.valueOf(parcel.readString()!!),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString()!!,
            parcel.readString()!!,
            arrayListOf<StringRange>().apply { repeat(parcel.readInt()){ add(StringRange.createFromParcel(parcel)) } },
            parcel.readParcelable(HistoryDataResult::class.java.classLoader)!!,
            parcel.readParcelable(HistoryDataResult::class.java.classLoader)!!,
            FlatResultType.valueOf(parcel.readString()!!),
            parcel.readParcelable(HistoryDataResult::class.java.classLoader)!!
         )
      }

      /**
       * Android uses this when unparcelling arrays, and the array starts filled with nulls.
       */
      override fun newArray(size: Int): Array<HistoryDataResult?> {
         return arrayOfNulls(size)
      }
   }
}
