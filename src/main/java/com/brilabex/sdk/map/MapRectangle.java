/*
 * Describes an immutable map view port as a bounding box plus a margin rectangle, with the
 * constructor overload deciding whether the margins are absolute or relative. writeToParcel writes
 * the flag, the box and the margins in the order the private Parcel constructor reads them.
 * isValid requires a valid box and margins that are all non-negative.
 */
package com.brilabex.sdk.map;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import com.brilabex.sdk.BaseNativeParcelable;
import com.brilabex.sdk.position.GeoBoundingBox;
import com.brilabex.sdk.position.GeoCoordinates;

/**
 * A rectangular view port for a map: a bounding box with margins.<br/>
 * Integer margins make an absolute rectangle, float margins a relative one.
 */
public final class MapRectangle extends BaseNativeParcelable {

    /**
     * Built with invalid coordinates and zero int margins, so it is an absolute rectangle.
     */
    public static final MapRectangle INVALID = new MapRectangle(new GeoBoundingBox(GeoCoordinates.Invalid, GeoCoordinates.Invalid), 0, 0, 0, 0);

    public final RectF mMarginRect;
    public final boolean isAbsolute;
    public final GeoBoundingBox mBoundingBox;

    /**
     * Overload resolution picks the constructor: (box, 10, 10, 10, 10) is absolute. If any
     * argument is a float, as in (box, 10, 0.1f, 10, 10), the float overload is chosen and the
     * rectangle is relative.
     */
    public MapRectangle(GeoBoundingBox boundingBox, int left, int top, int right, int bottom) {
        isAbsolute = true;
        mBoundingBox = boundingBox;
        mMarginRect = new RectF(left, top, right, bottom);
    }

    public MapRectangle(GeoBoundingBox boundingBox, float left, float top, float right, float bottom) {
        isAbsolute = false;
        mBoundingBox = boundingBox;
        mMarginRect = new RectF(left, top, right, bottom);
    }

    /**
     * A margin such as left = -1 makes the rectangle invalid even when the box is valid.
     */
    public boolean isValid() {
        return mBoundingBox.isValid()
                && mMarginRect.left >= 0 && mMarginRect.top >= 0 && mMarginRect.right >= 0 && mMarginRect.bottom >= 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is stored as 1 or 0, and reading it back compares against 1.
        dest.writeInt(isAbsolute ? 1 : 0);
        dest.writeParcelable(mBoundingBox, flags);
        dest.writeParcelable(mMarginRect, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MapRectangle> CREATOR = new Parcelable.Creator<MapRectangle>() {
        @Override
        public MapRectangle createFromParcel(Parcel in) {
            return new MapRectangle(in);
        }

        @Override
        public MapRectangle[] newArray(int size) {
            return new MapRectangle[size];
        }
    };

    /**
     * Fields must be read in the same order writeToParcel writes them.
     */
    private MapRectangle(Parcel in) {
        this.isAbsolute = in.readInt() == 1;
        this.mBoundingBox = in.readParcelable(GeoBoundingBox.class.getClassLoader());
        this.mMarginRect = in.readParcelable(RectF.class.getClassLoader());
    }
}
