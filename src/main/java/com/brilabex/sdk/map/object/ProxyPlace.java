/*
 * Defines a map proxy object made of a position and a byte-array handle. The static create()
 * factories return a ProxyPlaceData.Builder that receives the private constructor as
 * ProxyPlace::new. CREATOR and the Parcel constructor rebuild instances from a Parcel through the
 * superclass.
 */
package com.brilabex.sdk.map.object;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.brilabex.sdk.map.object.data.ProxyPlaceData;
import com.brilabex.sdk.position.GeoCoordinates;

import java.util.Arrays;

/**
 * A proxy place defined by a position and a handle ({@link ProxyPlaceData#getHandle()}).
 */
public class ProxyPlace extends ProxyObject<ProxyPlaceData> {

    @NonNull
    public static ProxyPlaceData.Builder create(double latitude,
                                                double longitude,
                                                @NonNull byte[] handle) {
        // Wraps the raw latitude and longitude in GeoCoordinates so both overloads share one path.
        return create(new GeoCoordinates(latitude, longitude), handle);
    }

    @NonNull
    public static ProxyPlaceData.Builder create(@NonNull GeoCoordinates position,
                                                @NonNull byte[] handle) {
        // The private constructor is reachable from outside only through this ProxyPlace::new
        // reference given to the builder.
        return new ProxyPlaceData.Builder(position, handle, ProxyPlace::new);
    }

    private ProxyPlace(@NonNull ProxyPlaceData data) {
        // Tags the object as ProxyObjectType.Place for the superclass.
        super(data, ProxyObjectType.Place);
    }

    protected ProxyPlace(Parcel in) {
        super(in);
    }

    @NonNull
    @Override
    public String toString() {
        return "ProxyPlace{" +
                "position=" + getPosition() +
                ", mHandle=" + Arrays.toString(getData().getHandle()) +
                '}';
    }

    /**
     * Android uses this creator to rebuild ProxyPlace instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<ProxyPlace> CREATOR = new Parcelable.Creator<ProxyPlace>() {
        @Override
        public ProxyPlace createFromParcel(Parcel in) {
            return new ProxyPlace(in);
        }

        @Override
        public ProxyPlace[] newArray(int size) {
            return new ProxyPlace[size];
        }
    };
}
