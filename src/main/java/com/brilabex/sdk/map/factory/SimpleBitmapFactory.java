/*
 * Holds a bitmap that is already built and returns it from createBitmap without using the context.
 * Parceling writes the width, height, config ordinal and raw pixel bytes, and the parcel
 * constructor builds a new bitmap from them in the same order. update replaces the held bitmap and
 * then calls the base class update.
 */
package com.brilabex.sdk.map.factory;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.brilabex.sdk.map.object.BitmapFactory;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class SimpleBitmapFactory extends BitmapFactory {
	public static final Parcelable.Creator<SimpleBitmapFactory> CREATOR = new Parcelable.Creator<SimpleBitmapFactory>() {
		public SimpleBitmapFactory createFromParcel(Parcel in) {
			return new SimpleBitmapFactory(in);
		}

		public SimpleBitmapFactory[] newArray(int size) {
			return new SimpleBitmapFactory[size];
		}
	};

	private Bitmap mBitmap;

	public SimpleBitmapFactory(Bitmap bitmap) {
		super();
		mBitmap = bitmap;
	}

	@Override
	public Bitmap createBitmap(Context context) {
		return mBitmap;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(mBitmap.getWidth());
		dest.writeInt(mBitmap.getHeight());
		dest.writeInt(mBitmap.getConfig().ordinal());
		// The buffer holds every pixel byte; for example, a 10x10 ARGB_8888 bitmap takes 10 * 10 *
		// 4 = 400 bytes.
		ByteBuffer buffer = ByteBuffer.allocate(mBitmap.getByteCount());
		mBitmap.copyPixelsToBuffer(buffer);
		((Buffer) buffer).rewind();
		dest.writeByteArray(buffer.array());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Updates the bitmap of this factory.
	 *
	 * @param context context
	 * @param bitmap  bitmap to set
	 */
	public void update(Context context, Bitmap bitmap) {
		mBitmap = bitmap;
		super.update(context);
	}

	@Override
	public boolean equalsInternal(Object o) {
		if (this == o) return true;
		if (!(o instanceof SimpleBitmapFactory)) return false;

		SimpleBitmapFactory that = (SimpleBitmapFactory) o;

		// sameAs compares size, config and pixels, so two separate bitmaps with the same content
		// count as equal.
		return mBitmap != null ? mBitmap.sameAs(that.mBitmap) : that.mBitmap == null;
	}

	@Override
	public int hashCodeInternal() {
		// Only the size goes into the hash, which keeps it the same for factories that are equal
		// by sameAs; for example, 10x20 gives 31 * 10 + 20 = 330.
		return mBitmap != null ? 31 * mBitmap.getWidth() + mBitmap.getHeight() : 0;
	}

	private SimpleBitmapFactory(Bitmap bitmap, Bitmap oldBitmap, long dpFactor) {
		super(bitmap, oldBitmap, dpFactor);
		mBitmap = bitmap;
	}

	private SimpleBitmapFactory(Parcel parcel) {
		super();
		// Java evaluates arguments from left to right, so width, height and config ordinal are
		// read in the order writeToParcel wrote them.
		mBitmap = Bitmap.createBitmap(parcel.readInt(), parcel.readInt(), Bitmap.Config.values()[parcel.readInt()]);
		mBitmap.copyPixelsFromBuffer(ByteBuffer.wrap(parcel.createByteArray()));
	}
}
