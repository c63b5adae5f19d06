package com.brilabex.sdk.map.object.data;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Size;

import com.brilabex.sdk.R;
import com.brilabex.sdk.low.LowGL;
import com.brilabex.sdk.map.factory.DrawableFactory;
import com.brilabex.sdk.map.factory.SimpleBitmapFactory;
import com.brilabex.sdk.map.object.BitmapFactory;
import com.brilabex.sdk.map.object.MapMarker;
import com.brilabex.sdk.map.object.StyledText;
import com.brilabex.sdk.position.GeoCoordinates;

import java.util.Objects;

/**
 * Marker data define properties of the marker like {@link BitmapFactory bitmap} or {@link StyledText label}.
 * {@link Builder} class is used for definition of the marker data.
 */
public class MarkerData extends ViewObjectData {

    public static final Parcelable.Creator<MarkerData> CREATOR = new Parcelable.Creator<MarkerData>() {
        @Override
        public MarkerData createFromParcel(Parcel in) {
            return new MarkerData(in);
        }

        @Override
        public MarkerData[] newArray(int size) {
            return new MarkerData[size];
        }
    };

    private StyledText mStyledLabel = new StyledText();
    /**
     * Final and changed only through set(). (0.5, 1) is the middle of the bitmap's bottom edge.
     */
    private final PointF mAnchorPosition = new PointF(0.5F, 1F);
    private final Rect mClickableArea = new Rect();
    /**
     * Default icon when no withIcon overload is called.
     */
    private BitmapFactory mBitmapFactory = new DrawableFactory(R.drawable.brilabex_sdk_map_pin);
    /**
     * Default zoom range 0 to 21, inclusive of both ends as stored; no check that min is not above
     * max.
     */
    private float mMinZoomLevel = 0;
    private float mMaxZoomLevel = 21;

    /**
     * Reads in write order: label, anchor, bitmap factory, min zoom, max zoom, clickable area. The
     * label and anchor must be present or requireNonNull throws.
     */
    protected MarkerData(Parcel in) {
        super(in);
        mStyledLabel = Objects.requireNonNull(in.readParcelable(StyledText.class.getClassLoader()));
        // Copies into the existing final PointF rather than replacing it.
        mAnchorPosition.set(Objects.requireNonNull(in.readParcelable(PointF.class.getClassLoader())));
        mBitmapFactory = in.readParcelable(BitmapFactory.class.getClassLoader());
        mMinZoomLevel = in.readFloat();
        mMaxZoomLevel = in.readFloat();
        mClickableArea.set(in.<Rect>readParcelable(Rect.class.getClassLoader()));
    }

    private MarkerData(@NonNull GeoCoordinates geoPosition) {
        super(geoPosition);
    }

    @NonNull
    public StyledText getLabel() {
        return mStyledLabel;
    }

    @NonNull
    public PointF getAnchorPosition() {
        // Returns the live PointF, so changing it changes this marker data.
        return mAnchorPosition;
    }

    @NonNull
    public BitmapFactory getBitmapFactory() {
        return mBitmapFactory;
    }

    public float getMaxZoomLevel() {
        return mMaxZoomLevel;
    }

    public float getMinZoomLevel() {
        return mMinZoomLevel;
    }

    /**
     * Returns clickable area, which defines region around resource {@link Bitmap bitmap} of the marker.
     *
     * @return Clickable area
     */
    @NonNull
    public Rect getClickableArea() {
        // Returns the live Rect, so changing it changes this marker data.
        return mClickableArea;
    }

