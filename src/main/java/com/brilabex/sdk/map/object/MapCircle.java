package com.brilabex.sdk.map.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.brilabex.sdk.map.object.data.CircleData;
import com.brilabex.sdk.position.GeoCoordinates;

/**
 * Representation of the circle object which holds all
 * necessary data for the circle which MapView needs to draw such circular object.
 * <p>
 * You cannot instantiate this class directly. Use builders
 * to create new instance. {@link CircleData.Builder} to create a new
 * circular object.
 * </p>
 */
public class MapCircle extends MapObject<CircleData> {

    /**
     * Parcelable needs a public CREATOR. Reading goes through the Parcel constructor, which relies
     * on the field order written by writeToParcel in the superclasses.
     */
    public static final Parcelable.Creator<MapCircle> CREATOR = new Parcelable.Creator<MapCircle>() {
        @Override
        public MapCircle createFromParcel(Parcel source) {
            return new MapCircle(source);
        }

        @Override
        public MapCircle[] newArray(int size) {
            return new MapCircle[size];
        }
    };

    /**
     * Creates a builder for a {@link CircleData} instance to create a new {@link MapCircle}. The position
     * is set to the provided latitude and longitude.
     * Alternatively, use {@link #at(GeoCoordinates)} to set the circular object position using {@link GeoCoordinates}.
     *
     * @param latitude  latitude value
     * @param longitude longitude value
     * @return builder for {@link CircleData}
     */
    public static CircleData.Builder at(double latitude, double longitude) {
        // This wraps the pair in GeoCoordinates and delegates, so both overloads produce the same
        // builder.
        return at(new GeoCoordinates(latitude, longitude));
    }

    /**
     * Creates a builder for a {@link CircleData} instance to create a new {@link MapCircle}. The position
     * is set to the provided {@link GeoCoordinates}.
     * Alternatively, use {@link #at(double, double)} to set the circular object position using latitude and longitude.
     *
     * @param position geoposition
     * @return builder for {@link CircleData}
     */
    public static CircleData.Builder at(GeoCoordinates position) {
        // The builder gets the constructor, so a MapCircle can only come from the builder's
        // finished CircleData.
        return new CircleData.Builder(position, MapCircle::new);
    }

    private MapCircle(CircleData data) {
        // Every circle gets id 0 and z-index 0. Only the circle data tells circles apart.
        super(data, MapObjectType.Circle, 0, 0);
    }

    protected MapCircle(Parcel in) {
        super(in);
    }

}
