/*
 * Gives a contact-data place a Parcel round trip. writeToParcel writes the shared Result fields,
 * then location, boundary, the flat result type's name and the payload. Creator.createFromParcel
 * reads them back positionally into a new ContactDataResult, so both methods must keep the same
 * order. CREATOR is exposed as a static field for the Android unparcelling machinery.
 */
package com.brilabex.sdk.search

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.brilabex.sdk.position.GeoBoundingBox
import com.brilabex.sdk.position.GeoCoordinates

/**
 * An object describing a place imported from Contact Data
 */
@Keep
data class ContactDataResult(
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
) : FlatDataResult(type, score, distance, title, subtitle, titleHighlights, location, boundary, flatType, payload) {

        /**
         * location, boundary and payload go through writeParcelable, which records each object's
         * class so the reader can find the matching creator. flags is passed on to these objects,
         * while each highlight is written with 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                        writeString(type.name)
                        writeDouble(score)
                        writeDouble(distance)
                        writeString(title)
                        writeString(subtitle)
                        writeInt(titleHighlights.size)
                        titleHighlights.forEach { it.writeToParcel(this, 0) }
                        writeParcelable(location, flags)
                        writeParcelable(boundary, flags)
                        // flatType travels as its enum name. It is restored with valueOf, so an
                        // unrecognised name fails on read.
                        writeString(flatType.name)
                        writeParcelable(payload, flags)
                }
        }

        companion object {
                @JvmField
                val CREATOR = Creator()
        }

        class Creator : Parcelable.Creator<ContactDataResult> {
                override fun createFromParcel(p: Parcel): ContactDataResult {
                        // The base fields are read into locals in write order; a null string here
                        // throws from !!.
                        val type = ResultType.valueOf(p.readString()!!)
                        val score = p.readDouble()
                        val distanceToFocus = p.readDouble()
                        val title = p.readString()!!
                        val subtitle = p.readString()!!
                        // Reads the highlight count, then that many StringRange records. With a
                        // count of 3, the next three records are highlights and location starts
                        // right after them.
                        val titleHighlights = mutableListOf<StringRange>().apply {
                                repeat(p.readInt()) {
                                        add(StringRange.CREATOR.createFromParcel(p))
                                }
                        }
                        // Kotlin evaluates these arguments left to right, so location, boundary,
                        // flatType and payload are read in the order they were written. Each
                        // stored class name is resolved with ContactDataResult's class loader, and
                        // a null object aborts through !!.
                        return ContactDataResult(
                                type,
                                score,
                                distanceToFocus,
                                title,
                                subtitle,
                                titleHighlights,
                                p.readParcelable(ContactDataResult::class.java.classLoader)!!,
                                p.readParcelable(ContactDataResult::class.java.classLoader)!!,
                                FlatResultType.valueOf(p.readString()!!),
                                p.readParcelable(ContactDataResult::class.java.classLoader)!!
                        )
                }

                override fun newArray(size: Int): Array<ContactDataResult?> = arrayOfNulls(size)
        }
}
