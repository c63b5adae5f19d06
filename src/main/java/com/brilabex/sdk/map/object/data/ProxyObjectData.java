package com.brilabex.sdk.map.object.data;

import android.os.Parcel;

import androidx.annotation.NonNull;

import com.brilabex.sdk.map.object.ProxyObject;
import com.brilabex.sdk.position.GeoCoordinates;

import java.util.Arrays;

public abstract class ProxyObjectData extends ViewObjectData {

    /**
     * Stored by reference. Changing the caller's array later changes equals and hashCode results.
     */
    private final byte[] mHandle;

    protected ProxyObjectData(@NonNull GeoCoordinates position, @NonNull byte[] handle) {
        super(position);
        mHandle = handle;
    }

    public byte[] getHandle() {
        return mHandle;
    }

    // Used by the subclasses' CREATORs
    protected ProxyObjectData(Parcel in) {
        super(in);
        // Read after the base fields, matching writeToParcel.
        mHandle = in.createByteArray();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() equality means a city proxy and a place proxy with the same handle are never
        // equal.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        ProxyObjectData proxyObjectData = (ProxyObjectData) o;

        // Compares byte contents. Two null handles count as equal.
        return Arrays.equals(mHandle, proxyObjectData.mHandle);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + Arrays.hashCode(mHandle);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Field order: base fields first, then the handle bytes.
        dest.writeByteArray(mHandle);
    }

    /**
     * Abstract builder superclass
     * @param <B> concrete type of the builder
     * @param <S> {@link ProxyObject} type of the object
     * @param <T> {@link ProxyObjectData} type of the object data
     */
    abstract static class Builder<B extends Builder<B, S, T>, S extends ProxyObject<T>, T extends ProxyObjectData>
                        extends ViewObjectDataBuilder<B, S, T> {

        /**
         * Class constructor
         * @param data Object data container
         * @param creator Object creator callback
         */
        protected Builder(T data, ObjectCreator<S, T> creator) {
            super(data, creator);
        }
    }
}
