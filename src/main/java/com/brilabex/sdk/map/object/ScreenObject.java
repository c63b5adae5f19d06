/*
 * Creates screen-type view objects at a geographic position. The at() factories return a
 * ViewObjectData.Builder holding the private constructor as ScreenObject::new. The Parcel
 * constructor relies on ViewObject to restore data, type, id and z-index.
 */
package com.brilabex.sdk.map.object;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.brilabex.sdk.map.object.data.ViewObjectData;
import com.brilabex.sdk.position.GeoCoordinates;

/**
 * View object of the {@link ObjectType#Screen} type placed at a geographic position.
 */
public class ScreenObject extends ViewObject<ViewObjectData> {

    @NonNull
    public static ViewObjectData.Builder<ScreenObject> at(double latitude, double longitude) {
        return at(new GeoCoordinates(latitude, longitude));
    }

    @NonNull
    public static ViewObjectData.Builder<ScreenObject> at(@NonNull GeoCoordinates position) {
        // Passing ScreenObject::new lets the builder produce objects of this type without the
        // constructor being public.
        return new ViewObjectData.Builder<>(position, ScreenObject::new);
    }

    private ScreenObject(@NonNull ViewObjectData data) {
        // ViewObject stores type Screen (2) with id 0 and z-index 0, so a different id or z-index
        // has to be set afterwards with setId or setZIndex.
        super(data, ObjectType.Screen);
    }

    protected ScreenObject(Parcel in) {
        // ViewObject(Parcel) reads data, type, id and z-index in the same order
        // ViewObject.writeToParcel writes them.
        super(in);
    }

    @Override
    @NonNull
    public String toString() {
        // Only the position is printed; type, id and z-index are left out.
        return "ScreenObject{" +
                getPosition() +
                '}';
    }

    public static final Parcelable.Creator<ScreenObject> CREATOR = new Parcelable.Creator<ScreenObject>() {
        @Override
        public ScreenObject createFromParcel(Parcel in) {
            return new ScreenObject(in);
        }

        @Override
        public ScreenObject[] newArray(int size) {
            return new ScreenObject[size];
        }
    };
}
