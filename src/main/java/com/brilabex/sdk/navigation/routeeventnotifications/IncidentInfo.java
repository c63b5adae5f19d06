/*
 * Holds an incident on the route as a link to the incident, a distance and a recommended speed,
 * and moves these three values across Android parcels. The CREATOR rebuilds instances through the
 * parcel constructor, which must read fields in the same order that writeToParcel writes them.
 * Equality compares all three values, while the hash uses only the two integers.
 */
package com.brilabex.sdk.navigation.routeeventnotifications;

import android.os.Parcel;
import android.os.Parcelable;

import com.brilabex.sdk.BaseNativeParcelable;
import com.brilabex.sdk.navigation.incidents.IncidentLink;

public class IncidentInfo extends BaseNativeParcelable {
    public static final Parcelable.Creator<IncidentInfo> CREATOR = new Parcelable.Creator<IncidentInfo>() {
        @Override
        public IncidentInfo createFromParcel(Parcel in) {
            return new IncidentInfo(in);
        }

        @Override
        public IncidentInfo[] newArray(int size) {
            return new IncidentInfo[size];
        }
    };

    private final IncidentLink mIncidentLink;
    private final int mDistance;
    private final int mRecommendedSpeed;

    private IncidentInfo(int distance, int recommendedSpeed, IncidentLink incidentLink) {
        mDistance = distance;
        mRecommendedSpeed = recommendedSpeed;
        mIncidentLink = incidentLink;
    }

    public IncidentLink getIncidentLink() {
        return mIncidentLink;
    }

    public int getDistance() {
        return mDistance;
    }

    public int getRecommendedSpeed() {
        return mRecommendedSpeed;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is distance, recommended speed, then link. The parcel constructor reads
        // them back in this same order, so changing one side alone would put the integers into the
        // wrong fields.
        dest.writeInt(mDistance);
        dest.writeInt(mRecommendedSpeed);
        dest.writeParcelable(mIncidentLink, flags);
    }

    protected IncidentInfo(Parcel in) {
        mDistance = in.readInt();
        mRecommendedSpeed = in.readInt();
        mIncidentLink = in.readParcelable(IncidentLink.class.getClassLoader());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IncidentInfo)) return false;

        IncidentInfo that = (IncidentInfo) o;

        if (mDistance != that.mDistance) return false;
        if (mRecommendedSpeed != that.mRecommendedSpeed) return false;
        return mIncidentLink != null ? mIncidentLink.equals(that.mIncidentLink) : that.mIncidentLink == null;
    }

    @Override
    public int hashCode() {
        // Leaving the link out still keeps equal objects hashing equal. For example, distance 200
        // and speed 50 give 200 * 31 + 50 = 6250.
        int result = mDistance;
        result = 31 * result + mRecommendedSpeed;
        return result;
    }

    @Override
    public String toString() {
        return "IncidentInfo{" + ", mDistance=" + mDistance +
                ", mRecommendedSpeed=" + mRecommendedSpeed +
                ", mIncidentLink" + mIncidentLink + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
