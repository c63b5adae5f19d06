/*
 * Route plan point holding coordinates, an int type and an address, fixed once constructed and
 * carried as a Parcelable. writeToParcel and the parcel constructor must use the same field order:
 * coordinates, type, address.
 */
package com.brilabex.sdk.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.brilabex.sdk.position.GeoCoordinates;

/**
 * A point of a route plan: its coordinates, its type (0 start, 1 destination, 2 via point) and an optional address.
 */
public class Waypoint implements Parcelable {

    public static final Parcelable.Creator<Waypoint> CREATOR = new Parcelable.Creator<Waypoint>() {
        @Override
        public Waypoint createFromParcel(Parcel in) {
            return new Waypoint(in);
        }

        @Override
        public Waypoint[] newArray(int size) {
            return new Waypoint[size];
        }
    };

    private final GeoCoordinates mCoordinates;
    private final int mType;
    private final String mAddress;

    public Waypoint(GeoCoordinates coordinates, int type, String address) {
        mCoordinates = coordinates;
        mType = type;
        mAddress = address;
    }

    protected Waypoint(Parcel in) {
        // The GeoCoordinates class loader lets readParcelable find that type's CREATOR;
        // coordinates written as null read back as null.
        mCoordinates = in.readParcelable(GeoCoordinates.class.getClassLoader());
        mType = in.readInt();
        mAddress = in.readString();
    }

    public GeoCoordinates getCoordinates() {
        return mCoordinates;
    }

    public int getType() {
        return mType;
    }

    public String getAddress() {
        return mAddress;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor; adding a field in only one of them shifts
        // every later read.
        dest.writeParcelable(mCoordinates, flags);
        dest.writeInt(mType);
        dest.writeString(mAddress);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
