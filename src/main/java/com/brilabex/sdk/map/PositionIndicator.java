package com.brilabex.sdk.map;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.ColorInt;
import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The {@code PositionIndicator} class represents the current
 * position indicator displayed on the specific map view and provides access to it's
 * visual properties.
 */

public class PositionIndicator
{
    /**
     * Zero means no native object is attached. Every public accessor checks this before passing
     * the handle to native code.
     */
    private long mNativeRef = 0;

    /**
     * Package-private: instances are created within the map package and are unusable until init
     * supplies a handle.
     */
    PositionIndicator()
    {
        // do nothing
    }

    /**
     * For internal use only.
     */
    void init(long nativeRef)
    {
        mNativeRef = nativeRef;
    }

    /**
     * For internal use only.
     */
    void destroy()
    {
        // Only the Java-side handle is cleared here. From now on every accessor throws
        // IllegalStateException instead of calling native code.
        mNativeRef = 0;
    }

    /**
     * For internal use only.
     */
    void saveInstanceState(MapView.MapDataModel mapDataModel)
    {
        // Hands this instance to the data model's onPositionIndicatorDestroy; no other state is
        // saved in this method.
        mapDataModel.onPositionIndicatorDestroy(this);
    }

    /**
     * Returns {@code true} if this {@code PositionIndicator} instance is valid
     * and {@code false} otherwise.
     * @return {@code true} if this {@code PositionIndicator} instance is valid
     * and {@code false} otherwise.
     */
    public boolean isValid()
    {
        return mNativeRef != 0;
    }

    private void checkValidity()
    {
        // Thrown before any native call, so a zero handle never reaches the native side.
        if(!isValid())
        {
            throw new IllegalStateException("Map surface is not created yet or destroyed already");
        }
    }

    /**
     * Returns whether indicator is visible or not.
     *
     * @return true if indicator is visible, false otherwise.
     * @see #setVisible(boolean)
     * @two-way-binding
     */
    public boolean isVisible()
    {
        checkValidity();
        return IsVisible(mNativeRef);
    }

    /**
     * Shows or hides the indicator.
     *
     * @param visible Boolean value to show or hide the indicator.
     * @see #isVisible
     */
    public void setVisible(boolean visible)
    {
        checkValidity();
        SetVisible(mNativeRef, visible);
    }

    /**
     * This function returns the accuracy indicator color as an int value.
     * Format: 32-bit value in ARGB format (hex).
     *
     * @return Int value representing color
     * @see #setAccuracyIndicatorColor(int)
     * @two-way-binding
     */
    public int getAccuracyIndicatorColor()
    {
        checkValidity();
        return GetAccuracyIndicatorColor(mNativeRef);
    }

    /**
     * This function sets the accuracy indicator color.
     * Format: 32-bit value in ARGB format (hex).
     *
     * @param accuracyColor Color of the indicator
     * @see #getAccuracyIndicatorColor()
     */
    public void setAccuracyIndicatorColor(int accuracyColor)
    {
        checkValidity();
        SetAccuracyIndicatorColor(mNativeRef, accuracyColor);
    }

    /**
     * Returns whether accuracy indicator is visible or not.
     *
     * @return true if accuracy indicator is visible, false otherwise.
     * @see #setAccuracyIndicatorVisible(boolean)
     * @see #setVisible(boolean)
     * @see #isVisible()
     * @two-way-binding
     */
    public boolean isAccuracyIndicatorVisible()
    {
        checkValidity();
        return IsAccuracyIndicatorVisible(mNativeRef);
    }

    /**
     * Shows or hides the accuracy indicator.
     *
     * @param accuracyIndicatorVisible Boolean value to show or hide the indicator.
     * @see #isAccuracyIndicatorVisible
     */
    public void setAccuracyIndicatorVisible(boolean accuracyIndicatorVisible)
    {
        checkValidity();
        SetAccuracyIndicatorVisible(mNativeRef, accuracyIndicatorVisible);
    }

    /**
     * Returns current position indicator type.
     *
     * @return current position indicator type.
     * @see Type
     */
    public int getIndicatorType()
    {
        checkValidity();
        return GetIndicatorType(mNativeRef);
    }

    /**
     * Set the position indicator type. The type specify what "type" of
     * position data will be used for indicator placement. For now
     * there are two different "types": map matched or raw
     * GPS.
     *
     * @param type Type to set
     * @see Type
     */
    public void setIndicatorType(@Type int type)
    {
        checkValidity();
        SetIndicatorType(mNativeRef, type);
    }

