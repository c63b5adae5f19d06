package com.brilabex.sdk.map.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.brilabex.sdk.map.object.data.ProxyCityData;
import com.brilabex.sdk.position.GeoCoordinates;

import java.util.Arrays;

/**
 * City is a proxy class which represents city in the MapView's context.
 */
public class ProxyCity extends ProxyObject<ProxyCityData> {

    /**
     * Unparcelling goes through the protected constructor, which relies on the field order written
     * by ProxyObject and its superclass.
     */
    public static final Parcelable.Creator<ProxyCity> CREATOR = new Parcelable.Creator<ProxyCity>() {
        @Override
        public ProxyCity createFromParcel(Parcel source) {
            return new ProxyCity(source);
        }

        @Override
        public ProxyCity[] newArray(int size) {
            return new ProxyCity[size];
        }
    };

    /**
     * Creates a builder for a {@link ProxyCityData} instance to create a new {@link ProxyCity}. The
     * {@link ProxyCity} holds the unique {@link ProxyCityData}. It is defined by handle which uniquely
     * identifies the city (as a part of the Map) and the position.
     *
     * @param latitude  position latitude
     * @param longitude position longitude
     * @param handle    unique handle to the city
     * @return builder for {@link ProxyCityData}
     */
    public static ProxyCityData.Builder create(double latitude, double longitude, byte[] handle) {
        // This wraps the coordinates and delegates, so both overloads keep the same handle array.
        return create(new GeoCoordinates(latitude, longitude), handle);
    }


    /**
     * Creates a builder for a {@link ProxyCityData} instance to create a new {@link ProxyCity}. The
     * {@link ProxyCity} holds the unique {@link ProxyCityData}. It is defined by handle which uniquely
     * identifies the city (as a part of the Map) and the position.
     *
     * @param position {@link GeoCoordinates} of the city location
     * @param handle   unique handle to the city
     * @return builder for {@link ProxyCityData}
     */
    public static ProxyCityData.Builder create(GeoCoordinates position, byte[] handle) {
        // The handle array goes to the builder as given. The doc says it identifies the city
        // within the map.
        return new ProxyCityData.Builder(position, handle, ProxyCity::new);
    }

    private ProxyCity(ProxyCityData data) {
        // Every instance from this builder reports ProxyObjectType.City.
        super(data, ProxyObjectType.City);
    }

    protected ProxyCity(Parcel in) {
        super(in);
    }

    @Override
    public String toString() {
        return "ProxyCity{" +
                "position=" + getPosition() +
                ", mHandle=" + Arrays.toString(getData().getHandle()) +
                '}';
    }
}
