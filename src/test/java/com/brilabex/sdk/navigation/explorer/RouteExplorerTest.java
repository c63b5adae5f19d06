/*
 * Computes a route from Bratislava castle through Kittsee to Parndorf, then asks RouteExplorer for
 * places, incidents and traffic along it, all reported into one ordered list. Places and incidents
 * are reported in batches, each followed by a progress percentage, while traffic arrives in one
 * notification with its jams and the total delay. The route comes through a compute callback, so
 * the main looper must be idled before exploring.
 */
package com.brilabex.sdk.navigation.explorer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brilabex.sdk.TestEngine;
import com.brilabex.sdk.navigation.incidents.IncidentType;
import com.brilabex.sdk.navigation.incidents.IncidentsManager;
import com.brilabex.sdk.navigation.routeeventnotifications.IncidentInfo;
import com.brilabex.sdk.navigation.routeeventnotifications.PlaceInfo;
import com.brilabex.sdk.navigation.traffic.TrafficInfo;
import com.brilabex.sdk.navigation.traffic.TrafficManager;
import com.brilabex.sdk.navigation.traffic.TrafficNotification;
import com.brilabex.sdk.places.PlaceCategories;
import com.brilabex.sdk.places.PlacesManager;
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
public class RouteExplorerTest {
	private final List<String> mHeard = new ArrayList<>();
	private final Heard mListener = new Heard();

	/**
	 * One object serves as route compute callback and as all three explorer listeners, so their
	 * results land in a single list in callback order.
	 */
	private class Heard extends Router.RouteComputeAdapter implements RouteExplorer.OnExplorePlacesOnRouteListener,
			RouteExplorer.OnExploreIncidentsOnRouteListener, RouteExplorer.OnExploreTrafficOnRouteListener {
		/**
		 * Set by the compute callback once the main looper runs; null before then.
		 */
		Route mRoute;

		@Override
		public void onPrimaryComputeFinished(Router router, Route route) {
			mRoute = route;
		}

		@Override
		public void onExplorePlacesLoaded(List<? extends PlaceInfo> places, int progress) {
			for (PlaceInfo place : places) {
				mHeard.add(place.getPlaceInfo().getName() + " " + place.getDistance());
			}
			mHeard.add(progress + "%");
		}

		@Override
		public void onExploreIncidentsLoaded(List<? extends IncidentInfo> incidents, int progress) {
			for (IncidentInfo incident : incidents) {
				mHeard.add(incident.getIncidentLink().getType() + " " + incident.getDistance());
			}
			mHeard.add(progress + "%");
		}

		@Override
		public void onExploreTrafficLoaded(TrafficNotification notification) {
			for (TrafficInfo traffic : notification.getTrafficInfoList()) {
				mHeard.add(traffic.getUniqueId() + " " + traffic.getDistance() + " " + traffic.getDelay());
			}
			// The total delay and the traffic level follow the per-jam lines.
			mHeard.add(notification.getDelayOnRoute() + " s level " + notification.getTrafficLevel());
		}

		@Override
		public void onExplorePlacesError(PlacesManager.ErrorCode error) {
			mHeard.add(error.name());
		}

		@Override
		public void onExploreIncidentsError(IncidentsManager.ErrorCode error) {
			mHeard.add(error.name());
		}

		@Override
		public void onExploreTrafficError(TrafficManager.ErrorCode error) {
			mHeard.add(error.name());
		}
	}

	@Test
	public void explorerListsWorldEntriesAlongTheRouteWithTheirDistanceAndProgress() throws Exception {
		TestEngine.initialised();
		RoutePlan plan = new RoutePlan();
		plan.setStart(new GeoCoordinates(48.14235, 17.10009));
		plan.addViaPoint(new GeoCoordinates(48.1025, 17.0562));
		plan.setDestination(new GeoCoordinates(47.9986, 16.8633), "Parndorf");
		RouterProvider.getInstance().get().computeRoute(plan, mListener);
		shadowOf(Looper.getMainLooper()).idle();
		Route route = mListener.mRoute;

		RouteExplorer.INSTANCE.explorePlacesOnRoute(route, List.of(PlaceCategories.RestArea, PlaceCategories.Services), mListener);
		// An empty category list still returns incidents of several types, so it does not filter
		// them all out.
		RouteExplorer.INSTANCE.exploreIncidentsOnRoute(route, List.of(), mListener);
		RouteExplorer.INSTANCE.exploreTrafficOnRoute(route, mListener);
		// Places and incidents each come in two batches, at 23% and 100%; the traffic total of 840
		// s is the sum of the jams' 240 and 600 s.
		assertEquals(List.of("Kittsee Rest Area 5500", "23%", "Parndorf Services 23914", "100%",
				IncidentType.DangerousPlaceRoadConstruction + " 0", "23%", IncidentType.RadarStaticSpeed + " 5511",
				IncidentType.Crash + " 16007", "100%", "T1 882 240", "T2 12178 600", "840 s level 3"), mHeard);
	}
}
