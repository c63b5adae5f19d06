/*
 * Holds the settings of a map circle: a center kept as the inherited position, plus radius, line
 * width, line color and fill color. The nested Builder wraps a fresh instance, and its setters
 * write these fields straight into it. The Parcel constructor and writeToParcel move the fields
 * through a Parcel in one fixed order after the superclass fields. equals and hashCode extend the
 * superclass versions with the same four fields.
 */
package com.brilabex.sdk.map.object.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.brilabex.sdk.map.object.MapCircle;
import com.brilabex.sdk.position.GeoCoordinates;

public class CircleData extends ViewObjectData {

    public static final Parcelable.Creator<CircleData> CREATOR = new Parcelable.Creator<CircleData>() {
        @Override
        public CircleData createFromParcel(Parcel in) {
            return new CircleData(in);
        }

        @Override
        public CircleData[] newArray(int size) {
            return new CircleData[size];
        }
    };

    /**
     * Defaults stay until a Builder setter replaces them: radius 20, line width 1.
     */
    private double mRadius = 20d;
    private int mLineWidth = 0x01;
    @ColorInt
    private int mLineColor = 0x00;
    @ColorInt
    private int mFillColor = DEFAULT_OBJECT_COLOR;

    /**
     * Reads the superclass fields first, then radius, line width, line color and fill color; this
     * must match writeToParcel's order, or every later value is read from the wrong bytes.
     */
    protected CircleData(Parcel in) {
        super(in);
        mRadius = in.readDouble();
        mLineWidth = in.readInt();
        mLineColor = in.readInt();
        mFillColor = in.readInt();
    }

    private CircleData(@NonNull GeoCoordinates position) {
        super(position);
    }

    @NonNull
    public GeoCoordinates getCenter() {
        return getPosition();
    }

    public double getRadius() {
        return mRadius;
    }

    public int getLineWidth() {
        return mLineWidth;
    }

    @ColorInt
    public int getLineColor() {
        return mLineColor;
    }

    @ColorInt
    public int getFillColor() {
        return mFillColor;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes rather than using instanceof means a subclass instance never equals a
        // CircleData.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        CircleData that = (CircleData) o;

        // Double.compare counts NaN as equal to NaN and tells 0.0 from -0.0, matching hashCode,
        // which hashes the raw bits.
        if (Double.compare(that.mRadius, mRadius) != 0) return false;
        if (mLineWidth != that.mLineWidth) return false;
        if (mLineColor != that.mLineColor) return false;
        return mFillColor == that.mFillColor;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        long temp;
        temp = Double.doubleToLongBits(mRadius);
        // Folds the 64-bit pattern of the radius into 32 bits by XORing the high half onto the low
        // half.
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + mLineWidth;
        result = 31 * result + mLineColor;
        result = 31 * result + mFillColor;
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeDouble(mRadius);
        dest.writeInt(mLineWidth);
        dest.writeInt(mLineColor);
        dest.writeInt(mFillColor);
    }

    /**
     * Builder class for defining MapCircle
     */
    public static final class Builder extends ViewObjectDataBuilder<Builder, MapCircle, CircleData> {

        public Builder(@NonNull GeoCoordinates position, @NonNull ObjectCreator<MapCircle, CircleData> objectCreator) {
            super(new CircleData(position), objectCreator);
        }


        public Builder setRadius(double radius) {
            mData.mRadius = radius;
            return this;
        }

        public Builder setLineWidth(int lineWidth) {
            mData.mLineWidth = lineWidth;
            return this;
        }

        public Builder setLineColor(@ColorInt int lineColor) {
            mData.mLineColor = lineColor;
            return this;
        }

        public Builder setFillColor(@ColorInt int fillColor) {
            mData.mFillColor = fillColor;
            return this;
        }
    }
}
