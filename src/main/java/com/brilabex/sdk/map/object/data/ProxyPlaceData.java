package com.brilabex.sdk.map.object.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.brilabex.sdk.map.object.ProxyPlace;
import com.brilabex.sdk.position.GeoCoordinates;

/**
 * {@link ProxyPlaceData} define the data related to the creation of the place proxy.
 */
public class ProxyPlaceData extends ProxyObjectData {

    /**
     * Parcels are read back through this creator, which calls the parcel constructor.
     */
    public static final Parcelable.Creator<ProxyPlaceData> CREATOR = new Parcelable.Creator<ProxyPlaceData>() {
        @Override
        public ProxyPlaceData createFromParcel(Parcel in) {
            return new ProxyPlaceData(in);
        }

        @Override
        public ProxyPlaceData[] newArray(int size) {
            return new ProxyPlaceData[size];
        }
    };

    /**
     * Private, so instances come only from Builder or the parcel constructor.
     */
    private ProxyPlaceData(@NonNull GeoCoordinates geoPosition, @NonNull byte[] handle) {
        super(geoPosition, handle);
    }

    // Used by CREATOR
    protected ProxyPlaceData(Parcel in) {
        // Adds no fields, so reading is exactly ProxyObjectData's. equals and hashCode are
        // inherited, and a place never equals a city because of the getClass check.
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes nothing extra. A new field must be added here and in the parcel constructor, in
        // the same order.
        super.writeToParcel(dest, flags);
    }

    /**
     * Builder class for definition of the Object
     */
    public static final class Builder extends ProxyObjectData.Builder<Builder, ProxyPlace, ProxyPlaceData> {

        /**
         * Class constructor
         * @param position {@link GeoCoordinates} Anchor position of the proxy in geo coordinates.
         * @param globalId Global id defining concrete place.
         * @param objectCreator Proxy object creator {@link ObjectCreator} defines callback for instantiation of the actual {@link ProxyPlace} object
         */
        public Builder(@NonNull GeoCoordinates position,
                       @NonNull byte[] globalId,
                       @NonNull ObjectCreator<ProxyPlace, ProxyPlaceData> objectCreator) {
            // globalId becomes the handle, stored by reference.
            super(new ProxyPlaceData(position, globalId), objectCreator);
        }
    }

}
