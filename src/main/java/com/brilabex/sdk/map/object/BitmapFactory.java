/*
 * Supplies a bitmap built by a subclass's createBitmap and registers it in native code, together
 * with a scaled copy from DrawableHelper, keeping the returned handle. init runs lazily from
 * getBitmap or getNativeImage. update rebuilds both bitmaps and sends them under the same handle.
 * recycle releases the handle and zeroes it, and finalize calls it as well. Equality and hash use
 * the full-size bitmap when one is present, otherwise subclass hooks.
 */
package com.brilabex.sdk.map.object;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.util.Log;

import com.brilabex.sdk.utils.DrawableHelper;

public abstract class BitmapFactory implements Parcelable {
    
    private static final String TAG = BitmapFactory.class.getSimpleName();
    
    /**
     * Native handle; 0 means not registered or already released.
     */
    private long mNativeImage;
    private Bitmap mFullsizeBitmap;
    private Bitmap mScaledBitmap;

    protected BitmapFactory() {
    }

    protected BitmapFactory(Bitmap fullSize, Bitmap scaled, long nativeImage) {
        mFullsizeBitmap = fullSize;
        mScaledBitmap = scaled;
        mNativeImage = nativeImage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof BitmapFactory)) {
            return false;
        }

        if (mFullsizeBitmap != null) {
            Bitmap other = ((BitmapFactory) obj).mFullsizeBitmap;
            if (other != null) {
                // Two instances with bitmaps are equal when Bitmap.sameAs matches their
                // dimensions, config and pixels.
                return mFullsizeBitmap.sameAs(other);
            }
        }

        // Reached when either side has no full-size bitmap yet.
        return equalsInternal(obj);
    }

    @Override
    public final int hashCode() {
        if (mFullsizeBitmap != null) {
            // Uses only width and height, so bitmaps that sameAs calls equal also hash equally.
            return 31 * mFullsizeBitmap.getWidth() + mFullsizeBitmap.getHeight();
        }

        return hashCodeInternal();
    }

    protected int hashCodeInternal() {
        return super.hashCode();
    }

    protected boolean equalsInternal(Object obj) {
        return super.equals(obj);
    }

    private native long AddBitmap(Bitmap fullsizeBitmap, Bitmap scaledBitmap);
    private native void UpdateBitmap(long bitmap, Bitmap fullsizeBitmap, Bitmap scaledBitmap);
    private native void RemoveBitmap(long bitmap);
    
    protected abstract Bitmap createBitmap(Context context);
    
    private void init(Context context) {
        mFullsizeBitmap = createBitmap(context);
        mScaledBitmap = DrawableHelper.getScaledBitmap(mFullsizeBitmap);
        mNativeImage = AddBitmap(mFullsizeBitmap, mScaledBitmap);
    }

    /**
     * Rebuilds both bitmaps and hands them to native code under the existing handle; the handle
     * itself does not change.
     */
    protected void update(Context context) {
        mFullsizeBitmap = createBitmap(context);
        mScaledBitmap = DrawableHelper.getScaledBitmap(mFullsizeBitmap);

        UpdateBitmap(mNativeImage, mFullsizeBitmap, mScaledBitmap);
    }

    public void recycle() {
        if (mNativeImage == 0) {
            Log.w(TAG, "recycle() with null; Did you forget to call init() / already called recycle()?");
        }

        // The field is zeroed before the native call, so a later getNativeImage runs init again.
        long image = mNativeImage;
        mNativeImage = 0;
        RemoveBitmap(image);
    }
    
    public Bitmap getBitmap(Context context) {
        // Keyed on the bitmap rather than the handle, so after recycle this returns the old bitmap
        // without registering it again.
        if (mFullsizeBitmap == null)
            init(context);
        return mFullsizeBitmap;
    }
    
    long getNativeImage(Context context) {
        if (mNativeImage == 0) {
            init(context);
        }
        return mNativeImage;
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            recycle();
        } finally {
            super.finalize();
        }
    }
}
