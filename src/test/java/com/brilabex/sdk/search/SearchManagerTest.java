/*
 * Checks search over built-in places and data the test adds: autocomplete matches word prefixes
 * and orders results by distance from DEVIN, geocoding resolves a result's location id or free
 * text, and a bounding box limits text search. Each callback's payload goes into mHeard in arrival
 * order and later steps read it by index, so each call must deliver exactly one entry before the
 * next.
 */
package com.brilabex.sdk.search;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.brilabex.sdk.TestEngine;
import com.brilabex.sdk.position.GeoBoundingBox;
import com.brilabex.sdk.position.GeoCoordinates;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchManagerTest {
	private static final GeoCoordinates DEVIN = new GeoCoordinates(48.1737, 16.9781);
	private final List<Object> mHeard = new ArrayList<>();
	private SearchManager mSearch;

	@Before
	public void initialise() throws Exception {
		TestEngine.initialised();
		mSearch = SearchManagerProvider.getInstance().get();
	}

	private void autocomplete(String text) {
		mSearch.autocomplete(new SearchRequest(text, DEVIN), new SearchManager.AutocompleteResultListener() {
			@Override
			public void onAutocomplete(List<AutocompleteResult> results) {
				mHeard.add(results);
			}

			@Override
			public void onAutcompleteError(SearchManager.ErrorCode errorCode) {
				mHeard.add(errorCode);
			}
		}, null);
	}

	/**
	 * Picks the overload by request type: a location id gets one result, a SearchRequest gets a
	 * list.
	 */
	private void geocode(Object request) {
		SearchManager.GeocodingResultListener one = new SearchManager.GeocodingResultListener() {
			@Override
			public void onGeocodingResult(GeocodingResult result) {
				mHeard.add(result);
			}

			@Override
			public void onGeocodingResultError(SearchManager.ErrorCode errorCode) {
				mHeard.add(errorCode);
			}
		};
		SearchManager.GeocodingResultsListener list = new SearchManager.GeocodingResultsListener() {
			@Override
			public void onGeocodingResults(List<? extends GeocodingResult> results) {
				mHeard.add(results);
			}

			@Override
			public void onGeocodingResultsError(SearchManager.ErrorCode errorCode) {
				mHeard.add(errorCode);
			}
		};
		if (request instanceof GeocodeLocationRequest) {
			mSearch.geocode((GeocodeLocationRequest) request, one, null);
		} else {
			mSearch.geocode((SearchRequest) request, list, null);
		}
	}

	@Test
	public void autocompleteMatchesWordPrefixesOfPlacesAndAddedDataNearestFirstAndGeocodesThem() {
		mSearch.addFavoriteData(new FlatData("Castle Garden", "Home", new GeoCoordinates(48.17, 17.0), new Bundle()));
		List<Integer> removed = mSearch.addHistoryData(List.of(new FlatData("Old Castle Inn", "", DEVIN, new Bundle()),
				new FlatData("Castle Hill", "", DEVIN, new Bundle())));
		// Both history entries are removed again, one by single id and one by id list, so neither
		// "Old Castle Inn" nor "Castle Hill" appears among the titles below.
		mSearch.removeData(removed.get(0));
		mSearch.removeData(removed.subList(1, 2));

		// The upper-case prefix still matches "Castle", so matching ignores case.
		autocomplete("CAST");
		List<?> results = (List<?>) mHeard.get(0);
		List<String> titles = new ArrayList<>();
		for (Object result : results) {
			titles.add(((AutocompleteResult) result).getTitle());
		}
		assertEquals(List.of("Devin Castle", "Castle Garden", "Bratislava Castle"), titles);
		AutocompleteResult far = (AutocompleteResult) results.get(2);
		// "Bratislava Castle" holds the match at index 11, after the 11 characters of "Bratislava
		// ", with length 4, the length of the typed prefix.
		assertEquals(List.of(new StringRange(11, 4)), far.getTitleHighlights());
		// Distance in metres from DEVIN, within 1 m; the favorite at 48.17, 17.0 is about 1.7 km
		// away, which places it second.
		assertEquals(9697, far.getDistance(), 1);

		geocode(new GeocodeLocationRequest(((AutocompleteResult) results.get(1)).getLocationId()));
		// A favorite's location id geocodes to a FavoriteDataResult at the stored coordinates.
		FavoriteDataResult favorite = (FavoriteDataResult) mHeard.get(1);
		assertEquals(new GeoCoordinates(48.17, 17.0), favorite.getLocation());
		geocode(new GeocodeLocationRequest(far.getLocationId()));
		assertEquals(new GeoCoordinates(48.14235, 17.10009), ((GeocodingResult) mHeard.get(2)).getLocation());
		geocode(new SearchRequest("castle bratislava", DEVIN));
		assertEquals("Bratislava Castle", ((List<GeocodingResult>) mHeard.get(3)).get(0).getTitle());

		// Only what lies within the request's boundary (the old town here) is found.
		geocode(new SearchRequest("castle", DEVIN, new GeoBoundingBox(new GeoCoordinates(48.15, 17.09), new GeoCoordinates(48.13, 17.12))));
		List<GeocodingResult> inTown = (List<GeocodingResult>) mHeard.get(4);
		assertEquals(1, inTown.size());
		assertEquals("Bratislava Castle", inTown.get(0).getTitle());
	}

	@Test
	public void emptyTextAndUnknownLocationIdEndInErrors() {
		// Blank and empty text both give UNKNOWN; an id that names no place gives
		// INAVLID_LOCATION_ID.
		autocomplete(" ");
		geocode(new SearchRequest("", DEVIN));
		geocode(new GeocodeLocationRequest("place:999"));
		assertEquals(List.of(SearchManager.ErrorCode.UNKNOWN, SearchManager.ErrorCode.UNKNOWN,
				SearchManager.ErrorCode.INAVLID_LOCATION_ID), mHeard);
	}
}
