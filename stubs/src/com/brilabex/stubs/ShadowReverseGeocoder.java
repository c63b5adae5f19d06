package com.brilabex.stubs;

import com.brilabex.sdk.position.GeoBoundingBox;
import com.brilabex.sdk.position.GeoCoordinates;
import com.brilabex.sdk.search.ReverseGeocoder;
import com.brilabex.sdk.search.ReverseGeocodingResult;
import com.brilabex.sdk.search.SearchManager;
import com.brilabex.sdk.utils.GenericListenerWrapperWithErrorHandling;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Stands in for the native engine's reverse geocoder.
 * The world's places within 300 m of the point (or the nearest one when none is), nearest first, each with its
 * distance, its names (country, street, city as both city and built-up area) and the time zone of its longitude in
 * minutes east of UTC.
 */
@Implements(className = "com.brilabex.sdk.search.ReverseGeocoder", isInAndroidSdk = false)
public class ShadowReverseGeocoder {
	private static final double RADIUS = 300;

	@Implementation
	protected void ReverseGeocode(GeoCoordinates location, Set<ReverseGeocoder.Filter> filter,
			GenericListenerWrapperWithErrorHandling<List<ReverseGeocodingResult>, SearchManager.ErrorCode> listener) {
		List<ReverseGeocodingResult> results = new ArrayList<>();
		for (JSONObject place : World.nearest("places", location.getLatitude(), location.getLongitude())) {
			GeoCoordinates at = Links.location(place);
			double metres = World.distance(location.getLatitude(), location.getLongitude(), at.getLatitude(),
					at.getLongitude());
			if (metres > RADIUS && !results.isEmpty()) {
				break;
			}
			String[] names = {place.optString("iso"), place.optString("street"), place.optString("city"), "", "",
					place.optString("city")};
			results.add(ReflectionHelpers.callConstructor(ReverseGeocodingResult.class,
					ClassParameter.from(byte[].class, Links.handle(place)),
					ClassParameter.from(int.class, (int) Math.round(at.getLongitude() / 15) * 60),
					ClassParameter.from(int.class, (int) Math.round(metres)),
					ClassParameter.from(GeoCoordinates.class, at),
					ClassParameter.from(GeoBoundingBox.class, new GeoBoundingBox(at, at)),
					ClassParameter.from(String[].class, names)));
		}
		listener.accept(results);
	}
}
