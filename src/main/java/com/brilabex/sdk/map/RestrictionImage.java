package com.brilabex.sdk.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.brilabex.sdk.utils.DrawableHelper;

/**
 * Represents restriction image and its properties.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class RestrictionImage {
    // Holds two plain ints with no getters here. create is the only way to build one.
    public static final class Config {
        private final int countrySignage;
        private final int restrictionType;

        private Config(int countrySignage, int restrictionType) {
            this.countrySignage = countrySignage;
            this.restrictionType = restrictionType;
        }

        public static Config create(int countrySignage, int restrictionType) {
            return new Config(countrySignage, restrictionType);
        }
    }

    private final int drawable;
    private final Bitmap bitmap;
    private final PointF imageAnchor;
    private final PointF labelAnchor;

    // Bitmap-based image: drawable stays 0, which Android never assigns as a resource id, so it
    // reads as "no resource".
    private RestrictionImage(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.drawable = 0;
        // Both anchors default to the center (0.5, 0.5). Each instance gets its own PointF
        // objects, so the builder setters affect only this image.
        this.imageAnchor = new PointF(0.5F, 0.5F);
        this.labelAnchor = new PointF(0.5F, 0.5F);
    }

    private RestrictionImage(@DrawableRes int drawable) {
        this.drawable = drawable;
        this.bitmap = null;
        this.imageAnchor = new PointF(0.5F, 0.5F);
        this.labelAnchor = new PointF(0.5F, 0.5F);
    }

    /**
     * Get drawable resource identifier used for creating restriction image.
     *
     * @return Drawable resource
     */
    @DrawableRes
    public int getDrawable() {
        return drawable;
    }

    /**
     * Get a bitmap for the drawable resource.
     *
     * @param context base context
     * @return Bitmap for the drawable resource
     */
    private Bitmap getBitmap(@NonNull Context context) {
        // A supplied bitmap takes precedence over the drawable id. It is scaled on every call,
        // while the resource is decoded from the context.
        if (bitmap != null) {
            return DrawableHelper.getScaledBitmap(bitmap);
        }
        return DrawableHelper.decodeDrawable(context, drawable);
    }

    /**
     * Get the image anchor that is used adjusting position of the image.
     *
     * @return Float array containing x and y coordinate of the image anchor
     */
    @NonNull
    private float[] getImageAnchor() {
        // Returns a new array each call, so callers cannot move the stored anchor through it.
        return new float[] {imageAnchor.x, imageAnchor.y};
    }

    /**
     * Get the label anchor used adjusting position of the label.
     *
     * Note: Label usage is deprecated
     *
     * @return Float array containing x and y coordinate of the label anchor
     * @see RestrictionLabelListener
     */
    @Deprecated
    @NonNull
    private float[] getLabelAnchor() {
        return new float[] {labelAnchor.x, labelAnchor.y};
    }

    /**
     * Builder that is used for creating {@link RestrictionImage} instance.
     */
    public final static class Builder {
        /**
         * The builder wraps one instance. build returns that same object, so setters called after
         * build still change the image already handed out.
         */
        private final RestrictionImage image;

        /**
         * Create new instance with a drawable resource.
         *
         * @param drawableId drawable resource
         */
        public Builder(@DrawableRes int drawableId) {
            this.image = new RestrictionImage(drawableId);
        }

        /**
         * Create new instance with a bitmap.
         *
         * @param bitmap the source bitmap
         */
        public Builder(@NonNull Bitmap bitmap) {
            this.image = new RestrictionImage(bitmap);
        }

        /**
         * Set image anchor that is used adjusting position of the image. Anchor (0.0, 0.0) corresponds to top-left
         * corner of the image,  (1.0, 1.0) corresponds to bottom-right.
         *
         * @param x x position of image anchor
         * @param y y position of image anchor
         * @return {@code Builder} builder instance
         */
        @NonNull
        public Builder setImageAnchor(@SuppressWarnings("SameParameterValue") float x, float y) {
            // No range check: values outside 0 to 1 are stored as given.
            image.imageAnchor.set(x, y);
            return this;
        }

        /**
         * Set image anchor that is used adjusting position of the image. Anchor (0.0, 0.0) corresponds to top-left
         * corner of the image,  (1.0, 1.0) corresponds to bottom-right.
         *
         * @param anchor image anchor
         * @return {@code Builder} builder instance
         */
        @NonNull
        public Builder setImageAnchor(@NonNull PointF anchor) {
            // Copies the coordinates, so later changes to the passed PointF do not affect the
            // image.
            image.imageAnchor.set(anchor);
            return this;
        }

        /**
         * Set label anchor that is used adjusting position of the label. Coordinates has to be in range from 0 to 1.
         * Anchor (0.0, 0.0) corresponds to top-left corner of the label, (1. 1.) corresponds to bottom-right corner of
         * the label.
         *
         * @param x x position of label anchor
         * @param y y position of label anchor
         * @return {@code Builder} builder instance
         */
        @Deprecated
        @NonNull
        public Builder setLabelAnchor(@SuppressWarnings("SameParameterValue") float x, float y) {
            image.labelAnchor.set(x, y);
            return this;
        }

        /**
         * Set label anchor that is used adjusting position of the label. Coordinates has to be in range from 0 to 1.
         * Anchor (0.0, 0.0) corresponds to top-left corner of the label, (1. 1.) corresponds to bottom-right corner of
         * the label.
         * @param anchor label anchor
         * @return {@code Builder} builder instance
         */
        @Deprecated
        @NonNull
        public Builder setLabelAnchor(@NonNull PointF anchor) {
            image.labelAnchor.set(anchor);
            return this;
        }

        /**
         * Creates a restriction image instance with the set properties.
         *
         * @return {@link RestrictionImage} instance with the set properties.
         */
        @NonNull
        public RestrictionImage build() {
            return image;
        }
    }
}
