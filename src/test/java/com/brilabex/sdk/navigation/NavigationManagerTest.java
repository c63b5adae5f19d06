/*
 * Drives NavigationManager with positions fed through a CustomPositionUpdater along a computed
 * route, and checks the order and contents of the events it sends: route changes, directions,
 * speed limits, signposts, lanes, waypoints, spoken instructions, incidents, places and better
 * routes. Setup installs the feed, registers a route-change listener and computes a three-point
 * route that each test then navigates. Most tests compare one event list built from all listeners,
 * so a change in which event comes first shows up as a mismatch.
 */
package com.brilabex.sdk.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.brilabex.sdk.TestEngine;
import com.brilabex.sdk.driving.DriverBehavior;
import com.brilabex.sdk.driving.Trip;
import com.brilabex.sdk.map.LanesView;
import com.brilabex.sdk.navigation.routeeventnotifications.BetterRouteInfo;
import com.brilabex.sdk.navigation.routeeventnotifications.LaneInfo;
import com.brilabex.sdk.navigation.routeeventnotifications.SimpleLaneInfo;
import com.brilabex.sdk.navigation.traffic.TrafficManagerProvider;
import com.brilabex.sdk.places.PlaceCategories;
import com.brilabex.sdk.position.CustomPositionUpdater;
import com.brilabex.sdk.position.GeoCoordinates;
import com.brilabex.sdk.position.GeoPosition;
import com.brilabex.sdk.position.PositionManagerProvider;
import com.brilabex.sdk.route.Route;
import com.brilabex.sdk.route.RouteManeuver;
import com.brilabex.sdk.route.RoutePlan;
import com.brilabex.sdk.route.Router;
import com.brilabex.sdk.route.Waypoint;
import com.brilabex.sdk.route.RouterProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NavigationManagerTest {
	private static final GeoCoordinates CASTLE = new GeoCoordinates(48.14235, 17.10009);
	private static final GeoCoordinates PETRZALKA = new GeoCoordinates(48.1225, 17.11);
	private static final GeoCoordinates KITTSEE = new GeoCoordinates(48.1025, 17.0562);

	/**
	 * One ordered log for every listener; each entry begins with a word naming its kind so
	 * interleaving can be compared.
	 */
	private final List<String> mEvents = new ArrayList<>();
	private final CustomPositionUpdater mFeed = new CustomPositionUpdater();
	private NavigationManager mNavigation;
	private Route mRoute;

	@Before
	public void initialise() throws Exception {
		TestEngine.initialised();
		// The custom updater must be installed before navigating, so the positions given by feed
		// are what the engine sees.
		PositionManagerProvider.getInstance().get().setCustomPositionUpdater(mFeed);
		mNavigation = NavigationManagerProvider.getInstance().get();
		// Records the route id and status, or "null" when the route is cleared, as when navigation
		// stops.
		mNavigation.addOnRouteChangedListener((route, status) -> mEvents.add("route " + (route == null ? null : route.getRouteId()) + " " + status));
		RoutePlan plan = new RoutePlan();
		plan.setStart(CASTLE);
		plan.addViaPoint(PETRZALKA);
		plan.setDestination(KITTSEE);
		// The route runs from the castle through Petrzalka as a via point to Kittsee, so it has a
		// via maneuver followed by an end maneuver.
		compute(plan);
	}

	/** Computes the route to navigate. */
	private void compute(RoutePlan plan) throws Exception {
		// Only the primary route is kept; the callback arrives through the main looper, so mRoute
		// is still unset until the idle call below.
		RouterProvider.getInstance().get().computeRoute(plan, new Router.RouteComputeAdapter() {
			@Override
			public void onPrimaryComputeFinished(Router router, Route route) {
				mRoute = route;
			}
		});
		// Runs the main looper's queued work so the compute callback has set mRoute before the
		// method returns.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Feeds the point at this fraction of the leg from a to b, at this speed (m/s). */
	private void feed(GeoCoordinates a, GeoCoordinates b, double fraction, double speed) {
		// Interpolates latitude and longitude separately and linearly, with heading 0; for
		// fraction 0.5 from CASTLE to PETRZALKA the point is 48.14235 + 0.5 × (48.1225 − 48.14235)
		// = 48.132425 and 17.10009 + 0.5 × 0.00991 = 17.105045.
		mFeed.updatePosition(new GeoPosition(new GeoCoordinates(a.getLatitude() + fraction * (b.getLatitude() - a.getLatitude()),
				a.getLongitude() + fraction * (b.getLongitude() - a.getLongitude())), speed, 0));
	}

	@Test
	public void fedPositionsAlongTheRouteDriveTheNavigationEvents() {
		// Straight-line lengths of the two legs; the route's own distances are compared against
		// these, and the tolerances used allow for the difference.
		double first = CASTLE.distanceTo(PETRZALKA);
		double length = first + PETRZALKA.distanceTo(KITTSEE);
		// Index 3 gives the speed-limit settings; a diff of 10 means that at a 50 limit the fix at
		// 20 m/s (72 km/h) leads to a warning while the fixes at 10 m/s (36 km/h) do not, as the
		// expected list shows.
		RouteEventNotificationsSettings.SpeedLimit speedLimit = (RouteEventNotificationsSettings.SpeedLimit) NavigationManager.getSettings(3);
		speedLimit.setSpeedLimitDiff(10);
		DriverBehavior driver = DriverBehavior.getInstance();
		driver.setSeverityMedium(Trip.Event.Type.Speeding, 5);
		driver.addEventListener(event -> mEvents.add("speeding " + ((Trip.EventSpeeding) event).getSpeedRestriction()));
		List<LaneInfo> lanes = new ArrayList<>();
		mNavigation.addOnDirectionListener(info -> mEvents.add("direction " + info.getPrimary().getType() + " " + info.getDistance()));
		mNavigation.addOnSpeedLimitListener(info -> mEvents.add("limit " + info.getSpeedLimit(0) + " at " + info.getCurrentSpeed(0)));
		mNavigation.addOnLaneListener(lanes::add);
		mNavigation.addOnWaypointPassListener(new NavigationManager.OnWaypointPassListener() {
			@Override
			public void onWaypointPassed(Waypoint waypoint) {
				mEvents.add("passed " + waypoint.getCoordinates());
			}

			@Override
			public void onFinishReached() {
				mEvents.add("finish");
			}
		});
		mNavigation.setAudioInstructionListener(info -> mEvents.add("say " + info.getPrimary().getType()));
		mNavigation.setAudioSpeedLimitListener(info -> mEvents.add("warn " + info.getCurrentSpeed(0)));

		assertTrue(mNavigation.setRouteForNavigation(mRoute));
		feed(CASTLE, PETRZALKA, 0.5, 10);
		// Added after the first fix, yet the expected list has its sign entry right after that
		// fix's events, so a new signpost listener is given the current signpost when it
		// registers.
		mNavigation.addOnSignpostListener(signs -> mEvents.add("sign " + (signs.isEmpty() ? "none" : signs.get(0).getSignElements().get(0).getText())));
		RouteProgress progress = mNavigation.getRouteProgress();
		// Halfway along the first leg, progress is first/2 over the whole length, within 0.001,
		// and the remaining distance is the length minus first/2, within 1 m.
		assertEquals(first / 2 / length, progress.getProgress(), 1e-3);
		assertEquals(length - first / 2, progress.getDistanceToEnd(), 1);
		feed(CASTLE, PETRZALKA, 0.9, 20);
		// Repeats the last spoken instruction, which gives the second "say Via" entry after the
		// speeding event.
		mNavigation.replayLastAudioInstruction();
		feed(CASTLE, PETRZALKA, 1, 10);
		// The fix at Petrzalka gives the pass, End direction, End instruction, limit and empty
		// signpost; this fix at Kittsee with speed 0 gives "finish", and stopping gives the
		// cleared "route null 0".
		feed(PETRZALKA, KITTSEE, 1, 0);
		mNavigation.stopNavigation();

		RouteManeuver via = mRoute.getManeuvers().get(0);
		// Distance still to go to the via maneuver from the halfway fix; the speed shows in km/h,
		// 10 m/s as 36 and 20 m/s as 72.
		int half = (int) Math.round(via.getDistanceFromStart() - first / 2);
		assertEquals(List.of("route 1 0",
				"direction " + RouteManeuver.Type.Via + " " + half, "say " + RouteManeuver.Type.Via, "limit 50 at 36",
				"sign " + via.getNextRoadName(),
				"direction " + RouteManeuver.Type.Via + " " + Math.round(via.getDistanceFromStart() - first * 0.9), "limit 50 at 72",
				"warn 72", "speeding 50.0", "say " + RouteManeuver.Type.Via,
				"passed " + PETRZALKA, "direction " + RouteManeuver.Type.End + " " + Math.round(Math.round(length) - first),
				"say " + RouteManeuver.Type.End, "limit 50 at 36", "sign none",
				"finish", "route null 0"), mEvents);
		// Three lane notifications were heard: only the second is active, and its simple lane info
		// highlights the third lane, which turns right; the inactive third notification has no
		// simple info.
		assertEquals(List.of(false, true, false), List.of(lanes.get(0).isActive(), lanes.get(1).isActive(), lanes.get(2).isActive()));
		SimpleLaneInfo turnRight = lanes.get(1).getSimpleLanesInfo();
		assertEquals(List.of(false, false, true), List.of(turnRight.getLanes().get(0).isHighlighted(),
				turnRight.getLanes().get(1).isHighlighted(), turnRight.getLanes().get(2).isHighlighted()));
		assertEquals(List.of(LaneInfo.Lane.Direction.Right), turnRight.getLanes().get(2).getDirections());
		assertNull(lanes.get(2).getSimpleLanesInfo());
		// After stopNavigation there is neither a current route nor route progress.
		assertNull(mNavigation.getCurrentRoute());
		assertNull(mNavigation.getRouteProgress());
	}

	@Test
	public void incidentsAndPlacesAheadOnTheRouteAreNotified() {
		// Index 4 gives the incident settings and index 1 the place settings; with max count 1
		// every place notification names a single place.
		RouteEventNotificationsSettings.Incident incidents = (RouteEventNotificationsSettings.Incident) NavigationManager.getSettings(4);
		incidents.setSearchDistanceInCity(1000);
		RouteEventNotificationsSettings.Place places = (RouteEventNotificationsSettings.Place) NavigationManager.getSettings(1);
		places.setPorCategories(List.of(PlaceCategories.Restaurant, PlaceCategories.RestArea));
		places.setMaxDistance(300);
		places.setMaxCount(1);
		mNavigation.addOnIncidentListener(info -> mEvents.add(info == null ? "no incident"
				: "incident " + info.getIncidentLink().getType() + " in " + info.getDistance()));
		mNavigation.setAudioIncidentListener(info -> mEvents.add("warn " + info.getIncidentLink().getType()));
		mNavigation.addOnPlaceListener(infos -> mEvents.add(infos.isEmpty() ? "no place"
				: "place " + infos.get(0).getPlaceInfo().getName() + " in " + infos.get(0).getDistance()));

		mNavigation.setRouteForNavigation(mRoute);
		// Drops the route-change entry from setting the route so the list holds only incident,
		// warning and place events.
		mEvents.clear();
		feed(CASTLE, PETRZALKA, 0, 10);
		feed(CASTLE, PETRZALKA, 0.5, 10);
		feed(PETRZALKA, KITTSEE, 0.9, 10);
		// Per fix: at the start a road construction 303 m ahead is reported and spoken, with a
		// restaurant; at mid-leg there is no incident and the rest area is 5735 m away; near
		// Kittsee a speed radar and the rest area are both 457 m ahead.
		assertEquals(List.of("incident SYDangerousPlaceRoadConstruction in 303", "warn SYDangerousPlaceRoadConstruction",
				"place Danube Bridge Restaurant in 567", "no incident", "place Kittsee Rest Area in 5735",
				"incident SYRadarStaticSpeed in 457", "warn SYRadarStaticSpeed", "place Kittsee Rest Area in 457"), mEvents);
	}

	@Test
	public void lanesViewShowsTheLanesWhileTheyAreActive() {
		List<Boolean> shown = new ArrayList<>();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Overrides the availability hook only to record each change in the shown list.
		LanesView lanes = new LanesView(activity) {
			@Override
			protected void onDataAvailabilityChanged(boolean isAvailable) {
				shown.add(isAvailable);
			}
		};
		activity.setContentView(lanes);
		// The fake holder normally reports no size, so the frame is given as 300 by 100 for the
		// lanes view to have an area to use.
		SurfaceHolder sized = new ShadowSurfaceView.FakeSurfaceHolder() {
			@Override
			public Rect getSurfaceFrame() {
				return new Rect(0, 0, 300, 100);
			}
		};
		// Calls every callback registered on the lanes view's surface by hand, as a real surface
		// would, then idles the looper so the view's posted work runs before navigation starts.
		for (SurfaceHolder.Callback callback : shadowOf((SurfaceView) lanes.getChildAt(0)).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(sized);
		}
		shadowOf(Looper.getMainLooper()).idle();
		mNavigation.setRouteForNavigation(mRoute);
		feed(CASTLE, PETRZALKA, 0.5, 10);
		feed(CASTLE, PETRZALKA, 0.9, 10);
		feed(CASTLE, PETRZALKA, 1, 10);
		// Lanes become available once along the first leg and unavailable again by the via point.
		assertEquals(List.of(true, false), shown);
	}

	@Test
	public void aFasterDetourRoundTrafficAheadIsSuggested() throws Exception {
		GeoCoordinates parndorf = new GeoCoordinates(47.9986, 16.8633);
		RoutePlan plan = new RoutePlan();
		plan.setStart(KITTSEE);
		plan.setDestination(parndorf);
		compute(plan);
		// The traffic service must be on before navigation starts for the jam ahead to be weighed
		// against a detour.
		TrafficManagerProvider.getInstance().get().enableTrafficService();
		List<BetterRouteInfo> found = new ArrayList<>();
		mNavigation.addOnBetterRouteListener(found::add);
		mNavigation.setAudioBetterRouteListener(info -> mEvents.add("say " + info.getTimeDiff()));
		mNavigation.setRouteForNavigation(mRoute);
		mEvents.clear();
		feed(KITTSEE, parndorf, 0, 20);
		feed(KITTSEE, parndorf, 0.01, 20);
		// The 2.5 km jam T2 costs 600 s; going round it is about 5.9 km longer, at 50 km/h some 425 s.
		BetterRouteInfo detour = found.get(0);
		assertEquals(1, found.size());
		assertEquals(List.of("say " + detour.getTimeDiff()), mEvents);
		// The detour saves about 600 − 425 = 175 s, inside the 100 to 300 s range; the length
		// difference is negative, between −7000 and −5000 m, for a detour some 5.9 km longer.
		assertTrue(detour.getTimeDiff() > 100 && detour.getTimeDiff() < 300);
		assertTrue(detour.getLengthDiff() < -5000 && detour.getLengthDiff() > -7000);
		// The split distance matches the straight-line distance from the start to the split point,
		// within 1 m.
		assertEquals(detour.getSplitDistance(), KITTSEE.distanceTo(detour.getSplitPoint()), 1);
	}

	@Test
	public void aRouteTheEngineCannotNavigateIsRefused() {
		// A null route is refused with false, and the route listener hears null with the Error
		// status as the only event, since computing the route in setup adds none.
		assertFalse(mNavigation.setRouteForNavigation(null));
		assertEquals(List.of("route null " + NavigationManager.RouteUpdateStatus.Error), mEvents);
		assertEquals(List.of(), mNavigation.getCurrentRouteWaypoints());
	}
}
