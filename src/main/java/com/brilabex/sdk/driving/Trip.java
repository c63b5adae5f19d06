/*
 * Wraps a native trip handle and reads its locations, events and score through static natives that
 * receive that handle. The nested Event classes are plain value holders: each subclass fixes its
 * type code through the Event constructor and adds its own readings. DriverBehavior builds these
 * events for its listeners and forwards them to AddEvent.
 */
package com.brilabex.sdk.driving;

import com.brilabex.sdk.position.GeoPosition;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class Trip {
	private long mNativePtr;

	/**
	 * Private constructor, so Java code outside Trip cannot wrap a handle; the handle is passed to
	 * Destroy when the object is finalized.
	 */
	private Trip(long ptr) {
		mNativePtr = ptr;
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			long ptr = mNativePtr;
			// The field is cleared before Destroy runs, so the object no longer refers to the
			// released handle.
			mNativePtr = 0;
			Destroy(ptr);
		} finally {
			super.finalize();
		}
	}

	public List<GeoPosition> getLocations() {
		return GetLocations(mNativePtr);
	}

	public List<Event> getEvents() {
		return GetEvents(mNativePtr);
	}

	public Score getScore() {
		return GetScore(mNativePtr);
	}

	private static native void Destroy(long nativePtr);

	private static native List<GeoPosition> GetLocations(long nativePtr);

	private static native List<Event> GetEvents(long nativePtr);

	private static native Score GetScore(long nativePtr);

	public static abstract class Event {
		/**
		 * One of the Type constants, set by each subclass constructor; getType is final, so
		 * subclasses cannot report a different code.
		 */
		private int mType;
		private GeoPosition mLocation;

		protected Event(int type, GeoPosition location) {
			mType = type;
			mLocation = location;
		}

		@Type
		public final int getType() {
			return mType;
		}

		public GeoPosition getLocation() {
			return mLocation;
		}

		/**
		 * These codes differ from Score.Attribute.Type: Curving is 1 here but 3 there, and
		 * Acceleration is 2 here but 1 there.
		 */
		@Retention(RetentionPolicy.CLASS)
		public @interface Type {
			int Speeding = 0;
			int Curving = 1;
			int Acceleration = 2;
			int Deceleration = 3;
			int Distraction = 4;
		}
	}

	public static class EventSpeeding extends Event {
		private double mSpeedRestriction;
		private double mSpeedCurrent;
		/**
		 * DriverBehavior.onSpeeding fills this from its state argument.
		 */
		private boolean mContinuous;

		public EventSpeeding(GeoPosition location, double speedRestriction, double speedCurrent, boolean continuous) {
			super(Type.Speeding, location);
			mSpeedRestriction = speedRestriction;
			mSpeedCurrent = speedCurrent;
			mContinuous = continuous;
		}

		public double getSpeedRestriction() {
			return mSpeedRestriction;
		}

		public double getSpeedCurrent() {
			return mSpeedCurrent;
		}

		public boolean isContinuous() {
			return mContinuous;
		}
	}

	public static class EventFastCornering extends Event {
		private double mSpeedRecommended;
		private double mSpeedCurrent;
		private double mAngle;
		private boolean mContinuous;

		public EventFastCornering(GeoPosition location, double speedRecommended, double speedCurrent, double angle, boolean continuous) {
			super(Type.Curving, location);
			mSpeedRecommended = speedRecommended;
			mSpeedCurrent = speedCurrent;
			mAngle = angle;
			mContinuous = continuous;
		}

		public double getSpeedRecommended() {
			return mSpeedRecommended;
		}

		public double getSpeedCurrent() {
			return mSpeedCurrent;
		}

		public double getAngle() {
			return mAngle;
		}

		public boolean isContinuous() {
			return mContinuous;
		}
	}

	public static class EventHardAcceleration extends Event {
		/**
		 * DriverBehavior.onAccelerating fills this from its percentage argument.
		 */
		private double mSpeedDelta;

		public EventHardAcceleration(GeoPosition location, double speedDelta) {
			super(Type.Acceleration, location);
			mSpeedDelta = speedDelta;
		}

		public double getSpeedDelta() {
			return mSpeedDelta;
		}
	}

	public static class EventHardBraking extends Event {
		private double mSpeedDelta;

		public EventHardBraking(GeoPosition location, double speedDelta) {
			super(Type.Deceleration, location);
			mSpeedDelta = speedDelta;
		}

		public double getSpeedDelta() {
			return mSpeedDelta;
		}
	}

	public static class EventDistraction extends Event {
		private boolean mContinuous;

		public EventDistraction(GeoPosition location, boolean continuous) {
			super(Type.Distraction, location);
			mContinuous = continuous;
		}

		@Deprecated
		public EventDistraction(GeoPosition location) {
			super(Type.Distraction, location);
			// The deprecated form always sets continuous to false.
			mContinuous = false;
		}

		public boolean isContinuous() {
			return mContinuous;
		}
	}
}
