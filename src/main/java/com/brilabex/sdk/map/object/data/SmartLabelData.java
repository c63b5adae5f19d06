package com.brilabex.sdk.map.object.data;

import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.brilabex.sdk.map.object.BitmapFactory;
import com.brilabex.sdk.map.object.MapSmartLabel;
import com.brilabex.sdk.map.object.StyledText;
import com.brilabex.sdk.position.GeoCoordinates;
import com.brilabex.sdk.route.Route;

/**
 * Internal configuration for {@link MapSmartLabel}.
 */
public class SmartLabelData extends ViewObjectData {

	/**
	 * equals and hashCode dereference route, text, anchor, the three sizes and the clickable area.
	 * Only the two bitmap factories may be null.
	 */
	private final Route mRoute;

	private StyledText mText;

	private BitmapFactory mImageBitmap;
	private BitmapFactory mStyleBitmap;

	/**
	 * The Builder setters change these instances in place rather than replacing them.
	 */
	private PointF mAnchorPosition = new PointF(0f, 0f);
	private Point mForcedSize = new Point(0, 0);
	private Point mMaxTextSize = new Point(0, 0);
	private Point mMaxImageSize = new Point(0, 0);

	private boolean mHorizontalMirroringEnabled = false;
	private boolean mVerticalMirroringEnabled = false;

	/**
	 * By default the label shows from zoom 0 through 21. The builder does not check that min is
	 * below max.
	 */
	private float mMinZoomLevel = 0f;
	private float mMaxZoomLevel = 21f;

	/**
	 * Final, so the parcel constructor copies into it with set() instead of assigning a new Rect.
	 * It defaults to an empty Rect with all coordinates zero.
	 */
	private final Rect mClickableArea = new Rect();

	/**
	 * Creator for the {@link SmartLabelData} class.
	 */
	public static final Parcelable.Creator<SmartLabelData> CREATOR = new Parcelable.Creator<SmartLabelData>() {
		@Override
		public SmartLabelData createFromParcel(Parcel source) {
			return new SmartLabelData(source);
		}

		@Override
		public SmartLabelData[] newArray(int size) {
			return new SmartLabelData[size];
		}
	};

	/**
	 * Position is GeoCoordinates.Invalid because the label belongs to a route. Text starts as an
	 * empty StyledText, so it is never null unless setText passes null.
	 */
	private SmartLabelData(Route route) {
		super(GeoCoordinates.Invalid);
		mRoute = route;
		mText = new StyledText();
	}

	/**
	 * @return label's text.
	 */
	public StyledText getText() {
		return mText;
	}

	/**
	 * @return route.
	 */
	public Route getRoute() {
		return mRoute;
	}

	/**
	 * @return {@link PointF} object.
	 */
	public PointF getAnchorPosition() {
		return mAnchorPosition;
	}

	/**
	 * @return explicitly forced size.
	 */
	public Point getForcedSize() {
		return mForcedSize;
	}


	/**
	 * Returns the maximum dimensions of the image icon of the label, excluding the text.
	 *
	 * @return {@link Point} object.
	 */
	public Point getMaxImageSize() {
		return mMaxImageSize;
	}

	/**
	 * Returns the maximum dimensions of the text part of the label, excluding the icon.
	 *
	 * @return {@link Point} object.
	 */
	public Point getMaxTextSize() {
		return mMaxTextSize;
	}

	/**
	 * Returns whether horizontal mirroring is enabled for the smart label.
	 *
	 * @return Horizontal mirroring status.
	 */
	public boolean isHorizontalMirroringEnabled() {
		return mHorizontalMirroringEnabled;
	}

	/**
	 * Returns whether vertical mirroring is enabled for the smart label.
	 *
	 * @return Vertical mirroring status.
	 */
	public boolean isVerticalMirroringEnabled() {
		return mVerticalMirroringEnabled;
	}

	/**
	 * Returns maximum zoom level for the smart label.
	 *
	 * @return maximum zoom level of the label.
	 */
	public float getMaxZoomLevel () {
		return mMaxZoomLevel;
	}

	/**
	 * Returns minimum zoom level for the smart label.
	 *
	 * @return minimum zoom level of the label.
	 */
	public float getMinZoomLevel () {
		return mMinZoomLevel;
	}

	/**
	 * Returns the {@link Rect} object, which contains the clickable area of the smart label in table coordinates.
	 *
	 * @return {@link Rect} object.
	 */
	public Rect getClickableArea() {
		return mClickableArea;
	}

	/**
	 * @return background image for the label.
	 */
	public BitmapFactory getStyleBitmap() {
		return mStyleBitmap;
	}

	/**
	 * @return icon of the label.
	 */
	public BitmapFactory getImageBitmap() {
		return mImageBitmap;
	}

