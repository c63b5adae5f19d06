package com.brilabex.sdk.navigation.traffic;

import android.os.Parcel;
import android.os.Parcelable;

import com.brilabex.sdk.BaseNativeParcelable;
import com.brilabex.sdk.position.GeoBoundingBox;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Class containing information about traffic.
 */
public class TrafficInfo extends BaseNativeParcelable {

	private final int mSeverity;
	private final GeoBoundingBox mAffectedArea;
	private final String mUniqueId;
	private final int mDistance;
	private final int mAffectedLength;
	/**
	 * Stored as long although the constructor takes an int, so the value is always within int
	 * range when built that way.
	 */
	private final long mDelay;

	/**
	 * Traffic severity values.
	 */
	@Retention(RetentionPolicy.CLASS)
	public @interface TrafficSeverity {

		/**
		 * Traffic has no severity defined.
		 */
		int Undefined = 0;

		/**
		 * Normal traffic severity.
		 */
		int Normal = 1;

		/**
		 * High traffic severity.
		 */
		int High = 2;

		/**
		 * Very high traffic severity.
		 */
		int VeryHigh = 3;

		/**
		 * Traffic severity that blocks the road.
		 */
		int Blocking = 4;
	}

	/**
	 * All values are stored as given; the id and the area may be null.
	 */
	public TrafficInfo(int severity, GeoBoundingBox affectedArea, String uniqueId, int distance, int affectedLength, int delay) {
		mSeverity = severity;
		mAffectedArea = affectedArea;
		mUniqueId = uniqueId;
		mDistance = distance;
		mAffectedLength = affectedLength;
		mDelay = delay;
	}

	/**
	 * Returns severity of traffic incident.
	 * @return severity of traffic incident
	 */
	@TrafficSeverity
	public int getSeverity() {
		return mSeverity;
	}

	/**
	 * Returns bounding box which entirely covers the traffic incident.
	 * @return bounding box which entirely covers the traffic incident
	 */
	public GeoBoundingBox getAffectedArea() {
		return mAffectedArea;
	}

	/**
	 * Returns unique identification string of traffic incident.
	 * @return unique identification string of traffic incident
	 */
	public String getUniqueId() {
		return mUniqueId;
	}

	/**
	 * Returns distance between the referenced point and traffic incident.
	 * @return distance between the referenced point and traffic incident
	 */
	public int getDistance() {
		return mDistance;
	}

	/**
	 * Returns length of the whole traffic incident.
	 * @return length of the whole traffic incident
	 */
	public int getAffectedLength() {
		return mAffectedLength;
	}

	/**
	 * Returns delay of traffic incident.
	 * @return delay of traffic incident
	 */
	public long getDelay() {
		return mDelay;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order must match TrafficInfo(Parcel) field for field, or reading shifts every
	 * later value.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.mSeverity);
		// writeParcelable records the concrete class, so the reader needs a class loader that can
		// resolve GeoBoundingBox.
		dest.writeParcelable(this.mAffectedArea, flags);
		dest.writeString(this.mUniqueId);
		dest.writeInt(this.mDistance);
		dest.writeInt(this.mAffectedLength);
		dest.writeLong(this.mDelay);
	}

	protected TrafficInfo(Parcel in) {
		this.mSeverity = in.readInt();
		// The class loader passed here must be able to load whatever class was written for the
		// area.
		this.mAffectedArea = in.readParcelable(GeoBoundingBox.class.getClassLoader());
		this.mUniqueId = in.readString();
		this.mDistance = in.readInt();
		this.mAffectedLength = in.readInt();
		this.mDelay = in.readLong();
	}

	public static final Parcelable.Creator<TrafficInfo> CREATOR = new Parcelable.Creator<TrafficInfo>() {
		@Override
		public TrafficInfo createFromParcel(Parcel source) {
			return new TrafficInfo(source);
		}

		@Override
		public TrafficInfo[] newArray(int size) {
			return new TrafficInfo[size];
		}

	};

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof TrafficInfo)) return false;

		TrafficInfo that = (TrafficInfo) o;

		if (mSeverity != that.mSeverity) return false;
		if (mDistance != that.mDistance) return false;
		if (mAffectedLength != that.mAffectedLength) return false;
		if (mDelay != that.mDelay) return false;
		// Either the area or the id may be null, and two nulls count as equal.
		if (mAffectedArea != null ? !mAffectedArea.equals(that.mAffectedArea) : that.mAffectedArea != null)
			return false;
		return mUniqueId != null ? mUniqueId.equals(that.mUniqueId) : that.mUniqueId == null;
	}

	@Override
	public int hashCode() {
		int result = mSeverity;
		result = 31 * result + (mAffectedArea != null ? mAffectedArea.hashCode() : 0);
		result = 31 * result + (mUniqueId != null ? mUniqueId.hashCode() : 0);
		result = 31 * result + mDistance;
		result = 31 * result + mAffectedLength;
		// Folds the 64-bit delay into 32 bits by XOR of its high and low halves, the same scheme
		// as Long.hashCode.
		result = 31 * result + (int) (mDelay ^ (mDelay >>> 32));
		return result;
	}
}
