package com.brilabex.stubs;

import com.brilabex.sdk.driving.DriverBehavior;
import com.brilabex.sdk.driving.Score;
import com.brilabex.sdk.driving.Trip;
import com.brilabex.sdk.driving.Trip.Event;
import com.brilabex.sdk.position.GeoPosition;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.HashMap;
import java.util.Map;
import java.util.function.DoubleSupplier;

/**
 * Stands in for the native engine's driving behaviour.
 * Each fed position is measured against the one before it (see {@link Legs}; speeds in m/s, events in km/h):
 * acceleration and braking in m/s², cornering as the lateral acceleration (m/s²) of the change of heading, speeding
 * as the km/h over the navigation's speed limit. A measure that reaches the medium severity set for its event type
 * is an event (a type whose medium severity is not set, 0, is not watched); reaching the high severity as well makes
 * it count twice in the score. Events go to the listeners, to all driving since Init and to the log's current trip.
 * With trip auto start, a moving position starts a trip when none runs; with auto end, a standing one ends it.
 */
@Implements(className = "com.brilabex.sdk.driving.DriverBehavior", isInAndroidSdk = false)
public class ShadowDriverBehavior {
	private static final Map<Integer, Double> PENALTY = new HashMap<>();
	private static final Map<Integer, Double> SEVERITY_MEDIUM = new HashMap<>();
	private static final Map<Integer, Double> SEVERITY_HIGH = new HashMap<>();
	private static boolean sAutoStart;
	private static boolean sAutoEnd;
	/** Speed limit in km/h where the car is, told by the navigation's stand-in; 0 where none is known. */
	private static volatile DoubleSupplier sSpeedLimit = () -> 0;

	static {
		StubsShadowProvider.onReset(() -> {
			PENALTY.clear();
			SEVERITY_MEDIUM.clear();
			SEVERITY_HIGH.clear();
			sAutoStart = false;
			sAutoEnd = false;
		});
	}

	@RealObject
	private DriverBehavior mReal;
	private ShadowDrivingTrip.Record mDriving;
	private GeoPosition mLast;
	private boolean mSpeeding;
	private boolean mCornering;

	/** The navigation's stand-in tells where to read the speed limit of the road driven (km/h, 0 if none). */
	public static void speedLimitFrom(DoubleSupplier speedLimit) {
		sSpeedLimit = speedLimit;
	}

	static double penalty(int type) {
		return PENALTY.getOrDefault(type, 0d);
	}

	@Implementation
	protected long Init() {
		mDriving = new ShadowDrivingTrip.Record(System.currentTimeMillis());
		FedPositions.watch(this::onPosition);
		return mDriving.handle;
	}

	@Implementation
	protected static Score GetScore(long nativePtr) {
		return ShadowDrivingTrip.record(nativePtr).score(ShadowDrivingLog.tripCount());
	}

	/** An event the app adds counts once (the medium severity), in all driving since Init and in the log's current trip. */
	@Implementation
	protected static void AddEvent(long nativePtr, Event event) {
		ShadowDrivingTrip.record(nativePtr).event(event, 1, new double[]{0, 0});
		ShadowDrivingTrip.Record trip = ShadowDrivingLog.current();
		if (trip != null) {
			trip.event(event, 1, new double[]{0, 0});
		}
	}

	@Implementation
	protected double GetPenalty(int type) {
		return penalty(type);
	}

	@Implementation
	protected void SetPenalty(int type, double penalty) {
		PENALTY.put(type, penalty);
	}

	@Implementation
	protected double GetSeverityMedium(int type) {
		return SEVERITY_MEDIUM.getOrDefault(type, 0d);
	}

	@Implementation
	protected void SetSeverityMedium(int type, double value) {
		SEVERITY_MEDIUM.put(type, value);
	}

	@Implementation
	protected double GetSeverityHigh(int type) {
		return SEVERITY_HIGH.getOrDefault(type, 0d);
	}

	@Implementation
	protected void SetSeverityHigh(int type, double value) {
		SEVERITY_HIGH.put(type, value);
	}

	@Implementation
	protected void SetTripAutoStartEnabled(boolean enabled) {
		sAutoStart = enabled;
	}

