package com.brilabex.sdk.map.object;

import android.os.Parcel;

import androidx.annotation.NonNull;

import com.brilabex.sdk.BaseNativeParcelable;
import com.brilabex.sdk.map.object.data.ViewObjectData;
import com.brilabex.sdk.position.GeoCoordinates;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Objects;

/**
 * Base class for objects shown in the map view
 */
public abstract class ViewObject<T extends ViewObjectData> extends BaseNativeParcelable {

    /**
     * Values are plain ints; getObjectType returns one of them.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface ObjectType {

        /**
         * Unknown object type
         */
        int Unknown = 0;
        /**
         * MapObject type
         */
        int Map = 1;
        /**
         * ScreenObject type - {@link ScreenObject}
         */
        int Screen = 2;
        /**
         * ProxyObject type
         */
        int Proxy = 3;
    }

    private int mObjectType;
    private final T mObjectData;
    private int mZIndex;
    private int mId;

    /**
     * ID and z-index default to 0.
     */
    protected ViewObject(T objectData, int objectType) {
        this(objectData, objectType, 0, 0);
    }

    protected ViewObject(T objectData, int objectType, int id, int zIndex) {
        mObjectData = objectData;
        mObjectType = objectType;
        mId = id;
        mZIndex = zIndex;
    }

    /**
     * Returns ID that is associated with this object.
     *
     * @return identification number of object.
     */
    public int getId() {
        return mId;
    }

    /**
     * Returns Z-index of the object. Z-index defines the order of objects
     * to determine which object will be drawn on the top of another when
     * two objects occupy the same place on screen.
     *
     * @return z-index of object.
     */
    public int getZIndex() {
        return mZIndex;
    }

    /**
     * Sets Z-index of the object. Z-index defines the order of objects
     * to determine which object will be drawn on the top of another when
     * two objects occupy the same place on screen.
     *
     * @param index the new z-index to be set
     */
    public void setZIndex(int index) {
        mZIndex = index;
    }

    /**
     * Get object position
     *
     * @return the position on the earth where object is currently placed
     */
    @NonNull
    public GeoCoordinates getPosition() {
        return mObjectData.getPosition();
    }

    /**
     * Get generic information about this object
     * @return {@link ViewObjectData}
     */
    @NonNull
    public T getData() {
        return mObjectData;
    }

    /**
     * Get type of object
     * @return one of {@link ObjectType} values
     */
    public int getObjectType() {
        return mObjectType;
    }

    /**
     * Sets ID of the object.
     *
     * @param id identification number
     */
    public void setId(int id) {
        mId = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ViewObject<?> that = (ViewObject<?>) o;

        // mId is ignored here and in hashCode, so objects differing only in ID are equal.
        if (mObjectType != that.mObjectType) return false;
        if (mZIndex != that.mZIndex) return false;
        return mObjectData.equals(that.mObjectData);
    }

    @Override
    public int hashCode() {
        // mObjectData must not be null, or equals and hashCode throw NullPointerException.
        int result = mObjectData.hashCode();
        result = 31 * result + mObjectType;
        result = 31 * result + mZIndex;
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match ViewObject(Parcel): data, type, ID, z-index.
        dest.writeParcelable(mObjectData, flags);
        dest.writeInt(mObjectType);
        dest.writeInt(mId);
        dest.writeInt(mZIndex);
    }

    @SuppressWarnings("unchecked")
    protected ViewObject(Parcel in) {
        // Throws NullPointerException if the parcel holds null data, so an unparcelled object
        // always has data.
        mObjectData = (T) Objects.requireNonNull(in.readParcelable(ViewObjectData.class.getClassLoader()));
        mObjectType = in.readInt();
        mId = in.readInt();
        mZIndex = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
