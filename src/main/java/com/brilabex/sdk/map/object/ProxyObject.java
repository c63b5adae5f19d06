package com.brilabex.sdk.map.object;

import android.os.Parcel;

import androidx.annotation.IntDef;

import com.brilabex.sdk.map.object.data.ProxyObjectData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * This is the base class for all the ProxyObjects (Place, City, Incident).
 * The class holds data for any proxy object type.
 *
 * @param <T> type of the ProxyObject data
 * @see ProxyPlace
 * @see ProxyCity
 */
public abstract class ProxyObject<T extends ProxyObjectData> extends ViewObject<T> {

    /**
     * An integer value representing ProxyObject type (Place, City, Incident).
     */
    @Retention(RetentionPolicy.CLASS)
    @IntDef({ProxyObjectType.Place, ProxyObjectType.City, ProxyObjectType.Incident})
    public @interface ProxyObjectType {
        // These values are kept in mType and written to the parcel. Changing them changes what
        // unparcelled objects report.
        int Place = 0;
        int City = 1;
        int Incident = 2;
    }
    private final int mType;

    protected ProxyObject(T data, @ProxyObjectType int type) {
        super(data, ObjectType.Proxy);
        mType = type;
    }

    public @ProxyObjectType
    int getProxyObjectType() {
        return mType;
    }

        protected ProxyObject(Parcel in) {
            super(in);
            // The type is read after the superclass fields, in the same order writeToParcel writes
            // it.
            this.mType = in.readInt();
        }
    
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(this.mType);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            // getClass is compared, unlike MapObject's instanceof, so a ProxyCity never equals an
            // instance of another subclass.
            if (o == null || getClass() != o.getClass())
                return false;
            if (!super.equals(o))
                return false;
    
            ProxyObject<?> that = (ProxyObject<?>) o;
    
            return mType == that.mType;
        }
    
        @Override
        public int hashCode() {
            int result = super.hashCode();
            result = 31 * result + mType;
            return result;
        }
    }
