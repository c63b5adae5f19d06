/*
 * Holds a polyline's vertex list and drawing style: line width, primary and secondary colors, dash
 * settings, scalable-width and border flags, and corner radius. When the data is built, the
 * inherited position is set to the first vertex, and the nested Builder then appends vertices and
 * sets style fields directly on the data object it wraps. writeToParcel and the Parcel constructor
 * move every field through a Parcel in one matching order, with booleans carried as ints. equals
 * and hashCode cover the same fields on top of the superclass.
 */
package com.brilabex.sdk.map.object.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.brilabex.sdk.map.object.MapPolyline;
import com.brilabex.sdk.position.GeoCoordinates;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Defines appearance and position of the {@link com.brilabex.sdk.map.object.MapPolyline}.
 */
public class PolylineData extends ViewObjectData {

    /**
     * Each Parcel is handed to the protected constructor, which reads it back in writeToParcel's
     * order.
     */
    public static final Parcelable.Creator<PolylineData> CREATOR = new Parcelable.Creator<PolylineData>() {
        @Override
        public PolylineData createFromParcel(Parcel in) {
            return new PolylineData(in);
        }

        @Override
        public PolylineData[] newArray(int size) {
            return new PolylineData[size];
        }
    };

    /**
     * Both building constructors start this list with at least one vertex, and that first vertex
     * is the position passed to the superclass.
     */
    @NonNull
    private final List<GeoCoordinates> mVertices;
    /**
     * Defaults stay until a Builder setter replaces them: width 3, dash and second dash length 3
     * each, corner radius 1.5, borders on, dashing and scalable width off.
     */
    private float mLineWidth = 3;
    @ColorInt
    private int mPrimaryColor = DEFAULT_OBJECT_COLOR;
    @ColorInt
    private int mSecondaryColor = DEFAULT_OBJECT_COLOR;
    private boolean mDashed = false;
    private boolean mHasScalableWidth = false;
    private boolean mHasBorders = true;
    private float mDashLength = 3;
    private float mDashSecondaryLength = 3;
    private float mCornerRadius = 1.5f;

    protected PolylineData(Parcel in) {
        super(in);
        // requireNonNull turns a null list from the Parcel into an immediate NullPointerException,
        // so mVertices is never null.
        mVertices = Objects.requireNonNull(in.createTypedArrayList(GeoCoordinates.CREATOR));
        mLineWidth = in.readFloat();
        mPrimaryColor = in.readInt();
        mSecondaryColor = in.readInt();
        // A read int of 0 means true and any other value false, matching writeToParcel, which
        // writes true as 0; for example, a dashed line is written as 0 and read back as dashed.
        mDashed = in.readInt() == 0;
        mHasScalableWidth = in.readInt() == 0;
        mHasBorders = in.readInt() == 0;
        mDashLength = in.readFloat();
        mDashSecondaryLength = in.readFloat();
        mCornerRadius = in.readFloat();
    }

    /**
     * The given position becomes the only vertex so far, and addVertices appends after it.
     */
    private PolylineData(@NonNull GeoCoordinates position) {
        super(position);
        mVertices = new ArrayList<>();
        mVertices.add(position);
    }

    private PolylineData(@NonNull List<GeoCoordinates> vertices) {
        // The super call needs a position before any field is set, so the static helper takes the
        // first vertex and rejects an empty list first.
        super(getFirstCheckNotNull(vertices));
        // The caller's list is copied. addVertices appends to the copy, and later outside changes
        // do not show up here.
        mVertices = new ArrayList<>(vertices);
    }

    @NonNull
    private static GeoCoordinates getFirstCheckNotNull(@NonNull List<GeoCoordinates> vertices) {
        // An empty list throws IllegalArgumentException here, and a null list throws
        // NullPointerException from isEmpty.
        if (vertices.isEmpty()) {
            throw new IllegalArgumentException("No vertex defined for the Polyline");
        }
        return vertices.get(0);
    }

