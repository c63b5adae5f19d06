/*
 * Checks that positions pushed through a CustomPositionUpdater reach position listeners only
 * between startPositionUpdating and stopPositionUpdating, become the last known position, and
 * drive street-change callbacks. A second test checks great-circle distance between coordinates.
 * The manager comes from the provider singleton after TestEngine.initialised().
 */
package com.brilabex.sdk.position;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.brilabex.sdk.TestEngine;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PositionManagerTest {
	/**
	 * Two points in the old town roughly 200 m apart, 0.00142 degrees of latitude and 0.00167 of
	 * longitude; the test expects each to lie on a different named street.
	 */
	private static final GeoCoordinates OLD_TOWN_HALL = new GeoCoordinates(48.14355, 17.10853);
	private static final GeoCoordinates MICHAELS_GATE = new GeoCoordinates(48.14497, 17.10686);

	@Before
	public void initEngine() throws ClassNotFoundException {
		TestEngine.initialised();
	}

	@Test
	public void fedPositionsReachListenersAndStreets() throws Exception {
		PositionManager positions = PositionManagerProvider.getInstance().get();
		CustomPositionUpdater updater = new CustomPositionUpdater();
		List<GeoPosition> heard = new ArrayList<>();
		List<String> streets = new ArrayList<>();
		positions.setCustomPositionUpdater(updater);
		positions.addPositionChangeListener(heard::add);
		PositionManager.StreetChangeListener streetListener = street -> streets.add(street.getStreetName() + ", " + street.getCityName());
		positions.addStreetChangeListener(streetListener);
		assertNull(positions.getLastKnownPosition());

		GeoPosition first = new GeoPosition(OLD_TOWN_HALL, 1, 90);
		// Fed before updating starts, this position reaches no position listener, yet the street
		// list below still opens with its street, so the street notifier takes it up.
		updater.updatePosition(first);
		assertEquals(List.of(), heard);
		positions.startPositionUpdating();
		GeoPosition second = new GeoPosition(MICHAELS_GATE, 1, 0);
		updater.updatePosition(second);
		// The same position fed twice reaches position listeners twice, but the street list gets
		// Michalska only once: street callbacks come only when the street changes.
		updater.updatePosition(second);

		assertEquals(List.of(second, second), heard);
		assertEquals(second, positions.getLastKnownPosition());
		// A position equal within the tolerance is found in a hashed set as well.
		assertTrue(new HashSet<>(heard).contains(new GeoPosition(MICHAELS_GATE, 1.000001, 0)));
		assertEquals(List.of("Hlavne namestie, Bratislava", "Michalska, Bratislava"), streets);

		// Stopped, neither goes on: a position fed afterwards reaches no listener, and a restarted street notifier
		// tells the street anew.
		positions.stopPositionUpdating();
		positions.removeStreetChangeListener(streetListener);
		positions.addStreetChangeListener(streetListener);
		updater.updatePosition(second);
		assertEquals(List.of(second, second), heard);
		// Index 2 is the entry the re-added listener received, the same street as before.
		assertEquals("Michalska, Bratislava", streets.get(2));
	}

	@Test
	public void distanceIsGreatCircleAndRefusesInvalidCoordinates() {
		// Bratislava Castle to St. Stephen's Cathedral, Vienna: 54.4 km.
		GeoCoordinates castle = new GeoCoordinates(48.14235, 17.10009);
		assertEquals(54_406, castle.distanceTo(new GeoCoordinates(48.2085, 16.3731)), 1);
		// Invalid coordinates make distanceTo throw rather than return a number.
		assertThrows(IllegalArgumentException.class, () -> castle.distanceTo(GeoCoordinates.Invalid));
	}
}
