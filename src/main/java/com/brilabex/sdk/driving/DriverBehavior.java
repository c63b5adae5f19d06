/*
 * Wraps a native driver-behavior object and forwards scoring, event and configuration calls to
 * native methods. getInstance hands out one shared instance for as long as something still holds
 * it strongly, and getLog attaches a lazily made trip Log to it. The private on* methods turn
 * their arguments into Trip event objects and give a new one to each registered EventListener.
 */
package com.brilabex.sdk.driving;

import com.brilabex.sdk.position.GeoPosition;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DriverBehavior {
	/**
	 * Handle returned by Init at construction and passed to Destroy when the object is finalized;
	 * AddEvent and GetScore also receive it.
	 */
	private long mNativePtr;
	/**
	 * Set backed by ConcurrentHashMap: adding the same listener twice keeps one entry, a null
	 * listener throws NullPointerException, and listeners can be added or removed while a dispatch
	 * loop iterates without a ConcurrentModificationException.
	 */
	private Set<EventListener> mEventListeners = Collections.newSetFromMap(new ConcurrentHashMap<>());

	/**
	 * Weak reference, so the singleton can be garbage collected once callers drop it; the next
	 * getInstance then builds a new instance with a new native handle, and listeners registered on
	 * the old one are not carried over.
	 */
	private static WeakReference<DriverBehavior> sInstance;
	private Log mLog;

	private DriverBehavior() {
		mNativePtr = Init();
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			Destroy(mNativePtr);
		} finally {
			super.finalize();
		}
	}

	public static synchronized DriverBehavior getInstance() {
		// A reference that was never set and one that was cleared are treated alike, so either
		// case falls through to creating a fresh instance.
		DriverBehavior instance = sInstance == null ? null : sInstance.get();
		if (instance == null) {
			instance = new DriverBehavior();
			sInstance = new WeakReference<>(instance);
		}
		return instance;
	}

	public void addEventListener(EventListener listener) {
		mEventListeners.add(listener);
	}

	public void removeEventListener(EventListener listener) {
		mEventListeners.remove(listener);
	}

	public Score getScore() {
		return GetScore(mNativePtr);
	}

	public Log getLog() {
		// Created on the first call and reused after that, so all callers of one instance share a
		// single Log and its trip listeners.
		if (mLog == null) {
			mLog = new Log();
		}
		return mLog;
	}

	private void addEvent(Trip.Event event) {
		AddEvent(mNativePtr, event);
	}

	public void addFastCorneringEvent(Trip.EventFastCornering event) {
		addEvent(event);
	}

	public void addSpeedingEvent(Trip.EventSpeeding event) {
		addEvent(event);
	}

	public void addHardAccelerationEvent(Trip.EventHardAcceleration event) {
		addEvent(event);
	}

	public void addHardBrakingEvent(Trip.EventHardBraking event) {
		addEvent(event);
	}

	public void addDistractionEvent(Trip.EventDistraction event) {
		addEvent(event);
	}

	/**
	 * The type is forwarded to native code as given, with no range validation on the Java side.
	 */
	public double getPenalty(int type) {
		return GetPenalty(type);
	}

	public void setPenalty(int type, double penalty) {
		SetPenalty(type, penalty);
	}

	public double getSeverityMedium(int type) {
		return GetSeverityMedium(type);
	}

	public void setSeverityMedium(int type, double value) {
		SetSeverityMedium(type, value);
	}

	public double getSeverityHigh(int type) {
		return GetSeverityHigh(type);
	}

	public void setSeverityHigh(int type, double value) {
		SetSeverityHigh(type, value);
	}

	public void setTripAutoStartEnabled(boolean enabled) {
		SetTripAutoStartEnabled(enabled);
	}

	public boolean isTripAutoStartEnabled() {
		return IsTripAutoStartEnabled();
	}

	public void setTripAutoEndEnabled(boolean enabled) {
		SetTripAutoEndEnabled(enabled);
	}

	public boolean isTripAutoEndEnabled() {
		return IsTripAutoEndEnabled();
	}

	private void onSpeeding(GeoPosition intersectionPosition, double speedRestriction, double speedCurent, boolean state) {
		// A new event object is built for each listener; with no listeners registered, nothing is
		// built or sent.
		for (EventListener listener: mEventListeners) {
			listener.onEvent(new Trip.EventSpeeding(intersectionPosition, speedRestriction, speedCurent, state));
		}
	}

	private void onAccelerating(GeoPosition intersectionPosition, double percentage) {
		for (EventListener listener: mEventListeners) {
			listener.onEvent(new Trip.EventHardAcceleration(intersectionPosition, percentage));
		}
	}

	private void onBraking(GeoPosition intersectionPosition, double percentage) {
		for (EventListener listener: mEventListeners) {
			listener.onEvent(new Trip.EventHardBraking(intersectionPosition, percentage));
		}
	}

	private void onCornering(GeoPosition intersectionPosition, double speedRecommended, double speedCurrent, double angle, boolean state) {
		for (EventListener listener: mEventListeners) {
			listener.onEvent(new Trip.EventFastCornering(intersectionPosition, speedRecommended, speedCurrent, angle, state));
		}
	}

	private void onDistraction(GeoPosition intersectionPosition, boolean state) {
		for (EventListener listener: mEventListeners) {
			listener.onEvent(new Trip.EventDistraction(intersectionPosition, state));
		}
	}

	@Deprecated
	private void onDistraction(GeoPosition intersectionPosition) {
		for (EventListener listener: mEventListeners) {
			listener.onEvent(new Trip.EventDistraction(intersectionPosition));
		}
	}

	private native long Init();
	private native static void Destroy(long mNativePtr);
	private native static void AddEvent(long nativePtr, Trip.Event event);
	private native static Score GetScore(long nativePtr);
	private native double GetPenalty(int type);
	private native void SetPenalty(int type, double penalty);
	private native double GetSeverityMedium(int type);
	private native void SetSeverityMedium(int type, double value);
	private native double GetSeverityHigh(int type);
	private native void SetSeverityHigh(int type, double value);
	private native void SetTripAutoStartEnabled(boolean enabled);
	private native boolean IsTripAutoStartEnabled();
	private native void SetTripAutoEndEnabled(boolean enabled);
	private native boolean IsTripAutoEndEnabled();

	public interface EventListener {
		void onEvent(Trip.Event event);
	}
}
