package com.brilabex.sdk.map.object.data;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import com.brilabex.sdk.map.object.UiObject;
import com.brilabex.sdk.position.GeoCoordinates;

/**
 * Internal configuration for all {@link UiObject}.
 */
public class UiObjectData extends ViewObjectData {

	/**
	 * Creator for the {@link UiObjectData} class.
	 */
	public static final Parcelable.Creator<UiObjectData> CREATOR = new Parcelable.Creator<UiObjectData>() {
		@Override
		public UiObjectData createFromParcel(Parcel source) {
			return new UiObjectData(source);
		}

		@Override
		public UiObjectData[] newArray(int size) {
			return new UiObjectData[size];
		}
	};

	/**
	 * Center of the Ui Object view in normalized range <0,1>.
	 */
	private PointF mAnchor = new PointF(0.5f, 0.5f);

	/**
	 * Factory which holds way of creating android view or bitmap for {@link UiObject}.
	 */
	private final UiObject.ViewFactory mFactory;

	/**
	 * Reads factory then anchor, the same order writeToParcel writes them after the base fields.
	 */
	protected UiObjectData(Parcel source) {
		super(source);
		mFactory = source.readParcelable(UiObject.ViewFactory.class.getClassLoader());
		// Replaces the default centre anchor with the parceled one.
		mAnchor = source.readParcelable(PointF.class.getClassLoader());
	}

	/**
	 * The factory must not be null, because equals and hashCode dereference it.
	 */
	private UiObjectData(GeoCoordinates coordinates, UiObject.ViewFactory factory) {
		super(coordinates);
		mFactory = factory;
	}

	/**
	 * Builder which extends the {@link ViewObjectDataBuilder}, but adds additional functionality to set the {@link UiObjectData#mAnchor}.
	 */
	public static final class Builder extends ViewObjectDataBuilder<Builder, UiObject, UiObjectData> {

		public Builder(GeoCoordinates coordinates, UiObject.ViewFactory viewFactory, ObjectCreator<UiObject, UiObjectData> objectCreator) {
			super(new UiObjectData(coordinates, viewFactory), objectCreator);
		}

		/**
		 * Set anchor offset for particular object.
		 *
		 * @param x offset in width 0.0 - 1.0.
		 * @param y offset in height 0.0 - 1.0.
		 * @return itself.
		 */
		public UiObjectData.Builder setAnchor(float x, float y) {
			// Changes the default PointF in place. A fresh Builder starts at the centre (0.5,
			// 0.5).
			mData.mAnchor.set(x, y);
			return this;
		}
	}

	/**
	 * @return anchor of object specified by user.
	 */
	public PointF getAnchor() {
		return mAnchor;
	}

	/**
	 * @return factory which holds way of creating android view or bitmap for {@link UiObject}.
	 */
	public UiObject.ViewFactory getFactory() {
		return mFactory;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// This order must stay in step with the parcel constructor.
		dest.writeParcelable(mFactory, flags);
		dest.writeParcelable(mAnchor, flags);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;

		UiObjectData that = (UiObjectData) o;

		if (!mAnchor.equals(that.mAnchor)) return false;
		return mFactory.equals(that.mFactory);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + mAnchor.hashCode();
		result = 31 * result + mFactory.hashCode();
		return result;
	}
}
