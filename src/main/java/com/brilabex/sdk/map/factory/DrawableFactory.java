/*
 * Turns a drawable resource id into an ARGB_8888 bitmap at the drawable's intrinsic size, tinted
 * with a color resource when one is given. The two ids are its only state: writeToParcel and the
 * parcel constructor handle them in the same order, and equalsInternal and hashCodeInternal use
 * just these two ids.
 */
package com.brilabex.sdk.map.factory;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.brilabex.sdk.map.object.BitmapFactory;

/**
 * Bitmap factory creating bitmaps from a drawable resource, optionally tinted with a color resource.
 */
public class DrawableFactory extends BitmapFactory {

	public static final Parcelable.Creator<DrawableFactory> CREATOR = new Parcelable.Creator<DrawableFactory>() {
		public DrawableFactory createFromParcel(Parcel in) {
			return new DrawableFactory(in);
		}

		public DrawableFactory[] newArray(int size) {
			return new DrawableFactory[size];
		}
	};

	private final int mDrawableRes;
	@ColorRes
	private final int mColorRes;

	public DrawableFactory(@DrawableRes int drawableRes) {
		// A color id of 0 means no tint, because createBitmap skips setTint for 0.
		this(drawableRes, 0);
	}

	public DrawableFactory(@DrawableRes int drawableRes, @ColorRes int colorRes) {
		super();
		mDrawableRes = drawableRes;
		mColorRes = colorRes;
	}

	@Override
	public Bitmap createBitmap(Context context) {
		Drawable drawable = AppCompatResources.getDrawable(context, mDrawableRes);
		if (drawable != null) {
			// mutate() gives the wrapper its own state, so tinting it does not change other
			// drawables loaded from the same resource.
			Drawable wrap = DrawableCompat.wrap(drawable).mutate();
			// Clears any tint already on the drawable, so with no color id it is drawn in its own
			// colors.
			DrawableCompat.setTintList(wrap, null);
			if (mColorRes != 0) {
				DrawableCompat.setTint(wrap, ContextCompat.getColor(context, mColorRes));
			}
			Bitmap bitmap = Bitmap.createBitmap(wrap.getIntrinsicWidth(), wrap.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			// The bounds cover the whole canvas, so the drawable fills the bitmap that was sized
			// from its intrinsic width and height.
			wrap.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			wrap.draw(canvas);
			return bitmap;
		} else {
			// Null when AppCompatResources cannot load the resource.
			return null;
		}
	}

	protected DrawableFactory(Parcel in) {
		// Reads the drawable id and then the color id, the same order writeToParcel writes them.
		mDrawableRes = in.readInt();
		mColorRes = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(mDrawableRes);
		dest.writeInt(mColorRes);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equalsInternal(Object o) {
		if (this == o) return true;
		if (!(o instanceof DrawableFactory)) return false;

		DrawableFactory that = (DrawableFactory) o;

		return mDrawableRes == that.mDrawableRes && mColorRes == that.mColorRes;
	}

	@Override
	public int hashCodeInternal() {
		int result = mDrawableRes;
		// Example: drawable id 5 and color id 2 give 31 * 5 + 2 = 157.
		result = 31 * result + mColorRes;
		return result;
	}
}
