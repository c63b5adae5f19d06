package com.brilabex.sdk.navigation.routeeventnotifications;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brilabex.sdk.BaseNativeParcelable;
import com.brilabex.sdk.position.GeoBoundingBox;
import com.brilabex.sdk.position.GeoCoordinates;
import com.brilabex.sdk.route.Route;

/**
 * Description of the better route for overlay
 */

public class BetterRouteInfo extends BaseNativeParcelable {
    /**
     * Per the getters, a positive mTimeDiff means a faster alternative and a positive mLengthDiff
     * means a shorter one. Negative values mean slower or longer.
     */
    private final int mTimeDiff;
    private final int mLengthDiff;
    private final int mSplitDistance;
    @NonNull
    private final GeoCoordinates mSplitPoint;
    @NonNull
    private final GeoBoundingBox mDetourAreaBoundary;
    /**
     * Null unless the whole alternative route was constructed on request.
     */
    @Nullable
    private final Route mAlternativeRoute;

    /**
     * @param timeDiff Time difference between current position and split point
     * @param lengthDiff Length difference between current position and split point
     * @param splitDistance Distance to the split point
     * @param splitPoint Split point
     * @param rect Bounding box of the detour area
     * @param alternativeRoute Alternative route constructed from split point to the same destination as original route.
     * May be present only when whole alternative route is constructed due to request.
     */
    public BetterRouteInfo(int timeDiff, int lengthDiff, int splitDistance, @NonNull GeoCoordinates splitPoint, @NonNull GeoBoundingBox rect, @Nullable Route alternativeRoute) {
        mTimeDiff = timeDiff;
        mLengthDiff = lengthDiff;
        mSplitDistance = splitDistance;
        mSplitPoint = splitPoint;
        mDetourAreaBoundary = rect;
        mAlternativeRoute = alternativeRoute;
    }

    /**
     * Returns time difference between current position and split in seconds.
     * Positive value means faster alternative route, negative value means slower route.
     *
     * @return Time difference
     */
    public int getTimeDiff() {
        return mTimeDiff;
    }

    /**
     * Returns length difference between current position and split in meters.
     * Positive value means shorter alternative route, negative value means longer route.
     *
     * @return Length difference
     */
    public int getLengthDiff() {
        return mLengthDiff;
    }

    /**
     * Returns distance to the split point
     * @return Distance to the split point of the alternative route and current route
     */
    public int getSplitDistance() {
        return mSplitDistance;
    }

    /**
     * Returns split point
     * @return Split point of the alternative route and current route
     */
    @NonNull
    public GeoCoordinates getSplitPoint() {
        return mSplitPoint;
    }

    /**
     * Returns bounding box of the detour area
     * @return Bounding box of the area between alternative route an original route
     */
    @NonNull
    public GeoBoundingBox getDetourAreaBoundary() {
        return mDetourAreaBoundary;
    }

    /**
     * Returns alternative route constructed from split point to the same destination as original route
     * @return Alternative route
     */
    @Nullable
    public Route getAlternativeRoute() {
        return mAlternativeRoute;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor field for field.
        dest.writeInt(this.mTimeDiff);
        dest.writeInt(this.mLengthDiff);
        dest.writeInt(this.mSplitDistance);
        dest.writeParcelable(this.mSplitPoint, flags);
        dest.writeParcelable(this.mDetourAreaBoundary, flags);
        // The alternative route may be null. writeParcelable stores a null marker, and
        // readParcelable then returns null, so absence survives the round trip.
        dest.writeParcelable(this.mAlternativeRoute, flags);
    }

    protected BetterRouteInfo(Parcel in) {
        this.mTimeDiff = in.readInt();
        this.mLengthDiff = in.readInt();
        this.mSplitDistance = in.readInt();
        this.mSplitPoint = in.readParcelable(GeoCoordinates.class.getClassLoader());
        this.mDetourAreaBoundary = in.readParcelable(GeoBoundingBox.class.getClassLoader());
        this.mAlternativeRoute = in.readParcelable(Route.class.getClassLoader());
    }

    public static final Parcelable.Creator<BetterRouteInfo> CREATOR = new Parcelable.Creator<BetterRouteInfo>() {
        public BetterRouteInfo createFromParcel(Parcel source) {
            return new BetterRouteInfo(source);
        }

        public BetterRouteInfo[] newArray(int size) {
            return new BetterRouteInfo[size];
        }
    };

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        // instanceof accepts subclasses, so a subclass instance can compare equal to a
        // BetterRouteInfo.
        if (!(object instanceof BetterRouteInfo)) return false;

        BetterRouteInfo route = (BetterRouteInfo) object;

        if (this.mTimeDiff != route.mTimeDiff) {
            return false;
        }

        if (this.mLengthDiff != route.mLengthDiff) {
            return false;
        }

        if (this.mSplitDistance != route.mSplitDistance) {
            return false;
        }

        // Two null split points count as equal. A null on only one side makes the objects unequal.
        if (this.mSplitPoint != null ? !this.mSplitPoint.equals(route.mSplitPoint) : route.mSplitPoint != null) {
            return false;
        }

        if (this.mDetourAreaBoundary != null ? !this.mDetourAreaBoundary.equals(route.mDetourAreaBoundary) : route.mDetourAreaBoundary != null) {
            return false;
        }

        // The alternative route takes part in equality, so otherwise identical infos with and
        // without a route differ.
        return mAlternativeRoute != null ? mAlternativeRoute.equals(route.mAlternativeRoute) : route.mAlternativeRoute == null;

    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, with nulls hashing to 0. For example,
        // timeDiff 60 and lengthDiff 500 give 31*60+500 = 2360 before splitDistance is mixed in.
        int result = this.mTimeDiff;
        result = 31 * result + this.mLengthDiff;
        result = 31 * result + this.mSplitDistance;
        result = 31 * result + (mSplitPoint != null ? this.mSplitPoint.hashCode() : 0);
        result = 31 * result + (mDetourAreaBoundary != null ? this.mDetourAreaBoundary.hashCode() : 0);
        result = 31 * result + (mAlternativeRoute != null ? this.mAlternativeRoute.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