	/**
	 * Builder which extends the {@link ViewObjectDataBuilder}, but adds additional functionality to set the {@link SmartLabelData#mText}.
	 */
	public static final class Builder extends ViewObjectDataBuilder<Builder, MapSmartLabel, SmartLabelData> {

		public Builder(Route route, ObjectCreator<MapSmartLabel, SmartLabelData> objectCreator) {
			super(new SmartLabelData(route), objectCreator);
		}

		/**
		 * @param text to display on the label.
		 * @return itself.
		 * */
		public SmartLabelData.Builder setText(StyledText text) {
			mData.mText = text;
			return this;
		}

		/**
		 * Set anchor offset for particular object.
		 *
		 * @param x offset in width 0.0 - 1.0.
		 * @param y offset in height 0.0 - 1.0.
		 * @return itself.
		 */
		public SmartLabelData.Builder setAnchorOffset(float x, float y) {
			// Stores the values as given. Values outside 0.0-1.0 are not clamped.
			mData.mAnchorPosition.set(x, y);
			return this;
		}

		/**
		 * Sets custom size of the label. Label will use that size instead of real size calculated from label's text in pixels.
		 *
		 * @param width custom label size in pixels.
		 * @param height custom label size in pixels.
		 * @return itself.
		 */
		public SmartLabelData.Builder setForcedSize(int width, int height) {
			mData.mForcedSize.set(width, height);
			return this;
		}

		/**
		 * Sets maximum image size for the smart label.
		 *
		 * @param width Requested image size width in pixels.
		 * @param height Requested image size height in pixels.
		 * @return itself.
		 */
		public SmartLabelData.Builder setMaxImageSize(int width, int height) {
			mData.mMaxImageSize.set(width, height);
			return this;
		}

		/**
		 * Sets maximum text size for the smart label.
		 *
		 * @param width Requested text size width in pixels.
		 * @param height Requested text size height in pixels.
		 * @return itself.
		 */
		public SmartLabelData.Builder setMaxTextSize(int width, int height) {
			mData.mMaxTextSize.set(width, height);
			return this;
		}

		/**
		 * Enables horizontal mirroring of the smart label.
		 *
		 * @param enabled Enable or disable horizontal mirroring.
		 * @return itself.
		 */
		public SmartLabelData.Builder setHorizontalMirroringEnabled(boolean enabled) {
			mData.mHorizontalMirroringEnabled = enabled;
			return this;
		}

		/**
		 * Enables vertical mirroring of the smart label.
		 *
		 * @param enabled Enable or disable vertical mirroring.
		 * @return itself.
		 */
		public SmartLabelData.Builder setVerticalMirroringEnabled(boolean enabled) {
			mData.mVerticalMirroringEnabled = enabled;
			return this;
		}

		/**
		 * Set image bitmap factory for this smart label.
		 *
		 * @param bitmapFactory A factory for creating an android {@link android.graphics.Bitmap}
		 * @return itself.
		 */
		public SmartLabelData.Builder setImageBitmap(BitmapFactory bitmapFactory) {
			mData.mImageBitmap = bitmapFactory;
			return this;
		}

		/**
		 * Set background bitmap factory to match the requested smart label style.
		 *
		 * @param bitmapFactory A factory for creating an android {@link android.graphics.Bitmap}
		 * @return itself.
		 */
		public SmartLabelData.Builder setStyleBitmap(BitmapFactory bitmapFactory) {
			mData.mStyleBitmap = bitmapFactory;
			return this;
		}

		/**
		 * @param maxZoomLevel new maximum zoom level.
		 * @return itself.
		 * */
		public SmartLabelData.Builder setMaxZoomLevel(float maxZoomLevel) {
			mData.mMaxZoomLevel = maxZoomLevel;
			return this;
		}

		/**
		 * @param minZoomLevel new minimum zoom level.
		 * @return itself.
		 * */
		public SmartLabelData.Builder setMinZoomLevel(float minZoomLevel) {
			mData.mMinZoomLevel = minZoomLevel;
			return this;
		}

		/**
		 * Allows to set clickable rectangle for particular label in table coordinates. By default it is the dimension of the label.
		 *
		 * @param left the X coordinate of the upper-left corner of the rectangle.
		 * @param top the Y coordinate of the upper-left corner of the rectangle.
		 * @param right the X coordinate of the lower-right corner of the rectangle.
		 * @param bottom the Y coordinate of the lower-right corner of the rectangle.
		 *
		 * @return itself.
		 */
		public SmartLabelData.Builder setClickableArea(int left, int top, int right, int bottom) {
			// Stored as given. The corners are not sorted or validated.
			mData.mClickableArea.set(left, top, right, bottom);
			return this;
		}
	}

