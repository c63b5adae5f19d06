/*
 * Holds one snapshot of street data as an immutable value that can be sent through an Android
 * Parcel. The protected Parcel constructor reads the nine fields back in exactly the order
 * writeToParcel writes them, and CREATOR uses that constructor to rebuild instances. The equals
 * and hashCode methods use the same nine fields, so two snapshots with matching data are
 * interchangeable as map keys or in change checks.
 */
package com.brilabex.sdk.position;

import android.os.Parcel;
import android.os.Parcelable;

import com.brilabex.sdk.BaseNativeParcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * Provides the street information.
 * Each instance is provided by PositionManager after each change of street.
 *
 */
public class StreetInfo extends BaseNativeParcelable {

    /**
     * The road class defines type of the road or street, such as highway or residential.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface RoadClass {
        /**
         * The constants are plain ints from 0 to 7, and CLASS retention keeps the annotation out
         * of runtime reflection, so nothing here checks that a stored road class is one of them;
         * the Parcel constructor accepts any int.
         */
        int RoadClass0 = 0;
        int RoadClass1 = 1;
        int RoadClass2 = 2;
        int RoadClass3 = 3;
        int RoadClass4 = 4;
        int Ferries = 5;
        int Railway = 6;
        int Unknown = 7;
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel, and
     * createFromParcel simply delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<StreetInfo> CREATOR = new Parcelable.Creator<StreetInfo>() {
        @Override
        public StreetInfo createFromParcel(Parcel in) {
            return new StreetInfo(in);
        }

        @Override
        public StreetInfo[] newArray(int size) {
            // The array is returned with every slot null, because the Parcel fills it in
            // afterwards.
            return new StreetInfo[size];
        }
    };

    /**
     * All fields are final, but mRoadNumbers stores whatever list the constructor receives, and
     * getRoadNumbers returns that same reference, so changing the list changes this object's
     * equals and hashCode results.
     */
    private final GeoCoordinates mPosition;
    private final String mCountryIso;
    private final String mCity;
    private final String mStreet;
    private final String mArea;
    private final List<String> mRoadNumbers;
    private final String mNumberLeft;
    private final String mNumberRight;
    private final @RoadClass
    int mRoadClass;

    private StreetInfo(GeoCoordinates position, String countryIso, String city, String street, String area, List<String> roadNumbers, String numberLeft, String numberRight, @RoadClass int roadClass) {
        mPosition = position;
        mCountryIso = countryIso;
        mCity = city;
        mStreet = street;
        mArea = area;
        mRoadNumbers = roadNumbers;
        mNumberLeft = numberLeft;
        mNumberRight = numberRight;
        mRoadClass = roadClass;
    }

    /**
     * Returns the name of the current street.
     */
    public String getStreetName() {
        return mStreet;
    }

    /**
     * Returns the name of the city where the current street is located.
     */
    public String getCityName() {
        return mCity;
    }

    /**
     * Returns the position of the current street.
     */
    public GeoCoordinates getPosition() {
        return mPosition;
    }

    /**
     * Returns the iso country code where the current street is located.
     */
    public String getCountryIso() {
        return mCountryIso;
    }

    /**
     * Returns the name of the area where the current street is located.
     */
    public String getArea() {
        return mArea;
    }

    /**
     * Returns the associated with the current street road numbers.
     */
    public List<String> getRoadNumbers() {
        return mRoadNumbers;
    }

    /**
     * Returns the left house number of the current street or street section.
     */
    public String getNumberLeft() {
        return mNumberLeft;
    }

    /**
     * Returns the right house number of the current street or street section.
     */
    public String getNumberRight() {
        return mNumberRight;
    }

