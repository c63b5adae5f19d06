/*
 * Map proxy object for an incident, made from a ProxyIncidentData that holds its position and
 * handle. create returns that data's builder, with the private constructor as the creator that
 * turns built data into a ProxyIncident. Each instance made that way passes its data and the
 * Incident type to ProxyObject, and CREATOR rebuilds instances from a parcel.
 */
package com.brilabex.sdk.map.object;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.brilabex.sdk.map.object.data.ProxyIncidentData;
import com.brilabex.sdk.position.GeoCoordinates;

/**
 * A proxy incident defined by a position and a handle ({@link ProxyIncidentData#getHandle()}).
 */
public class ProxyIncident extends ProxyObject<ProxyIncidentData> {

    @NonNull
    public static ProxyIncidentData.Builder create(@NonNull GeoCoordinates position,
                                                   @NonNull byte[] handle) {
        // ProxyIncident::new fits ObjectCreator<ProxyIncident, ProxyIncidentData>, so the builder
        // can reach this private constructor.
        return new ProxyIncidentData.Builder(position, handle, ProxyIncident::new);
    }

    private ProxyIncident(@NonNull ProxyIncidentData data) {
        super(data, ProxyObjectType.Incident);
    }

    protected ProxyIncident(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ProxyIncident> CREATOR = new Parcelable.Creator<ProxyIncident>() {
        @Override
        public ProxyIncident createFromParcel(Parcel in) {
            return new ProxyIncident(in);
        }

        @Override
        public ProxyIncident[] newArray(int size) {
            return new ProxyIncident[size];
        }
    };
}
