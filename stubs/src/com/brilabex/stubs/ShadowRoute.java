package com.brilabex.stubs;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import com.brilabex.sdk.navigation.traffic.TrafficInfo;
import com.brilabex.sdk.position.GeoCoordinates;
import com.brilabex.sdk.route.RoadElement;
import com.brilabex.sdk.route.Route;
import com.brilabex.sdk.route.RouteInfo;
import com.brilabex.sdk.route.RouteViolatedAvoidOptions;
import com.brilabex.sdk.route.RoutingOptions;
import com.brilabex.sdk.route.Waypoint;
import com.brilabex.sdk.utils.GenericListenerWrapper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for the native engine's computed routes: each Route is answered from the route Routes holds under its
 * id, its road elements on the main looper. The JSON serialization holds the length, the durations and the waypoints;
 * the full one also holds the routing options (as their parcel, base64), which is what DeserializeFull needs to compute
 * the route again under a new id. The router reads the same JSON as a route plan.
 */
@Implements(className = "com.brilabex.sdk.route.Route", isInAndroidSdk = false)
public class ShadowRoute {
	@RealObject
	private Route mReal;

	@Implementation
	protected RouteInfo GetRouteInfo() {
		return Routes.of(mReal).info();
	}

	/** Answers on the main looper, once the caller has returned, as the engine's worker thread would. */
	@Implementation
	protected void GetElements(GenericListenerWrapper<List<RoadElement>> listener) {
		List<RoadElement> elements = Routes.of(mReal).roadElements();
		new Handler(Looper.getMainLooper()).post(() -> listener.accept(elements));
	}

	@Implementation
	protected String[] GetTransitCountriesIsoCodes() {
		return Routes.of(mReal).transitCountries().toArray(new String[0]);
	}

	@Implementation
	protected String SerializeToJSONString(boolean full) throws JSONException {
		Routes.Entry route = Routes.of(mReal);
		RouteInfo info = route.info();
		JSONArray waypoints = new JSONArray();
		for (Waypoint waypoint : route.waypoints) {
			GeoCoordinates c = waypoint.getCoordinates();
			waypoints.put(new JSONObject().put("lat", c.getLatitude()).put("lon", c.getLongitude())
					.put("alt", c.getAltitude()).put("type", waypoint.getType()).put("address", waypoint.getAddress()));
		}
		JSONObject json = new JSONObject().put("length", info.getLength()).put("duration", info.getDurationWithSpeedProfiles())
				.put("durationWithTraffic", info.getDurationWithSpeedProfileAndTraffic()).put("waypoints", waypoints);
		if (full) {
			Parcel parcel = Parcel.obtain();
			route.options.writeToParcel(parcel, 0);
			json.put("options", Base64.getEncoder().encodeToString(parcel.marshall()));
			parcel.recycle();
		}
		return json.toString();
	}

	@Implementation
	protected static Route DeserializeFull(String fullJsonString) {
		JSONObject json = read(fullJsonString);
		return json == null || !json.has("options") ? null : Routes.compute(waypoints(json), options(json)).route();
	}

	/**
	 * Null while the route keeps its avoids, else the (memberless) report that it does not. Straight legs go round
	 * nothing, so a route breaks the avoids of the countries it crosses, the road elements it takes and the traffic
	 * events on it; the world has no ferries, unpaved, toll or highway roads nor special areas for the other avoids.
	 */
	@Implementation
	protected RouteViolatedAvoidOptions GetRouteAvoidOptionsViolation() {
		Routes.Entry route = Routes.of(mReal);
		boolean violated = !Collections.disjoint(route.transitCountries(), route.options.getAvoidedCountries())
				|| !Collections.disjoint(route.roadElements(), route.options.getRoadElementsAvoids());
		for (TrafficInfo traffic : route.trafficFrom(0).getTrafficInfoList()) {
			for (TrafficInfo avoided : route.options.getTrafficAvoids()) {
				violated |= avoided.getUniqueId().equals(traffic.getUniqueId());
			}
		}
		return violated ? new RouteViolatedAvoidOptions() : null;
	}

	/** A route's JSON serialization read from the text, or null when it is none. */
	static JSONObject read(String json) {
		try {
			return json == null ? null : new JSONObject(json);
		} catch (JSONException e) {
			return null;
		}
	}

	/** The waypoints of a route's JSON serialization, in order. */
	static List<Waypoint> waypoints(JSONObject json) {
		List<Waypoint> waypoints = new ArrayList<>();
		JSONArray array = json.optJSONArray("waypoints");
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject w = array.optJSONObject(i);
			waypoints.add(new Waypoint(new GeoCoordinates(w.optDouble("lat"), w.optDouble("lon"), w.optDouble("alt")),
					w.optInt("type"), w.optString("address", null)));
		}
		return waypoints;
	}

	/** The routing options of a full JSON serialization; the default options for a brief one. */
	static RoutingOptions options(JSONObject json) {
		if (!json.has("options")) {
			return new RoutingOptions();
		}
		byte[] bytes = Base64.getDecoder().decode(json.optString("options"));
		Parcel parcel = Parcel.obtain();
		parcel.unmarshall(bytes, 0, bytes.length);
		parcel.setDataPosition(0);
		RoutingOptions options = RoutingOptions.CREATOR.createFromParcel(parcel);
		parcel.recycle();
		return options;
	}
}