	@Implementation
	protected boolean IsTripAutoStartEnabled() {
		return sAutoStart;
	}

	@Implementation
	protected void SetTripAutoEndEnabled(boolean enabled) {
		sAutoEnd = enabled;
	}

	@Implementation
	protected boolean IsTripAutoEndEnabled() {
		return sAutoEnd;
	}

	private void onPosition(GeoPosition position) {
		ShadowDrivingTrip.Record trip = ShadowDrivingLog.current();
		if (trip == null && sAutoStart && position.getSpeed() > 0) {
			ShadowDrivingLog.start(position);
		} else if (trip != null) {
			trip.add(position);
		}
		double[] leg = mDriving.add(position);
		if (mLast != null && leg[0] > 0) {
			measure(mLast, position, leg);
		}
		mLast = position;
		if (ShadowDrivingLog.current() != null && sAutoEnd && position.getSpeed() <= 0) {
			ShadowDrivingLog.end(null);
		}
	}

	private void measure(GeoPosition from, GeoPosition to, double[] leg) {
		double v1 = from.getSpeed();
		double v2 = to.getSpeed();
		double change = (v2 - v1) / leg[0];
		int accelerating = change > 0 ? severities(Event.Type.Acceleration, change) : 0;
		int braking = change < 0 ? severities(Event.Type.Deceleration, -change) : 0;
		if (accelerating > 0) {
			double percentage = (v2 - v1) / v2 * 100;
			event(new Trip.EventHardAcceleration(to, percentage), accelerating, leg,
					"onAccelerating", ClassParameter.from(double.class, percentage));
		} else if (braking > 0) {
			double percentage = (v1 - v2) / v1 * 100;
			event(new Trip.EventHardBraking(to, percentage), braking, leg,
					"onBraking", ClassParameter.from(double.class, percentage));
		}

		double angle = (to.getHeading() - from.getHeading() + 540) % 360 - 180;
		double turnRate = Math.toRadians(Math.abs(angle)) / leg[0];
		int cornering = severities(Event.Type.Curving, v2 * turnRate);
		if (cornering > 0) {
			double recommended = SEVERITY_MEDIUM.get(Event.Type.Curving) / turnRate * 3.6;
			event(new Trip.EventFastCornering(to, recommended, v2 * 3.6, angle, mCornering), cornering, leg, "onCornering",
					ClassParameter.from(double.class, recommended), ClassParameter.from(double.class, v2 * 3.6),
					ClassParameter.from(double.class, angle), ClassParameter.from(boolean.class, mCornering));
		}
		mCornering = cornering > 0;

		double limit = sSpeedLimit.getAsDouble();
		int speeding = limit > 0 ? severities(Event.Type.Speeding, v2 * 3.6 - limit) : 0;
		if (speeding > 0) {
			event(new Trip.EventSpeeding(to, limit, v2 * 3.6, mSpeeding), speeding, leg, "onSpeeding",
					ClassParameter.from(double.class, limit), ClassParameter.from(double.class, v2 * 3.6),
					ClassParameter.from(boolean.class, mSpeeding));
		}
		mSpeeding = speeding > 0;
	}

	/** How many severities (none, medium, high) the measure reaches for the event type. */
	private static int severities(int type, double measure) {
		double medium = SEVERITY_MEDIUM.getOrDefault(type, 0d);
		double high = SEVERITY_HIGH.getOrDefault(type, 0d);
		return medium <= 0 || measure < medium ? 0 : high > 0 && measure >= high ? 2 : 1;
	}

	private void event(Event event, int severities, double[] leg, String callback, ClassParameter<?>... values) {
		mDriving.event(event, severities, leg);
		ShadowDrivingTrip.Record trip = ShadowDrivingLog.current();
		if (trip != null) {
			trip.event(event, severities, leg);
		}
		ClassParameter<?>[] parameters = new ClassParameter<?>[values.length + 1];
		parameters[0] = ClassParameter.from(GeoPosition.class, event.getLocation());
		System.arraycopy(values, 0, parameters, 1, values.length);
		ReflectionHelpers.callInstanceMethod(mReal, callback, parameters);
	}
}
