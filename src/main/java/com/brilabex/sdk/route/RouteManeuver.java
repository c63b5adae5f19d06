package com.brilabex.sdk.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.brilabex.sdk.BaseNativeParcelable;
import com.brilabex.sdk.position.GeoCoordinates;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 *  Represents a maneuver on a route.
 */
public class RouteManeuver extends BaseNativeParcelable {

    /**
     * Converter for creating RouteManeuver from Parcel
     */
    public final static Parcelable.Creator<RouteManeuver> CREATOR = new Parcelable.Creator<RouteManeuver>() {
        @Override
        public RouteManeuver createFromParcel(Parcel in) {
            return new RouteManeuver(in);
        }

        @Override
        public RouteManeuver[] newArray(int size) {
            return new RouteManeuver[size];
        }
    };

    /**
     * Constants definition for route maneuver type
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface Type {

        /**
         * These values are stored as raw ints in mType and in parcels, so renumbering one changes
         * the meaning of existing values. Each code from 0x00 to 0x26 is used exactly once;
         * StateBoundary 0x21 appears after ExitRight 0x22.
         */
        int None = 0x00;
        int Start = 0x01;
        int EasyLeft = 0x02;
        int EasyRight = 0x03;
        int End = 0x04;
        int Via = 0x05;
        int KeepLeft = 0x06;
        int KeepRight = 0x07;
        int Left = 0x08;
        int OutOfRoute = 0x09;
        int Right = 0x0A;
        int SharpLeft = 0x0B;
        int SharpRight = 0x0C;
        int Straight = 0x0D;
        int UTurnLeft = 0x0E;
        int UTurnRight = 0x0F;
        int RoundaboutSE = 0x10;
        int RoundaboutE = 0x11;
        int RoundaboutNE = 0x12;
        int RoundaboutN = 0x13;
        int RoundaboutNW = 0x14;
        int RoundaboutW = 0x15;
        int RoundaboutSW = 0x16;
        int RoundaboutS = 0x17;
        int RoundaboutLeftSE = 0x18;
        int RoundaboutLeftE = 0x19;
        int RoundaboutLeftNE = 0x1A;
        int RoundaboutLeftN = 0x1B;
        int RoundaboutLeftNW = 0x1C;
        int RoundaboutLeftW = 0x1D;
        int RoundaboutLeftSW = 0x1E;
        int RoundaboutLeftS = 0x1F;
        int Ferry = 0x20;
        int ExitRight = 0x22;
        int StateBoundary = 0x21;
        int Follow = 0x23;
        int ExitLeft = 0x24;
        int Motorway = 0x25;
        int Tunnel = 0x26;
    }

    /**
     * equals and hashCode accept null reference fields; two nulls compare as equal.
     */
    private final GeoCoordinates mPosition;
    private final int mType;
    private final boolean mValid;
    private final int mDistanceFromStart;
    private final int mRoundaboutExit;
    private final String mExitNumber;
    private final String mRoadName;
    private final String mNextRoadName;
    private final String mFromIso;
    private final String mNextIso;
    private final List<String> mRoadNumbers;
    private final List<String> mNextRoadNumbers;


    /**
     * The lists and strings are stored as passed, without copying.
     */
    public RouteManeuver(GeoCoordinates position, @Type int type, boolean valid, int distanceFromStart,
                         int roundaboutExit, String exitNumber, String roadName, String nextRoadName,
                         List<String> roadNumbers, List<String> nextRoadNumbers, String fromIso,
                         String nextIso) {
        this.mPosition = position;
        this.mType = type;
        this.mValid = valid;
        this.mDistanceFromStart = distanceFromStart;
        this.mRoundaboutExit = roundaboutExit;
        this.mExitNumber = exitNumber;
        this.mRoadName = roadName;
        this.mNextRoadName = nextRoadName;
        this.mRoadNumbers = roadNumbers;
        this.mNextRoadNumbers = nextRoadNumbers;
        this.mFromIso = fromIso;
        this.mNextIso = nextIso;
    }

    /**
     * Gets the position of the maneuver.
     *
     * @return Position of the maneuver.
     */
    public GeoCoordinates getPosition() {
        return mPosition;
    }

    /**
     * Gets the maneuver type.
     *
     * @return Maneuver type.
     */
    public @Type int getType() {
        return mType;
    }

    /**
     * Tells whether the maneuver is valid.
     *
     * @return TRUE if the maneuver is valid, FALSE otherwise.
     */
    public boolean isValid() {
        return mValid;
    }

    /**
     * Gets the distance from start of the route to this maneuver.
     *
     * @return Distance from route's start to this maneuver.
     */
    public int getDistanceFromStart() {
        return mDistanceFromStart;
    }

    /**
     * Gets the exit number of the roundabout.
     *
     * @return Roundabout exit number.
     */
    public int getRoundaboutExit() {
        return mRoundaboutExit;
    }

    /**
     * Gets the exit number tag.
     *
     * @return Exit number.
     */
    public String getExitNumber() {
        return mExitNumber;
    }

    /**
     * Gets the name of the road to take after this maneuver.
     *
     * @return Name of the road to take after maneuver.
     */
    public String getRoadName() {
        return mRoadName;
    }

    /**
     * Gets the name of the road to take after the next maneuver.
     *
     * @return Name of the road to take after the next maneuver.
     */
    public String getNextRoadName() {
        return mNextRoadName;
    }

    /**
     * Gets numbers of all road segments after maneuver.
     *
     * @return Numbers of all road segments after maneuver.
     */
    public List<String> getRoadNumbers() {
        return mRoadNumbers;
    }

    /**
     * Gets numbers of all road segments after next maneuver.
     *
     * @return Numbers of all road segments after next maneuver.
     */
    public List<String> getNextRoadNumbers() {
        return mNextRoadNumbers;
    }

    /**
     * Gets the ISO code of the country where the maneuver starts.
     *
     * @return ISO code of the country.
     */
    public String getFromIso() {
        return mFromIso;
    }

    /**
     * Gets the ISO code of the country where the maneuver ends.
     *
     * @return ISO code of the country.
     */
    public String getToIso() {
        // Returns mNextIso, the field paired with getFromIso.
        return mNextIso;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RouteManeuver)) {
            return false;
        }
        RouteManeuver that = (RouteManeuver) o;
        if (mType != that.mType) {
            return false;
        }
        if (mValid != that.mValid) {
            return false;
        }
        if (mDistanceFromStart != that.mDistanceFromStart) {
            return false;
        }
        if (mRoundaboutExit != that.mRoundaboutExit) {
            return false;
        }
        // Primitive fields are compared first, so the cheaper checks can reject before any object
        // comparison.
        if (mPosition != null ? !mPosition.equals(that.mPosition) : that.mPosition != null) {
            return false;
        }
        if (mExitNumber != null ? !mExitNumber.equals(that.mExitNumber) : that.mExitNumber != null) {
            return false;
        }
        if (mRoadName != null ? !mRoadName.equals(that.mRoadName) : that.mRoadName != null) {
            return false;
        }
        if (mNextRoadName != null ? !mNextRoadName.equals(that.mNextRoadName) : that.mNextRoadName != null) {
            return false;
        }
        if (mRoadNumbers != null ? !mRoadNumbers.equals(that.mRoadNumbers) : that.mRoadNumbers != null) {
            return false;
        }
        if (mFromIso != null ? !mFromIso.equals(that.mFromIso) : that.mFromIso != null) {
            return false;
        }
        if (mNextIso != null ? !mNextIso.equals(that.mNextIso) : that.mNextIso != null) {
            return false;
        }
        return mNextRoadNumbers != null ? mNextRoadNumbers.equals(that.mNextRoadNumbers) : that.mNextRoadNumbers == null;
    }

    @Override
    public int hashCode() {
        int result = mPosition != null ? mPosition.hashCode() : 0;
        result = 31 * result + mType;
        result = 31 * result + (mValid ? 1 : 0);
        result = 31 * result + mDistanceFromStart;
        result = 31 * result + mRoundaboutExit;
        result = 31 * result + (mExitNumber != null ? mExitNumber.hashCode() : 0);
        result = 31 * result + (mRoadName != null ? mRoadName.hashCode() : 0);
        result = 31 * result + (mNextRoadName != null ? mNextRoadName.hashCode() : 0);
        result = 31 * result + (mRoadNumbers != null ? mRoadNumbers.hashCode() : 0);
        result = 31 * result + (mNextRoadNumbers != null ? mNextRoadNumbers.hashCode() : 0);
        result = 31 * result + (mFromIso != null ? mFromIso.hashCode() : 0);
        result = 31 * result + (mNextIso != null ? mNextIso.hashCode() : 0);
        return result;
    }

    /**
     * fromIso and nextIso are written before the two road-number lists, unlike the constructor's
     * parameter order. The parcel constructor must follow this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mPosition, flags);
        dest.writeInt(this.mType);
        // The boolean travels as one byte; the reader treats any nonzero value as true.
        dest.writeByte(this.mValid ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mDistanceFromStart);
        dest.writeInt(this.mRoundaboutExit);
        dest.writeString(this.mExitNumber);
        dest.writeString(this.mRoadName);
        dest.writeString(this.mNextRoadName);
        dest.writeString(this.mFromIso);
        dest.writeString(this.mNextIso);
        dest.writeStringList(this.mRoadNumbers);
        dest.writeStringList(this.mNextRoadNumbers);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * readString and createStringArrayList return null where null was written; equals and hashCode
     * accept that.
     */
    protected RouteManeuver(Parcel in) {
        this.mPosition = in.readParcelable(GeoCoordinates.class.getClassLoader());
        this.mType = in.readInt();
        this.mValid = in.readByte() != 0;
        this.mDistanceFromStart = in.readInt();
        this.mRoundaboutExit = in.readInt();
        this.mExitNumber = in.readString();
        this.mRoadName = in.readString();
        this.mNextRoadName = in.readString();
        this.mFromIso = in.readString();
        this.mNextIso = in.readString();
        this.mRoadNumbers = in.createStringArrayList();
        this.mNextRoadNumbers = in.createStringArrayList();
    }

}
