package com.brilabex.sdk.map.object;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.brilabex.sdk.map.object.data.PolylineData;
import com.brilabex.sdk.position.GeoCoordinates;

import java.util.List;

/**
 * Representation of the polyline object which holds all
 * necessary data for the polyline which MapView needs to draw the polyline itself.
 * <p>
 * You cannot instantiate this class directly. Use builders
 * to create new instance. {@link PolylineData.Builder} to create a new
 * polyline object.
 * </p>
 */
public class MapPolyline extends MapObject<PolylineData> {

    public static final Parcelable.Creator<MapPolyline> CREATOR = new Parcelable.Creator<MapPolyline>() {
        @Override
        public MapPolyline createFromParcel(Parcel source) {
            return new MapPolyline(source);
        }

        @Override
        public MapPolyline[] newArray(int size) {
            return new MapPolyline[size];
        }
    };

    /**
     * Creates a builder for a {@link PolylineData} instance to create a new {@link MapPolyline}. It
     * can be aimed by an array of geoposition or a single geoposition.
     * Alternatively, use {@link #at(GeoCoordinates)} to set the polyline target position using {@link GeoCoordinates}.
     *
     * @param latitude  latitude value
     * @param longitude longitude value
     * @return builder for {@link PolylineData}
     */
    public static PolylineData.Builder at(double latitude, double longitude) {
        // This delegates to the GeoCoordinates overload, so both start the same single-point
        // builder.
        return at(new GeoCoordinates(latitude, longitude));
    }

    /**
     * Creates a builder for a {@link PolylineData} instance to create a new {@link MapPolyline}. It
     * can be aimed by an array of geoposition or a single geoposition.
     * Alternatively, use {@link #at(double, double)} to set the polyline target position using latitude and longitude.
     *
     * @param position geoposition
     * @return builder for {@link PolylineData}
     */
    public static PolylineData.Builder at(GeoCoordinates position) {
        return new PolylineData.Builder(position, MapPolyline::new);
    }

    /**
     * Creates a builder for a {@link PolylineData} instance to create a new {@link MapPolyline}. It
     * can be aimed by an array of geopositions or a single geoposition.
     *
     * @param points array of {@link GeoCoordinates} to aim polyline
     * @return builder for {@link PolylineData}
     */
    public static PolylineData.Builder of(@NonNull List<GeoCoordinates> points) {
        // This starts the builder from a whole vertex list instead of one position. The list must
        // not be null.
        return new PolylineData.Builder(points, MapPolyline::new);
    }

    private MapPolyline(PolylineData data) {
        // Polylines always get id 0 and z-index 0 and are told apart only by their data.
        super(data, MapObjectType.Polyline, 0, 0);
    }

    private GeoCoordinates[] getVerticesArray() {
        // toArray with a zero-length array returns a new array of the list's size. An empty vertex
        // list gives an empty array.
        return getData().getVertices().toArray(new GeoCoordinates[0]);
    }

    protected MapPolyline(Parcel in) {
        // Unparcelling is left to MapObject, which restores the data and the stored type.
        super(in);
    }

}
