/*
 * Checks that NavigationManager passes on traffic for its route only while TrafficManager's
 * service runs, both to the traffic-changed listener and to the audio traffic listener. Each
 * notification is flattened into one line with its total delay, level and each jam's id, delay and
 * length.
 */
package com.brilabex.sdk.navigation.traffic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brilabex.sdk.TestEngine;
import com.brilabex.sdk.navigation.NavigationManager;
import com.brilabex.sdk.navigation.NavigationManagerProvider;
import com.brilabex.sdk.position.GeoCoordinates;
import com.brilabex.sdk.route.Route;
import com.brilabex.sdk.route.RoutePlan;
import com.brilabex.sdk.route.Router;
import com.brilabex.sdk.route.RouterProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TrafficManagerTest {
	private static final GeoCoordinates CASTLE = new GeoCoordinates(48.14235, 17.10009);
	private static final GeoCoordinates PETRZALKA = new GeoCoordinates(48.1225, 17.11);

	@Test
	public void navigationHearsTheTrafficOnItsRouteWhileTheServiceRuns() throws Exception {
		TestEngine.initialised();
		TrafficManager traffic = TrafficManagerProvider.getInstance().get();
		NavigationManager navigation = NavigationManagerProvider.getInstance().get();
		List<String> heard = new ArrayList<>();
		// Each jam adds id, delay in seconds and affected length in metres after the total, so a
		// change in any of them shows in the compared string.
		navigation.addOnTrafficChangedListener(notification -> {
			StringBuilder line = new StringBuilder("delay " + notification.getDelayOnRoute() + " level " + notification.getTrafficLevel());
			for (TrafficInfo info : notification.getTrafficInfoList()) {
				line.append(", ").append(info.getUniqueId()).append(" ").append(info.getDelay()).append(" s ").append(info.getAffectedLength()).append(" m");
			}
			heard.add(line.toString());
		});
		// Records how many jams the spoken notification covers.
		navigation.setAudioTrafficListener(notification -> heard.add("say " + notification.getTrafficInfoList().size()));
		List<Route> routes = new ArrayList<>();
		RoutePlan plan = new RoutePlan();
		plan.setStart(CASTLE);
		plan.setDestination(PETRZALKA);
		RouterProvider.getInstance().get().computeRoute(plan, new Router.RouteComputeAdapter() {
			@Override
			public void onPrimaryComputeFinished(Router router, Route route) {
				routes.add(route);
			}
		});
		// Runs the compute callback so routes holds the computed route before it is used.
		shadowOf(Looper.getMainLooper()).idle();

		navigation.setRouteForNavigation(routes.get(0));
		// Setting the route with the service off gives no traffic notification.
		assertEquals(List.of(), heard);
		traffic.enableTrafficService();
		traffic.disableTrafficService();
		navigation.setRouteForNavigation(routes.get(0));

		// Enabling gives the one-jam notification (240 s, Medium) followed by its audio call; the
		// later disable and route reset end with a zero-delay notification at level None.
		assertEquals(List.of("delay 240 level " + TrafficNotification.TrafficLevel.Medium + ", T1 240 s 800 m", "say 1",
				"delay 0 level " + TrafficNotification.TrafficLevel.None), heard);
	}
}
