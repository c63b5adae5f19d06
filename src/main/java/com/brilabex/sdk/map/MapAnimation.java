package com.brilabex.sdk.map;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Class defining a map animation
 */
public class MapAnimation implements Parcelable {

    /**
     * Types of animation interpolation
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface InterpolationCurve {
        /**
         * Linear interpolation of animation
         */
         int Linear = 0;

        /**
         * Accelerate interpolation of animation
         */
         int Accelerate = 1;

        /**
         * Decelerate interpolation of animation
         */
         int Decelerate = 2;

        /**
         * Accelerate-decelerate interpolation of animation
         */
         int AccelerateDecelerate = 3;

        /**
         * Bounce interpolation of animation
         */
         int Bounce = 4;
    }

    /**
     * Shared instance with zero duration and linear curve. Its users include
     * MapCenterSettings.INVALID, so the setters below refuse to change it.
     */
    public static final MapAnimation NONE = new MapAnimation();
    public static final Creator<MapAnimation> CREATOR = new Creator<MapAnimation>() {
        @Override
        public MapAnimation createFromParcel(Parcel in) {
            return new MapAnimation(in);
        }

        @Override
        public MapAnimation[] newArray(int size) {
            return new MapAnimation[size];
        }
    };
    private int mAnimationCurve;
    private long mDuration;

    /**
     * No animation
     */
    public MapAnimation() {
        // Zero duration with a linear curve means no visible animation.
        this(0, InterpolationCurve.Linear);
    }

    /**
     * Parameterized constructor
     *
     * @param duration         duration of animation
     * @param animationCurve   animation curve interpolation  @see {@link InterpolationCurve InterpolationCurve}
     */
    public MapAnimation(long duration, @InterpolationCurve int animationCurve) {
        // Neither the duration nor the curve is validated, so negative or unknown values are
        // stored as given.
        this.mAnimationCurve = animationCurve;
        this.mDuration = duration;
    }

    /**
     * @return duration of animation
     */
    public long getDuration() {
        return mDuration;
    }

    /**
     * sets duration of animation
     *
     * @param duration new duration animation
     */
    public void setDuration(long duration) {
        if (this == NONE) throw new UnsupportedOperationException("MapAnimation.NONE is shared");
        mDuration = duration;
    }

    /**
     * @return animation curve interpolation  @see {@link InterpolationCurve InterpolationCurve}
     */
    @InterpolationCurve
    public int getAnimationCurve() {
        return mAnimationCurve;
    }

    /**
     * @param animationCurve new animation curve interpolation @see {@link InterpolationCurve InterpolationCurve}
     */
    public void setAnimationCurve(@InterpolationCurve int animationCurve) {
        if (this == NONE) throw new UnsupportedOperationException("MapAnimation.NONE is shared");
        mAnimationCurve = animationCurve;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MapAnimation that = (MapAnimation) o;

        if (mAnimationCurve != that.mAnimationCurve) return false;
        return mDuration == that.mDuration;
    }

    @Override
    public int hashCode() {
        int result = mAnimationCurve;
        result = 31 * result + (int) (mDuration ^ (mDuration >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "Curve " + mAnimationCurve + ", duration " + mDuration;
    }

    /**
     * Reads must follow writeToParcel's order, an int curve then a long duration. Swapping them
     * would misread the bytes.
     */
    protected MapAnimation(Parcel in) {
        mAnimationCurve = in.readInt();
        mDuration = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The curve is written before the duration, and the Parcel constructor reads them back in
        // that order.
        dest.writeInt(mAnimationCurve);
        dest.writeLong(mDuration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
