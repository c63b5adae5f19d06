/*
 * Data of a proxy incident, a position plus handle bytes, handed to ProxyObjectData for storage
 * and parcelling. The coordinate constructor is private, so new data comes only from Builder or
 * from a parcel through CREATOR, and Builder pairs it with an ObjectCreator that makes the
 * ProxyIncident.
 */
package com.brilabex.sdk.map.object.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.brilabex.sdk.map.object.ProxyIncident;
import com.brilabex.sdk.position.GeoCoordinates;

public class ProxyIncidentData extends ProxyObjectData {

    public static final Parcelable.Creator<ProxyIncidentData> CREATOR = new Parcelable.Creator<ProxyIncidentData>() {
        @Override
        public ProxyIncidentData createFromParcel(Parcel in) {
            return new ProxyIncidentData(in);
        }

        @Override
        public ProxyIncidentData[] newArray(int size) {
            return new ProxyIncidentData[size];
        }
    };

    private ProxyIncidentData(@NonNull GeoCoordinates geoPosition, @NonNull byte[] handle) {
        super(geoPosition, handle);
    }

    protected ProxyIncidentData(Parcel in) {
        super(in);
    }

    public static final class Builder extends ProxyObjectData.Builder<Builder, ProxyIncident, ProxyIncidentData> {

        public Builder(@NonNull GeoCoordinates position,
                       @NonNull byte[] handle,
                       @NonNull ObjectCreator<ProxyIncident, ProxyIncidentData> objectCreator) {
            // Builder is nested here, so it may call the private constructor; the new data and the
            // creator both go to the base builder.
            super(new ProxyIncidentData(position, handle), objectCreator);
        }
    }
}
