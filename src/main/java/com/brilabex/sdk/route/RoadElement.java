/*
 * Road element of a route whose only state is a string id: equality and hash depend on it alone,
 * and the parcel form is that one string.
 */
package com.brilabex.sdk.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A road element of a route, identified by its unique id.
 */
public class RoadElement implements Parcelable {

    public static final Parcelable.Creator<RoadElement> CREATOR = new Parcelable.Creator<RoadElement>() {
        @Override
        public RoadElement createFromParcel(Parcel in) {
            // Reads back the single string that writeToParcel writes.
            return new RoadElement(in.readString());
        }

        @Override
        public RoadElement[] newArray(int size) {
            return new RoadElement[size];
        }
    };

    private final String mUniqueId;

    public RoadElement(String uniqueId) {
        mUniqueId = uniqueId;
    }

    public String getUniqueId() {
        return mUniqueId;
    }

    @Override
    public boolean equals(Object o) {
        // null and other classes compare unequal, while any RoadElement subclass with the same id
        // is equal; a null id on this side throws NullPointerException here and in hashCode.
        return o instanceof RoadElement && mUniqueId.equals(((RoadElement) o).mUniqueId);
    }

    @Override
    public int hashCode() {
        return mUniqueId.hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mUniqueId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
