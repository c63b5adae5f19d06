package com.brilabex.sdk.navigation.routeeventnotifications;

import android.os.Parcel;
import android.os.Parcelable;

import com.brilabex.sdk.BaseNativeParcelable;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds information about the current speed limit and current speed of the user.
 */
public class SpeedLimitInfo extends BaseNativeParcelable {

	/**
	 * Integer metres per mile, so every km/h to mph conversion here divides by 1.609. Example: 100
	 * km/h gives 100 * 1000 / 1609 = 62.15, returned as 62.
	 */
	public static final int METERS_PER_MILE = 1609;

	/**
	 * Only Kilometers is tested. The getters treat any other value, not just Miles, as a request
	 * for miles.
	 */
	@Retention(RetentionPolicy.CLASS)
	public @interface SpeedUnits {
		int Kilometers = 0;
		int Miles = 1;
	}

	/**
	 * The speeds are kept in km/h. The getters return them truncated for Kilometers and converted
	 * for every other unit.
	 */
	private final float mSpeedLimit;
	private final float mCurrentSpeed;
	private final boolean mInMunicipality;
	private final int mCountrySignage;
	private final int mCountrySpeedUnits;
	private final float mNextSpeedLimit;
	private final int mNextSpeedLimitDistance;
	private final List<ConditionSpeed> mConditionSpeeds;

	/**
	 * Private, so only code inside this class can build an instance directly. Elsewhere, instances
	 * come from a Parcel through CREATOR.
	 */
	private SpeedLimitInfo(float speedLimit, float currentSpeed, boolean inMunicipality, int countrySignage, int countrySpeedUnits, float nextSpeedLimit, int nextSpeedLimitDistance, List<ConditionSpeed> conditionSpeeds) {
		mSpeedLimit = speedLimit;
		mCurrentSpeed = currentSpeed;
		mInMunicipality = inMunicipality;
		mCountrySignage = countrySignage;
		mCountrySpeedUnits = countrySpeedUnits;
		mNextSpeedLimit = nextSpeedLimit;
		mNextSpeedLimitDistance = nextSpeedLimitDistance;
		mConditionSpeeds = conditionSpeeds;
	}

	/**
	 * Returns current speed limit.
	 * @param unit requested unit of speed limit
	 * @return speed limit in requested units
	 */
	public int getSpeedLimit(@SpeedUnits int unit) {
		// The cast truncates toward zero, so 49.9 km/h is reported as 49, not 50.
		return unit == SpeedUnits.Kilometers ? (int) mSpeedLimit : kmhToMph(mSpeedLimit);
	}

	/**
	 * Returns current speed of the user.
	 * @param unit requested unit of current speed
	 * @return speed of user in requested units
	 */
	public int getCurrentSpeed(@SpeedUnits int unit) {
		return unit == SpeedUnits.Kilometers ? (int) mCurrentSpeed : kmhToMph(mCurrentSpeed);
	}

	/**
	 * Returns true if user is in the municipality
	 * @return true if user is in the municipality
	 */
	public boolean isInMunicipality() {
		return mInMunicipality;
	}

	/**
	 * Returns type of country sign for current speed limit.
	 * @return type of country sign
	 */
	public int getCountrySignage() {
		return mCountrySignage;
	}

	/**
	 * Returns country units of speed limit.
	 * @return country units of speed limit
	 */
	public int getCountrySpeedUnits() {
		return mCountrySpeedUnits;
	}

	/**
	 * Returns next speed limit.
	 * @param unit requested unit of speed limit
	 * @return next speed limit in requested units
	 */
	public int getNextSpeedLimit(@SpeedUnits int unit) {
		// Uses the same unit rule and truncation as getSpeedLimit.
		return unit == SpeedUnits.Kilometers ? (int) mNextSpeedLimit : kmhToMph(mNextSpeedLimit);
	}

	/**
	 * Returns distance to next speed limit.
	 * @return distance to next speed limit
	 */
	public int getNextSpeedLimitDistance() {
		return mNextSpeedLimitDistance;
	}

