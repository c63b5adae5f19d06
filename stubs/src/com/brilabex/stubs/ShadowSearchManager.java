package com.brilabex.stubs;

import com.brilabex.sdk.position.GeoBoundingBox;
import com.brilabex.sdk.position.GeoCoordinates;
import com.brilabex.sdk.search.AutocompleteResult;
import com.brilabex.sdk.search.ContactDataResult;
import com.brilabex.sdk.search.CustomPlaceDataResult;
import com.brilabex.sdk.search.FavoriteDataResult;
import com.brilabex.sdk.search.FlatData;
import com.brilabex.sdk.search.FlatResultType;
import com.brilabex.sdk.search.GeocodeLocationRequest;
import com.brilabex.sdk.search.GeocodingResult;
import com.brilabex.sdk.search.HistoryDataResult;
import com.brilabex.sdk.search.ResultType;
import com.brilabex.sdk.search.SearchManager.ErrorCode;
import com.brilabex.sdk.search.SearchRequest;
import com.brilabex.sdk.search.StringRange;
import com.brilabex.sdk.utils.GenericListenerWrapperWithErrorHandling;

import android.os.Parcelable;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the native engine's search.
 * Candidates are the world's places (location id "place:ID") and the data the caller added (location id "data:ID",
 * the id addXData returned, one per item of a list), within the request's boundary when it has one. A candidate matches when every word of the text begins a word of its title, ignoring
 * case; the matched prefixes are its highlights, its score is the share of the title they cover, and results come
 * nearest to the request's location first. An empty text ends in UNKNOWN, an unknown location id in
 * INAVLID_LOCATION_ID.
 */
@Implements(className = "com.brilabex.sdk.search.SearchManager", isInAndroidSdk = false)
public class ShadowSearchManager {
	/** Indexed by FlatResultType's ordinal; each takes the ten values of FlatDataResult's constructor. */
	private static final Class<?>[] FLAT_RESULTS = {HistoryDataResult.class, ContactDataResult.class,
			FavoriteDataResult.class, CustomPlaceDataResult.class};
	private static final Map<Integer, Added> ADDED = new LinkedHashMap<>();
	private static int sNextId = 1;

	static {
		StubsShadowProvider.onReset(() -> {
			ADDED.clear();
			sNextId = 1;
		});
	}

	private record Added(FlatResultType type, FlatData data) {
	}

	/** A title a search can find, with how it matched the request once matched. */
	private static final class Candidate {
		final String locationId;
		final ResultType type;
		final String title;
		final String subtitle;
		final GeoCoordinates location;
		final List<String> tags;
		final Added added;
		List<StringRange> highlights = new ArrayList<>();
		double score;
		double distance;

		Candidate(String locationId, ResultType type, String title, String subtitle, GeoCoordinates location,
				List<String> tags, Added added) {
			this.locationId = locationId;
			this.type = type;
			this.title = title;
			this.subtitle = subtitle;
			this.location = location;
			this.tags = tags;
			this.added = added;
		}

		GeoBoundingBox boundary() {
			return new GeoBoundingBox(location, location);
		}
	}

	@Implementation
	protected void Autocomplete(SearchRequest request,
			GenericListenerWrapperWithErrorHandling<List<AutocompleteResult>, ErrorCode> listener) {
		List<Candidate> matches = matches(request);
		if (matches == null) {
			listener.onError(ErrorCode.UNKNOWN);
			return;
		}
		List<AutocompleteResult> results = new ArrayList<>();
		for (Candidate c : matches) {
			results.add(new AutocompleteResult(c.type, c.score, c.distance, c.title, c.subtitle, c.highlights,
					c.locationId, c.tags, c.boundary()));
		}
		listener.accept(results);
	}

	@Implementation
	protected void GeocodeFromLocationId(GeocodeLocationRequest request,
			GenericListenerWrapperWithErrorHandling<GeocodingResult, ErrorCode> listener) {
		for (Candidate c : candidates()) {
			if (c.locationId.equals(request.getLocationId())) {
				listener.accept(geocoded(c));
				return;
			}
		}
		listener.onError(ErrorCode.INAVLID_LOCATION_ID);
	}

	@Implementation
	protected void GeocodeFromSearchRequest(SearchRequest request,
			GenericListenerWrapperWithErrorHandling<List<GeocodingResult>, ErrorCode> listener) {
		List<Candidate> matches = matches(request);
		if (matches == null) {
			listener.onError(ErrorCode.UNKNOWN);
			return;
		}
		List<GeocodingResult> results = new ArrayList<>();
		for (Candidate c : matches) {
			results.add(geocoded(c));
		}
		listener.accept(results);
	}

	@Implementation
	protected int AddHistoryData(FlatData data) {
		return add(FlatResultType.HISTORY, data);
	}

