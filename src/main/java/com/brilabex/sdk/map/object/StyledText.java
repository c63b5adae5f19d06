/*
 * Pairs a text string with a mutable MapTextStyle and makes both parcelable and comparable by
 * value. equals and hashCode combine text and style null-safely. Each class writes its fields to a
 * Parcel in exactly the order its Parcel constructor reads them back, so the two must change
 * together.
 */
package com.brilabex.sdk.map.object;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

public class StyledText implements Parcelable {

    private MapTextStyle mMapTextStyle;
    private String mText;

    /**
     * Gives an empty string with a default style, so a new instance has non-null text and style.
     */
    public StyledText() {
        this("");
    }

    public StyledText(String text) {
        // Each instance created this way gets its own fresh MapTextStyle with the default values.
        this(text, new MapTextStyle());
    }

    public StyledText(String text, MapTextStyle mapTextStyle) {
        this.mText = text;
        // The style is kept by reference, so setters called on a MapTextStyle shared between
        // several StyledText objects affect all of them.
        this.mMapTextStyle = mapTextStyle;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        this.mText = text;
    }

    public MapTextStyle getMapTextStyle() {
        return mMapTextStyle;
    }

    public void setMapTextStyle(MapTextStyle mapTextStyle) {
        this.mMapTextStyle = mapTextStyle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StyledText that = (StyledText) o;

        // Two null texts count as equal; a null and a non-null text do not.
        if (mText != null ? !mText.equals(that.mText) : that.mText != null) return false;
        return mMapTextStyle != null ? mMapTextStyle.equals(that.mMapTextStyle) : that.mMapTextStyle == null;
    }

    @Override
    public int hashCode() {
        int result = mText != null ? mText.hashCode() : 0;
        // Null text or style contributes 0, which keeps hashCode consistent with the null handling
        // in equals.
        result = 31 * result + (mMapTextStyle != null ? mMapTextStyle.hashCode() : 0);
        return result;
    }

    /**
     * Style of a StyledText: text size, border size, text color and border color.
     */
    public static class MapTextStyle implements Parcelable {

        /**
         * The defaults are text size 12, border size 1, opaque black text and an opaque white
         * border, stored as packed ARGB ints.
         */
        private float mTextSize = 12f;
        private float mBorderSize = 1f;
        private int mTextColor = Color.argb(255, 0, 0, 0);
        private int mBorderColor = Color.argb(255, 255, 255, 255);

        public MapTextStyle() {
        }

        public float getTextSize() {
            return mTextSize;
        }

        public void setTextSize(float textSize) {
            this.mTextSize = textSize;
        }

        public float getBorderSize() {
            return mBorderSize;
        }

        public void setBorderSize(float borderSize) {
            this.mBorderSize = borderSize;
        }

        public int getTextColor() {
            return mTextColor;
        }

        public void setTextColor(int textColor) {
            this.mTextColor = textColor;
        }

        public int getBorderColor() {
            return mBorderColor;
        }

        public void setBorderColor(int borderColor) {
            this.mBorderColor = borderColor;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            MapTextStyle that = (MapTextStyle) o;

            // Float.compare treats NaN as equal to itself and tells 0.0 apart from -0.0, unlike
            // ==.
            if (Float.compare(that.mTextSize, mTextSize) != 0) return false;
            if (Float.compare(that.mBorderSize, mBorderSize) != 0) return false;
            if (mTextColor != that.mTextColor) return false;
            return mBorderColor == that.mBorderColor;
        }

        @Override
        public int hashCode() {
            // Both +0.0f and -0.0f fail the != test and hash to 0; other sizes use their raw bit
            // pattern.
            int result = (mTextSize != +0.0f ? Float.floatToIntBits(mTextSize) : 0);
            result = 31 * result + (mBorderSize != +0.0f ? Float.floatToIntBits(mBorderSize) : 0);
            result = 31 * result + mTextColor;
            result = 31 * result + mBorderColor;
            return result;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // Writes text size, border size, text color, border color; the Parcel constructor must
            // read them in this same order.
            out.writeFloat(mTextSize);
            out.writeFloat(mBorderSize);
            out.writeInt(mTextColor);
            out.writeInt(mBorderColor);
        }

        protected MapTextStyle(Parcel in) {
            mTextSize = in.readFloat();
            mBorderSize = in.readFloat();
            mTextColor = in.readInt();
            mBorderColor = in.readInt();
        }

        public static final Creator<MapTextStyle> CREATOR = new Creator<MapTextStyle>() {
            @Override
            public MapTextStyle createFromParcel(Parcel in) {
                return new MapTextStyle(in);
            }

            @Override
            public MapTextStyle[] newArray(int size) {
                return new MapTextStyle[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(mText);
        // writeParcelable records the style's class before its fields; a null style is written as
        // a null marker and read back as null.
        out.writeParcelable(mMapTextStyle, flags);
    }

    protected StyledText(Parcel in) {
        mText = in.readString();
        // The MapTextStyle class loader lets readParcelable find MapTextStyle.CREATOR.
        mMapTextStyle = in.readParcelable(MapTextStyle.class.getClassLoader());
    }

    public static final Creator<StyledText> CREATOR = new Creator<StyledText>() {
        @Override
        public StyledText createFromParcel(Parcel in) {
            return new StyledText(in);
        }

        @Override
        public StyledText[] newArray(int size) {
            return new StyledText[size];
        }
    };
}
