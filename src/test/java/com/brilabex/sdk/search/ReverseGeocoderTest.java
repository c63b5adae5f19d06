/*
 * Checks reverse geocoding of two points: each call's results go into mHeard as "street, city, ISO
 * distance m" lines closed by a "-" marker, or as the error's name, so both calls are checked in
 * one list. The assertion follows without idling any looper, so results must arrive before
 * reverseGeocode returns.
 */
package com.brilabex.sdk.search;

import static org.junit.Assert.assertEquals;

import com.brilabex.sdk.TestEngine;
import com.brilabex.sdk.position.GeoCoordinates;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ReverseGeocoderTest {
	private final List<String> mHeard = new ArrayList<>();

	private void reverseGeocode(ReverseGeocoder geocoder, double lat, double lon) {
		geocoder.reverseGeocode(new GeoCoordinates(lat, lon), Set.of(), new ReverseGeocoder.ReverseGeocodingResultListener() {
			@Override
			public void onReverseGeocodingResult(List<? extends ReverseGeocodingResult> results) {
				for (ReverseGeocodingResult result : results) {
					ResultNames names = result.getNames();
					mHeard.add(names.getStreet() + ", " + names.getCity() + ", " + names.getCountryIso() + " "
							+ result.getDistance() + " m");
				}
				mHeard.add("-");
			}

			@Override
			public void onReverseGeocodingResultError(SearchManager.ErrorCode errorCode) {
				mHeard.add(errorCode.name());
			}
		}, null);
	}

	@Test
	public void reverseGeocodingGivesTheNearestWorldPlacesWithDistanceAndNames() throws Exception {
		TestEngine.initialised();
		ReverseGeocoder geocoder = ReverseGeocoderProvider.getInstance().get();
		reverseGeocode(geocoder, 48.1443, 17.1120);
		// Near Brno the nearest place is still reported although it lies over 6 km away.
		reverseGeocode(geocoder, 49.25, 16.60);
		assertEquals(List.of("Namestie SNP, Bratislava, SVK 63 m", "Obchodna, Bratislava, SVK 242 m",
				"Hlavne namestie, Bratislava, SVK 271 m", "-", "Ceska, Brno, CZE 6143 m", "-"), mHeard);
	}
}