    /**
     * Returns current position indicator rotation mode.
     *
     * @return current position indicator rotation mode.
     * @see Rotation
     */
    @Rotation
    public int getIndicatorRotation()
    {
        checkValidity();
        return GetIndicatorRotation(mNativeRef);
    }

    /**
     * Set the position indicator rotation mode. The type specify
     * which rotation will be used to indicator rotation.
     *
     * @param rotation Rotation mode to set
     * @see Rotation
     */
    public void setIndicatorRotation(@Rotation int rotation)
    {
        checkValidity();
        SetIndicatorRotation(mNativeRef, rotation);
    }

    /**
     * JNI wrappers
     */
    private native boolean IsVisible(long nativeRef);
    private native void SetVisible(long nativeRef, boolean visible);

    private native int GetAccuracyIndicatorColor(long nativeRef);
    private native void SetAccuracyIndicatorColor(long nativeRef, int accuracyColor);

    private native boolean IsAccuracyIndicatorVisible(long nativeRef);
    private native void SetAccuracyIndicatorVisible(long nativeRef, boolean accuracyIndicatorVisible);

    private native int GetIndicatorType(long nativeRef);
    private native void SetIndicatorType(long nativeRef, int type);

    private native int GetIndicatorRotation(long nativeRef);
    private native void SetIndicatorRotation(long nativeRef, int rotation);

    /**
     * Indicator type id
     */
    @Retention(RetentionPolicy.CLASS)
    @IntDef({Type.MapMatched, Type.RawGPS})
    public @interface Type {
        /**
         * Position indicator must snap to current route
         */
        int MapMatched = 0;
        /**
         * Position indicator places accordingly to current raw gps data
         */
        int RawGPS = 1;
    }

    /**
     * Indicator rotation mode.
     *
     * @see #getIndicatorRotation()
     * @see #setIndicatorRotation(int)
     */
    @Retention(RetentionPolicy.CLASS)
    @IntDef({Rotation.MapMatched, Rotation.Attitude})
    public @interface Rotation {
        /**
         * Position indicator rotation mode that refer to the direction of
         * the current route in the closest point.
         */
        int MapMatched = 0;
        /**
         * Position indicator rotation mode that refer to the current
         * device movement direction.
         */
        int Attitude = 1;
    }

    /**
     * Parcelable snapshot of the indicator settings. The defaults are visible, accuracy circle
     * visible, map-matched type and rotation, and color 0, which in ARGB is fully transparent.
     */
    public static class State implements Parcelable
    {
        /**
         * Position indicator visible state.
         */
        public boolean visible = true;

        /**
         * Position indicator accuracy indicator visible state.
         */
        public boolean accuracyIndicatorVisible = true;

        /**
         * Position indicator accuracy indicator color.
         */
        @ColorInt
        public int color = 0;

        /**
         * Position indicator type
         *
         * @see PositionIndicator#getIndicatorType()
         * @see PositionIndicator#setIndicatorType(int)
         */
        @Type
        public int type = Type.MapMatched;

        /**
         * Position indicator rotation mode
         *
         * @see PositionIndicator#getIndicatorRotation()
         * @see PositionIndicator#setIndicatorRotation(int)
         */
        @Rotation
        public int rotation = Rotation.MapMatched;

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            // Write order is color, visible, accuracy, rotation, type, which differs from the
            // field order. State(Parcel) must read in this same sequence.
            dest.writeInt(this.color);
            // Booleans go out as one byte, 1 or 0. On reading, any nonzero byte becomes true.
            dest.writeByte(this.visible ? (byte) 1 : (byte) 0);
            dest.writeByte(this.accuracyIndicatorVisible ? (byte) 1 : (byte) 0);
            dest.writeInt(this.rotation);
            dest.writeInt(this.type);
        }

        public State()
        {
        }

        protected State(Parcel in)
        {
            this.color = in.readInt();
            this.visible = in.readByte() != 0;
            this.accuracyIndicatorVisible = in.readByte() != 0;
            this.rotation = in.readInt();
            this.type = in.readInt();
        }

        public static final Parcelable.Creator<State> CREATOR = new Parcelable.Creator<State>()
        {
            @Override
            public State createFromParcel(Parcel source)
            {
                return new State(source);
            }

            @Override
            public State[] newArray(int size)
            {
                return new State[size];
            }
        };
    }
}
