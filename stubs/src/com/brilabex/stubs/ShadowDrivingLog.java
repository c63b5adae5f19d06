package com.brilabex.stubs;

import com.brilabex.sdk.driving.Log;
import com.brilabex.sdk.driving.Trip;
import com.brilabex.sdk.position.GeoPosition;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the native engine's driving log.
 * The engine keeps one log of trips: a trip runs from its start position through the positions fed meanwhile to its
 * end position, and each Log object hears its start and end.
 */
@Implements(className = "com.brilabex.sdk.driving.Log", isInAndroidSdk = false)
public class ShadowDrivingLog {
	private static final List<Log> LOGS = new CopyOnWriteArrayList<>();
	private static final List<ShadowDrivingTrip.Record> TRIPS = new CopyOnWriteArrayList<>();
	private static volatile ShadowDrivingTrip.Record sCurrent;

	static {
		StubsShadowProvider.onReset(() -> {
			LOGS.clear();
			TRIPS.clear();
			sCurrent = null;
		});
	}

	@RealObject
	private Log mReal;

	@Implementation
	protected long Init() {
		LOGS.add(mReal);
		return LOGS.size();
	}

	/** The trip being driven, or null. */
	static ShadowDrivingTrip.Record current() {
		return sCurrent;
	}

	/** The number of trips, the one being driven included. */
	static int tripCount() {
		return TRIPS.size() + (sCurrent != null ? 1 : 0);
	}

	static void start(GeoPosition position) {
		start(position, System.currentTimeMillis());
	}

	private static void start(GeoPosition position, long at) {
		if (sCurrent != null) {
			return;
		}
		sCurrent = new ShadowDrivingTrip.Record(at);
		sCurrent.add(position);
		tell("OnTripStart", sCurrent.trip());
	}

	static void end(GeoPosition position) {
		end(position, -1);
	}

	/** Ends the trip being driven at the given time (ms), or now for -1. */
	private static void end(GeoPosition position, long at) {
		ShadowDrivingTrip.Record trip = sCurrent;
		if (trip == null) {
			return;
		}
		if (position != null) {
			trip.add(position);
		}
		trip.end = at == -1 ? System.currentTimeMillis() : at;
		sCurrent = null;
		TRIPS.add(trip);
		tell("OnTripEnd", trip.trip());
	}

	private static void tell(String method, Trip trip) {
		for (Log log : LOGS) {
			ReflectionHelpers.callInstanceMethod(log, method, ClassParameter.from(Trip.class, trip));
		}
	}

	@Implementation
	protected static Trip GetCurrentTrip() {
		ShadowDrivingTrip.Record current = sCurrent;
		return current == null ? null : current.trip();
	}

	@Implementation
	protected static Trip GetTrip(int position) {
		return position >= 0 && position < TRIPS.size() ? TRIPS.get(position).trip() : null;
	}

	@Implementation
	protected static int GetTripCount() {
		return TRIPS.size();
	}

	@Implementation
	protected static void StartTrip(GeoPosition geoPosition) {
		start(geoPosition);
	}

	@Implementation
	protected static void EndTrip(GeoPosition geoPosition) {
		end(geoPosition);
	}

	/** Starts a trip that has already lasted the duration (ms): it began that long ago. */
	@Implementation
	protected static void StartTrip(GeoPosition geoPosition, long duration) {
		start(geoPosition, System.currentTimeMillis() - duration);
	}

	/** Ends the trip being driven as one that lasted the duration (ms) from its start. */
	@Implementation
	protected static void EndTrip(GeoPosition geoPosition, long duration) {
		ShadowDrivingTrip.Record trip = sCurrent;
		end(geoPosition, trip == null ? -1 : trip.start + duration);
	}
}
