/*
 * Immutable value describing one sharp curve ahead: its position, left or right direction, angle,
 * advisory speed and distance, all set once by a constructor and read through getters. Instances
 * move between Android components as Parcelables, so writeToParcel and the Parcel constructor must
 * keep the same field order. equals and hashCode use the same five fields, so equal instances
 * always hash alike.
 */
package com.brilabex.sdk.navigation.routeeventnotifications;

import android.os.Parcel;
import android.os.Parcelable;

import com.brilabex.sdk.BaseNativeParcelable;
import com.brilabex.sdk.position.GeoCoordinates;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/*
 * Class representing information about a sharp curve.
 */
public class SharpCurveInfo extends BaseNativeParcelable
	{
		/**
		 * Meant to hold a Direction constant, but the annotation only helps lint checks, so any
		 * int can be stored here.
		 */
		@Direction private final int mDirection;
		/**
		 * CLASS retention keeps the annotation in class files but not at runtime; Left and Right
		 * are plain int constants.
		 */
		@Retention(RetentionPolicy.CLASS)
		@Direction
		public @interface Direction
		{
			int Left = 0;
			int Right = 1;
		}
		private final GeoCoordinates mPosition;
		private final double mAngle;
		private final double mSpeed;
		private final int mDistance;

		/**
		 * Stores the values exactly as given, with no range or null checks.
		 */
		private SharpCurveInfo(GeoCoordinates position, @Direction int direction, double angle, double speed, int distance)
			{
				mPosition = position;
				mDirection = direction;
				mAngle = angle;
				mSpeed = speed;
				mDistance = distance;
			}

		/*
		 * int getDistance() - returns distance from a device to a sharp curve
		 */
		public int getDistance()
			{
				return mDistance;
			}

		/*
		 * GeoCoordinates getPosition() - returns sharp curve position
		 */
		public GeoCoordinates getPosition()
			{
				return mPosition;
			}

		/*
		 * int getDirection() - returns sharp curve direction
		 */
		@Direction
		public int getDirection()
			{
				return mDirection;
			}

		/*
		 * double getAngle() - returns sharp curve angle
		 */
		public double getAngle()
			{
				return mAngle;
			}

		/*
		 * double getSpeed() - returns sharp curve advisory speed
		 */
		public double getSpeed()
			{
				return mSpeed;
			}

		@Override
		public int describeContents()
			{
				return 0;
			}

		@Override
		public void writeToParcel(Parcel dest, int flags)
			{
				// The order is position, direction, angle, speed, distance, and the Parcel
				// constructor reads in exactly this order; reordering one side corrupts every
				// field after it. A null position is written as a null marker and read back as
				// null.
				dest.writeParcelable(this.mPosition, flags);
				dest.writeInt(this.mDirection);
				dest.writeDouble(this.mAngle);
				dest.writeDouble(this.mSpeed);
				dest.writeInt(this.mDistance);
			}

		protected SharpCurveInfo(Parcel in)
			{
				this.mPosition = in.readParcelable(GeoCoordinates.class.getClassLoader());
				this.mDirection = in.readInt();
				this.mAngle = in.readDouble();
				this.mSpeed = in.readDouble();
				this.mDistance = in.readInt();
			}

		public static final Parcelable.Creator<SharpCurveInfo> CREATOR = new Parcelable.Creator<SharpCurveInfo>() {
			@Override
			public SharpCurveInfo createFromParcel(Parcel source) {
				return new SharpCurveInfo(source);
			}

			@Override
			public SharpCurveInfo[] newArray(int size) {
				return new SharpCurveInfo[size];
			}
		};

		@Override
		public boolean equals(Object o)
			{
				if (this == o) return true;
				if (!(o instanceof SharpCurveInfo)) return false;

				SharpCurveInfo that = (SharpCurveInfo) o;

				if (this.mDirection != that.mDirection) return false;
				// Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike
				// ==, which keeps equals consistent with the bit-based hash below.
				if (Double.compare(that.mAngle, this.mAngle) != 0) return false;
				if (Double.compare(that.mSpeed, this.mSpeed) != 0) return false;
				if (this.mDistance != that.mDistance) return false;
				return mPosition != null ? mPosition.equals(that.mPosition) : that.mPosition == null;
			}

		@Override
		public int hashCode()
			{
				int result;
				long temp;
				result = mPosition != null ? mPosition.hashCode() : 0;
				result = 31 * result + mDirection;
				// Each double is folded into an int by XORing its high and low 32 bits. Example:
				// null position, Right (1), angle 0.0, speed 0.0, distance 100 gives 0, 1, 31,
				// 961, then 31*961+100 = 29891.
				temp = Double.doubleToLongBits(mAngle);
				result = 31 * result + (int) (temp ^ (temp >>> 32));
				temp = Double.doubleToLongBits(mSpeed);
				result = 31 * result + (int) (temp ^ (temp >>> 32));
				result = 31 * result + mDistance;
				return result;
			}

		@Override
		public String toString()
			{
				return "SharpCurveInfo{" +
						"mPosition=" + mPosition +
						", mDirection=" + mDirection +
						", mAngle=" + mAngle +
						", mSpeed=" + mSpeed +
						", mDistance=" + mDistance +
						'}';
			}
	}
