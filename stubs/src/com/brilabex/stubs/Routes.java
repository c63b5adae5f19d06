package com.brilabex.stubs;

import com.brilabex.sdk.navigation.traffic.TrafficInfo;
import com.brilabex.sdk.navigation.traffic.TrafficNotification;
import com.brilabex.sdk.position.GeoBoundingBox;
import com.brilabex.sdk.position.GeoCoordinates;
import com.brilabex.sdk.route.RoadElement;
import com.brilabex.sdk.route.Route;
import com.brilabex.sdk.route.RouteInfo;
import com.brilabex.sdk.route.RouteManeuver;
import com.brilabex.sdk.route.RoutingOptions;
import com.brilabex.sdk.route.Waypoint;

import org.json.JSONObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Part of the native engine's stand-in: the routes the engine has computed, keyed by the route id it gives each
 * Route. A route joins its waypoints by straight legs; a point between two waypoints lies on the leg at the same
 * fraction of the leg's great-circle length in latitude and longitude. The route is travelled at one speed set by
 * the transport mode; world traffic events within their length of the legs add their delay. Road names, road elements
 * and country codes come from the world place nearest to a point.
 */
public final class Routes {
	/** Speed in km/h per RoutingOptions.TransportMode (Unknown, Pedestrian, Car, Bus, trucks, Camper, GarbageTruck). */
	private static final double[] KMH = {50, 5, 50, 40, 40, 45, 45, 25};
	/** Spacing in metres of the points sampled along the legs for the countries crossed. */
	private static final double SAMPLE = 1000;

	private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
	private static final Map<Integer, Entry> ROUTES = new ConcurrentHashMap<>();

	static {
		StubsShadowProvider.onReset(() -> {
			ROUTES.clear();
			NEXT_ID.set(1);
		});
	}

	private Routes() {
	}

	/** The computed route with this id, or null. */
	public static Entry get(int routeId) {
		return ROUTES.get(routeId);
	}

	/** The computed route behind an SDK Route, or null. */
	public static Entry of(Route route) {
		return get(route.getRouteId());
	}

	/** Computes a route through the waypoints (valid coordinates, at least two) with a copy of the options. */
	public static Entry compute(List<Waypoint> waypoints, RoutingOptions options) {
		Entry entry = new Entry(NEXT_ID.getAndIncrement(), waypoints, new RoutingOptions(options));
		ROUTES.put(entry.id, entry);
		return entry;
	}

	/** One computed route. */
	public static final class Entry {
		public final int id;
		/** The plan's waypoints in order: start, via points, destination. */
		public final List<Waypoint> waypoints;
		/** Their coordinates. */
		public final List<GeoCoordinates> coordinates = new ArrayList<>();
		/** Metres along the route of each waypoint; the last one is the route's length. */
		public final double[] metres;
		/** The transport mode's speed in m/s. */
		public final double speed;
		/** Seconds lost in the world's traffic events on the route. */
		public final int trafficDelay;
		/** One per via point (Via) and the finish (End). */
		public final List<RouteManeuver> maneuvers = new ArrayList<>();
		/** The options as they were when the route was computed. */
		public final RoutingOptions options;

		private Entry(int id, List<Waypoint> waypoints, RoutingOptions options) {
			this.id = id;
			this.waypoints = Collections.unmodifiableList(new ArrayList<>(waypoints));
			this.options = options;
			metres = new double[waypoints.size()];
			for (int i = 0; i < waypoints.size(); i++) {
				coordinates.add(waypoints.get(i).getCoordinates());
				metres[i] = i == 0 ? 0 : metres[i - 1] + distance(coordinates.get(i - 1), coordinates.get(i));
			}
			int mode = options.getTransportMode();
			speed = KMH[mode >= 0 && mode < KMH.length ? mode : 0] / 3.6;
			trafficDelay = trafficFrom(0).getDelayOnRoute();
			for (int i = 1; i < waypoints.size(); i++) {
				boolean last = i == waypoints.size() - 1;
				JSONObject before = World.place(positionAt((metres[i - 1] + metres[i]) / 2));
				JSONObject after = World.place(last ? coordinates.get(i) : positionAt((metres[i] + metres[i + 1]) / 2));
				maneuvers.add(new RouteManeuver(coordinates.get(i), last ? RouteManeuver.Type.End : RouteManeuver.Type.Via,
						true, (int) Math.round(metres[i]), 0, "", before.optString("street"), after.optString("street"),
						new ArrayList<>(), new ArrayList<>(), before.optString("iso"), after.optString("iso")));
			}
		}

