package com.brilabex.sdk.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.brilabex.sdk.BaseNativeParcelable;
import com.brilabex.sdk.position.GeoBoundingBox;

/**
 * Progress of a route from {@link NavigationManager}
 */
public class RouteProgress extends BaseNativeParcelable {

    /**
     * All fields are final, so a RouteProgress never changes after construction or unparcelling.
     */
    private final float mProgress;
    private final int mDistanceToEnd;
    private final int mTimeToEnd;
    private final int mTimeToEndWithSpeedProfiles;
    private final int mTimeToEndWithSpeedProfileAndTraffic;
    private final int mTransportMode;
    @NonNull
    private final GeoBoundingBox mToEndBbox;

    /**
     * Private. Nothing in this class calls it. Its parameter order matches the parcel order:
     * progress, distance, three times, mode, box.
     */
    private RouteProgress(float progress, int distanceToEnd, int timeToEnd, int timeToEndWithSpeedProfiles, int timeToEndWithSpeedProfileAndTraffic, int transportMode, @NonNull GeoBoundingBox toEndBbox) {
        mDistanceToEnd = distanceToEnd;
        mTimeToEnd = timeToEnd;
        mTimeToEndWithSpeedProfiles = timeToEndWithSpeedProfiles;
        mTimeToEndWithSpeedProfileAndTraffic = timeToEndWithSpeedProfileAndTraffic;
        mProgress = progress;
        mTransportMode = transportMode;
        mToEndBbox = toEndBbox;
    }

    /**
     * Get progress of the active route
     * @return progress of the route
     */
    public float getProgress() {
        return mProgress;
    }

    /**
     * Get distance to the end of the active route
     * @return Distance until the end of the route
     */
    public int getDistanceToEnd() {
        return mDistanceToEnd;
    }

    /**
     * Get time to the end of the active route
     * @return Time in seconds until the end of the route
     */
    public int getTimeToEnd() {
        return mTimeToEnd;
    }

    /**
     * Get time to the end of the active route with speed profiles
     * @return Time in seconds until the end of the route
     */
    public int getTimeToEndWithSpeedProfiles() {
        return mTimeToEndWithSpeedProfiles;
    }

    /**
     * Get time to the end of the active route with speed profiles and traffic
     * @return Time in seconds until the end of the route
     */
    public int getTimeToEndWithSpeedProfileAndTraffic() {
        return mTimeToEndWithSpeedProfileAndTraffic;
    }

    /**
     * Transport mode for current route
     * @return Returns transport mode {@link RoutePlan.TransportMode} for current route
     */
    public int getTransportMode() {
        return mTransportMode;
    }

    /**
     * Bounding box from the current position/next waypoint to the end of the route
     * @return Returns {@link GeoBoundingBox}
     */
    @NonNull
    public GeoBoundingBox getToEndBoundingBox() {
        return mToEndBbox;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must stay identical to the read order in the Parcel constructor.
        // Reordering either side shifts every later field.
        dest.writeFloat(this.mProgress);
        dest.writeInt(this.mDistanceToEnd);
        dest.writeInt(this.mTimeToEnd);
        dest.writeInt(this.mTimeToEndWithSpeedProfiles);
        dest.writeInt(this.mTimeToEndWithSpeedProfileAndTraffic);
        dest.writeInt(this.mTransportMode);
        dest.writeParcelable(this.mToEndBbox, flags);
    }

    protected RouteProgress(Parcel in) {
        this.mProgress = in.readFloat();
        this.mDistanceToEnd = in.readInt();
        this.mTimeToEnd = in.readInt();
        this.mTimeToEndWithSpeedProfiles = in.readInt();
        this.mTimeToEndWithSpeedProfileAndTraffic = in.readInt();
        this.mTransportMode = in.readInt();
        // GeoBoundingBox's class loader lets readParcelable resolve the class name that
        // writeParcelable stored.
        this.mToEndBbox = in.readParcelable(GeoBoundingBox.class.getClassLoader());
    }

    public static final Parcelable.Creator<RouteProgress> CREATOR = new Parcelable.Creator<RouteProgress>() {
        public RouteProgress createFromParcel(Parcel source) {
            return new RouteProgress(source);
        }

        public RouteProgress[] newArray(int size) {
            return new RouteProgress[size];
        }
    };

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        RouteProgress routeProgress = (RouteProgress) object;
        // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, which plain == does
        // not.
        return java.lang.Float.compare(routeProgress.mProgress, mProgress) == 0
                && mDistanceToEnd == routeProgress.mDistanceToEnd
                && mTimeToEnd == routeProgress.mTimeToEnd
                && mTimeToEndWithSpeedProfiles == routeProgress.mTimeToEndWithSpeedProfiles
                && mTimeToEndWithSpeedProfileAndTraffic == routeProgress.mTimeToEndWithSpeedProfileAndTraffic
                && mTransportMode == routeProgress.mTransportMode
                && (mToEndBbox != null ? mToEndBbox.equals(routeProgress.mToEndBbox) : routeProgress.mToEndBbox == null);

    }

    @Override
    public int hashCode() {
        // Progress is scaled and truncated. For example, 0.456 gives 45 and 0.459 also gives 45.
        // Values under 0.01 apart may collide, which is allowed because equal objects still hash
        // alike.
        int result = (int)(mProgress * 100);

        result = 31 * result + mDistanceToEnd;
        // "+ +" is a binary plus followed by a unary plus, so it adds the field unchanged.
        result = 31 * result + +mTimeToEnd;
        result = 31 * result + +mTimeToEndWithSpeedProfiles;
        result = 31 * result + +mTimeToEndWithSpeedProfileAndTraffic;
        result = 31 * result + +mTransportMode;
        // Calls hashCode directly, so this relies on the box being non-null.
        result = 31 * result + +mToEndBbox.hashCode();

        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("RouteProgress{");
        sb.append("mProgress=").append(mProgress);
        sb.append("mDistanceToEnd=").append(mDistanceToEnd);
        sb.append("mTimeToEnd=").append(mTimeToEnd);
        sb.append("mTimeToEndWithSpeedProfiles=").append(mTimeToEndWithSpeedProfiles);
        sb.append("mTimeToEndWithSpeedProfileAndTraffic=").append(mTimeToEndWithSpeedProfileAndTraffic);
        sb.append("mTransportMode=").append(mTransportMode);
        sb.append("mToEndBbox=").append(mToEndBbox.toString());
        sb.append('}');
        return sb.toString();
    }
}
