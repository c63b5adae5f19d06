/*
 * Describes a railway crossing on the route by its map position and a distance, and carries both
 * across Android parcels. CREATOR rebuilds instances through the parcel constructor, which reads
 * values in the order writeToParcel writes them. Equality, hashing and the text form all cover
 * both values, and each handles a null position.
 */
package com.brilabex.sdk.navigation.routeeventnotifications;

import android.os.Parcel;
import android.os.Parcelable;

import com.brilabex.sdk.BaseNativeParcelable;
import com.brilabex.sdk.position.GeoCoordinates;

public class RailwayCrossingInfo extends BaseNativeParcelable {
    public static final Parcelable.Creator<RailwayCrossingInfo> CREATOR = new Parcelable.Creator<RailwayCrossingInfo>() {
        @Override
        public RailwayCrossingInfo createFromParcel(Parcel in) {
            return new RailwayCrossingInfo(in);
        }

        @Override
        public RailwayCrossingInfo[] newArray(int size) {
            return new RailwayCrossingInfo[size];
        }
    };

    private final GeoCoordinates mPosition;
    private final int mDistance;

    private RailwayCrossingInfo(GeoCoordinates position, int distance) {
        mPosition = position;
        mDistance = distance;
    }

    public GeoCoordinates getPosition() {
        return mPosition;
    }

    public int getDistance() {
        return mDistance;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Position goes first and distance second. The parcel constructor must keep this order, or
        // the values would be read into the wrong fields.
        dest.writeParcelable(mPosition, flags);
        dest.writeInt(mDistance);
    }

    protected RailwayCrossingInfo(Parcel in) {
        mPosition = in.readParcelable(GeoCoordinates.class.getClassLoader());
        mDistance = in.readInt();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RailwayCrossingInfo)) return false;

        RailwayCrossingInfo that = (RailwayCrossingInfo) o;

        if (mDistance != that.mDistance) return false;
        return mPosition != null ? mPosition.equals(that.mPosition) : that.mPosition == null;
    }

    @Override
    public int hashCode() {
        // A null position counts as 0, so a crossing without a position at distance 150 hashes to
        // 0 * 31 + 150 = 150.
        int result = mPosition != null ? mPosition.hashCode() : 0;
        result = 31 * result + mDistance;
        return result;
    }

    @Override
    public String toString() {
        return "RailwayCrossingInfo{" +
                "mPosition=" + mPosition +
                ", mDistance=" + mDistance +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
