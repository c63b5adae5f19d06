package com.brilabex.sdk.map.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.brilabex.sdk.map.object.data.MarkerData;
import com.brilabex.sdk.position.GeoCoordinates;

/**
 * Representation of the marker object which holds all necessary data for the marker which MapView needs
 * to draw such object. This is one of the most essential map objects there in order to show pins
 * on the map to highlight some places.
 * You cannot instantiate this class directly. Use builders
 * to be able to create new marker object on the map.
 * {@link MarkerData.Builder} is the way you can create a new marker.
 *
 * The only required data to the marker are latitude and longitude position.
 * A payload object can be attached to the marker through the builder, as done by
 * {@link #from(ProxyPlace)} and {@link #from(UiObject)}.
 **/
public class MapMarker extends MapObject<MarkerData> {

    /**
     * Every marker built through these builders gets these values. No builder path here sets a
     * different id or z-index.
     */
    private static final int DEFAULT_ID = 0;
    private static final int DEFAULT_Z_INDEX = 0;

    /**
     * Unparcelling goes through the protected constructor, which reads fields in the order the
     * superclasses write them.
     */
    public static final Parcelable.Creator<MapMarker> CREATOR = new Parcelable.Creator<MapMarker>() {
        @Override
        public MapMarker createFromParcel(Parcel source) {
            return new MapMarker(source);
        }

        @Override
        public MapMarker[] newArray(int size) {
            return new MapMarker[size];
        }
    };

    /**
     * Creates a builder for a {@link MarkerData} instance to create a new {@link MapMarker}. The position
     * is set to the provided latitude and longitude.
     * Alternatively, use {@link #at(GeoCoordinates)} to set the marker position using {@link GeoCoordinates}.
     *
     * @param latitude  latitude value
     * @param longitude longitude value
     * @return builder for {@link MarkerData}
     */
    public static MarkerData.Builder at(double latitude, double longitude) {
        return at(new GeoCoordinates(latitude, longitude));
    }

    /**
     * Creates a builder for a {@link MarkerData} instance to create a new {@link MapMarker}. The position
     * is set to the provided {@link ProxyPlace} and payload to this {@link ProxyPlace} instance.
     *
     * @param place proxy place
     * @return builder for {@link MarkerData}
     */
    public static MarkerData.Builder from(ProxyPlace place) {
        // The place supplies the position and is also attached as the payload. A null place throws
        // before any builder exists.
        return at(place.getPosition()).withPayload(place);
    }

    /**
     * Creates a builder for a {@link MarkerData} instance to create a new {@link MapMarker}. The position
     * is set to the provided {@link UiObject} and payload to this {@link UiObject} instance.
     *
     * @param uiObject ui object
     * @return builder for {@link MarkerData}
     */
    public static MarkerData.Builder from(UiObject uiObject) {
        // Same as from(ProxyPlace): the object is both the position source and the payload.
        return at(uiObject.getPosition()).withPayload(uiObject);
    }

    /**
     * Creates a builder for a {@link MarkerData} instance to create a new {@link MapMarker}. The position
     * is set to the provided {@link GeoCoordinates}.
     * Alternatively, use {@link #at(double, double)} to set the marker position using latitude and longitude.
     *
     * @param position geoposition
     * @return builder for {@link MarkerData}
     */
    public static MarkerData.Builder at(GeoCoordinates position) {
        // A lambda is used because the constructor also needs an id and z-index, so a plain
        // MapMarker::new would not match the single-data factory.
        return new MarkerData.Builder(position, data -> new MapMarker(data, DEFAULT_ID, DEFAULT_Z_INDEX));
    }

    private MapMarker(MarkerData data, int id, int zIndex) {
        super(data, MapObjectType.Marker, id, zIndex);
    }

    protected MapMarker(Parcel in) {
        super(in);
    }

}
