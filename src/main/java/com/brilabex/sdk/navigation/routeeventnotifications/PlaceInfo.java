/*
 * Pairs a place link with a distance and carries both across Android parcels, with CREATOR
 * rebuilding instances through the parcel constructor. Equality and hashing combine the link and
 * the distance.
 */
package com.brilabex.sdk.navigation.routeeventnotifications;

import android.os.Parcel;
import android.os.Parcelable;

import com.brilabex.sdk.BaseNativeParcelable;
import com.brilabex.sdk.places.PlaceLink;

public class PlaceInfo extends BaseNativeParcelable {
    public static final Parcelable.Creator<PlaceInfo> CREATOR = new Parcelable.Creator<PlaceInfo>() {
        @Override
        public PlaceInfo createFromParcel(Parcel in) {
            return new PlaceInfo(in);
        }

        @Override
        public PlaceInfo[] newArray(int size) {
            return new PlaceInfo[size];
        }
    };

    private final PlaceLink mPlaceInfo;
    private final int mDistance;

    private PlaceInfo(PlaceLink placeInfo, int distance, int dummy) {
        mPlaceInfo = placeInfo;
        mDistance = distance;
    }

    public PlaceLink getPlaceInfo() {
        return mPlaceInfo;
    }

    public int getDistance() {
        return mDistance;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The link is written before the distance, and the parcel constructor reads them in that
        // same order. It passes the class loader of PlaceLink so the nested parcelable can be
        // rebuilt.
        dest.writeParcelable(mPlaceInfo, flags);
        dest.writeInt(mDistance);
    }

    protected PlaceInfo(Parcel in) {
        mPlaceInfo = in.readParcelable(PlaceLink.class.getClassLoader());
        mDistance = in.readInt();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlaceInfo)) return false;

        PlaceInfo placeInfo = (PlaceInfo) o;

        if (mDistance != placeInfo.mDistance) return false;
        return mPlaceInfo.equals(placeInfo.mPlaceInfo);
    }

    @Override
    public int hashCode() {
        // Distance 120 with a link hash of 7 gives 7 * 31 + 120 = 337.
        int result = mPlaceInfo.hashCode();
        result = 31 * result + mDistance;
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
