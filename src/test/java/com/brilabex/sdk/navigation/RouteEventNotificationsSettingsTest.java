/*
 * Checks that NavigationManager.getSettings keeps one settings object per index: 1 for places, 2
 * for directions, 3 for speed limits, 4 for incidents and 5 for railway crossings, while 0 gives
 * the plain RouteEventNotificationsSettings class. Values set through one fetched object are read
 * back through a second fetch, and resetting one type is shown to leave the others alone.
 */
package com.brilabex.sdk.navigation;

import static org.junit.Assert.assertEquals;

import com.brilabex.sdk.navigation.RouteEventNotificationsSettings.Incident;
import com.brilabex.sdk.navigation.RouteEventNotificationsSettings.Place;
import com.brilabex.sdk.navigation.RouteEventNotificationsSettings.RailwayCrossing;
import com.brilabex.sdk.navigation.RouteEventNotificationsSettings.SpeedLimit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RouteEventNotificationsSettingsTest {
	@Test
	public void settingsKeepWhatIsSetPerTypeUntilReset() {
		Place place = (Place) NavigationManager.getSettings(1);
		place.setMaxDistance(300);
		place.setPorCategories(List.of("fuel", "parking"));
		((RouteEventNotificationsSettings.Direction) NavigationManager.getSettings(2)).setNextDirectionDistance(800);
		SpeedLimit speedLimit = (SpeedLimit) NavigationManager.getSettings(3);
		speedLimit.setSpeedLimitDiff(10);
		speedLimit.setSpeedLimitDiffInCity(5);
		((Incident) NavigationManager.getSettings(4)).setSearchDistance(2000);
		((RailwayCrossing) NavigationManager.getSettings(5)).setSearchDistance(400);

		// A fresh fetch sees the values set through the first object, so the same index returns
		// the same stored settings.
		Place again = (Place) NavigationManager.getSettings(1);
		assertEquals(300, again.getMaxDistance());
		assertEquals(List.of("fuel", "parking"), again.getPorCategories());
		assertEquals(800, ((RouteEventNotificationsSettings.Direction) NavigationManager.getSettings(2)).getNextDirectionDistance());
		assertEquals(5, ((SpeedLimit) NavigationManager.getSettings(3)).getSpeedLimitDiffInCity());
		assertEquals(2000, ((Incident) NavigationManager.getSettings(4)).getSearchDistance());
		assertEquals(400, ((RailwayCrossing) NavigationManager.getSettings(5)).getSearchDistance());

		// Resets only the speed-limit settings: the diff returns to 0 while the place distance set
		// earlier stays at 300.
		speedLimit.resetToDefault();
		assertEquals(0, ((SpeedLimit) NavigationManager.getSettings(3)).getSpeedLimitDiff());
		assertEquals(300, place.getMaxDistance());
		// Index 0 gives an object of the base class itself, not one of its subclasses.
		assertEquals(RouteEventNotificationsSettings.class, NavigationManager.getSettings(0).getClass());
	}
}
