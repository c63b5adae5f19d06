package com.brilabex.sdk.navigation.routeeventnotifications;

import java.util.Arrays;
import java.util.List;

/**
 * Plain holder, not Parcelable. The constructor stores the lane list and road id array as given,
 * and the getters hand back those same objects.
 */
public class SimpleLaneInfo
	{
		private final List<LaneInfo.Lane> mLanes;
		private final int mLanesDistanceFromStart;
		private final boolean mDriveOnRight;
		private final byte[] mRoadId;

		public SimpleLaneInfo(
				List<LaneInfo.Lane> lanes,
				int lanesDistanceFromStart,
				boolean driveOnRight,
				byte[] roadId) {
			mLanes = lanes;
			mLanesDistanceFromStart = lanesDistanceFromStart;
			mDriveOnRight = driveOnRight;
			mRoadId = roadId;
		}

		/*
		 * List<LaneInfo.Lane> getLanes() - information on each lane
		 */
		public List<LaneInfo.Lane> getLanes() {
			return mLanes;
		}

		/*
		 * int getLanesDistanceFromStart() - distance of indicated lanes info from start.
		 */
		public int getLanesDistanceFromStart() {
			return mLanesDistanceFromStart;
		}

		/*
		 * boolean isDriveOnRight() - returns whether drive is on right or not.
		 */
		public boolean isDriveOnRight() {
			return mDriveOnRight;
		}

		/*
		 * byte[] getRoadId - returns id of a road for which this lane info is valid.
		 */
		public byte[] getRoadId() {
			return mRoadId;
		}

		@Override
		public boolean equals(Object o)
			{
				if (this == o) return true;
				if (!(o instanceof SimpleLaneInfo)) return false;

				SimpleLaneInfo that = (SimpleLaneInfo) o;

				if (mLanesDistanceFromStart != that.mLanesDistanceFromStart) return false;
				if (mDriveOnRight != that.mDriveOnRight) return false;
				// Road ids compare by content, so two arrays with the same bytes are equal
				// even when they are different arrays. This matches the content-based array hash
				// below.
				if (!Arrays.equals(mRoadId, that.mRoadId)) return false;
				return mLanes != null ? mLanes.equals(that.mLanes) : that.mLanes == null;

			}

		@Override
		public int hashCode()
			{
				int result = mLanes != null ? mLanes.hashCode() : 0;
				result = 31 * result + mLanesDistanceFromStart;
				result = 31 * result + (mDriveOnRight ? 1 : 0);
				result = 31 * result + Arrays.hashCode(mRoadId);
				return result;
			}
	}
