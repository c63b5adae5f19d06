package com.brilabex.sdk.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.brilabex.sdk.BaseNativeParcelable;
import com.brilabex.sdk.position.GeoBoundingBox;
import com.brilabex.sdk.position.GeoCoordinates;

/**
 * Class represents reverse geocoding result. It contains details of the searched item.
 *
 * @see ResultNames
 */
public class ReverseGeocodingResult extends BaseNativeParcelable {
    /**
     * Unique result's identifier
     */
    private final byte[] mId;
    /**
     * Result's timezone
     */
    private final int mTimezone;
    /**
     * Distance to the closest position
     */
    private final int mDistance;
    /**
     * Result's closest position
     */
    private final GeoCoordinates mPosition;
    /**
     * Result's bounding box
     */
    private final GeoBoundingBox mBoundingBox;
    /**
     * Result's details
     */
    private final ResultNames mNames;

    /**
     * @hide
     */
    private ReverseGeocodingResult(byte[] id, int timezone, int distance, GeoCoordinates position, GeoBoundingBox boundingBox, String[] names) {
        mId = id;
        mTimezone = timezone;
        mDistance = distance;
        mPosition = position;
        mBoundingBox = boundingBox;
        // The names array must have exactly ResultNames.Type.TypesCount entries, or ResultNames
        // throws IllegalArgumentException and this result is never built.
        mNames = new ResultNames(names);
    }

    /**
     * Get reverse geocoding result's identifier
     *
     * @return reverse geocoding result's identifier
     */
    public byte[] getId() {
        // The stored array itself is returned, not a copy, so a caller's changes show up in this
        // result.
        return mId;
    }

    /**
     * Get reverse geocoding result's timezone
     *
     * @return reverse geocoding result's timezone
     */
    public int getTimezone() {
        return mTimezone;
    }

    /**
     * Get reverse geocoding result's distance
     *
     * @return distance
     * @see ReverseGeocoder
     */
    public int getDistance() {
        return mDistance;
    }

    /**
     * Get reverse geocoding result's position
     *
     * @return reverse geocoding result's position
     */
    public GeoCoordinates getPosition() {
        return mPosition;
    }

    /**
     * Get reverse geocoding result's bounding box
     *
     * @return reverse geocoding result's bounding box
     */
    public GeoBoundingBox getBoundingBox() {
        return mBoundingBox;
    }

    /**
     * Get reverse geocoding result's details
     *
     * @return reverse geocoding result's details
     */
    public ResultNames getNames() {
        return mNames;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor field by field.
        // Swapping or adding a field on one side only shifts every later field.
        dest.writeByteArray(mId);
        dest.writeInt(mTimezone);
        dest.writeInt(mDistance);
        dest.writeParcelable(mPosition, flags);
        dest.writeParcelable(mBoundingBox, flags);
        dest.writeParcelable(mNames, flags);
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them: id, timezone, distance,
     * position, bounding box, names.
     */
    private ReverseGeocodingResult(Parcel in) {
        mId = in.createByteArray();
        mTimezone = in.readInt();
        mDistance = in.readInt();
        // Each nested Parcelable is read with its own class loader so that its CREATOR can be
        // resolved.
        mPosition = in.readParcelable(GeoCoordinates.class.getClassLoader());
        mBoundingBox = in.readParcelable(GeoBoundingBox.class.getClassLoader());
        // Names come through ResultNames' Parcel constructor, which does not recheck the array
        // length.
        mNames = in.readParcelable(ResultNames.class.getClassLoader());
    }

    public static final Parcelable.Creator<ReverseGeocodingResult> CREATOR = new Parcelable.Creator<ReverseGeocodingResult>() {
        @Override
        public ReverseGeocodingResult createFromParcel(Parcel source) {
            return new ReverseGeocodingResult(source);
        }

        @Override
        public ReverseGeocodingResult[] newArray(int size) {
            return new ReverseGeocodingResult[size];
        }
    };
}
