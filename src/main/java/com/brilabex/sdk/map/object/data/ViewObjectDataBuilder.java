package com.brilabex.sdk.map.object.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.brilabex.sdk.map.object.ViewObject;
import com.brilabex.sdk.map.object.data.payload.EmptyPayload;

/**
 * Basic {@link ViewObjectDataBuilder}, which help user to define specialized {@link ViewObjectData#getPayload()}.
 */
public abstract class ViewObjectDataBuilder<B extends ViewObjectDataBuilder<B, I, D>, I extends ViewObject<D>, D extends ViewObjectData> {
	final D mData;
	private final ObjectCreator<I, D> mCreator;
	/**
	 * Held by the builder, not the data. It is not parceled and takes no part in equals. build
	 * applies it to the created object.
	 */
	private int mZIndex = 0;

	ViewObjectDataBuilder(D data, ObjectCreator<I, D> creator) {
		mData = data;
		mCreator = creator;
	}

	/**
	 * Allows to set Z-order of the object. The default value is 0.
	 * @param zOrder Z-order of the object
	 * @return itself.
	 */
	public final B setZIndex(int zOrder) {
		mZIndex = zOrder;
		//noinspection unchecked
		return (B) this;
	}

	/**
	 * Assigns new user {@link Parcelable} payload to data object, which may be used when user clicks on the created object.
	 *
	 * @param payload payload for particular object.
	 * @return itself.
	 */
	public final B withPayload(Parcelable payload) {
		mData.setPayload(payload);
		//noinspection unchecked
		return (B) this;
	}

	/**
	 * Empty input maps to EmptyPayload. Otherwise the bytes must follow the PayloadContainer
	 * layout produced by getPayloadData.
	 */
	private B withPayload(byte[] data) {
		if (data.length == 0) {
			return withPayload(new EmptyPayload());
		}

		Parcel parcel = Parcel.obtain();
		try {
			parcel.unmarshall(data, 0, data.length);
			// unmarshall leaves the position at the end, so it must be rewound before reading.
			parcel.setDataPosition(0);
			return withPayload(ViewObjectData.PayloadContainer.CREATOR.createFromParcel(parcel).getContent());
		} finally {
			parcel.recycle();
		}
	}

	/**
	 * Final build method, which create the {@link ViewObject} of specified data.
	 * @return user view object of type I.
	 */
	public final I build() {
		// Passes this builder's own data instance, so setter calls made after build still act on
		// that instance.
		I object = mCreator.create(mData);
		object.setZIndex(mZIndex);
		return object;
	}
}