		/** Length in metres. */
		public double length() {
			return metres[metres.length - 1];
		}

		/** Length and durations: ideal and with speed profiles at the mode's speed, with traffic adding its delay. */
		public RouteInfo info() {
			int seconds = (int) Math.round(length() / speed);
			return new RouteInfo((int) Math.round(length()), seconds, seconds, seconds + trafficDelay);
		}

		/** The bounding box of the waypoints. */
		public GeoBoundingBox boundingBox() {
			return World.box(coordinates);
		}

		/** A new SDK Route for this entry, made as the engine makes one. */
		public Route route() {
			return ReflectionHelpers.callConstructor(Route.class, ClassParameter.from(int.class, id),
					ClassParameter.from(GeoBoundingBox.class, boundingBox()), ClassParameter.from(RoutingOptions.class, new RoutingOptions(options)),
					ClassParameter.from(List.class, waypoints), ClassParameter.from(List.class, maneuvers));
		}

		/** Index of the leg (0 = start to the next waypoint) holding the point this many metres from the start. */
		public int legAt(double metresFromStart) {
			int leg = 0;
			while (leg < metres.length - 2 && metresFromStart > metres[leg + 1]) {
				leg++;
			}
			return leg;
		}

		/** The point this many metres from the start, clamped to the route. */
		public GeoCoordinates positionAt(double metresFromStart) {
			int leg = legAt(metresFromStart);
			double span = metres[leg + 1] - metres[leg];
			double t = span > 0 ? Math.max(0, Math.min(1, (metresFromStart - metres[leg]) / span)) : 0;
			return lerp(coordinates.get(leg), coordinates.get(leg + 1), t);
		}

		/** Metres from the start of the point on the legs nearest to the given one (the first leg wins a tie). */
		public double locate(GeoCoordinates at) {
			double best = Double.MAX_VALUE;
			double along = 0;
			for (int leg = 0; leg < metres.length - 1; leg++) {
				double t = fraction(coordinates.get(leg), coordinates.get(leg + 1), at);
				double off = distance(at, lerp(coordinates.get(leg), coordinates.get(leg + 1), t));
				if (off < best) {
					best = off;
					along = metres[leg] + t * (metres[leg + 1] - metres[leg]);
				}
			}
			return along;
		}

		/** Metres between the given point and the nearest point on the legs. */
		public double distanceFrom(GeoCoordinates at) {
			return distance(at, positionAt(locate(at)));
		}

		/** Heading in degrees (0 north, 90 east) of the leg holding the point this many metres from the start. */
		public double headingAt(double metresFromStart) {
			int leg = legAt(metresFromStart);
			GeoCoordinates a = coordinates.get(leg);
			GeoCoordinates b = coordinates.get(leg + 1);
			double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
			double lat1 = Math.toRadians(a.getLatitude());
			double lat2 = Math.toRadians(b.getLatitude());
			double y = Math.sin(dLon) * Math.cos(lat2);
			double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLon);
			return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
		}

