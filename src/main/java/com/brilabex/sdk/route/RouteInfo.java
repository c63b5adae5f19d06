package com.brilabex.sdk.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.brilabex.sdk.BaseNativeParcelable;

/**
 *  Contains the main characteristics of a route.
 */
public class RouteInfo extends BaseNativeParcelable {

    /**
     * Converter for creating RouteInfo from Parcel
     */
    public final static Parcelable.Creator<RouteInfo> CREATOR = new Parcelable.Creator<RouteInfo>() {
        @Override
        public RouteInfo createFromParcel(Parcel in) {
            return new RouteInfo(in);
        }

        @Override
        public RouteInfo[] newArray(int size) {
            return new RouteInfo[size];
        }
    };

    private final int mLength;
    private final int mDurationIdeal;
    private final int mDurationWithSpeedProfiles;
    private final int mDurationWithSpeedProfileAndTraffic;


    /**
     * Immutable value holder; the getters document the length in meters and the durations in
     * seconds.
     */
    public RouteInfo(int length, int durationIdeal, int durationWithSpeedProfiles, int durationWithSpeedProfileAndTraffic) {
        mLength = length;
        mDurationIdeal = durationIdeal;
        mDurationWithSpeedProfiles = durationWithSpeedProfiles;
        mDurationWithSpeedProfileAndTraffic = durationWithSpeedProfileAndTraffic;
    }


    /**
     * The write order must match the read order in the parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mLength);
        dest.writeInt(mDurationIdeal);
        dest.writeInt(mDurationWithSpeedProfiles);
        dest.writeInt(mDurationWithSpeedProfileAndTraffic);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected RouteInfo(Parcel in) {
        mLength = in.readInt();
        mDurationIdeal = in.readInt();
        mDurationWithSpeedProfiles = in.readInt();
        mDurationWithSpeedProfileAndTraffic = in.readInt();

    }

    /**
     * Gets the route length.
     *
     * @return Route length in meters.
     */
    public int getLength() {
        return mLength;
    }

    /**
     * Gets the duration of the route if no speed profiles were used.
     *
     * @return Duration without using speed profiles in seconds.
     */
    public int getDurationIdeal() {
        return mDurationIdeal;
    }

    /**
     * Gets the duration of the route considering speed profiles. Does not consider traffic.
     *
     * @return Duration considering speed profiles in seconds.
     */
    public int getDurationWithSpeedProfiles() {
        return mDurationWithSpeedProfiles;
    }

    /**
     * Gets the duration of the route considering speed profiles and traffic.
     *
     * @return Duration considering speed profiles and traffic in seconds.
     */
    public int getDurationWithSpeedProfileAndTraffic() {
        return mDurationWithSpeedProfileAndTraffic;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass is compared instead of instanceof, so a subclass instance never equals a
        // RouteInfo.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RouteInfo routeInfo = (RouteInfo) o;
        return mLength == routeInfo.mLength &&
                mDurationIdeal == routeInfo.mDurationIdeal &&
                mDurationWithSpeedProfiles == routeInfo.mDurationWithSpeedProfiles &&
                mDurationWithSpeedProfileAndTraffic == routeInfo.mDurationWithSpeedProfileAndTraffic;
    }

    @Override
    public int hashCode() {
        // With length 1000 and durations 60, 70 and 80, this gives 1000·29791 + 60·961 + 70·31 +
        // 80 = 29850910. Large values wrap around silently in int arithmetic.
        int result = mLength;
        result = 31 * result + mDurationIdeal;
        result = 31 * result + mDurationWithSpeedProfiles;
        result = 31 * result + mDurationWithSpeedProfileAndTraffic;
        return result;
    }
}
