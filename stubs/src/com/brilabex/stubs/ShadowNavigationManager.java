package com.brilabex.stubs;

import com.brilabex.sdk.map.MapRoadNumberFormat;
import com.brilabex.sdk.map.MapView;
import com.brilabex.sdk.navigation.NavigationManager;
import com.brilabex.sdk.navigation.NavigationManager.NotifType;
import com.brilabex.sdk.navigation.NavigationManager.RouteUpdateStatus;
import com.brilabex.sdk.navigation.RouteEventNotificationsSettings;
import com.brilabex.sdk.navigation.RouteProgress;
import com.brilabex.sdk.navigation.incidents.IncidentLink;
import com.brilabex.sdk.navigation.routeeventnotifications.BetterRouteInfo;
import com.brilabex.sdk.navigation.routeeventnotifications.DirectionInfo;
import com.brilabex.sdk.navigation.routeeventnotifications.IncidentInfo;
import com.brilabex.sdk.navigation.routeeventnotifications.LaneInfo;
import com.brilabex.sdk.navigation.routeeventnotifications.LaneInfo.Lane;
import com.brilabex.sdk.navigation.routeeventnotifications.LaneInfo.RouteRoadLanes;
import com.brilabex.sdk.navigation.routeeventnotifications.PlaceInfo;
import com.brilabex.sdk.navigation.routeeventnotifications.SignpostInfo;
import com.brilabex.sdk.navigation.routeeventnotifications.SignpostInfo.SignElement;
import com.brilabex.sdk.navigation.routeeventnotifications.SignpostJunctionInfo;
import com.brilabex.sdk.navigation.routeeventnotifications.SpeedLimitInfo;
import com.brilabex.sdk.navigation.traffic.TrafficInfo;
import com.brilabex.sdk.navigation.traffic.TrafficNotification;
import com.brilabex.sdk.position.GeoBoundingBox;
import com.brilabex.sdk.position.GeoCoordinates;
import com.brilabex.sdk.places.PlaceLink;
import com.brilabex.sdk.position.GeoPosition;
import com.brilabex.sdk.route.Route;
import com.brilabex.sdk.route.RouteManeuver;
import com.brilabex.sdk.route.Waypoint;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the native engine's navigation.
 * A route the engine computed (see {@link Routes}) is navigated: each fed position is placed on the route (the nearest
 * point of its legs) and drives the events. A waypoint counts as passed, and the finish as reached, within
 * {@link #ARRIVAL} metres of it; the next maneuver is the one at the first waypoint not yet passed.
 * - Direction: distance to the next maneuver, the one after it and the distance between them.
 * - Speed limit: the route's speed (km/h) against the fed speed; in a municipality within {@link #TOWN} metres of a
 *   world place; the audio warning fires once the fed speed goes over the limit by more than the speed limit
 *   settings' difference (in the city: its in-city difference). DriverBehavior reads the same limit.
 * - Lanes and signposts, when the next maneuver changes: a via maneuver's turn (the change of heading between the
 *   legs) picks the lane of a three-lane approach (left, straight, right) that leads on, active within
 *   {@link #LANES} metres of it; its sign carries the maneuver's next road name and numbers. The finish's approach has
 *   the lane that leads straight on, and no sign.
 * - Audio instruction: the direction whenever the next maneuver changes, and again on replay.
 * - Traffic, while the traffic service runs: the world's traffic events on the route ahead (the same rule as the
 *   route's traffic delay), delivered with their delay whenever that set changes.
 * - Incident: the nearest world incident ahead on the route (within the route explorer's corridor of its legs) and
 *   within the incident settings' search distance (in a municipality: the in-city one), with its distance ahead, on
 *   each position while there is one and as null once when there is none any more; the audio warning fires when a new
 *   one comes within that distance.
 * - Places: the world places of the place settings' categories within their max distance of the legs, ahead, nearest
 *   first, at most their max count, with their distances ahead, on each position while there are some and once more
 *   (empty) when there are none any more.
 * - Better route, while suggestions are on and the traffic service runs: a detour round a traffic event ahead (see
 *   betterRoute), suggested (with its audio warning) when it is faster than staying on the route.
 * Progress is the fraction (0..1) of the route's length travelled. Events of a notification type go out only while
 * its notification is started; each type keeps its last value for NotifyWithLastValue.
 */
@Implements(className = "com.brilabex.sdk.navigation.NavigationManager", isInAndroidSdk = false)
public class ShadowNavigationManager {
	private static final double ARRIVAL = 20;
	private static final double TOWN = 1500;
	private static final double LANES = 300;
	private static final int SIGN_TEXT = 0xFFFFFFFF;
	private static final int SIGN_BACKGROUND = 0xFF1E5AA0;
	private static final List<ShadowNavigationManager> LIVE = new CopyOnWriteArrayList<>();

	static {
		StubsShadowProvider.onReset(LIVE::clear);
		ShadowDriverBehavior.speedLimitFrom(() -> {
			for (ShadowNavigationManager navigation : LIVE) {
				if (navigation.mEntry != null) {
					return navigation.mEntry.speed * 3.6;
				}
			}
			return 0;
		});
	}

	@RealObject
	private NavigationManager mReal;
	private final FedPositions.Watcher mWatcher = this::onPosition;
	private final Set<Integer> mStarted = new HashSet<>();
	private final Map<Integer, Runnable> mLastValues = new HashMap<>();
	private Route mRoute;
	private Routes.Entry mEntry;
	private double mAlong;
	private int mPassed;
	private boolean mFinished;
	private boolean mLanesActive;
	private boolean mSpeeding;
	private DirectionInfo mDirection;
	private Set<String> mTrafficAhead = Collections.emptySet();
	private JSONObject mIncident;
	private boolean mPlacesAhead;
	private boolean mBetterRoutes;
	private final Set<String> mDetoured = new HashSet<>();

	@Implementation
	protected void Initialize() {
		LIVE.add(this);
		FedPositions.watch(mWatcher);
	}

	@Implementation
	protected void Destroy() {
		LIVE.remove(this);
		FedPositions.unwatch(mWatcher);
	}

	@Implementation
	protected boolean SetRouteForNavigation(Route route) {
		Routes.Entry entry = route == null ? null : Routes.of(route);
		if (entry == null) {
			call("onRouteChanged", ClassParameter.from(Route.class, route), ClassParameter.from(int.class, RouteUpdateStatus.Error));
			return false;
		}
		mRoute = route;
		mEntry = entry;
		mAlong = 0;
		mPassed = 0;
		mFinished = false;
		mLanesActive = false;
		mSpeeding = false;
		mDirection = null;
		mTrafficAhead = Collections.emptySet();
		mIncident = null;
		mPlacesAhead = false;
		mDetoured.clear();
		mLastValues.clear();
		call("onRouteChanged", ClassParameter.from(Route.class, route), ClassParameter.from(int.class, RouteUpdateStatus.Success));
		trafficChanged();
		return true;
	}

	@Implementation
	protected Route GetCurrentRoute() {
		return mRoute;
	}

	@Implementation
	protected List<Waypoint> GetCurrentRouteWaypoints() {
		return mEntry == null ? new ArrayList<>() : new ArrayList<>(mEntry.waypoints);
	}

	@Implementation
	protected void StopNavigation() {
		mRoute = null;
		mEntry = null;
		mLastValues.clear();
		call("onRouteChanged", ClassParameter.from(Route.class, null), ClassParameter.from(int.class, RouteUpdateStatus.Success));
	}

	@Implementation
	protected RouteProgress GetRouteProgress() {
		if (mEntry == null) {
			return null;
		}
		double toEnd = mEntry.length() - mAlong;
		int seconds = (int) Math.round(toEnd / mEntry.speed);
		int delay = mEntry.trafficFrom(mAlong).getDelayOnRoute();
		List<GeoCoordinates> ahead = new ArrayList<>();
		ahead.add(mEntry.positionAt(mAlong));
		for (int i = mPassed + 1; i < mEntry.coordinates.size(); i++) {
			ahead.add(mEntry.coordinates.get(i));
		}
		return ReflectionHelpers.callConstructor(RouteProgress.class,
				ClassParameter.from(float.class, (float) (mAlong / mEntry.length())),
				ClassParameter.from(int.class, (int) Math.round(toEnd)), ClassParameter.from(int.class, seconds),
				ClassParameter.from(int.class, seconds), ClassParameter.from(int.class, seconds + delay),
				ClassParameter.from(int.class, mEntry.options.getTransportMode()),
				ClassParameter.from(GeoBoundingBox.class, World.box(ahead)));
	}

	@Implementation
	protected void StartNotification(int type) {
		mStarted.add(type);
	}

	@Implementation
	protected void StopNotification(int type) {
		mStarted.remove(type);
	}

	@Implementation
	protected void NotifyWithLastValue(int type) {
		Runnable last = mLastValues.get(type);
		if (last != null && mStarted.contains(type)) {
			last.run();
		}
	}

	@Implementation
	protected void ReplayLastAudioInstruction() {
		if (mDirection != null && mStarted.contains(NotifType.AudioInstruction)) {
			call("onAudioInstruction", ClassParameter.from(DirectionInfo.class, mDirection));
		}
	}

	@Implementation
	protected void EnableBetterRouteSuggestions(boolean enable) {
		mBetterRoutes = enable;
	}

	/** The traffic service was switched on or off. */
	static void trafficServiceChanged() {
		for (ShadowNavigationManager navigation : LIVE) {
			navigation.trafficChanged();
		}
	}

	private void onPosition(GeoPosition position) {
		if (mEntry == null || mFinished || !position.isValid()) {
			return;
		}
		mAlong = mEntry.locate(position.getCoordinates());
		int passed = mPassed;
		while (mPassed < mEntry.waypoints.size() - 1 && mAlong >= mEntry.metres[mPassed + 1] - ARRIVAL) {
			mPassed++;
			if (mPassed < mEntry.waypoints.size() - 1) {
				call("onWaypointPassed", ClassParameter.from(int.class, mPassed));
			} else {
				mFinished = true;
				call("onFinishReached");
				return;
			}
		}
		boolean newManeuver = mDirection == null || passed != mPassed;
		RouteManeuver next = mEntry.maneuvers.get(mPassed);
		RouteManeuver after = mPassed + 1 < mEntry.maneuvers.size() ? mEntry.maneuvers.get(mPassed + 1) : null;
		mDirection = ReflectionHelpers.callConstructor(DirectionInfo.class,
				ClassParameter.from(int.class, (int) Math.round(next.getDistanceFromStart() - mAlong)),
				ClassParameter.from(int.class, after == null ? 0 : after.getDistanceFromStart() - next.getDistanceFromStart()),
				ClassParameter.from(boolean.class, false), ClassParameter.from(int.class, 0),
				ClassParameter.from(RouteManeuver.class, next), ClassParameter.from(RouteManeuver.class, after));
		event(NotifType.Direction, "onDirectionChanged", DirectionInfo.class, mDirection);
		if (newManeuver && mStarted.contains(NotifType.AudioInstruction)) {
			call("onAudioInstruction", ClassParameter.from(DirectionInfo.class, mDirection));
		}
		speedLimit(position);
		int turn = next.getType() == RouteManeuver.Type.Via ? turn(mPassed + 1) : Lane.Direction.Straight;
		boolean lanesActive = next.getDistanceFromStart() - mAlong <= LANES;
		if (newManeuver || lanesActive != mLanesActive) {
			mLanesActive = lanesActive;
			lanes(next, turn);
		}
		if (newManeuver) {
			event(NotifType.Signpost, "onSignpostChanged", List.class, signposts(next, turn));
		}
		trafficChanged();
		incident(inTown(position.getCoordinates()));
		places();
		betterRoute();
	}

	/**
	 * Looks once for a detour round each traffic event ahead: it leaves the route twice the event's length before it
	 * (or here), passes it at twice its length further out on its side of the route and comes back twice its length
	 * after it. Straight legs can go round an event only through waypoints, so the detour has two via points; none is
	 * looked for where it would leave out a via point of the route.
	 */
	private void betterRoute() {
		if (!mBetterRoutes || !ShadowTrafficManager.running()) {
			return;
		}
		for (TrafficInfo jam : mEntry.trafficFrom(mAlong).getTrafficInfoList()) {
			if (!mDetoured.add(jam.getUniqueId())) {
				continue;
			}
			double along = mAlong + jam.getDistance();
			double twice = 2 * jam.getAffectedLength();
			double split = Math.max(mAlong, along - twice);
			double back = Math.min(mEntry.length(), along + twice);
			GeoCoordinates at = mEntry.positionAt(along);
			GeoBoundingBox area = jam.getAffectedArea();
			double k = World.EARTH_RADIUS * Math.cos(Math.toRadians(at.getLatitude()));
			double east = Math.toRadians((area.getTopLeft().getLongitude() + area.getBottomRight().getLongitude()) / 2 - at.getLongitude()) * k;
			double north = Math.toRadians((area.getTopLeft().getLatitude() + area.getBottomRight().getLatitude()) / 2 - at.getLatitude())
					* World.EARTH_RADIUS;
			double heading = Math.toRadians(mEntry.headingAt(along));
			double side = east * Math.cos(heading) - north * Math.sin(heading);
			double out = (side < 0 ? -1 : 1) * (Math.abs(side) + twice);
			GeoCoordinates splitPoint = mEntry.positionAt(split);
			GeoCoordinates pass = new GeoCoordinates(at.getLatitude() - Math.toDegrees(out * Math.sin(heading) / World.EARTH_RADIUS),
					at.getLongitude() + Math.toDegrees(out * Math.cos(heading) / k));
			List<Waypoint> detour = new ArrayList<>(List.of(new Waypoint(splitPoint, 0, null), new Waypoint(pass, 2, null)));
			if (back < mEntry.length()) {
				detour.add(new Waypoint(mEntry.positionAt(back), 2, null));
			}
			boolean skipsVia = false;
			for (int i = 1; i < mEntry.waypoints.size(); i++) {
				if (mEntry.metres[i] > back || i == mEntry.waypoints.size() - 1) {
					detour.add(mEntry.waypoints.get(i));
				} else {
					skipsVia |= mEntry.metres[i] > split;
				}
			}
			if (skipsVia) {
				continue;
			}
			Routes.Entry alternative = Routes.compute(detour, mEntry.options);
			double stay = (mEntry.length() - split) / mEntry.speed + mEntry.trafficFrom(split).getDelayOnRoute();
			int faster = (int) Math.round(stay - alternative.info().getDurationWithSpeedProfileAndTraffic());
			if (faster > 0) {
				BetterRouteInfo info = new BetterRouteInfo(faster, (int) Math.round(mEntry.length() - split - alternative.length()),
						(int) Math.round(split - mAlong), splitPoint, World.box(List.of(splitPoint, pass, mEntry.positionAt(back))), null);
				call("onBetterRouteFound", ClassParameter.from(BetterRouteInfo.class, info));
				call("onBetterRouteAudioWarning", ClassParameter.from(BetterRouteInfo.class, info));
			}
		}
	}

	/** Whether the point lies in a municipality: within TOWN metres of a world place. */
	private static boolean inTown(GeoCoordinates at) {
		JSONObject place = World.place(at);
		return World.distance(at.getLatitude(), at.getLongitude(), place.optDouble("lat"), place.optDouble("lon")) <= TOWN;
	}

	/** Metres ahead of the current position of the point on the legs nearest to the coordinates (negative: behind). */
	private double ahead(GeoCoordinates at) {
		return mEntry.locate(at) - mAlong;
	}

	private void incident(boolean inTown) {
		RouteEventNotificationsSettings.Incident settings = (RouteEventNotificationsSettings.Incident) NavigationManager.getSettings(RouteEventNotificationsSettings.Type.INCIDENT);
		int range = inTown ? settings.getSearchDistanceInCity() : settings.getSearchDistance();
		JSONObject nearest = null;
		for (JSONObject incident : World.entries("incidents")) {
			GeoCoordinates at = Links.location(incident);
			double ahead = ahead(at);
			if (ahead >= 0 && ahead <= range && mEntry.distanceFrom(at) <= ShadowRouteExplorer.CORRIDOR
					&& (nearest == null || ahead < ahead(Links.location(nearest)))) {
				nearest = incident;
			}
		}
		if (nearest == null && mIncident == null) {
			return;
		}
		boolean fresh = nearest != null && (mIncident == null || mIncident.optInt("id") != nearest.optInt("id"));
		mIncident = nearest;
		IncidentInfo info = nearest == null ? null : ReflectionHelpers.callConstructor(IncidentInfo.class,
				ClassParameter.from(int.class, (int) Math.round(ahead(Links.location(nearest)))), ClassParameter.from(int.class, 0),
				ClassParameter.from(IncidentLink.class, Links.incidentLink(nearest)));
		event(NotifType.Incident, "onIncidentChanged", IncidentInfo.class, info);
		if (fresh && mStarted.contains(NotifType.Incident)) {
			call("onIncidentAudioWarning", ClassParameter.from(IncidentInfo.class, info));
		}
	}

	private void places() {
		RouteEventNotificationsSettings.Place settings = (RouteEventNotificationsSettings.Place) NavigationManager.getSettings(RouteEventNotificationsSettings.Type.PLACE);
		List<String> categories = settings.getPorCategories();
		List<JSONObject> ahead = new ArrayList<>();
		for (JSONObject place : World.entries("places")) {
			GeoCoordinates at = Links.location(place);
			if (categories.contains(place.optString("category")) && ahead(at) >= 0 && mEntry.distanceFrom(at) <= settings.getMaxDistance()) {
				ahead.add(place);
			}
		}
		ahead.sort(Comparator.comparingDouble(place -> ahead(Links.location(place))));
		ahead = ahead.subList(0, Math.min(ahead.size(), Math.max(0, settings.getMaxCount())));
		if (ahead.isEmpty() && !mPlacesAhead) {
			return;
		}
		mPlacesAhead = !ahead.isEmpty();
		List<PlaceInfo> infos = new ArrayList<>();
		for (JSONObject place : ahead) {
			infos.add(ReflectionHelpers.callConstructor(PlaceInfo.class, ClassParameter.from(PlaceLink.class, Links.placeLink(place)),
					ClassParameter.from(int.class, (int) Math.round(ahead(Links.location(place)))), ClassParameter.from(int.class, 0)));
		}
		event(NotifType.Place, "onPlaceInfoChanged", List.class, infos);
	}

	private void speedLimit(GeoPosition position) {
		GeoCoordinates at = position.getCoordinates();
		JSONObject place = World.place(at);
		boolean inTown = inTown(at);
		float limit = (float) (mEntry.speed * 3.6);
		float current = (float) (position.getSpeed() * 3.6);
		int units = List.of("GBR", "USA").contains(place.optString("iso")) ? SpeedLimitInfo.SpeedUnits.Miles
				: SpeedLimitInfo.SpeedUnits.Kilometers;
		SpeedLimitInfo info = ReflectionHelpers.callConstructor(SpeedLimitInfo.class,
				ClassParameter.from(float.class, limit), ClassParameter.from(float.class, current),
				ClassParameter.from(boolean.class, inTown), ClassParameter.from(int.class, MapView.CountrySignage.World), ClassParameter.from(int.class, units),
				ClassParameter.from(float.class, 0f), ClassParameter.from(int.class, 0), ClassParameter.from(List.class, new ArrayList<>()));
		event(NotifType.SpeedLimit, "onSpeedLimitChanged", SpeedLimitInfo.class, info);
		RouteEventNotificationsSettings.SpeedLimit settings = (RouteEventNotificationsSettings.SpeedLimit) NavigationManager.getSettings(RouteEventNotificationsSettings.Type.SPEED_LIMIT);
		boolean speeding = current > limit + (inTown ? settings.getSpeedLimitDiffInCity() : settings.getSpeedLimitDiff());
		if (speeding && !mSpeeding && mStarted.contains(NotifType.SpeedLimit)) {
			call("onSpeedLimitAudioWarning", ClassParameter.from(SpeedLimitInfo.class, info));
		}
		mSpeeding = speeding;
	}

	/** The lane direction (LaneInfo.Lane.Direction) of the turn at a via waypoint, from the change of heading. */
	private int turn(int waypoint) {
		double at = mEntry.metres[waypoint];
		double angle = (mEntry.headingAt(at + 1) - mEntry.headingAt(at - 1) + 540) % 360 - 180;
		double size = Math.abs(angle);
		boolean right = angle > 0;
		return size < 20 ? Lane.Direction.Straight : size < 60 ? (right ? Lane.Direction.HalfRight : Lane.Direction.HalfLeft)
				: size < 135 ? (right ? Lane.Direction.Right : Lane.Direction.Left)
				: size < 170 ? (right ? Lane.Direction.SharpRight : Lane.Direction.SharpLeft)
				: (right ? Lane.Direction.UTurnRight : Lane.Direction.UTurnLeft);
	}

	/** -1 for a turn to the left, 0 straight on, 1 to the right. */
	private static int side(int direction) {
		return direction == Lane.Direction.Straight ? 0 : List.of(Lane.Direction.HalfRight, Lane.Direction.Right,
				Lane.Direction.SharpRight, Lane.Direction.UTurnRight).contains(direction) ? 1 : -1;
	}

	private void lanes(RouteManeuver next, int turn) {
		List<RouteRoadLanes> roads = new ArrayList<>();
		int start = (int) Math.max(0, next.getDistanceFromStart() - LANES);
		int speed = (int) Math.round(mEntry.speed * 3.6);
		int[] directions = {Lane.Direction.Left, Lane.Direction.Straight, Lane.Direction.Right};
		List<Lane> lanes = new ArrayList<>();
		boolean[] allowed = new boolean[directions.length];
		for (int i = 0; i < directions.length; i++) {
			allowed[i] = side(directions[i]) == side(turn);
			lanes.add(ReflectionHelpers.callConstructor(Lane.class, ClassParameter.from(int.class, Lane.Type.NotSpecified),
					ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 0),
					ClassParameter.from(int[].class, new int[]{allowed[i] ? turn : directions[i]}),
					ClassParameter.from(int.class, Lane.DividerMarking.IntrLineWithLongLines),
					ClassParameter.from(int.class, Lane.FormingEnding.None), ClassParameter.from(int.class, speed),
					ClassParameter.from(boolean.class, allowed[i])));
		}
		roads.add(ReflectionHelpers.callConstructor(RouteRoadLanes.class,
				ClassParameter.from(byte[].class, next.getRoadName().getBytes(StandardCharsets.UTF_8)),
				ClassParameter.from(boolean.class, rightSide(next.getFromIso())), ClassParameter.from(int.class, 0),
				ClassParameter.from(int.class, lanes.size() - 1), ClassParameter.from(int.class, 0),
				ClassParameter.from(int.class, start), ClassParameter.from(boolean.class, false), ClassParameter.from(int.class, 0),
				ClassParameter.from(List.class, lanes),
				ClassParameter.from(List.class, List.of(mEntry.positionAt(start), next.getPosition())),
				ClassParameter.from(boolean[].class, allowed), ClassParameter.from(List.class, new ArrayList<>()),
				ClassParameter.from(List.class, lanes), ClassParameter.from(boolean.class, false)));
		LaneInfo info = ReflectionHelpers.callConstructor(LaneInfo.class, ClassParameter.from(int.class, (int) Math.round(mAlong)),
				ClassParameter.from(boolean.class, mLanesActive),
				ClassParameter.from(RouteRoadLanes[].class, roads.toArray(new RouteRoadLanes[0])));
		event(NotifType.Lane, "onLaneInfoChanged", LaneInfo.class, info);
	}

	private List<SignpostInfo> signposts(RouteManeuver next, int turn) {
		List<SignpostInfo> signs = new ArrayList<>();
		if (next.getType() != RouteManeuver.Type.Via) {
			return signs;
		}
		List<SignElement> elements = new ArrayList<>();
		elements.add(element(SignElement.SignElementType.StreetName, next.getNextRoadName(), null));
		for (String number : next.getNextRoadNumbers()) {
			elements.add(element(SignElement.SignElementType.RouteNumber, number,
					MapRoadNumberFormat.createMapRoadNumberFormat(number, "")));
		}
		int side = side(turn);
		boolean rightSide = rightSide(next.getToIso());
		SignpostJunctionInfo junction = ReflectionHelpers.callConstructor(SignpostJunctionInfo.class,
				ClassParameter.from(int.class, SignpostJunctionInfo.AreaType.Unknown),
				ClassParameter.from(int.class, side < 0 ? SignpostJunctionInfo.TurnDirection.Left
						: side > 0 ? SignpostJunctionInfo.TurnDirection.Right : SignpostJunctionInfo.TurnDirection.Unknown),
				ClassParameter.from(int.class, side == 0 ? SignpostJunctionInfo.TurnType.Unknown : SignpostJunctionInfo.TurnType.RoadExit),
				ClassParameter.from(int.class, 3), ClassParameter.from(int.class, 1), ClassParameter.from(int.class, 1),
				ClassParameter.from(boolean.class, !rightSide));
		signs.add(ReflectionHelpers.callConstructor(SignpostInfo.class, ClassParameter.from(int.class, 0),
				ClassParameter.from(int.class, SIGN_TEXT), ClassParameter.from(int.class, SIGN_BACKGROUND),
				ClassParameter.from(int.class, SIGN_TEXT),
				ClassParameter.from(int.class, (int) Math.round(next.getDistanceFromStart() - mAlong)),
				ClassParameter.from(GeoCoordinates.class, next.getPosition()), ClassParameter.from(boolean.class, true),
				ClassParameter.from(List.class, elements), ClassParameter.from(SignpostJunctionInfo.class, junction),
				ClassParameter.from(String.class, next.getToIso())));
		return signs;
	}

	private static SignElement element(int type, String text, MapRoadNumberFormat format) {
		return ReflectionHelpers.callConstructor(SignElement.class, ClassParameter.from(int.class, type),
				ClassParameter.from(int.class, SignElement.PictogramType.Unknown), ClassParameter.from(String.class, text),
				ClassParameter.from(MapRoadNumberFormat.class, format), ClassParameter.from(int.class, 0));
	}

	private static boolean rightSide(String iso) {
		return !List.of("GBR", "IRL", "MLT", "CYP").contains(iso);
	}

	private void trafficChanged() {
		if (mEntry == null) {
			return;
		}
		// While the service is off no event lies ahead.
		TrafficNotification notification = mEntry.trafficFrom(ShadowTrafficManager.running() ? mAlong : Double.POSITIVE_INFINITY);
		List<TrafficInfo> infos = notification.getTrafficInfoList();
		Set<String> ahead = new HashSet<>();
		for (TrafficInfo info : infos) {
			ahead.add(info.getUniqueId());
		}
		if (ahead.equals(mTrafficAhead)) {
			return;
		}
		mTrafficAhead = ahead;
		call("onTrafficChanged", ClassParameter.from(TrafficNotification.class, notification));
		if (!infos.isEmpty()) {
			call("onTrafficAudioWarning", ClassParameter.from(TrafficNotification.class, notification));
		}
	}

	/** Keeps the value as its type's last one and sends it while the type's notification runs. */
	private <T> void event(int type, String callback, Class<T> kind, T value) {
		Runnable send = () -> call(callback, ClassParameter.from(kind, value));
		mLastValues.put(type, send);
		if (mStarted.contains(type)) {
			send.run();
		}
	}

	private void call(String callback, ClassParameter<?>... values) {
		ReflectionHelpers.callInstanceMethod(mReal, callback, values);
	}
}
