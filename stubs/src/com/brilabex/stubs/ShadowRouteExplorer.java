package com.brilabex.stubs;

import com.brilabex.sdk.navigation.incidents.IncidentLink;
import com.brilabex.sdk.navigation.incidents.IncidentsManager;
import com.brilabex.sdk.navigation.routeeventnotifications.IncidentInfo;
import com.brilabex.sdk.navigation.routeeventnotifications.PlaceInfo;
import com.brilabex.sdk.navigation.traffic.TrafficManager;
import com.brilabex.sdk.navigation.traffic.TrafficNotification;
import com.brilabex.sdk.places.PlaceLink;
import com.brilabex.sdk.places.PlacesManager;
import com.brilabex.sdk.route.Route;
import com.brilabex.sdk.utils.GenericListenerWrapperWithErrorHandling;
import com.brilabex.sdk.utils.GenericListenerWrapperWithErrorHandling2;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;

/**
 * Stands in for the native engine's route explorer.
 * Places and incidents lie on a computed route (see Routes) when they are within 500 m of its legs and their
 * category or incident tag is in the filter (any, for an empty filter); they come leg by leg in order of their
 * distance from the start, each leg's batch with the share of the route explored so far. Traffic events lie on it
 * when they are within their length of the legs, as for the route's traffic delay; they come in one notification
 * with the summed delay and the highest severity as its level. Incidents carry no recommended speed (0).
 */
@Implements(className = "com.brilabex.sdk.navigation.explorer.RouteExplorer", isInAndroidSdk = false)
public class ShadowRouteExplorer {
	/** Metres off the legs within which a place or incident lies on the route. */
	static final double CORRIDOR = 500;

	@Implementation
	protected void ExplorePlacesOnRoute(Route route, List<String> filter,
			GenericListenerWrapperWithErrorHandling2<List<PlaceInfo>, Integer, PlacesManager.ErrorCode> listener) {
		explore(Routes.of(route), "places", "category", filter, (place, metres) -> ReflectionHelpers.callConstructor(
				PlaceInfo.class, ClassParameter.from(PlaceLink.class, Links.placeLink(place)),
				ClassParameter.from(int.class, metres), ClassParameter.from(int.class, 0)), listener::accept);
	}

	@Implementation
	protected void ExploreIncidentsOnRoute(Route route, List<String> filter,
			GenericListenerWrapperWithErrorHandling2<List<IncidentInfo>, Integer, IncidentsManager.ErrorCode> listener) {
		explore(Routes.of(route), "incidents", "tag", filter, (incident, metres) -> ReflectionHelpers.callConstructor(
				IncidentInfo.class, ClassParameter.from(int.class, metres), ClassParameter.from(int.class, 0),
				ClassParameter.from(IncidentLink.class, Links.incidentLink(incident))), listener::accept);
	}

	@Implementation
	protected void ExploreTrafficOnRoute(Route route,
			GenericListenerWrapperWithErrorHandling<TrafficNotification, TrafficManager.ErrorCode> listener) {
		listener.accept(Routes.of(route).trafficFrom(0));
	}

	private static <T> void explore(Routes.Entry route, String section, String tag, List<String> filter,
			BiFunction<JSONObject, Integer, T> info, BiConsumer<List<T>, Integer> listener) {
		List<JSONObject> found = new ArrayList<>();
		for (JSONObject entry : World.entries(section)) {
			if ((filter.isEmpty() || filter.contains(entry.optString(tag)))
					&& route.distanceFrom(Links.location(entry)) <= CORRIDOR) {
				found.add(entry);
			}
		}
		found.sort(Comparator.comparingDouble(entry -> route.locate(Links.location(entry))));
		for (int leg = 0; leg < route.metres.length - 1; leg++) {
			List<T> batch = new ArrayList<>();
			for (JSONObject entry : found) {
				double metres = route.locate(Links.location(entry));
				if (route.legAt(metres) == leg) {
					batch.add(info.apply(entry, (int) Math.round(metres)));
				}
			}
			listener.accept(batch, (int) Math.round(100 * route.metres[leg + 1] / route.length()));
		}
	}
}
