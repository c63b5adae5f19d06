/*
 * Immutable description of the junction a signpost belongs to: area type, turn direction and turn
 * type codes, the lane counts leading in and leaving to the left and right, and a mirroring flag.
 * It travels as a Parcelable inside SignpostInfo, so writeToParcel and the Parcel constructor
 * share one field order. equals and hashCode both cover all seven fields.
 */
package com.brilabex.sdk.navigation.routeeventnotifications;

import android.os.Parcel;
import android.os.Parcelable;

import com.brilabex.sdk.BaseNativeParcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SignpostJunctionInfo extends BaseNativeParcelable
	{
		private final int mFromLanesCount;
		private final int mAreaType;
		private final int mTurnDirection;
		private final int mTurnType;
		private final int mToLeftLanesCount;
		private final int mToRightLanesCount;
		private final boolean mIsMirroring;

		/**
		 * Parameters start with area type, unlike the field declarations; the parcel layout
		 * follows this parameter order, not the declaration order.
		 */
		private SignpostJunctionInfo(int areaType, int turnDirection, int turnType, int fromLanesCount, int toLeftLanesCount,
								   int toRightLanesCount, boolean isMirroring)
			{
				mFromLanesCount = fromLanesCount;
				mAreaType = areaType;
				mTurnDirection = turnDirection;
				mTurnType = turnType;
				mToLeftLanesCount = toLeftLanesCount;
				mToRightLanesCount = toRightLanesCount;
				mIsMirroring = isMirroring;
			}

		/*
		 * int getAreaType() - returns area type
		 */
		@AreaType
		public int getAreaType() {
			return mAreaType;
		}

		/**
		 * Area codes run 0 to 2, with 0 as Unknown, as in the two annotation types below. With
		 * CLASS retention no value is checked at runtime.
		 */
		@Retention(RetentionPolicy.CLASS)
		@AreaType
		public @interface AreaType
		{
			int Unknown = 0;
			int Urban = 1;
			int Rural = 2;
		}

		/*
		 * int getTurnDirection() - returns turn direction
		 */
		@TurnDirection
		public int getTurnDirection() {
			return mTurnDirection;
		}

		@Retention(RetentionPolicy.CLASS)
		@TurnDirection
		public @interface TurnDirection
		{
			int Unknown = 0;
			int Left = 1;
			int Right = 2;
		}

		/*
		 * int getTurnType() - returns type of turn
		 */
		@TurnType
		public int getTurnType() {
			return mTurnType;
		}

		@Retention(RetentionPolicy.CLASS)
		@TurnType
		public @interface TurnType
		{
			int Unknown = 0;
			int MotorwayExit = 1;
			int MotorwayBifurcation = 2;
			int MotorwayStraight = 3;
			int RoadBifurcation = 4;
			int RoadExit = 5;
		}

		/*
		 * int getFromLanesCount() - returns number of lanes which lead to junction
		 */
		public int getFromLanesCount() {
			return mFromLanesCount;
		}

		/*
		 * int getToLeftLanesCount() - returns number of lanes from junction with direction left from user
		 */
		public int getToLeftLanesCount() {
			return mToLeftLanesCount;
		}

		/*
		 * int getToRightLanesCount() - returns number of lanes from junction with direction right from user
		 */
		public int getToRightLanesCount() {
			return mToRightLanesCount;
		}

		/*
		 * boolean isMirroring() - returns if pictograms need to be mirrored
		 */
		public boolean isMirroring() {
			return mIsMirroring;
		}

		@Override
		public int describeContents()
			{
				return 0;
			}

		@Override
		public void writeToParcel(Parcel dest, int flags)
			{
				// The order is area type, turn direction, turn type, from lanes, left lanes, right
				// lanes, mirroring byte. The Parcel constructor reads in this same order; moving
				// any line on one side shifts every value after it.
				dest.writeInt(this.mAreaType);
				dest.writeInt(this.mTurnDirection);
				dest.writeInt(this.mTurnType);
				dest.writeInt(this.mFromLanesCount);
				dest.writeInt(this.mToLeftLanesCount);
				dest.writeInt(this.mToRightLanesCount);
				// The boolean is stored as a single byte, 1 or 0, and any non-zero byte reads back
				// as true.
				dest.writeByte(this.mIsMirroring ? (byte) 1 : (byte) 0);
			}

		protected SignpostJunctionInfo(Parcel in)
			{
				this.mAreaType = in.readInt();
				this.mTurnDirection = in.readInt();
				this.mTurnType = in.readInt();
				this.mFromLanesCount = in.readInt();
				this.mToLeftLanesCount = in.readInt();
				this.mToRightLanesCount = in.readInt();
				this.mIsMirroring = in.readByte() != 0;
			}

		public static final Parcelable.Creator<SignpostJunctionInfo> CREATOR = new Parcelable.Creator<SignpostJunctionInfo>() {
			@Override
			public SignpostJunctionInfo createFromParcel(Parcel source)
				{
					return new SignpostJunctionInfo(source);
				}

			@Override
			public SignpostJunctionInfo[] newArray(int size)
				{
					return new SignpostJunctionInfo[size];
				}
		};

		@Override
		public boolean equals(Object o)
			{
				if (this == o) return true;
				// Because this is instanceof, a subclass instance can compare equal when all seven
				// fields match.
				if (!(o instanceof SignpostJunctionInfo)) return false;

				SignpostJunctionInfo that = (SignpostJunctionInfo) o;

				if (mAreaType != that.mAreaType) return false;
				if (mTurnDirection != that.mTurnDirection) return false;
				if (mTurnType != that.mTurnType) return false;
				if (mFromLanesCount != that.mFromLanesCount) return false;
				if (mToLeftLanesCount != that.mToLeftLanesCount) return false;
				if (mToRightLanesCount != that.mToRightLanesCount) return false;
				return mIsMirroring == that.mIsMirroring;
			}

		@Override
		public int hashCode()
			{
				// Example: Urban (1), Left (1), RoadExit (5), with 2, 1 and 1 lanes and no
				// mirroring gives 1, 32, 997, 30909, 958180, 29703581, then 31*29703581 =
				// 920811011.
				int result = mAreaType;
				result = 31 * result + mTurnDirection;
				result = 31 * result + mTurnType;
				result = 31 * result + mFromLanesCount;
				result = 31 * result + mToLeftLanesCount;
				result = 31 * result + mToRightLanesCount;
				result = 31 * result + (mIsMirroring ? 1 : 0);
				return result;
			}
	}
