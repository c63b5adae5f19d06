package com.brilabex.sdk.position;

import android.os.Parcel;
import android.os.Parcelable;

import com.brilabex.sdk.BaseNativeParcelable;
import com.brilabex.sdk.utils.CompareUtils;

public class GeoCoordinates extends BaseNativeParcelable {
    /**
     * This tolerance is applied per component by equals, including altitude.
     */
    private static final double DELTA_GEO = 0.00001;

    /**
     * NaN fails every comparison in isValid, so this instance is never valid.
     */
    public static final GeoCoordinates Invalid = new GeoCoordinates(Double.NaN, Double.NaN);

    public static final Parcelable.Creator<GeoCoordinates> CREATOR = new Parcelable.Creator<GeoCoordinates>() {
        @Override
        public GeoCoordinates createFromParcel(Parcel in) {
            return new GeoCoordinates(in);
        }

        @Override
        public GeoCoordinates[] newArray(int size) {
            return new GeoCoordinates[size];
        }
    };

    private final double mLatitude;
    private final double mLongitude;
    private final double mAltitude;

    /**
     * Constructs GeoCoordinates from canonical latitude and longitude.
     *
     * @param latitude   STD latitude
     * @param longitude  STD longitude
     */
    public GeoCoordinates(double latitude, double longitude) {
        // -Double.MAX_VALUE is stored as the altitude. equals also compares altitude, so this
        // differs from a three-argument coordinate at the same place unless that altitude matches.
        this(latitude, longitude, -Double.MAX_VALUE);
    }

    public GeoCoordinates(double latitude, double longitude, double altitude) {
        this.mLatitude = latitude;
        this.mLongitude = longitude;
        this.mAltitude = altitude;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public double getAltitude() {
        return mAltitude;
    }

    /**
     * @return true if GeoCoordinates is valid declaration, false if not
     */
    public boolean isValid() {
        // The bounds are inclusive. NaN in either component makes the result false.
        return mLongitude >= -180d && mLongitude <= 180d && mLatitude >= -90d && mLatitude <= 90d;
    }

    /**
     * Calculates the distance between two coordinates.
     * Returns distance between this and given point
     *
     * @param to second GeoCoordinates to calculate distance
     * @return returns distance from this to given point
     * @throws IllegalArgumentException if any coordinates are invalid
     */
    public double distanceTo(GeoCoordinates to) {
        if (!isValid() || !to.isValid())
            throw new IllegalArgumentException("Invalid coordinates \"" + (isValid() ? "to" : "from") + "\"");

        return DistanceTo(this, to);
    }

    @Override
    public String toString() {
        if(!isValid())
            return "Invalid GeoCoordinates";

        return "GeoCoordinates{" +
                "latitude=" + mLatitude +
                ", longitude=" + mLongitude +
                ", altitude=" + mAltitude +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GeoCoordinates)) return false;

        GeoCoordinates that = (GeoCoordinates) o;

        // Any two invalid coordinates are equal regardless of their values; for example, Invalid
        // equals (100, 0).
        if(!isValid() && !that.isValid()) return true;

        if (!CompareUtils.compareDouble(that.mLatitude, mLatitude, DELTA_GEO)) return false;
        if (!CompareUtils.compareDouble(that.mLongitude, mLongitude, DELTA_GEO)) return false;
        return CompareUtils.compareDouble(that.mAltitude, mAltitude, DELTA_GEO);
    }

    @Override
    public int hashCode() {
        // equals compares each component within DELTA_GEO and treats all invalid coordinates as
        // equal, so no value-based hash can agree with it; a constant keeps the contract.
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order latitude, longitude, altitude must match the Parcel constructor.
        dest.writeDouble(mLatitude);
        dest.writeDouble(mLongitude);
        dest.writeDouble(mAltitude);
    }

    protected GeoCoordinates(Parcel in) {
        mLatitude = in.readDouble();
        mLongitude = in.readDouble();
        mAltitude = in.readDouble();
    }

    private native double DistanceTo(GeoCoordinates from, GeoCoordinates to);

}
