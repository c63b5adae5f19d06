/*
 * Holds optional images for five map warnings and carries them across Parcels. Setters only store
 * the reference, and a null field means the map default applies. Parcel reading and writing follow
 * one fixed field order, so both must change together.
 */
package com.brilabex.sdk.map;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.brilabex.sdk.map.object.BitmapFactory;

/**
 * Images of the map warnings. An image left null keeps the map's default for that warning.
 */
public class MapWarningSettings implements Parcelable {

    BitmapFactory sharpTurnImage;
    BitmapFactory advisorySpeedLimitImage;
    BitmapFactory speedLimitImage;
    BitmapFactory americaSpeedLimitImage;
    BitmapFactory noSpeedLimitImage;

    public MapWarningSettings() {
    }

    public void setSharpTurnImage(@Nullable BitmapFactory image) {
        sharpTurnImage = image;
    }

    public void setAdvisorySpeedLimitImage(@Nullable BitmapFactory image) {
        advisorySpeedLimitImage = image;
    }

    public void setSpeedLimitImage(@Nullable BitmapFactory image) {
        speedLimitImage = image;
    }

    /**
     * @param image speed limit image for {@link MapView.CountrySignage#America}
     */
    public void setAmericaSpeedLimitImage(@Nullable BitmapFactory image) {
        americaSpeedLimitImage = image;
    }

    public void setNoSpeedLimitImage(@Nullable BitmapFactory image) {
        noSpeedLimitImage = image;
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected MapWarningSettings(Parcel in) {
        // BitmapFactory's class loader lets readParcelable resolve the concrete class, and a null
        // written by writeParcelable reads back as null.
        ClassLoader loader = BitmapFactory.class.getClassLoader();
        sharpTurnImage = in.readParcelable(loader);
        advisorySpeedLimitImage = in.readParcelable(loader);
        speedLimitImage = in.readParcelable(loader);
        americaSpeedLimitImage = in.readParcelable(loader);
        noSpeedLimitImage = in.readParcelable(loader);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor: sharp turn, advisory, speed limit,
        // America, no limit. Inserting a field elsewhere shifts every later read.
        dest.writeParcelable(sharpTurnImage, flags);
        dest.writeParcelable(advisorySpeedLimitImage, flags);
        dest.writeParcelable(speedLimitImage, flags);
        dest.writeParcelable(americaSpeedLimitImage, flags);
        dest.writeParcelable(noSpeedLimitImage, flags);
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring no special contents such as file descriptors.
        return 0;
    }

    /**
     * Required by the Parcelable contract; createFromParcel delegates to the protected
     * constructor.
     */
    public static final Creator<MapWarningSettings> CREATOR = new Creator<MapWarningSettings>() {
        @Override
        public MapWarningSettings createFromParcel(Parcel in) {
            return new MapWarningSettings(in);
        }

        @Override
        public MapWarningSettings[] newArray(int size) {
            return new MapWarningSettings[size];
        }
    };
}
