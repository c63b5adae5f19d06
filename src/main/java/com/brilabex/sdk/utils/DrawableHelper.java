package com.brilabex.sdk.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.brilabex.sdk.low.LowGL;

/**
 * Bitmap helpers for images handed to the map renderer.
 */
public final class DrawableHelper {
	private DrawableHelper() {
	}

	/**
	 * Scales the bitmap to the render resolution: on screens whose shorter side exceeds
	 * {@link LowGL#MAX_SHORTER_DIMENSION} the map renders downscaled, and so must its images.
	 *
	 * @return a scaled copy, or the bitmap itself when no scaling is needed (null for null)
	 */
	@Nullable
	public static Bitmap getScaledBitmap(@Nullable Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
		int shorter = Math.min(metrics.widthPixels, metrics.heightPixels);
		if (shorter <= LowGL.MAX_SHORTER_DIMENSION) {
			return bitmap;
		}
		float ratio = (float) LowGL.MAX_SHORTER_DIMENSION / shorter;
		int width = Math.max(1, Math.round(bitmap.getWidth() * ratio));
		int height = Math.max(1, Math.round(bitmap.getHeight() * ratio));
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}

	/**
	 * Draws the drawable resource into a new bitmap of its intrinsic size (at least 1×1 px).
	 *
	 * @return the bitmap, or null when the resource cannot be loaded
	 */
	@Nullable
	public static Bitmap decodeDrawable(@NonNull Context context, @DrawableRes int drawableRes) {
		Drawable drawable = AppCompatResources.getDrawable(context, drawableRes);
		if (drawable == null) {
			return null;
		}
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);
		return bitmap;
	}
}
