/*
 * Checks that ProxyObjectManager turns place and city proxy handles into links through listener
 * callbacks, or reports an error code. Each callback appends one entry to a shared list, so one
 * comparison checks both the results and their order.
 */
package com.brilabex.sdk.map.object;

import static org.junit.Assert.assertEquals;

import com.brilabex.sdk.places.CityLink;
import com.brilabex.sdk.places.PlaceLink;
import com.brilabex.sdk.places.PlacesManager;
import com.brilabex.sdk.position.GeoCoordinates;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProxyObjectManagerTest {
	/**
	 * The position given to every proxy; the loaded link reports the entry's own location rather
	 * than this one.
	 */
	private static final GeoCoordinates AT = new GeoCoordinates(48.145, 17.107);
	private final List<Object> mHeard = new ArrayList<>();
	private final Heard mListener = new Heard();

	/**
	 * Place links are recorded as one "name category location" string so the comparison needs no
	 * equals on PlaceLink; errors are recorded as their error codes.
	 */
	private class Heard implements ProxyObjectManager.PlaceLinkListener, ProxyObjectManager.CityLinkListener {
		@Override
		public void onPlaceLinkLoaded(PlaceLink link) {
			mHeard.add(link.getName() + " " + link.getCategory() + " " + link.getLocation());
		}

		@Override
		public void onCityLinkLoaded(CityLink link) {
			mHeard.add(link);
		}

		@Override
		public void onPlaceLinkError(PlacesManager.ErrorCode code) {
			mHeard.add(code);
		}

		@Override
		public void onCityLinkError(PlacesManager.ErrorCode code) {
			mHeard.add(code);
		}
	}

	@Test
	public void proxyHandlesGiveTheLinksOfTheWorldEntriesTheyNameOrErrors() {
		// The three loads are compared in call order: the first place handle gives a link, the
		// second place handle and the city handle each give CORRUPTED_DATA.
		ProxyObjectManager.INSTANCE.loadPlaceLink(ProxyPlace.create(AT, new byte[] {0, 0, 0, 5}).build(), mListener);
		ProxyObjectManager.INSTANCE.loadPlaceLink(ProxyPlace.create(AT, new byte[] {0, 0, 0, 99}).build(), mListener);
		ProxyObjectManager.INSTANCE.loadCityLink(ProxyCity.create(AT, new byte[] {0, 0, 0, 5}).build(), mListener);
		// The expected location differs slightly from AT, so the link carries the coordinates
		// stored for the entry and not those of the handle.
		assertEquals(List.of("Michael's Gate SYMonument " + new GeoCoordinates(48.14497, 17.10686),
				PlacesManager.ErrorCode.CORRUPTED_DATA, PlacesManager.ErrorCode.CORRUPTED_DATA), mHeard);
	}
}
