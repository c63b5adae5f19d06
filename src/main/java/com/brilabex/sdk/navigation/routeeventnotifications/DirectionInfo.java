/*
 * Immutable value holding the upcoming guidance for a route overlay: a required primary maneuver,
 * an optional secondary one, distances to the current and next guidance event, and tunnel state
 * with the distance left in the tunnel. Fields are set once in the constructor. writeToParcel
 * copies them field by field into a Parcel, and the Parcel constructor reads them back in the same
 * order through CREATOR. equals and hashCode cover all six fields.
 */
package com.brilabex.sdk.navigation.routeeventnotifications;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brilabex.sdk.BaseNativeParcelable;
import com.brilabex.sdk.route.RouteManeuver;

/**
 * Description of the future directions for overlay
 */

public class DirectionInfo extends BaseNativeParcelable {

    /**
     * Marked non-null, and equals calls its equals directly, with no null test.
     */
    @NonNull
    private final RouteManeuver mPrimary;
    /**
     * Null when there is no secondary guidance; equals, hashCode, toString and the Parcel code all
     * accept null here.
     */
    @Nullable
    private final RouteManeuver mSecondary;
    private final int mDistance;
    private final int mNextDistance;

    private final boolean mInTunnel;
    /**
     * Meaningful only while mInTunnel is true, as getTunnelRemainingDistance documents.
     */
    private final int mTunnelRemainingDistance;

    /**
     * Private, so other Java code builds instances from a Parcel through CREATOR; the arguments
     * are stored as given, without checks.
     */
    private DirectionInfo(int distance, int nextDistance, boolean inTunnel, int tunnelRemainingDistance, @NonNull RouteManeuver primary, @Nullable RouteManeuver secondary) {
        mDistance = distance;
        mNextDistance = nextDistance;
        mInTunnel = inTunnel;
        mTunnelRemainingDistance = tunnelRemainingDistance;
        mPrimary = primary;
        mSecondary = secondary;
    }

    /**
     * Returns distance to actual primary guidance event
     *
     * @return Distance to actual guidance.
     */
    public int getDistance() {
        return mDistance;
    }

    /**
     * Returns distance to next guidance event
     *
     * @return Distance to next guidance.
     */
    public int getNextDistance() {
        return mNextDistance;
    }

    /**
     * Return information about tunnel
     *
     * @return true if we are in tunnel on next maneuver
     */
    public boolean isInTunnel() {
        return mInTunnel;
    }

    /**
     * Returns distance to end of the tunnel if mInTunnel is true
     *
     * @return Distance to exit tunnel if {@link #isInTunnel()} returns true
     */
    public int getTunnelRemainingDistance() {
        return mTunnelRemainingDistance;
    }

    /**
     * Returns primary guidance
     *
     * @return Primary guidance.
     */
    @NonNull
    public RouteManeuver getPrimary() {
        return mPrimary;
    }

    /**
     * Returns secondary guidance if exist
     *
     * @return Secondary guidance if exist otherwise return null
     */
    @Nullable
    public RouteManeuver getSecondary() {
        return mSecondary;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mDistance);
        dest.writeInt(this.mNextDistance);
        // The flag is written as a single byte, 1 for true and 0 for false; the Parcel constructor
        // reads any non-zero byte back as true.
        dest.writeByte(this.mInTunnel ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mTunnelRemainingDistance);
        // writeParcelable also records a null mSecondary, so the reader gets null back for it.
        dest.writeParcelable(this.mPrimary, flags);
        dest.writeParcelable(this.mSecondary, flags);
    }

    /**
     * Reads must follow the order writeToParcel uses: distance, next distance, tunnel byte, tunnel
     * distance, primary, secondary. Reordering either side shifts every later value.
     */
    protected DirectionInfo(Parcel in) {
        this.mDistance = in.readInt();
        this.mNextDistance = in.readInt();
        this.mInTunnel = in.readByte() != 0;
        this.mTunnelRemainingDistance = in.readInt();
        this.mPrimary = in.readParcelable(RouteManeuver.class.getClassLoader());
        this.mSecondary = in.readParcelable(RouteManeuver.class.getClassLoader());
    }

    public static final Parcelable.Creator<DirectionInfo> CREATOR = new Parcelable.Creator<DirectionInfo>() {
        public DirectionInfo createFromParcel(Parcel source) {
            return new DirectionInfo(source);
        }

        public DirectionInfo[] newArray(int size) {
            return new DirectionInfo[size];
        }
    };

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        // instanceof also returns false for null, so no separate null check is needed; a subclass
        // instance with equal fields compares equal.
        if (!(object instanceof DirectionInfo)) return false;

        DirectionInfo directionInfo = (DirectionInfo) object;

        if (this.mDistance != directionInfo.mDistance) {
            return false;
        }

        if (this.mNextDistance != directionInfo.mNextDistance) {
            return false;
        }

        if (this.mInTunnel != directionInfo.mInTunnel) {
            return false;
        }

        if (this.mTunnelRemainingDistance != directionInfo.mTunnelRemainingDistance) {
            return false;
        }

        if (!this.mPrimary.equals(directionInfo.mPrimary)) {
            return false;
        }

        // The secondary maneuver may be null on either side, and two nulls count as equal.
        return this.mSecondary != null ? this.mSecondary.equals(directionInfo.mSecondary) : directionInfo.mSecondary == null;

    }

    @Override
    public int hashCode() {
        // Folds the same fields that equals compares with a multiplier of 31, so equal objects
        // hash alike. Example: distance 100 and next distance 50 give 100*31+50 = 3150. Being in a
        // tunnel then gives 3150*31+1 = 97651, before the tunnel distance and maneuvers are mixed
        // in.
        int result = this.mDistance;
        result = 31 * result + this.mNextDistance;
        result = 31 * result + (this.mInTunnel ? 1 : 0);
        result = 31 * result + this.mTunnelRemainingDistance;
        result = 31 * result + (this.mPrimary != null ? this.mPrimary.hashCode() : 0);
        result = 31 * result + (this.mSecondary != null ? this.mSecondary.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // A null secondary maneuver prints as the text null.
        return "DirectionInfo{" +
                "mDistance=" + mDistance +
                ", mNextDistance=" + mNextDistance +
                ", mInTunnel=" + mInTunnel +
                ", mTunnelRemainingDistance=" + mTunnelRemainingDistance +
                ", mPrimary=" + mPrimary +
                ", mSecondary=" + mSecondary +
                '}';
    }
}