	/**
	 * Returns list of condition speeds.
	 * @return list of condition speeds
	 */
	public List<ConditionSpeed> getConditionSpeeds() {
		return mConditionSpeeds;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order is a contract with SpeedLimitInfo(Parcel). Any field added, removed or
		// reordered here must change there in the same position.
		dest.writeFloat(this.mSpeedLimit);
		dest.writeFloat(this.mCurrentSpeed);
		// The boolean is sent as one byte, and the reader treats any non-zero byte as true.
		dest.writeByte(this.mInMunicipality ? (byte) 1 : (byte) 0);
		dest.writeInt(this.mCountrySignage);
		dest.writeInt(this.mCountrySpeedUnits);
		dest.writeFloat(this.mNextSpeedLimit);
		dest.writeInt(this.mNextSpeedLimitDistance);
		dest.writeList(this.mConditionSpeeds);
	}

	protected SpeedLimitInfo(Parcel in) {
		this.mSpeedLimit = in.readFloat();
		this.mCurrentSpeed = in.readFloat();
		this.mInMunicipality = in.readByte() != 0;
		this.mCountrySignage = in.readInt();
		this.mCountrySpeedUnits = in.readInt();
		this.mNextSpeedLimit = in.readFloat();
		this.mNextSpeedLimitDistance = in.readInt();
		// A fresh list is filled from the parcel, so after reading this field is never null.
		this.mConditionSpeeds = new ArrayList<>();
		in.readList(this.mConditionSpeeds, ConditionSpeed.class.getClassLoader());
	}