		/**
		 * The world's traffic events on the route (within their length of its legs) from the given metres on, as the
		 * engine notifies them: each with its area and its distance from there, nearest first, with the summed delay and
		 * the highest severity as the level.
		 */
		public TrafficNotification trafficFrom(double metresFromStart) {
			List<TrafficInfo> infos = new ArrayList<>();
			int delay = 0;
			int level = TrafficNotification.TrafficLevel.None;
			for (JSONObject traffic : World.entries("traffic")) {
				GeoCoordinates at = Links.location(traffic);
				int length = traffic.optInt("length");
				double along = locate(at);
				if (distanceFrom(at) > length || along < metresFromStart) {
					continue;
				}
				double half = length / 2.0 / World.EARTH_RADIUS;
				double dLat = Math.toDegrees(half);
				double dLon = Math.toDegrees(half / Math.cos(Math.toRadians(at.getLatitude())));
				GeoBoundingBox area = new GeoBoundingBox(new GeoCoordinates(at.getLatitude() + dLat, at.getLongitude() - dLon),
						new GeoCoordinates(at.getLatitude() - dLat, at.getLongitude() + dLon));
				int severity = traffic.optInt("severity");
				infos.add(new TrafficInfo(severity, area, traffic.optString("id"), (int) Math.round(along - metresFromStart),
						length, traffic.optInt("delay")));
				delay += traffic.optInt("delay");
				level = Math.max(level, Math.min(severity, TrafficNotification.TrafficLevel.High));
			}
			infos.sort(Comparator.comparingInt(TrafficInfo::getDistance));
			return ReflectionHelpers.callConstructor(TrafficNotification.class, ClassParameter.from(List.class, infos),
					ClassParameter.from(int.class, delay), ClassParameter.from(int.class, level));
		}

		/** Country codes of the world places nearest to points sampled along the legs, in route order. */
		public List<String> transitCountries() {
			List<String> isos = new ArrayList<>();
			for (JSONObject place : placesAlong()) {
				if (!isos.contains(place.optString("iso"))) {
					isos.add(place.optString("iso"));
				}
			}
			return isos;
		}

		/**
		 * The roads covering the route, in route order: the street and country of the world place nearest to each point
		 * sampled along the legs, one element ("ISO:street") each time it changes.
		 */
		public List<RoadElement> roadElements() {
			List<RoadElement> elements = new ArrayList<>();
			for (JSONObject place : placesAlong()) {
				RoadElement element = new RoadElement(place.optString("iso") + ":" + place.optString("street"));
				if (elements.isEmpty() || !elements.get(elements.size() - 1).equals(element)) {
					elements.add(element);
				}
			}
			return elements;
		}

		/** The world place nearest to each point sampled along the legs, from the start to the destination. */
		private List<JSONObject> placesAlong() {
			List<JSONObject> places = new ArrayList<>();
			for (double m = 0; ; m = Math.min(m + SAMPLE, length())) {
				places.add(World.place(positionAt(m)));
				if (m >= length()) {
					return places;
				}
			}
		}
	}

	static double distance(GeoCoordinates a, GeoCoordinates b) {
		return World.distance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
	}

	private static GeoCoordinates lerp(GeoCoordinates a, GeoCoordinates b, double t) {
		return new GeoCoordinates(a.getLatitude() + t * (b.getLatitude() - a.getLatitude()),
				a.getLongitude() + t * (b.getLongitude() - a.getLongitude()));
	}

	/** Fraction (0..1) along the leg a-b of the point nearest to p, in a local flat projection. */
	private static double fraction(GeoCoordinates a, GeoCoordinates b, GeoCoordinates p) {
		double k = Math.cos(Math.toRadians((a.getLatitude() + b.getLatitude()) / 2));
		double dx = (b.getLongitude() - a.getLongitude()) * k;
		double dy = b.getLatitude() - a.getLatitude();
		double px = (p.getLongitude() - a.getLongitude()) * k;
		double py = p.getLatitude() - a.getLatitude();
		double len = dx * dx + dy * dy;
		return len > 0 ? Math.max(0, Math.min(1, (px * dx + py * dy) / len)) : 0;
	}
}
