/*
 * Base configuration for every map object's data: a geographic position and a Parcelable payload,
 * both written to and read from a Parcel. Subclasses extend that format by calling super first.
 * Subclasses are built through ViewObjectDataBuilder, which sets the payload through setPayload
 * before build. PayloadContainer stores the payload's class next to its content, so the payload
 * can be flattened to a byte array and rebuilt with the matching class loader.
 */
package com.brilabex.sdk.map.object.data;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.brilabex.sdk.map.object.ViewObject;
import com.brilabex.sdk.map.object.data.payload.EmptyPayload;
import com.brilabex.sdk.position.GeoCoordinates;

import java.util.Objects;

/**
 * Basic object that holds configuration data for all {@link ViewObject}.
 */
public class ViewObjectData implements Parcelable {

	public static final Parcelable.Creator<ViewObjectData> CREATOR = new Parcelable.Creator<ViewObjectData>() {
		@Override
		public ViewObjectData createFromParcel(Parcel source) {
			return new ViewObjectData(source);
		}

		@Override
		public ViewObjectData[] newArray(int size) {
			return new ViewObjectData[size];
		}
	};

	protected static final int DEFAULT_OBJECT_COLOR = Color.argb(255, 200, 10, 21);

	private final GeoCoordinates mGeoCoordinates;

	private Parcelable mPayload;

	protected ViewObjectData(GeoCoordinates geoCoordinates) {
		// Objects start with an EmptyPayload rather than null, which equals and hashCode depend on
		// because they call the payload's methods directly.
		this(geoCoordinates, new EmptyPayload());
	}

	private ViewObjectData(GeoCoordinates geoCoordinates, Parcelable payload) {
		mGeoCoordinates = geoCoordinates;
		mPayload = payload;
	}

	/**
	 * @return position of data object.
	 */
	public GeoCoordinates getPosition() {
		return mGeoCoordinates;
	}

	protected void setPayload(Parcelable payload) {
		mPayload = payload;
	}

	public Parcelable getPayload() {
		return mPayload;
	}

	/**
	 * Wraps the payload in PayloadContainer, writes it into a pooled Parcel and returns the raw
	 * bytes; the builder's byte-array withPayload reverses this by unmarshalling and reading back
	 * through PayloadContainer.CREATOR.
	 */
	private byte[] getPayloadData() {
		PayloadContainer payloadContainer = new PayloadContainer(mPayload);

		Parcel parcel = Parcel.obtain();
		payloadContainer.writeToParcel(parcel, 0);
		byte[] data = parcel.marshall();
		// The parcel goes back to the pool once marshalled; the returned byte array stays usable
		// on its own.
		parcel.recycle();
		return data;
	}


	/**
	 * Builder for general {@link ViewObjectData}.
	 */
	public static final class Builder<T extends ViewObject<ViewObjectData>> extends ViewObjectDataBuilder<Builder<T>, T, ViewObjectData> {

		public Builder(GeoCoordinates geoCoordinates, ObjectCreator<T, ViewObjectData> creator) {
			super(new ViewObjectData(geoCoordinates), creator);
		}
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		ViewObjectData that = (ViewObjectData) o;

		if (!mGeoCoordinates.equals(that.mGeoCoordinates)) return false;
		return mPayload.equals(that.mPayload);
	}

	@Override
	public int hashCode() {
		int result = mGeoCoordinates.hashCode();
		result = 31 * result;
		result = 31 * result + mPayload.hashCode();
		return result;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Position goes first, then payload; the Parcel constructor and subclasses such as
		// RouteData read in this order before their own fields.
		dest.writeParcelable(mGeoCoordinates, flags);
		dest.writeParcelable(mPayload, flags);
	}

	protected ViewObjectData(Parcel source) {
		mGeoCoordinates = Objects.requireNonNull(source.readParcelable(GeoCoordinates.class.getClassLoader()));
		// The payload is resolved with this class's loader; a null position or payload in the
		// parcel throws NullPointerException.
		mPayload = Objects.requireNonNull(source.readParcelable(getClass().getClassLoader()));
	}

	static class PayloadContainer implements Parcelable {
		private final Class<? extends Parcelable> mPayloadClass;
		private final Parcelable mContent;

		public static final Parcelable.Creator<PayloadContainer> CREATOR = new Parcelable.Creator<PayloadContainer>() {
			@Override
			public PayloadContainer createFromParcel(Parcel source) {
				return new PayloadContainer(source);
			}

			@Override
			public PayloadContainer[] newArray(int size) {
				return new PayloadContainer[size];
			}
		};

		private PayloadContainer(Parcelable content) {
			mPayloadClass = content.getClass();
			mContent = content;
		}

		private PayloadContainer(Parcel source) {
			// The class is read first so that its loader can be used to read the content that
			// follows it.
			mPayloadClass = (Class<? extends Parcelable>) source.readSerializable();
			mContent = source.readParcelable(mPayloadClass.getClassLoader());
		}

		Parcelable getContent() {
			return mContent;
		}


		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeSerializable(mPayloadClass);
			dest.writeParcelable(mContent, flags);
		}
	}
}
