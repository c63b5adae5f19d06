package com.brilabex.stubs;

import com.brilabex.sdk.driving.Score;
import com.brilabex.sdk.driving.Score.Attribute;
import com.brilabex.sdk.driving.Trip;
import com.brilabex.sdk.driving.Trip.Event;
import com.brilabex.sdk.position.GeoPosition;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for the native engine's driving trips.
 * A record of driving (a trip of the driving log, or all driving a DriverBehavior watched) keeps its locations, the
 * legs between them and its events, and scores them: 100 less each event's penalty (set per event type through
 * DriverBehavior) for every severity (medium, high) the event reached, never below 0.
 */
@Implements(className = "com.brilabex.sdk.driving.Trip", isInAndroidSdk = false)
public class ShadowDrivingTrip {
	/** Score.Attribute.Type of each Trip.Event.Type. */
	private static final int[] ATTRIBUTE = {Attribute.Type.Speeding, Attribute.Type.Curving, Attribute.Type.Acceleration,
			Attribute.Type.Deceleration, Attribute.Type.Distraction};
	private static final Map<Long, Record> RECORDS = new ConcurrentHashMap<>();
	private static final AtomicLong NEXT = new AtomicLong(1);

	static {
		StubsShadowProvider.onReset(() -> {
			RECORDS.clear();
			NEXT.set(1);
		});
	}

	public static final class Record {
		final long handle = NEXT.getAndIncrement();
		final List<GeoPosition> locations = new ArrayList<>();
		final List<Event> events = new ArrayList<>();
		final List<Integer> severities = new ArrayList<>();
		/** Per Score.Attribute.Type: count, seconds, metres. */
		final double[][] attributes = new double[15][3];
		long start;
		long end;
		double maxSpeed;

		Record(long start) {
			this.start = start;
			RECORDS.put(handle, this);
		}

		/** Adds a location and the leg to it; answers that leg's seconds and metres. */
		double[] add(GeoPosition position) {
			double[] leg = {0, 0};
			if (!locations.isEmpty()) {
				GeoPosition last = locations.get(locations.size() - 1);
				leg = new double[]{Legs.seconds(last, position), Legs.metres(last, position)};
				double kmh = leg[0] > 0 ? leg[1] / leg[0] * 3.6 : 0;
				count(Attribute.Type.Driving, 0, leg);
				count(kmh >= 120 ? Attribute.Type.Above120Driving : Attribute.Type.From80to120Driving, 0,
						kmh >= 80 ? leg : new double[]{0, 0});
			}
			locations.add(position);
			maxSpeed = Math.max(maxSpeed, position.getSpeed());
			return leg;
		}

		/** Adds an event that reached the given number of severities, over the given leg. */
		void event(Event event, int severities, double[] leg) {
			events.add(event);
			this.severities.add(severities);
			count(ATTRIBUTE[event.getType()], 1, leg);
		}

		private void count(int attribute, int count, double[] leg) {
			attributes[attribute][0] += count;
			attributes[attribute][1] += leg[0];
			attributes[attribute][2] += leg[1];
		}

		Trip trip() {
			return ReflectionHelpers.callConstructor(Trip.class, ClassParameter.from(long.class, handle));
		}

		Score score(int drives) {
			double score = 100;
			for (int i = 0; i < events.size(); i++) {
				score -= ShadowDriverBehavior.penalty(events.get(i).getType()) * severities.get(i);
			}
			List<Attribute> list = new ArrayList<>();
			for (int type = 0; type < attributes.length; type++) {
				double[] a = attributes[type];
				list.add(new Attribute(type == Attribute.Type.Driving ? drives : (int) a[0], (int) Math.round(a[1]), (int) Math.round(a[2])));
			}
			double[] driving = attributes[Attribute.Type.Driving];
			return new Score((int) Math.round(Math.max(0, score)), (int) Math.round(driving[1] > 0 ? driving[2] / driving[1] * 3.6 : 0),
					(int) Math.round(maxSpeed * 3.6), start, end, list);
		}
	}

	static Record record(long handle) {
		return RECORDS.get(handle);
	}

	@Implementation
	protected static List<GeoPosition> GetLocations(long nativePtr) {
		return new ArrayList<>(RECORDS.get(nativePtr).locations);
	}

	@Implementation
	protected static List<Event> GetEvents(long nativePtr) {
		return new ArrayList<>(RECORDS.get(nativePtr).events);
	}

	@Implementation
	protected static Score GetScore(long nativePtr) {
		return RECORDS.get(nativePtr).score(1);
	}
}