    /**
     * Returns clickable area
     * @return left, top, right and bottom edges scaled by {@link LowGL#getScaledValue(int)}
     */
    @Size(4)
    private int[] getClickableRectInternal() {
        // Edges are returned in left, top, right, bottom order, each scaled separately by
        // LowGL.getScaledValue.
        return new int[] {LowGL.getScaledValue(mClickableArea.left),
                          LowGL.getScaledValue(mClickableArea.top),
                          LowGL.getScaledValue(mClickableArea.right),
                          LowGL.getScaledValue(mClickableArea.bottom)};
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        MarkerData that = (MarkerData) o;

        if (!mStyledLabel.equals(that.mStyledLabel)) return false;
        // mBitmapFactory may be null after reading a parcel, so both sides are checked for null.
        if (mBitmapFactory != null
                ? !mBitmapFactory.equals(that.mBitmapFactory) : that.mBitmapFactory != null)
            return false;
        if (mMinZoomLevel != that.mMinZoomLevel) return false;
        if (mMaxZoomLevel != that.mMaxZoomLevel) return false;
        if (!mClickableArea.equals(that.mClickableArea)) return false;
        return mAnchorPosition.equals(that.mAnchorPosition);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // mBitmapFactory is left out of the hash. Equal objects still hash alike, because equals
        // only adds a check.
        result = 31 * result + mStyledLabel.hashCode();
        result = 31 * result + mAnchorPosition.hashCode();
        result = 31 * result + Float.floatToIntBits(mMinZoomLevel);
        result = 31 * result + Float.floatToIntBits(mMaxZoomLevel);
        result = 31 * result + mClickableArea.hashCode();
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(mStyledLabel, flags);
        dest.writeParcelable(mAnchorPosition, flags);
        // Written as a nullable parcelable; the parcel constructor reads it without a null check.
        dest.writeParcelable(mBitmapFactory, flags);
        dest.writeFloat(mMinZoomLevel);
        dest.writeFloat(mMaxZoomLevel);
        dest.writeParcelable(mClickableArea, flags);
    }


    /**
     * Builder class for definition of the {@link MarkerData}
     * Some objects have default values like {@link MarkerData#mBitmapFactory}
     */
    public static final class Builder extends ViewObjectDataBuilder<Builder, MapMarker, MarkerData> {

        /**
         * Creates a builder for a marker at the given position
         * @param latitude marker latitude position
         * @param longitude marker longitude position
         * @param markerCreator MapMarker callback creator
         */
        public Builder(double latitude, double longitude, @NonNull ObjectCreator<MapMarker, MarkerData> markerCreator) {
            this(new GeoCoordinates(latitude, longitude), markerCreator);
        }

        /**
         * Creates a builder for a marker at the given position
         * @param position Marker geo position
         * @param markerCreator MapMarker callback creator
         */
        public Builder(@NonNull GeoCoordinates position, @NonNull ObjectCreator<MapMarker, MarkerData> markerCreator) {
            super(new MarkerData(position), markerCreator);
        }


        public Builder withIcon(@DrawableRes int drawableId) {
            // Each withIcon overload replaces any icon set earlier. The last call wins.
            mData.mBitmapFactory = new DrawableFactory(drawableId);
            return this;
        }

        public Builder withIcon(@NonNull Bitmap bitmap) {
            mData.mBitmapFactory = new SimpleBitmapFactory(bitmap);
            return this;
        }

        public Builder withIcon(@NonNull BitmapFactory bitmapFactory) {
            mData.mBitmapFactory = bitmapFactory;
            return this;
        }

        /**
         * Sets anchor position of the marker.
         * @param x Should be between [0,1] which represents relative end position from top-left to bottom-right of bitmap.
         * @param y Should be between [0,1] which represents relative end position from top-left to bottom-right of bitmap.
         */
        public Builder setAnchorPosition(float x, float y) {
            // Values are not clamped, so anything outside [0,1] is stored as given.
            mData.mAnchorPosition.set(x, y);
            return this;
        }

        /**
         * Sets anchor position of the marker.
         * @param pointF Representation of the relative end position from top-left to bottom-right of bitmap.
         *               Values should be between [0,1]
         */
        public Builder setAnchorPosition(@NonNull PointF pointF) {
            // Copies x and y, so later changes to pointF do not reach the marker.
            mData.mAnchorPosition.set(pointF.x, pointF.y);
            return this;
        }

        public Builder withLabel(@NonNull String label) {
            mData.mStyledLabel = new StyledText(label);
            return this;
        }

        public Builder withLabel(@NonNull StyledText styledLabel) {
            mData.mStyledLabel = styledLabel;
            return this;
        }

        public Builder setMaxZoomLevel(float maxZoom) {
            mData.mMaxZoomLevel = maxZoom;
            return this;
        }

        public Builder setMinZoomLevel(float minZoom) {
            mData.mMinZoomLevel = minZoom;
            return this;
        }

        /**
         * Sets clickable area of the marker.
         * @param left x coordinate from top-left corner of the bitmap.
         * @param top y coordinate from top-left corner of the bitmap.
         * @param right x coordinate from top-left corner of the bitmap.
         * @param bottom y coordinate from top-left corner of the bitmap.
         */
        public Builder setClickableArea(int left, int top, int right, int bottom) {
            // Stored unscaled. Scaling happens only in getClickableRectInternal.
            mData.mClickableArea.set(left, top, right, bottom);
            return this;
        }
    }
}