	public static final Parcelable.Creator<SpeedLimitInfo> CREATOR = new Parcelable.Creator<SpeedLimitInfo>() {
		@Override
		public SpeedLimitInfo createFromParcel(Parcel source) {
			return new SpeedLimitInfo(source);
		}

		@Override
		public SpeedLimitInfo[] newArray(int size) {
			return new SpeedLimitInfo[size];
		}
	};

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof SpeedLimitInfo)) return false;

		SpeedLimitInfo that = (SpeedLimitInfo) o;

		// Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
		if (Float.compare(that.mSpeedLimit, mSpeedLimit) != 0) return false;
		if (Float.compare(that.mCurrentSpeed, mCurrentSpeed) != 0) return false;
		if (mInMunicipality != that.mInMunicipality) return false;
		if (mCountrySignage != that.mCountrySignage) return false;
		if (mCountrySpeedUnits != that.mCountrySpeedUnits) return false;
		if (Float.compare(that.mNextSpeedLimit, mNextSpeedLimit) != 0) return false;
		if (mNextSpeedLimitDistance != that.mNextSpeedLimitDistance) return false;
		// The lists are equal only if they hold equal ConditionSpeed elements in the same order.
		return mConditionSpeeds != null ? mConditionSpeeds.equals(that.mConditionSpeeds) : that.mConditionSpeeds == null;
	}

	@Override
	public int hashCode() {
		// Both +0.0f and -0.0f pass the zero test and hash to 0. Values that equals treats as
		// equal still share a hash.
		int result = (mSpeedLimit != +0.0f ? Float.floatToIntBits(mSpeedLimit) : 0);
		result = 31 * result + (mCurrentSpeed != +0.0f ? Float.floatToIntBits(mCurrentSpeed) : 0);
		result = 31 * result + (mInMunicipality ? 1 : 0);
		result = 31 * result + mCountrySignage;
		result = 31 * result + mCountrySpeedUnits;
		result = 31 * result + (mNextSpeedLimit != +0.0f ? Float.floatToIntBits(mNextSpeedLimit) : 0);
		result = 31 * result + mNextSpeedLimitDistance;
		result = 31 * result + (mConditionSpeeds != null ? mConditionSpeeds.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "SpeedLimitInfo{" +
				"mSpeedLimit=" + mSpeedLimit + ", " +
				"mCurrentSpeed=" + mCurrentSpeed + ", " +
				"mInMunicipality=" + mInMunicipality + ", " +
				"mCountrySignage=" + mCountrySignage + ", " +
				"mCountrySpeedUnits=" + mCountrySpeedUnits + ", " +
				"mNextSpeedLimit=" + mNextSpeedLimit + ", " +
				"mNextSpeedLimitDistance=" + mNextSpeedLimitDistance + ", " +
				"mConditionSpeeds=" + mConditionSpeeds + "}";
	}

	/**
	 * Holds one speed limit that applies only under a condition from Condition. The speed is in
	 * km/h, like the outer class.
	 */
	static class ConditionSpeed implements Serializable {
		private final int mCondition;
		private final float mSpeed;
		private final int mCountrySpeedUnits;

		private ConditionSpeed(int condition, float speed, int countrySpeedUnits) {
			mCondition = condition;
			mSpeed = speed;
			mCountrySpeedUnits = countrySpeedUnits;
		}

		/**
		 * Returns type of speed condition.
		 * @return type of speed condition
		 */
		@Condition
		public int getCondition() {
			return mCondition;
		}

		/**
		 * Returns speed limit of specific condition.
		 * @param unit requested unit of speed limit
		 * @return speed limit in requested units
		 */
		public int getSpeed(@SpeedUnits int unit) {
			// Uses the same unit rule as the outer getters, and the result is truncated toward
			// zero.
			return unit == SpeedUnits.Kilometers ? (int) mSpeed : kmhToMph(mSpeed);
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (!(o instanceof ConditionSpeed)) return false;

			ConditionSpeed that = (ConditionSpeed) o;

			if (mCondition != that.mCondition) return false;
			// The country units count toward equality even though no getter exposes them.
			if (mCountrySpeedUnits != that.mCountrySpeedUnits) return false;
			return Float.compare(that.mSpeed, mSpeed) == 0;
		}

		@Override
		public int hashCode() {
			int result = mCondition;
			result = 31 * result + mCountrySpeedUnits;
			result = 31 * result + (mSpeed != +0.0f ? Float.floatToIntBits(mSpeed) : 0);
			return result;
		}

		/**
		 * Types of conditions
		 */
		@Retention(RetentionPolicy.CLASS)
		public @interface Condition {
			int Morning = 0;
			int Dawn = 1;
			int EveningRushHour = 2;
			int BusinessHours = 3;
			int MorningRushHour = 4;
			int SkiSeason = 5;
			int OffPeakHours = 6;
			int TouristSeason = 7;
			int Day = 8;
			int Autumn = 9;
			int Night = 10;
			int Spring = 11;
			int NonSchoolHours = 12;
			int Summer = 13;
			int SchoolHours = 14;
			int Winter = 15;
			int WhenChildrenArePresent = 16;
			int ChurchHours = 17;
			int Holiday = 18;
			int DrySeason = 19;
			int School = 20;
			int HighTide = 21;
			/**
			 * The codes are fixed numbers, not list positions, and 22 is declared after 23. New
			 * entries need an explicit unused value.
			 */
			int HighWater = 23;
			int SunriseTillSunset = 22;
			int SunsetTillSunrise = 24;
			int LowTide = 25;
			int Afternoon = 26;
			int LowWater = 27;
			int StrongWind = 28;
			int SummerSchool = 29;
			int Event = 30;
			int WetSeason = 31;
			int MarketHours = 32;
			int Avalanche = 33;
			int UndefinedOccasion = 34;
			int Funeral = 35;
			int RaceDays = 36;
			int HuntingSeason = 37;
			int Pollution = 38;
			int MilitaryExercise = 39;
			int Dusk = 40;
			int Thaw = 41;
			int Evening = 42;
			int RainWetConditions = 43;
			int Snow = 44;
			int Fog = 45;
		}
	}

	/**
	 * The result is truncated toward zero. Example: 50 km/h gives 50000 / 1609 = 31.07, returned
	 * as 31.
	 */
	private static int kmhToMph(float kmh) {
		return (int) (kmh * 1000f / METERS_PER_MILE);
	}

	private static int mphToKmh(float mph) {
		return (int) (mph * METERS_PER_MILE / 1000f);
	}
}