	/**
	 * Field order here must mirror writeToParcel exactly. A parcel carries no field names, so a
	 * mismatched order reads the wrong bytes into each field.
	 */
	protected SmartLabelData(Parcel source) {
		super(source);
		mText = source.readParcelable(StyledText.class.getClassLoader());
		mRoute = source.readParcelable(Route.class.getClassLoader());
		mAnchorPosition = source.readParcelable(Point.class.getClassLoader());
		mForcedSize = source.readParcelable(Point.class.getClassLoader());
		mMaxImageSize = source.readParcelable(Point.class.getClassLoader());
		mMaxTextSize = source.readParcelable(Point.class.getClassLoader());
		// Mirroring flags are stored inverted: 0 means enabled and 1 disabled. Reading and writing
		// must keep the same convention.
		mHorizontalMirroringEnabled = source.readInt() == 0;
		mVerticalMirroringEnabled = source.readInt() == 0;
		mImageBitmap = source.readParcelable(BitmapFactory.class.getClassLoader());
		mStyleBitmap = source.readParcelable(BitmapFactory.class.getClassLoader());
		mMinZoomLevel = source.readFloat();
		mMaxZoomLevel = source.readFloat();

		// The Rect read here must not be null because Rect.set dereferences it. writeToParcel
		// always writes the final, non-null field.
		mClickableArea.set((Rect) source.readParcelable(Rect.class.getClassLoader()));
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(mText, flags);
		dest.writeParcelable(mRoute, flags);
		dest.writeParcelable(mAnchorPosition, flags);
		dest.writeParcelable(mForcedSize, flags);
		dest.writeParcelable(mMaxImageSize, flags);
		dest.writeParcelable(mMaxTextSize, flags);
		// Writes 0 for true, matching the == 0 test in the parcel constructor.
		dest.writeInt(mHorizontalMirroringEnabled ? 0 : 1);
		dest.writeInt(mVerticalMirroringEnabled ? 0 : 1);
		dest.writeParcelable(mImageBitmap, flags);
		dest.writeParcelable(mStyleBitmap, flags);
		dest.writeFloat(mMinZoomLevel);
		dest.writeFloat(mMaxZoomLevel);
		// Written last, so it must also be read last.
		dest.writeParcelable(mClickableArea, flags);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;

		SmartLabelData that = (SmartLabelData) o;

		if (mHorizontalMirroringEnabled != that.mHorizontalMirroringEnabled)
			return false;
		if (mVerticalMirroringEnabled != that.mVerticalMirroringEnabled)
			return false;
		// Float.compare is used instead of == so that NaN equals NaN and 0f differs from -0f.
		if (Float.compare(that.mMinZoomLevel, mMinZoomLevel) != 0) return false;
		if (Float.compare(that.mMaxZoomLevel, mMaxZoomLevel) != 0)
			return false;
		if (!mText.equals(that.mText)) return false;
		if (!mRoute.equals(that.mRoute)) return false;
		if (!mAnchorPosition.equals(that.mAnchorPosition)) return false;
		if (!mForcedSize.equals(that.mForcedSize)) return false;
		if(!mMaxTextSize.equals(that.mMaxTextSize)) return false;
		if(!mMaxImageSize.equals(that.mMaxImageSize)) return false;
		// The bitmap factories are optional, hence the null-aware comparison here and in hashCode.
		if (mImageBitmap != null ? !mImageBitmap.equals(that.mImageBitmap) : that.mImageBitmap != null)
			return false;
		if (mStyleBitmap != null ? !mStyleBitmap.equals(that.mStyleBitmap) : that.mStyleBitmap != null)
			return false;
		return mClickableArea.equals(that.mClickableArea);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + mText.hashCode();
		result = 31 * result + mRoute.hashCode();
		result = 31 * result + mAnchorPosition.hashCode();
		result = 31 * result + mForcedSize.hashCode();
		result = 31 * result + mMaxTextSize.hashCode();
		result = 31 * result + mMaxImageSize.hashCode();
		result = 31 * result + (mHorizontalMirroringEnabled ? 1:0);
		result = 31 * result + (mVerticalMirroringEnabled ? 1:0);
		result = 31 * result + (mImageBitmap != null ? mImageBitmap.hashCode() : 0);
		result = 31 * result + (mStyleBitmap != null ? mStyleBitmap.hashCode() : 0);
		// 0f contributes 0 and any other value contributes its bit pattern. -0f also yields 0,
		// because -0f != 0f is false.
		result = 31 * result + (mMinZoomLevel != 0f ? Float.floatToIntBits(mMinZoomLevel) : 0);
		result = 31 * result + (mMaxZoomLevel != 0f ? Float.floatToIntBits(mMaxZoomLevel) : 0);
		result = 31 * result + mClickableArea.hashCode();
		return result;
	}
}