    @NonNull
    public List<GeoCoordinates> getVertices() {
        // Returns the stored list itself, so changes made through it alter this data's equals and
        // hashCode results.
        return mVertices;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    @ColorInt
    public int getLineColor() {
        // Returns the primary color, the one that setLineColor sets.
        return mPrimaryColor;
    }

    @ColorInt
    public int getSecondaryColor() {
        return mSecondaryColor;
    }

    public boolean isDashed() {
        return mDashed;
    }

    public boolean hasScalableWidth() {
        return mHasScalableWidth;
    }

    public boolean hasBorders() {
        return mHasBorders;
    }

    public float getDashLength() {
        return mDashLength;
    }

    public float getSecondaryDashLength() {
        return mDashSecondaryLength;
    }

    public float getCornerRadius() {
        return mCornerRadius;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes rather than using instanceof means a subclass instance never equals a
        // PolylineData.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        PolylineData that = (PolylineData) o;

        // Float.compare counts NaN as equal to NaN and tells 0.0f from -0.0f; vertices are
        // compared last with List.equals, so the same points in another order make the objects
        // unequal.
        if (Float.compare(that.mLineWidth, mLineWidth) != 0) return false;
        if (mPrimaryColor != that.mPrimaryColor) return false;
        if (mSecondaryColor != that.mSecondaryColor) return false;
        if (mDashed != that.mDashed) return false;
        if (mHasScalableWidth != that.mHasScalableWidth) return false;
        if (mHasBorders != that.mHasBorders) return false;
        if (Float.compare(that.mDashLength, mDashLength) != 0) return false;
        if (Float.compare(that.mDashSecondaryLength, mDashSecondaryLength) != 0) return false;
        if (Float.compare(that.mCornerRadius, mCornerRadius) != 0) return false;
        return mVertices.equals(that.mVertices);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + mVertices.hashCode();
        // A width of 0.0f or -0.0f adds 0 here, because -0.0f != +0.0f is false; any other value
        // adds its bit pattern, so widths equal under Float.compare still hash alike.
        result = 31 * result + (mLineWidth != +0.0f ? Float.floatToIntBits(mLineWidth) : 0);
        result = 31 * result + mPrimaryColor;
        result = 31 * result + mSecondaryColor;
        result = 31 * result + (mDashed ? 1 : 0);
        result = 31 * result + (mHasScalableWidth ? 1 : 0);
        result = 31 * result + (mHasBorders ? 1 : 0);
        result = 31 * result + (mDashLength != +0.0f ? Float.floatToIntBits(mDashLength) : 0);
        result = 31 * result + (mDashSecondaryLength != +0.0f ? Float.floatToIntBits(mDashSecondaryLength) : 0);
        result = 31 * result + (mCornerRadius != +0.0f ? Float.floatToIntBits(mCornerRadius) : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Vertices go right after the superclass fields and before the scalars, the same order the
        // Parcel constructor reads.
        dest.writeTypedList(mVertices);
        dest.writeFloat(mLineWidth);
        dest.writeInt(mPrimaryColor);
        dest.writeInt(mSecondaryColor);
        // True is written as 0 and false as 1, the encoding the Parcel constructor reads back;
        // changing one side alone would flip all three flags.
        dest.writeInt(mDashed ? 0 : 1);
        dest.writeInt(mHasScalableWidth ? 0 : 1);
        dest.writeInt(mHasBorders ? 0 : 1);
        dest.writeFloat(mDashLength);
        dest.writeFloat(mDashSecondaryLength);
        dest.writeFloat(mCornerRadius);
    }

    /**
     * Builder class for defining {@link MapPolyline}.
     */
    public static final class Builder extends ViewObjectDataBuilder<Builder, MapPolyline, PolylineData> {

        public Builder(@NonNull GeoCoordinates position, @NonNull ObjectCreator<MapPolyline, PolylineData> polylineCreator) {
            // The builder's data starts with this single vertex.
            super(new PolylineData(position), polylineCreator);
        }

        public Builder(@NonNull List<GeoCoordinates> vertices, @NonNull ObjectCreator<MapPolyline, PolylineData> polylineCreator) {
            // The list constructor copies the vertices and throws on an empty list, so a builder
            // never starts with zero vertices.
            super(new PolylineData(vertices), polylineCreator);
        }

        /**
         * Adds next vertices to the {@link MapPolyline}.
         * @param vertices Vertices to append.
         */
        public Builder addVertices(@NonNull List<GeoCoordinates> vertices) {
            // Appends after the existing vertices in the given order; duplicates are kept, and an
            // empty list changes nothing.
            mData.mVertices.addAll(vertices);
            return this;
        }

        /**
         * @see #addVertices(List) addVertices
         */
        public Builder addVertices(@NonNull GeoCoordinates... vertices) {
            // Arrays.asList wraps the varargs array, so the points are appended in argument order;
            // a call with no arguments appends nothing.
            mData.mVertices.addAll(Arrays.asList(vertices));
            return this;
        }

        /**
         * Sets line width.
         * @param width Line width to be rendered.
         */
        public Builder setLineWidth(float width) {
            // Any float is stored as given; this builder makes no range check.
            mData.mLineWidth = width;
            return this;
        }

        /**
         * Sets primary color of the line in ARGB format.
         * @param primaryColor Primary line color.
         */
        public Builder setLineColor(@ColorInt int primaryColor) {
            mData.mPrimaryColor = primaryColor;
            return this;
        }

        /**
         * Sets secondary color of the line in ARGB format.
         * @param secondaryColor Secondary line color.
         */
        public Builder setSecondaryColor(@ColorInt int secondaryColor) {
            mData.mSecondaryColor = secondaryColor;
            return this;
        }

        /**
         * Sets polyline to be drawn dashed.
         * @param dashed True for dashed line. False means solid line.
         */
        public Builder setDashed(boolean dashed) {
            // Only the flag is stored; both dash lengths keep their values whether dashing is on
            // or off.
            mData.mDashed = dashed;
            return this;
        }

        /**
         * Sets scalable width.
         * @param scalableWidth Displays if line width is scalable.
         */
        public Builder setScalableWidth(boolean scalableWidth) {
            mData.mHasScalableWidth = scalableWidth;
            return this;
        }

        /**
         * Sets if polyline object will have borders.
         * @param hasBorders Specifies borders state.
         */
        public Builder setBorders(boolean hasBorders) {
            mData.mHasBorders = hasBorders;
            return this;
        }

        /**
         * Sets a length of the dash.
         * @param dashLength A length of the dash.
         */
        public Builder setDashLength(float dashLength) {
            // No range check is made, so zero or negative lengths are stored as given.
            mData.mDashLength = dashLength;
            return this;
        }

        /**
         * Sets second part length of the dashed line.
         * @param secondaryDashLength A length of the second part.
         */
        public Builder setSecondaryDashLength(float secondaryDashLength) {
            mData.mDashSecondaryLength = secondaryDashLength;
            return this;
        }

        /**
         * Sets radius of the polyline corner.
         * @param radius A radius of the corner.
         */
        public Builder setCornerRadius(float radius) {
            // The radius is stored as given, with no range check.
            mData.mCornerRadius = radius;
            return this;
        }
    }


}
