/*
 * Holds a score summary set entirely through the constructor, plus per-category Attribute records
 * of count, duration and distance. getAttribute looks categories up by list position, so the list
 * order has to follow the Attribute.Type numbering.
 */
package com.brilabex.sdk.driving;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class Score {
	private int mScore;
	private int mAverageSpeed;
	private int mMaximumSpeed;
	private long mStartTimestamp;
	private long mEndTimestamp;
	/**
	 * Stored by reference as passed in, so later changes to the caller's list show through
	 * getAttribute.
	 */
	private List<Attribute> mAttributes;

	public Score(int score, int averageSpeed, int maximumSpeed, long startTimestamp, long endTimestamp, List<Attribute> attributes) {
		mScore = score;
		mAverageSpeed = averageSpeed;
		mMaximumSpeed = maximumSpeed;
		mStartTimestamp = startTimestamp;
		mEndTimestamp = endTimestamp;
		mAttributes = attributes;
	}

	public int getScore() {
		return mScore;
	}

	public int getAverageSpeed() {
		return mAverageSpeed;
	}

	public int getMaximumSpeed() {
		return mMaximumSpeed;
	}

	public long getStartTimestamp() {
		return mStartTimestamp;
	}

	public long getEndTimestamp() {
		return mEndTimestamp;
	}

	/**
	 * Reads by list index: getAttribute(Attribute.Type.Curving) returns element 3, and an index
	 * outside the list throws IndexOutOfBoundsException. Trip.Event.Type numbers differ, with
	 * Curving at 1 there, so passing an event type here reads another category.
	 */
	public Attribute getAttribute(int type) {
		return mAttributes.get(type);
	}

	public static class Attribute {
		private int mCount;
		private int mDuration;
		private int mDistance;

		public Attribute(int count, int duration, int distance) {
			mCount = count;
			mDuration = duration;
			mDistance = distance;
		}

		public int getCount() {
			return mCount;
		}

		public int getDuration() {
			return mDuration;
		}

		public int getDistance() {
			return mDistance;
		}

		@Retention(RetentionPolicy.CLASS)
		public @interface Type {
			int Speeding = 0;
			int Acceleration = 1;
			int Deceleration = 2;
			int Curving = 3;
			int Distraction = 4;
			int Driving = 5;
			int MonthlyDriving = 6;
			int NightDriving = 7;
			int PeekDriving = 8;
			int WeekendDriving = 9;
			int TrafficDriving = 10;
			int UrbanDriving = 11;
			int HighwayDriving = 12;
			int From80to120Driving = 13;
			int Above120Driving = 14;
		}
	}
}