	@Implementation
	protected int AddContactData(FlatData data) {
		return add(FlatResultType.CONTACT, data);
	}

	@Implementation
	protected int AddFavoriteData(FlatData data) {
		return add(FlatResultType.FAVORITE, data);
	}

	@Implementation
	protected int AddCustomPlaceData(FlatData data) {
		return add(FlatResultType.CUSTOM_PLACE, data);
	}

	@Implementation
	protected List<Integer> AddHistoryDataList(List<FlatData> dataList) {
		return add(FlatResultType.HISTORY, dataList);
	}

	@Implementation
	protected List<Integer> AddContactDataList(List<FlatData> dataList) {
		return add(FlatResultType.CONTACT, dataList);
	}

	@Implementation
	protected List<Integer> AddFavoriteDataList(List<FlatData> dataList) {
		return add(FlatResultType.FAVORITE, dataList);
	}

	@Implementation
	protected List<Integer> AddCustomPlaceDataList(List<FlatData> dataList) {
		return add(FlatResultType.CUSTOM_PLACE, dataList);
	}

	@Implementation
	protected void RemoveData(int id) {
		ADDED.remove(id);
	}

	@Implementation
	protected void RemoveDataList(List<Integer> ids) {
		ADDED.keySet().removeAll(ids);
	}

	private static int add(FlatResultType type, FlatData data) {
		ADDED.put(sNextId, new Added(type, data));
		return sNextId++;
	}

	private static List<Integer> add(FlatResultType type, List<FlatData> dataList) {
		List<Integer> ids = new ArrayList<>();
		for (FlatData data : dataList) {
			ids.add(add(type, data));
		}
		return ids;
	}

	private static List<Candidate> candidates() {
		List<Candidate> candidates = new ArrayList<>();
		for (JSONObject place : World.entries("places")) {
			candidates.add(new Candidate("place:" + place.optInt("id"), ResultType.PLACE, place.optString("name"),
					place.optString("street") + ", " + place.optString("city"), Links.location(place),
					List.of(place.optString("category")), null));
		}
		for (Map.Entry<Integer, Added> entry : ADDED.entrySet()) {
			FlatData data = entry.getValue().data();
			candidates.add(new Candidate("data:" + entry.getKey(), ResultType.FLAT_DATA, data.getTitle(),
					data.getSubtitle(), data.getLocation(), List.of(entry.getValue().type().name()), entry.getValue()));
		}
		return candidates;
	}

	/** The candidates that match the request's text, nearest first; null for an empty text. */
	private static List<Candidate> matches(SearchRequest request) {
		String[] words = request.getSearchInput().trim().toLowerCase(Locale.ROOT).split("\\s+");
		if (words[0].isEmpty()) {
			return null;
		}
		GeoCoordinates from = request.getLocation();
		GeoBoundingBox boundary = request.getBoundary();
		List<Candidate> matches = new ArrayList<>();
		for (Candidate c : candidates()) {
			if (boundary != null && !World.contains(boundary, c.location)) {
				continue;
			}
			String title = c.title.toLowerCase(Locale.ROOT);
			int covered = 0;
			for (String word : words) {
				Matcher m = Pattern.compile("(?<!\\S)" + Pattern.quote(word)).matcher(title);
				if (!m.find()) {
					break;
				}
				c.highlights.add(new StringRange(m.start(), word.length()));
				covered += word.length();
			}
			if (c.highlights.size() == words.length) {
				c.score = (double) covered / title.length();
				c.distance = World.distance(from.getLatitude(), from.getLongitude(), c.location.getLatitude(),
						c.location.getLongitude());
				matches.add(c);
			}
		}
		matches.sort(Comparator.comparingDouble(c -> c.distance));
		return matches.subList(0, Math.min(matches.size(), request.getMaxResultCount()));
	}

	private static GeocodingResult geocoded(Candidate c) {
		if (c.added == null) {
			return new GeocodingResult(c.type, c.score, c.distance, c.title, c.subtitle, c.highlights, c.location,
					c.boundary());
		}
		return (GeocodingResult) ReflectionHelpers.callConstructor(FLAT_RESULTS[c.added.type().ordinal()],
				ClassParameter.from(ResultType.class, c.type), ClassParameter.from(double.class, c.score),
				ClassParameter.from(double.class, c.distance), ClassParameter.from(String.class, c.title),
				ClassParameter.from(String.class, c.subtitle), ClassParameter.from(List.class, c.highlights),
				ClassParameter.from(GeoCoordinates.class, c.location),
				ClassParameter.from(GeoBoundingBox.class, c.boundary()),
				ClassParameter.from(FlatResultType.class, c.added.type()),
				ClassParameter.from(Parcelable.class, c.added.data().getPayload()));
	}
}