    /**
     * Returns road class of the current road or street.
     */
    public @RoadClass
    int getRoadClass() {
        return mRoadClass;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor field for
        // field. Adding or reordering a field on only one side shifts every later read.
        // writeParcelable also records the class name, which is why the reader passes a class
        // loader.
        dest.writeParcelable(mPosition, flags);
        dest.writeString(mCountryIso);
        dest.writeString(mCity);
        dest.writeString(mStreet);
        dest.writeString(mArea);
        // A null list is written as a length of -1, and createStringArrayList turns that back into
        // null, so null survives the round trip.
        dest.writeStringList(mRoadNumbers);
        dest.writeString(mNumberLeft);
        dest.writeString(mNumberRight);
        dest.writeInt(mRoadClass);
    }

    protected StreetInfo(Parcel in) {
        // The GeoCoordinates class loader lets the Parcel resolve the class name that
        // writeParcelable stored.
        mPosition = in.readParcelable(GeoCoordinates.class.getClassLoader());
        mCountryIso = in.readString();
        mCity = in.readString();
        mStreet = in.readString();
        mArea = in.readString();
        mRoadNumbers = in.createStringArrayList();
        mNumberLeft = in.readString();
        mNumberRight = in.readString();
        mRoadClass = in.readInt();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An instanceof test instead of a class comparison lets subclass instances compare equal
        // to StreetInfo.
        if (!(o instanceof StreetInfo)) return false;

        StreetInfo that = (StreetInfo) o;

        // Each field must be null on both sides or equal by its own equals method.
        if (mPosition != null ? !mPosition.equals(that.mPosition) : that.mPosition != null)
            return false;
        if (mCountryIso != null ? !mCountryIso.equals(that.mCountryIso) : that.mCountryIso != null)
            return false;
        if (mCity != null ? !mCity.equals(that.mCity) : that.mCity != null) return false;
        if (mStreet != null ? !mStreet.equals(that.mStreet) : that.mStreet != null) return false;
        if (mArea != null ? !mArea.equals(that.mArea) : that.mArea != null) return false;
        if (mRoadNumbers != null ? !mRoadNumbers.equals(that.mRoadNumbers) : that.mRoadNumbers != null)
            return false;
        if (mNumberLeft != null ? !mNumberLeft.equals(that.mNumberLeft) : that.mNumberLeft != null)
            return false;
        if (mRoadClass != that.mRoadClass) return false;
        return mNumberRight != null ? mNumberRight.equals(that.mNumberRight) : that.mNumberRight == null;
    }

    @Override
    public int hashCode() {
        // The 31-multiplier chain covers the same nine fields as equals, so equal objects hash
        // equally, and null counts as 0. For example, with every reference field null and road
        // class 7, the result stays 0 through eight steps and then becomes 31*0+7 = 7.
        int result = mPosition != null ? mPosition.hashCode() : 0;
        result = 31 * result + (mCountryIso != null ? mCountryIso.hashCode() : 0);
        result = 31 * result + (mCity != null ? mCity.hashCode() : 0);
        result = 31 * result + (mStreet != null ? mStreet.hashCode() : 0);
        result = 31 * result + (mArea != null ? mArea.hashCode() : 0);
        result = 31 * result + (mRoadNumbers != null ? mRoadNumbers.hashCode() : 0);
        result = 31 * result + (mNumberLeft != null ? mNumberLeft.hashCode() : 0);
        result = 31 * result + (mNumberRight != null ? mNumberRight.hashCode() : 0);
        result = 31 * result + mRoadClass;
        return result;
    }

    @Override
    public String toString() {
        // Null strings print as 'null' inside the quotes, so in this output a null field looks the
        // same as the text "null".
        return "StreetInfo{" +
                "mPosition=" + mPosition +
                ", mCountryIso='" + mCountryIso + '\'' +
                ", mCity='" + mCity + '\'' +
                ", mStreet='" + mStreet + '\'' +
                ", mArea='" + mArea + '\'' +
                ", mRoadNumbers=" + mRoadNumbers +
                ", mNumberLeft='" + mNumberLeft + '\'' +
                ", mNumberRight='" + mNumberRight + '\'' +
                ", mRoadClass=" + mRoadClass +
                '}';
    }
}
