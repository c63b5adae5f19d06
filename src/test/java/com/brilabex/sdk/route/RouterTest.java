/*
 * Checks the router by recording each callback of one shared listener as text in mEvents and each
 * delivered route in mRoutes, then comparing them with figures derived from the waypoints.
 * Computations post their callbacks to the Robolectric main looper, so tests idle it before
 * asserting, while input that fails validation is reported before any idle. Expected lengths are
 * sums of straight great-circle legs, and durations are those lengths at 50 km/h (5 km/h on foot),
 * with T1_DELAY added only to the last duration of a RouteInfo.
 */
package com.brilabex.sdk.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brilabex.sdk.TestEngine;
import com.brilabex.sdk.position.GeoBoundingBox;
import com.brilabex.sdk.position.GeoCoordinates;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class RouterTest {
	private static final GeoCoordinates CASTLE = new GeoCoordinates(48.14235, 17.10009);
	private static final GeoCoordinates PETRZALKA = new GeoCoordinates(48.1225, 17.11);
	private static final GeoCoordinates KITTSEE = new GeoCoordinates(48.1025, 17.0562);
	/** Delay of the world's traffic event T1, which lies 650 m off the first leg. */
	private static final int T1_DELAY = 240;

	/**
	 * Both lists keep everything delivered in one test; mRoutes is trimmed only explicitly, so
	 * later indexes count every route delivered before.
	 */
	private final List<String> mEvents = new ArrayList<>();
	private final List<Route> mRoutes = new ArrayList<>();
	private final Router.RouteComputeListener mListener = new Router.RouteComputeAdapter() {
		@Override
		public void onComputeStarted(Router router) {
			mEvents.add("started");
		}

		@Override
		public void onProgress(Router router, int progress, long eta) {
			mEvents.add("progress " + progress + " " + eta);
		}

		@Override
		public void onPrimaryComputeFinished(Router router, Route route) {
			mRoutes.add(route);
			mEvents.add("primary");
		}

		@Override
		public void onComputeFinished(Router router) {
			mEvents.add("finished");
		}

		@Override
		public void onRecomputeStarted() {
			mEvents.add("recompute started");
		}

		@Override
		public void onRecomputeFinished(Route route, int recomputeType) {
			mRoutes.add(route);
			mEvents.add("recomputed " + recomputeType);
		}

		@Override
		public void onComputeError(Router router, int error) {
			mEvents.add("error " + error);
		}
	};
	private Router mRouter;

	@Before
	public void initialise() throws Exception {
		TestEngine.initialised();
		mRouter = RouterProvider.getInstance().get();
	}

	/**
	 * The destination's address is always "Kittsee", even when another point is passed as
	 * destination.
	 */
	private static RoutePlan plan(GeoCoordinates start, GeoCoordinates via, GeoCoordinates destination) {
		RoutePlan plan = new RoutePlan();
		plan.setStart(start);
		plan.addViaPoint(via);
		plan.setDestination(destination, "Kittsee");
		return plan;
	}

	/**
	 * Runs one computation to completion by idling the main looper, then returns the newest
	 * delivered route; it is null only while no route has been delivered in this test, so after an
	 * earlier success an error would return that older route.
	 */
	private Route compute(RoutePlan plan) {
		mRouter.computeRoute(plan, mListener);
		shadowOf(Looper.getMainLooper()).idle();
		return mRoutes.isEmpty() ? null : mRoutes.get(mRoutes.size() - 1);
	}

	@Test
	public void routeThroughAViaPointJoinsTheWaypointsByStraightLegs() {
		Route route = compute(plan(CASTLE, PETRZALKA, KITTSEE));

		double first = CASTLE.distanceTo(PETRZALKA);
		double length = first + PETRZALKA.distanceTo(KITTSEE);
		// 50 / 3.6 converts 50 km/h to about 13.89 m/s; a 1389 m stretch, for instance, gives
		// round(100.0) = 100 s.
		long seconds = Math.round(length / (50 / 3.6));
		// One progress event follows the first leg, with that leg's share of the length in percent
		// and its own seconds, and a second reports 100 with the whole time.
		assertEquals(List.of("started", "progress " + Math.round(100 * first / length) + " " + Math.round(first / (50 / 3.6)),
				"progress 100 " + seconds, "primary", "finished"), mEvents);
		assertEquals(new RouteInfo((int) Math.round(length), (int) seconds, (int) seconds, (int) seconds + T1_DELAY),
				route.getRouteInfo());
		// The box spans the waypoints: top-left takes the highest latitude (the castle's 48.14235)
		// and lowest longitude (Kittsee's 17.0562), bottom-right the lowest latitude (Kittsee's
		// 48.1025) and highest longitude (Petrzalka's 17.11).
		assertEquals(new GeoBoundingBox(new GeoCoordinates(48.14235, 17.0562), new GeoCoordinates(48.1025, 17.11)),
				route.getBoundingBox());
		assertEquals(3, route.getWaypoints().size());
		assertEquals(PETRZALKA, route.getWaypoints().get(1).getCoordinates());
		assertEquals("Kittsee", route.getDestination().getAddress());
		RouteManeuver via = route.getManeuvers().get(0);
		RouteManeuver end = route.getManeuvers().get(1);
		assertEquals(2, route.getManeuvers().size());
		assertEquals(List.of(RouteManeuver.Type.Via, (int) Math.round(first), "Most SNP"),
				List.of(via.getType(), via.getDistanceFromStart(), via.getRoadName()));
		assertEquals(List.of(RouteManeuver.Type.End, (int) Math.round(length), "A6", "AUT"),
				List.of(end.getType(), end.getDistanceFromStart(), end.getNextRoadName(), end.getToIso()));
		assertEquals(KITTSEE, end.getPosition());
		assertEquals(List.of("SVK", "AUT"), route.getTransitCountries());
		// Straight legs keep no avoid: crossing an avoided country is reported.
		assertNull(route.getRouteViolatedAvoidOptions());
		RoutePlan avoiding = plan(CASTLE, PETRZALKA, KITTSEE);
		avoiding.getRoutingOptions().setCountryAvoided("AUT", true);
		assertNotNull(compute(avoiding).getRouteViolatedAvoidOptions());
		mEvents.clear();

		List<String> roads = new ArrayList<>();
		// Road elements arrive through a posted callback, so the looper is idled before reading
		// them; each id joins the country code and the road name.
		route.getRoadElements(elements -> elements.forEach(element -> roads.add(element.getUniqueId())));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("SVK:Zamocka", "SVK:Most SNP", "SVK:Jiraskova", "AUT:A6"), roads);
	}

	@Test
	public void computationsRunningAtOnceEachReportToTheirOwnListener() {
		List<Route> other = new ArrayList<>();
		// Both computations are queued before one idle, and each listener receives only its own
		// route, told apart by destination.
		mRouter.computeRoute(plan(CASTLE, PETRZALKA, KITTSEE), mListener);
		mRouter.computeRoute(plan(KITTSEE, PETRZALKA, CASTLE), new Router.RouteComputeAdapter() {
			@Override
			public void onPrimaryComputeFinished(Router router, Route route) {
				other.add(route);
			}
		});
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(List.of("started", "primary", "finished"), mEvents.stream().filter(e -> !e.startsWith("progress")).collect(Collectors.toList()));
		assertEquals(KITTSEE, mRoutes.get(0).getDestination().getCoordinates());
		assertEquals(CASTLE, other.get(0).getDestination().getCoordinates());
	}

	@Test
	public void planThatCannotBeRoutedEndsInItsError() {
		RoutePlan noStart = new RoutePlan();
		noStart.setDestination(KITTSEE);
		RoutePlan noDestination = new RoutePlan();
		noDestination.setStart(CASTLE);
		mRouter.computeRoute(null, mListener);
		mRouter.computeRoute(noStart, mListener);
		mRouter.computeRoute(noDestination, mListener);
		// These three codes arrive without idling the looper, so a missing plan, start or
		// destination is rejected inside computeRoute itself.
		assertEquals(List.of("error 12", "error 3", "error 4"), mEvents);

		mEvents.clear();
		assertNull(compute(plan(GeoCoordinates.Invalid, PETRZALKA, KITTSEE)));
		// A latitude of 91 is out of range, so the via point cannot be reached; both errors come
		// only after idling and leave compute returning null.
		assertNull(compute(plan(CASTLE, new GeoCoordinates(91, 17), KITTSEE)));
		assertEquals(List.of("error " + Router.RouteComputeError.WrongFromPoint,
				"error " + Router.RouteComputeError.UnreachableTarget), mEvents);
	}

	@Test
	public void routeRoundTripsThroughJsonAndIsRecomputedCancelledAndTimed() {
		Route route = compute(plan(CASTLE, PETRZALKA, KITTSEE));

		Route back = Route.deserializeFromFullJSON(route.serializeToFullJSON());
		// Deserialising creates a new route with its own id but the same info, maneuvers, options
		// and destination address.
		assertNotEquals(route.getRouteId(), back.getRouteId());
		assertEquals(route.getRouteInfo(), back.getRouteInfo());
		assertEquals(route.getManeuvers(), back.getManeuvers());
		assertEquals(route.getRoutingOptions(), back.getRoutingOptions());
		assertEquals("Kittsee", back.getDestination().getAddress());
		// Brief JSON is not enough to rebuild a route, but it still holds the waypoints and the
		// destination address for a new plan.
		assertNull(Route.deserializeFromFullJSON(route.serializeToBriefJSON()));
		List<Waypoint> planned = mRouter.createRoutePlanFromJSONString(route.serializeToBriefJSON());
		assertEquals(List.of(CASTLE, PETRZALKA, KITTSEE), planned.stream().map(Waypoint::getCoordinates).collect(Collectors.toList()));
		assertEquals("Kittsee", planned.get(2).getAddress());
		mRouter.computeRouteFromJSONString(route.serializeToFullJSON(), mListener);
		shadowOf(Looper.getMainLooper()).idle();
		mRouter.computeRouteFromJSONString("{", mListener);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(route.getRouteInfo(), mRoutes.get(1).getRouteInfo());
		assertEquals("error " + Router.RouteComputeError.PathNotFound, mEvents.get(mEvents.size() - 1));
		mRoutes.remove(1);

		mEvents.clear();
		mRouter.recomputeRoute(route, mListener);
		shadowOf(Looper.getMainLooper()).idle();
		route.getRoutingOptions().setTransportMode(RoutingOptions.TransportMode.Pedestrian);
		// After the switch to pedestrian the second recompute reports type 1 instead of 0 and
		// times the route at 5 km/h, so 1389 m takes 1000 s.
		mRouter.recomputeRoute(route, mListener);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("recompute started", "recomputed 0", "finished", "recompute started", "recomputed 1", "finished"),
				mEvents);
		int length = route.getRouteInfo().getLength();
		int walking = (int) Math.round(length / (5 / 3.6));
		assertEquals(route, mRoutes.get(1));
		assertEquals(new RouteInfo(length, walking, walking, walking + T1_DELAY), mRoutes.get(2).getRouteInfo());

		mEvents.clear();
		mRouter.computeRoute(plan(CASTLE, PETRZALKA, KITTSEE), mListener);
		// Cancelling before the looper runs leaves only UserCanceled for the listener, with no
		// started event.
		mRouter.cancelCompute();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("error " + Router.RouteComputeError.UserCanceled), mEvents);

		List<Integer> durations = new ArrayList<>();
		mRouter.computeNextDurations(route, List.of(0L, (long) length / 2), (r, times) -> durations.addAll(times));
		shadowOf(Looper.getMainLooper()).idle();
		int seconds = route.getRouteInfo().getDurationIdeal();
		// Each entry is the time left from an offset in metres: 0 gives the ideal duration, half
		// gives the remaining metres at 50 km/h although the options now say pedestrian; for a
		// length of 6905, length / 2 is 3452 and the remaining 3453 m take 249 s.
		assertEquals(List.of(seconds, (int) Math.round((length - length / 2) / (50 / 3.6))), durations);
	}
}
