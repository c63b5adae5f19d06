package com.brilabex.sdk.map.object.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.brilabex.sdk.map.object.ProxyCity;
import com.brilabex.sdk.position.GeoCoordinates;

import java.util.Arrays;

/**
 * {@link ProxyCityData} define the data related to the creation of the city proxy.
 */
public class ProxyCityData extends ProxyObjectData {

    public static final Parcelable.Creator<ProxyCityData> CREATOR = new Parcelable.Creator<ProxyCityData>() {
        @Override
        public ProxyCityData createFromParcel(Parcel in) {
            return new ProxyCityData(in);
        }

        @Override
        public ProxyCityData[] newArray(int size) {
            return new ProxyCityData[size];
        }
    };

    /**
     * Private, so instances come only from Builder or the parcel constructor.
     */
    private ProxyCityData(@NonNull GeoCoordinates geoPosition, @NonNull byte[] handle) {
        super(geoPosition, handle);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        ProxyCityData that = (ProxyCityData) o;

        // Compares handle contents, not array identity. The base equals already does this, so the
        // result is the same.
        return Arrays.equals(getHandle(), that.getHandle());
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Uses the content hash of the handle, consistent with Arrays.equals above.
        result = 31 * result + Arrays.hashCode(getHandle());
        return result;
    }

    // Used by CREATOR
    protected ProxyCityData(Parcel in) {
        // Adds no fields of its own, so the parcel layout is exactly that of ProxyObjectData.
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes nothing extra. Any field added here must also be read in the parcel constructor,
        // in the same order.
        super.writeToParcel(dest, flags);
    }

    /**
     * Builder class for definition of the Object
     */
    public static final class Builder extends ProxyObjectData.Builder<Builder, ProxyCity, ProxyCityData> {

        /**
         * Class constructor
         * @param position {@link GeoCoordinates} Anchor position of the proxy in geo coordinates.
         * @param globalId Global id defining concrete city.
         * @param objectCreator Proxy object creator {@link ObjectCreator} defines callback for instantiation of the actual {@link ProxyCity} object
         */
        public Builder(@NonNull GeoCoordinates position,
                       @NonNull byte[] globalId,
                       @NonNull ObjectCreator<ProxyCity, ProxyCityData> objectCreator) {
            // globalId becomes the handle. The array is stored by reference, not copied.
            super(new ProxyCityData(position, globalId), objectCreator);
        }
    }
}
