package com.brilabex.sdk.map.object;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Markers that the map draws clustered together. The markers must be on the map before the layer
 * is added.
 */
public class ClusterLayer implements Parcelable {

    private final List<MapMarker> mMarkers;

    public ClusterLayer(@NonNull List<MapMarker> markers) {
        mMarkers = new ArrayList<>(markers);
    }

    @NonNull
    public List<MapMarker> getMarkers() {
        return Collections.unmodifiableList(mMarkers);
    }

    /**
     * @return true when the layer has markers and each of them is on the map (has an id)
     */
    public boolean isValid() {
        if (mMarkers.isEmpty()) {
            return false;
        }
        for (MapMarker marker : mMarkers) {
            if (marker.getId() == 0) {
                return false;
            }
        }
        return true;
    }

    protected ClusterLayer(Parcel in) {
        mMarkers = new ArrayList<>();
        in.readTypedList(mMarkers, MapMarker.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mMarkers);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ClusterLayer> CREATOR = new Creator<ClusterLayer>() {
        @Override
        public ClusterLayer createFromParcel(Parcel in) {
            return new ClusterLayer(in);
        }

        @Override
        public ClusterLayer[] newArray(int size) {
            return new ClusterLayer[size];
        }
    };

    /**
     * Thrown when a layer is added whose markers are not on the map.
     */
    public static class MarkerNotAddedException extends RuntimeException {
        public MarkerNotAddedException(String message) {
            super(message);
        }
    }
}
