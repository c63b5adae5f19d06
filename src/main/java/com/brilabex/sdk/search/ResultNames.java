/*
 * Holds one address name string per Type slot and exposes a getter for each. The array constructor
 * checks the length, the getters read by fixed index, and parceling writes the array and reads it
 * back through CREATOR.
 */
package com.brilabex.sdk.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.brilabex.sdk.BaseNativeParcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ResultNames extends BaseNativeParcelable {
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int CountryIso = 0;
        int Street = 1;
        int City = 2;
        int RoadNumbers = 3;
        int HouseNumber = 4;
        int BuiltUpArea = 5;
        /**
         * Not a slot itself but the required array length, one past the last index, 5.
         */
        int TypesCount = 6;
    }

    private final String[] mNames;

    /**
     * An array of 5 or 7 strings throws IllegalArgumentException; a null array fails at the length
     * read. The array is stored, not copied.
     */
    ResultNames(String[] names) {
        if (names.length != Type.TypesCount)
            throw new IllegalArgumentException("Invalid size off array");

        mNames = names;
    }

    public String getCountryIso() {
        return mNames[Type.CountryIso];
    }

    public String getStreet() {
        return mNames[Type.Street];
    }

    public String getCity() {
        return mNames[Type.City];
    }

    public String getRoadNumbers() {
        return mNames[Type.RoadNumbers];
    }

    public String getHouseNumber() {
        return mNames[Type.HouseNumber];
    }

    public String getBuiltUpArea() {
        return mNames[Type.BuiltUpArea];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(mNames);
    }

    /**
     * Skips the length check, so the object holds whatever array was written.
     */
    protected ResultNames(Parcel in) {
        this.mNames = in.createStringArray();
    }

    public static final Parcelable.Creator<ResultNames> CREATOR = new Parcelable.Creator<ResultNames>() {
        @Override
        public ResultNames createFromParcel(Parcel source) {
            return new ResultNames(source);
        }

        @Override
        public ResultNames[] newArray(int size) {
            return new ResultNames[size];
        }
    };
}
