/*
 * Immutable description of a road sign along the route: priority, three colors, distance,
 * position, an on-route flag, an ISO string, a list of sign elements and a nested junction
 * description. Each SignElement and the SignpostJunctionInfo write themselves through their own
 * Parcelable code when the outer object is written. Reading must follow the write order exactly.
 * Equality compares all ten fields and hands the list and nested objects to their own equals.
 */
package com.brilabex.sdk.navigation.routeeventnotifications;

import android.os.Parcel;
import android.os.Parcelable;

import com.brilabex.sdk.BaseNativeParcelable;
import com.brilabex.sdk.map.MapRoadNumberFormat;
import com.brilabex.sdk.position.GeoCoordinates;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class SignpostInfo extends BaseNativeParcelable
	{
		/**
		 * Priority of the whole sign; each SignElement carries its own separate priority.
		 */
		private final int mPriority;
		/**
		 * Text, background and border colors are kept as plain ints; nothing here interprets them.
		 */
		private final int mTextColor;
		private final int mBackgroundColor;
		private final int mBorderColor;
		private final int mDistance;
		private final GeoCoordinates mPosition;
		private final boolean mIsOnRoute;
		private final List<SignElement> mSignElements;
		private final SignpostJunctionInfo mSignpostJunctionInfo;
		/**
		 * Set at construction and passed through unchanged; nothing here parses or validates it.
		 */
		private final String mIso;

		private SignpostInfo(int priority, int textColor, int backgroundColor, int borderColor, int distance, GeoCoordinates position,
							 boolean isOnRoute, List<SignElement> signElements,
							 SignpostJunctionInfo signpostJunctionInfo, String iso)
			{
				mPriority = priority;
				mTextColor = textColor;
				mBackgroundColor = backgroundColor;
				mBorderColor = borderColor;
				mDistance = distance;
				mPosition = position;
				mIsOnRoute = isOnRoute;
				// The caller's list reference is kept as is, not copied, and getSignElements hands
				// back this same list.
				mSignElements = signElements;
				mSignpostJunctionInfo = signpostJunctionInfo;
				mIso = iso;
			}

		/*
		 * int getPriority() - returns priority of a sign
		 */
		public int getPriority()
			{
				return mPriority;
			}

		/*
		 * int getDistance() - returns distance from a device to a sign
		 */
		public int getDistance()
			{
				return mDistance;
			}

		/*
		 * GeoCoordinates getPosition() - returns sign position
		 */
		public GeoCoordinates getPosition()
			{
				return mPosition;
			}

		/*
		 * int getTextColor() - returns sign's text color
		 */
		public int getTextColor()
			{
				return mTextColor;
			}

		/*
		 * int getBackgroundColor() - returns sign's background color
		 */
		public int getBackgroundColor()
			{
				return mBackgroundColor;
			}

		/*
		 * int getBorderColor() - returns sign's border color
		 */
		public int getBorderColor()
			{
				return mBorderColor;
			}

		/*
		 * boolean isOnRoute() - returns if this sign is on the route
		 */
		public boolean isOnRoute()
			{
				return mIsOnRoute;
			}

		/*
		 * List<SignElement> getSignElements() - returns information about elements on the sign
		 */
		public List<SignElement> getSignElements()
			{
				return mSignElements;
			}

		/*
		 * SignpostJunctionInfo getJunctionInfo() - returns information about junction, which this sign belongs to
		 */
		public SignpostJunctionInfo getJunctionInfo()
			{
				return mSignpostJunctionInfo;
			}

		public String getIso()
			{
				return mIso;
			}

		/**
		 * One piece of the sign's content: an element type, a pictogram type, text and a road
		 * number format that may each be null, and a priority, all fixed at construction and
		 * carried through its own parcel format.
		 */
		public static class SignElement extends BaseNativeParcelable {
			private final int mElementType;
			private final int mPictogramType;
			private final String mText;
			private final MapRoadNumberFormat mRoadNumberFormat;
			private final int mPriority;

			private SignElement(int elementType, int pictogramType, String text, MapRoadNumberFormat roadNumberFormat, int priority)
				{
					mElementType = elementType;
					mPictogramType = pictogramType;
					mText = text;
					mRoadNumberFormat = roadNumberFormat;
					mPriority = priority;
				}

			/*
			 * int getElementType() - returns type of this element
			 */
			@SignElementType
			public int getElementType() {
				return mElementType;
			}

				/**
				 * Element kinds are numbered 0 to 7. With CLASS retention nothing is checked at
				 * runtime, so any int, including one read from a parcel, may be stored.
				 */
				@Retention(RetentionPolicy.CLASS)
				@SignElementType
				public @interface SignElementType
				{
					int LineBreak = 0;
					int RouteNumber = 1;
					int ExitNumber = 2;
					int StreetName = 3;
					int ExitName = 4;
					int Pictogram = 5;
					int PlaceName = 6;
					int OtherDestination = 7;
				}

			/*
			 * int getPictogramType() - returns type of pictogram (if this element is pictogram)
			 */
			@PictogramType
			public int getPictogramType() {
				return mPictogramType;
			}

				/**
				 * Pictogram codes run from 0 to 16, with 0 as Unknown; as plain ints they are not
				 * validated when read back from a parcel.
				 */
				@Retention(RetentionPolicy.CLASS)
				@PictogramType
				public @interface PictogramType
				{
					int Unknown = 0;
					int Airport = 1;
					int BusStation = 2;
					int Fair = 3;
					int FerryConnection = 4;
					int FirstAidPost = 5;
					int Harbour = 6;
					int Hospital = 7;
					int HotelOrMotel = 8;
					int IndustrialArea = 9;
					int InformationCenter = 10;
					int ParkingFacility = 11;
					int PetrolStation = 12;
					int RailwayStation = 13;
					int RestArea = 14;
					int Restaurant = 15;
					int Toilet = 16;
				}

			/*
			 * String getText() - returns string representation (if this element is text)
			 */
			public String getText() {
				return mText;
			}

			/*
			 * MapRoadNumberFormat getRoadNumberFormat() - returns information about road number
			 */
			public MapRoadNumberFormat getRoadNumberFormat() {
				return mRoadNumberFormat;
			}

			/*
			 * int getPriority() - returns priority
			 */
			public int getPriority()
				{
					return mPriority;
				}

			@Override
			public int describeContents()
				{
					return 0;
				}

			@Override
			public void writeToParcel(Parcel dest, int flags)
				{
					// The order is element type, pictogram type, text, road number format,
					// priority, and the Parcel constructor below reads the same order. writeString
					// and writeParcelable both accept null and restore it as null.
					dest.writeInt(this.mElementType);
					dest.writeInt(this.mPictogramType);
					dest.writeString(this.mText);
					dest.writeParcelable(this.mRoadNumberFormat, flags);
					dest.writeInt(this.mPriority);
				}

			protected SignElement(Parcel in)
				{
					this.mElementType = in.readInt();
					this.mPictogramType = in.readInt();
					this.mText = in.readString();
					// Passing the class loader of MapRoadNumberFormat lets Parcel create the
					// concrete class named in the parcel.
					this.mRoadNumberFormat = in.readParcelable(MapRoadNumberFormat.class.getClassLoader());
					this.mPriority = in.readInt();
				}

			public static final Parcelable.Creator<SignElement> CREATOR = new Parcelable.Creator<SignElement>() {
				@Override
				public SignElement createFromParcel(Parcel source)
					{
						return new SignElement(source);
					}

				@Override
				public SignElement[] newArray(int size)
					{
						return new SignElement[size];
					}
			};

			@Override
			public boolean equals(Object o)
				{
					if (this == o) return true;
					if (!(o instanceof SignElement)) return false;

					SignElement that = (SignElement) o;

					if (this.mElementType != that.mElementType) return false;
					if (this.mPictogramType != that.mPictogramType) return false;
					// Text and road number format may be null on either element. Priority is
					// left out, so elements that differ only in priority compare equal and hash
					// alike.
					if (this.mText != null ? !this.mText.equals(that.mText) : that.mText != null) return false;
					return this.mRoadNumberFormat != null ? this.mRoadNumberFormat.equals(that.mRoadNumberFormat) : that.mRoadNumberFormat == null;
				}

			@Override
			public int hashCode()
				{
					// Example: element type StreetName (3), pictogram 0, null text and null format
					// give 3, then 93, 2883 and 89373.
					int result = this.mElementType;
					result = 31 * result + this.mPictogramType;
					result = 31 * result + (this.mText != null ? this.mText.hashCode() : 0);
					result = 31 * result + (this.mRoadNumberFormat != null ? this.mRoadNumberFormat.hashCode() : 0);
					return result;
				}
		}

		@Override
		public int describeContents()
			{
				return 0;
			}

		@Override
		public void writeToParcel(Parcel dest, int flags)
			{
				// Ten fields are written in declaration order, and the Parcel constructor must
				// read them the same way. The boolean goes out as one byte, 1 or 0, and any
				// non-zero byte reads back as true.
				dest.writeInt(this.mPriority);
				dest.writeInt(this.mTextColor);
				dest.writeInt(this.mBackgroundColor);
				dest.writeInt(this.mBorderColor);
				dest.writeInt(this.mDistance);
				dest.writeParcelable(this.mPosition, flags);
				dest.writeByte(this.mIsOnRoute ? (byte) 1 : (byte) 0);
				// writeList writes the list length, then each element; each SignElement is written
				// through its own writeToParcel.
				dest.writeList(this.mSignElements);
				dest.writeParcelable(this.mSignpostJunctionInfo, flags);
				dest.writeString(this.mIso);
			}

		protected SignpostInfo(Parcel in)
			{
				this.mPriority = in.readInt();
				this.mTextColor = in.readInt();
				this.mBackgroundColor = in.readInt();
				this.mBorderColor = in.readInt();
				this.mDistance = in.readInt();
				this.mPosition = in.readParcelable(GeoCoordinates.class.getClassLoader());
				this.mIsOnRoute = in.readByte() != 0;
				// readList appends into an existing list, so a fresh ArrayList is created first;
				// the restored list is therefore always an ArrayList, whatever list type was
				// written.
				this.mSignElements = new ArrayList<>();
				in.readList(this.mSignElements, SignElement.class.getClassLoader());
				// The junction is read with its own class loader and rebuilt through
				// SignpostJunctionInfo.CREATOR.
				this.mSignpostJunctionInfo = in.readParcelable(SignpostJunctionInfo.class.getClassLoader());
				this.mIso = in.readString();
			}

		public static final Parcelable.Creator<SignpostInfo> CREATOR = new Parcelable.Creator<SignpostInfo>() {
			@Override
			public SignpostInfo createFromParcel(Parcel source)
				{
					return new SignpostInfo(source);
				}

			@Override
			public SignpostInfo[] newArray(int size)
				{
					return new SignpostInfo[size];
				}
		};

		@Override
		public boolean equals(Object o)
			{
				if (this == o) return true;
				// Comparing getClass, unlike the instanceof checks in the other classes, means an
				// instance never equals one of a subclass.
				if (o == null || getClass() != o.getClass()) return false;

				SignpostInfo that = (SignpostInfo) o;

				if (mPriority != that.mPriority) return false;
				if (mTextColor != that.mTextColor) return false;
				if (mBackgroundColor != that.mBackgroundColor) return false;
				if (mBorderColor != that.mBorderColor) return false;
				if (mDistance != that.mDistance) return false;
				if (mIsOnRoute != that.mIsOnRoute) return false;
				// Position, element list, junction and ISO string are compared with their own
				// equals; the list compares element by element in order, using SignElement.equals.
				if (!mPosition.equals(that.mPosition)) return false;
				if (!mSignElements.equals(that.mSignElements)) return false;
				if (!mSignpostJunctionInfo.equals(that.mSignpostJunctionInfo)) return false;
				return mIso.equals(that.mIso);

			}

		@Override
		public int hashCode()
			{
				// Uses the same fields as equals, combined with the multiplier 31; the list hash
				// depends on each element's hash and on their order.
				int result = mPriority;
				result = 31 * result + mTextColor;
				result = 31 * result + mBackgroundColor;
				result = 31 * result + mBorderColor;
				result = 31 * result + mDistance;
				result = 31 * result + mPosition.hashCode();
				result = 31 * result + (mIsOnRoute ? 1 : 0);
				result = 31 * result + mSignElements.hashCode();
				result = 31 * result + mSignpostJunctionInfo.hashCode();
				result = 31 * result + mIso.hashCode();
				return result;
			}
	}
