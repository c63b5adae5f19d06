/*
 * Immutable value describing a highway exit ahead: its optional coordinates, the distance to it,
 * and an optional name and exit number. Values go in once through the private constructor. They
 * travel through a Parcel via writeToParcel and the Parcel constructor in matching order. equals
 * and hashCode compare all four fields, with null fields treated as equal to null.
 */
package com.brilabex.sdk.navigation.routeeventnotifications;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.brilabex.sdk.BaseNativeParcelable;
import com.brilabex.sdk.position.GeoCoordinates;

public class HighwayExitInfo extends BaseNativeParcelable {

    /**
     * May be null, and every method here checks it before use.
     */
    @Nullable
    private final GeoCoordinates mPosition;
    private final int mDistance;
    /**
     * Name and number are separate nullable strings, so an exit can carry either, both or neither.
     */
    @Nullable
    private final String mExitName;
    @Nullable
    private final String mExitNumber;

    /**
     * Stores the arguments as given, without validation or defaults.
     */
    private HighwayExitInfo(@Nullable GeoCoordinates position, int distance, @Nullable String exitName, @Nullable String exitNumber) {
        mPosition = position;
        mDistance = distance;
        mExitName = exitName;
        mExitNumber = exitNumber;
    }

    /**
     * Coordinates of the highway exit
     * @return Coordinates of the exit
     */
    @Nullable
    public GeoCoordinates getPosition() {
        return mPosition;
    }

    /**
     * Distance to the highway exit
     * @return Distance to the exit
     */
    public int getDistance() {
        return mDistance;
    }

    /**
     * Returns name of the highway exit
     * @return Exit name, if exist, otherwise null
     */
    @Nullable
    public String getExitName() {
        return mExitName;
    }

    /**
     * Returns exit number of the highway exit
     * @return Exit number, if exist, otherwise null
     */
    @Nullable
    public String getExitNumber() {
        return mExitNumber;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is position, distance, name, number, and the Parcel constructor must read the
        // same order. writeString accepts null, and readString returns it as null.
        dest.writeParcelable(this.mPosition, flags);
        dest.writeInt(this.mDistance);
        dest.writeString(this.mExitName);
        dest.writeString(this.mExitNumber);
    }

    protected HighwayExitInfo(Parcel in) {
        this.mPosition = in.readParcelable(GeoCoordinates.class.getClassLoader());
        this.mDistance = in.readInt();
        this.mExitName = in.readString();
        this.mExitNumber = in.readString();
    }

    /**
     * Required by the Parcelable contract; Android uses it to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<HighwayExitInfo> CREATOR = new Parcelable.Creator<HighwayExitInfo>() {
        public HighwayExitInfo createFromParcel(Parcel source) {
            return new HighwayExitInfo(source);
        }

        public HighwayExitInfo[] newArray(int size) {
            return new HighwayExitInfo[size];
        }
    };

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        // instanceof rejects both null and other types in one test.
        if (!(object instanceof HighwayExitInfo)) return false;

        HighwayExitInfo highwayExitModel = (HighwayExitInfo) object;

        if (this.mDistance != highwayExitModel.mDistance) {
            return false;
        }

        // Each nullable field uses the same pattern: compare with equals when set, otherwise
        // require the other side to be null too.
        if (this.mPosition != null ? !this.mPosition.equals(highwayExitModel.mPosition) : highwayExitModel.mPosition != null) {
            return false;
        }

        if (this.mExitName != null ? !this.mExitName.equals(highwayExitModel.mExitName) : highwayExitModel.mExitName != null) {
            return false;
        }

        return this.mExitNumber != null ? this.mExitNumber.equals(highwayExitModel.mExitNumber) : highwayExitModel.mExitNumber == null;

    }

    @Override
    public int hashCode() {
        // Null fields add 0. Example: position null, distance 500, name and number null give
        // 0*31+500 = 500, then 500*31 = 15500, then 15500*31 = 480500.
        int result = this.mPosition != null ? this.mPosition.hashCode() : 0;
        result = 31 * result + this.mDistance;
        result = 31 * result + (this.mExitName != null ? this.mExitName.hashCode() : 0);
        result = 31 * result + (this.mExitNumber != null ? this.mExitNumber.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Name and number are wrapped in single quotes, so a null one prints as 'null'.
        return "HighwayExitInfo{" +
                "mPosition=" + mPosition +
                ", mDistance=" + mDistance +
                ", mExitName='" + mExitName + '\'' +
                ", mExitNumber='" + mExitNumber + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
