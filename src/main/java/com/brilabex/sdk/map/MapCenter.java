/*
 * Immutable pair of float coordinates that can cross a Parcel, with value equality so that a
 * center read back from a parcel matches the one written.
 */
package com.brilabex.sdk.map;

import android.os.Parcel;
import android.os.Parcelable;

import com.brilabex.sdk.BaseNativeParcelable;

public final class MapCenter extends BaseNativeParcelable {

    /**
     * Sentinel at (-1, -1). Any center built with those coordinates equals it.
     */
    public static final MapCenter INVALID = new MapCenter(-1, -1);

    public static final Parcelable.Creator<MapCenter> CREATOR = new Parcelable.Creator<MapCenter>() {
        @Override
        public MapCenter createFromParcel(Parcel in) {
            return new MapCenter(in);
        }

        @Override
        public MapCenter[] newArray(int size) {
            return new MapCenter[size];
        }
    };

    public final float x;
    public final float y;

    public MapCenter(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * compares two map center positions
     *
     * @param obj object to compare with
     * @return true if objects equal, false in other case
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        MapCenter mapCenter = (MapCenter) obj;

        // Float.compare makes NaN equal NaN but treats 0.0f and -0.0f as different.
        if (Float.compare(mapCenter.x, x) != 0) return false;
        return Float.compare(mapCenter.y, y) == 0;

    }

    @Override
    public int hashCode() {
        // -0.0f != +0.0f is false, so both zeros hash to 0. This keeps hashCode consistent with
        // equals even though equals separates the two zeros.
        int result = (x != +0.0f ? Float.floatToIntBits(x) : 0);
        result = 31 * result + (y != +0.0f ? Float.floatToIntBits(y) : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MapCenter{" +
                "x=" + x +
                ", y=" + y +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private MapCenter(Parcel in) {
        // Reads x then y, the order writeToParcel writes them. Swapping either side would exchange
        // the axes.
        x = in.readFloat();
        y = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(x);
        dest.writeFloat(y);
    }
}
