package com.brilabex.sdk.map.object;

import android.os.Parcel;

import androidx.annotation.IntDef;

import com.brilabex.sdk.map.object.data.ViewObjectData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * MapObject represents map object entity which may be added to the MapView. It's a base class
 * for all available map objects such as {@link MapMarker}, {@link MapPolyline}, {@link MapSmartLabel},
 * {@link MapCircle} or {@link MapRoute}.
 *
 * @param <T> data type of the map object
 *
 */
public abstract class MapObject<T extends ViewObjectData> extends ViewObject<T> {

    protected MapObject(T data, @MapObjectType int type, int id, int zIndex) {
        super(data, ObjectType.Map, id, zIndex);
        mType = type;
    }

    /**
     * {@link MapObject}'s types for native side of the SDK.
     */
    @Retention(RetentionPolicy.CLASS)
    @IntDef({MapObjectType.Point, MapObjectType.Marker, MapObjectType.LabeledMarker, MapObjectType.SmartLabel, MapObjectType.Polygon,
            MapObjectType.Polyline, MapObjectType.Route, MapObjectType.SafetySpot, MapObjectType.Container, MapObjectType.Circle, MapObjectType.UI})
    public @interface MapObjectType {
        // These numbers are shared with the native side. Renumbering or reordering them changes
        // what native code receives.
        int Point = 0;
        int Marker = 1;
        int LabeledMarker = 2;
        int SmartLabel = 3;
        int Polygon = 4;
        int Polyline = 5;
        int Route = 6;
        int SafetySpot = 7;
        int Container = 8;
        int Circle = 9;
        int UI = 10;
    }

    private final int mType;

    /**
     * Returns map object type
     *
     * @return map object type
     */
    @MapObjectType
    public int getMapObjectType() {
        return mType;
    }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            // instanceof, not a class check, is used, so two different MapObject subclasses can be
            // equal if the superclass fields and mType match.
            if (!(o instanceof MapObject))
                return false;
            if (!super.equals(o))
                return false;
    
            MapObject<?> mapObject = (MapObject<?>) o;
    
            return mType == mapObject.mType;
        }
    
        @Override
        public int hashCode() {
            int result = super.hashCode();
            // mType is mixed into the superclass hash, so objects that equals separates by type
            // usually hash differently.
            result = 31 * result + mType;
            return result;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            // The type is written after the superclass fields. The Parcel constructor reads it
            // back in the same position.
            dest.writeInt(this.mType);
        }

    protected MapObject(Parcel in) {
        super(in);
        this.mType = in.readInt();
    }
}
