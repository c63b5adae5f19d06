package com.brilabex.stubs;

import com.brilabex.sdk.position.GeoBoundingBox;
import com.brilabex.sdk.position.GeoCoordinates;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the native engine's stand-in: the small world (world.json) that every stand-in answer needing map data
 * comes from: named places, incidents, traffic events and the downloadable maps.
 */
public final class World {
	/** Mean Earth radius in metres. */
	public static final double EARTH_RADIUS = 6371008.8;

	private static JSONObject sWorld;

	private World() {
	}

	public static synchronized JSONObject get() {
		if (sWorld == null) {
			try (InputStream in = World.class.getResourceAsStream("/world.json")) {
				sWorld = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			} catch (IOException | JSONException e) {
				throw new IllegalStateException("world.json", e);
			}
		}
		return sWorld;
	}

	/** The entries of one section: places, incidents, traffic or continents. */
	public static List<JSONObject> entries(String section) {
		JSONArray array = get().optJSONArray(section);
		List<JSONObject> entries = new ArrayList<>();
		for (int i = 0; array != null && i < array.length(); i++) {
			entries.add(array.optJSONObject(i));
		}
		return entries;
	}

	/** The section's entries that have a position, nearest to the given point first. */
	public static List<JSONObject> nearest(String section, double lat, double lon) {
		List<JSONObject> entries = entries(section);
		entries.sort(Comparator.comparingDouble(e -> distance(lat, lon, e.optDouble("lat"), e.optDouble("lon"))));
		return entries;
	}

	/** The place nearest to the point. */
	public static JSONObject place(GeoCoordinates at) {
		return nearest("places", at.getLatitude(), at.getLongitude()).get(0);
	}

	/** Great-circle distance in metres (haversine). */
	public static double distance(double lat1, double lon1, double lat2, double lon2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLon = Math.toRadians(lon2 - lon1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(a)));
	}

	/** Whether the point lies in the box, its edges included; a box whose left edge lies east of its right one crosses ±180. */
	public static boolean contains(GeoBoundingBox box, GeoCoordinates point) {
		double east = ((point.getLongitude() - box.getTopLeft().getLongitude()) % 360 + 360) % 360;
		return point.getLatitude() <= box.getTopLeft().getLatitude() && point.getLatitude() >= box.getBottomRight().getLatitude()
				&& east <= box.getWidth();
	}

	/** The smallest box holding the points (at least one), grown through the SDK's own GeoBoundingBox.union. */
	public static GeoBoundingBox box(List<GeoCoordinates> points) {
		GeoBoundingBox box = new GeoBoundingBox(points.get(0), points.get(0));
		for (GeoCoordinates point : points) {
			box.union(point);
		}
		return box;
	}
}
