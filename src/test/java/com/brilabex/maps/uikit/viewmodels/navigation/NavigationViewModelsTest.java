/*
 * Wires the navigation view models by hand over one shared NavigationManagerClientImpl,
 * PositionManagerClient and RegionalManagerImpl, feeds one position, and checks each model's
 * LiveData. It also provides route(), which NavigationFragmentTest uses: it resets the managers,
 * starts the engine, and computes the route synchronously by idling the main looper.
 */
package com.brilabex.maps.uikit.viewmodels.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.brilabex.maps.uikit.viewmodels.Managers;
import com.brilabex.maps.uikit.viewmodels.common.datetime.DateTimeManagerImpl;
import com.brilabex.maps.uikit.viewmodels.common.navigation.NavigationManagerClientImpl;
import com.brilabex.maps.uikit.viewmodels.common.navigation.preview.RouteDemonstrationManagerClientImpl;
import com.brilabex.maps.uikit.viewmodels.common.position.PositionManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.position.PositionManagerClientImpl;
import com.brilabex.maps.uikit.viewmodels.common.regional.RegionalManagerImpl;
import com.brilabex.maps.uikit.viewmodels.navigation.infobar.InfobarViewModel;
import com.brilabex.maps.uikit.viewmodels.navigation.lanes.LanesViewModel;
import com.brilabex.maps.uikit.viewmodels.navigation.signpost.FullSignpostViewModel;
import com.brilabex.maps.uikit.viewmodels.navigation.speed.CurrentSpeedViewModel;
import com.brilabex.maps.uikit.viewmodels.navigation.speed.SpeedLimitViewModel;
import com.brilabex.maps.uikit.views.R;
import com.brilabex.maps.uikit.views.common.utils.TextHolder;
import com.brilabex.maps.uikit.views.navigation.lanes.data.SimpleLanesData;
import com.brilabex.maps.uikit.views.navigation.speed.limit.SpeedLimitType;
import com.brilabex.sdk.TestEngine;
import com.brilabex.sdk.position.CustomPositionUpdater;
import com.brilabex.sdk.position.GeoCoordinates;
import com.brilabex.sdk.position.GeoPosition;
import com.brilabex.sdk.position.PositionManagerProvider;
import com.brilabex.sdk.route.Route;
import com.brilabex.sdk.route.RoutePlan;
import com.brilabex.sdk.route.Router;
import com.brilabex.sdk.route.RouterProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class NavigationViewModelsTest {
	/**
	 * These points are package-private so that other tests can reuse them.
	 */
	static final GeoCoordinates CASTLE = new GeoCoordinates(48.14235, 17.10009);
	static final GeoCoordinates PETRZALKA = new GeoCoordinates(48.1225, 17.11);
	static final GeoCoordinates KITTSEE = new GeoCoordinates(48.1025, 17.0562);

	/** Test support: the engine started and a route computed from the castle via Petrzalka to Kittsee. */
	public static Route route() throws Exception {
		return route(true);
	}

	/** Test support: the engine started and a route computed from the castle (via Petrzalka, or not) to Kittsee. */
	public static Route route(boolean viaPetrzalka) throws Exception {
		// The reset has to come before the engine start, because it leaves the engine not
		// initialised.
		Managers.reset();
		TestEngine.initialised();
		RoutePlan plan = new RoutePlan();
		plan.setStart(CASTLE);
		if (viaPetrzalka) plan.addViaPoint(PETRZALKA);
		plan.setDestination(KITTSEE);
		// A one-element array lets the anonymous callback store its result, since captured locals
		// must be effectively final.
		Route[] route = new Route[1];
		RouterProvider.getInstance().get().computeRoute(plan, new Router.RouteComputeAdapter() {
			@Override
			public void onPrimaryComputeFinished(Router router, Route computed) {
				route[0] = computed;
			}
		});
		// Idling runs the compute callbacks; if onPrimaryComputeFinished is never called, route
		// returns null.
		shadowOf(Looper.getMainLooper()).idle();
		return route[0];
	}

	@Test
	public void navigationEventsDriveSignpostLanesSpeedAndInfobar() throws Exception {
		Route route = route();
		// Every model shares these navigation and position clients, so one position update reaches
		// them all.
		PositionManagerClient positions = PositionManagerClientImpl.getInstance(RouteDemonstrationManagerClientImpl.INSTANCE);
		NavigationManagerClientImpl navigation = new NavigationManagerClientImpl(positions);
		RegionalManagerImpl regional = new RegionalManagerImpl();
		FullSignpostViewModel signpost = new FullSignpostViewModel(regional, navigation);
		LanesViewModel lanes = new LanesViewModel(navigation);
		SpeedLimitViewModel speedLimit = new SpeedLimitViewModel(navigation);
		CurrentSpeedViewModel speed = new CurrentSpeedViewModel(regional, navigation, positions);
		DateTimeManagerImpl dateTime = new DateTimeManagerImpl(ApplicationProvider.getApplicationContext());
		InfobarViewModel infobar = new InfobarViewModel(regional, dateTime, positions, navigation);
		CustomPositionUpdater feed = new CustomPositionUpdater();
		// The custom updater becomes the position source, so only the positions fed by the test
		// reach the manager.
		PositionManagerProvider.getInstance().get().setCustomPositionUpdater(feed);

		// Navigation starts before the position arrives, so the update is matched against the
		// route.
		navigation.startNavigation(route);
		feed.updatePosition(new GeoPosition(new GeoCoordinates(48.1245, 17.109), 20, 160));
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("0.1 mi", signpost.getDistance().getValue());
		assertEquals(TextHolder.from(route.getManeuvers().get(0).getNextRoadName()), signpost.getInstructionText().getValue());
		assertEquals(R.drawable.signpost_direction_finish, (int) signpost.getPrimaryDirection().getValue());
		// Only the third lane is highlighted.
		assertEquals(List.of(false, false, true), Arrays.stream(lanes.getLanesData().getValue()).map(SimpleLanesData::isHighlighted).collect(Collectors.toList()));
		assertTrue(lanes.getEnabled().getValue());
		assertEquals(List.of(50, SpeedLimitType.EU, true), List.of(speedLimit.getSpeedLimitValue().getValue(),
				speedLimit.getSpeedLimitType().getValue(), speedLimit.getSpeedLimitVisible().getValue()));
		// The four values are compared as one list, so a single assertion checks value, unit,
		// speeding flag and progress.
		assertEquals(List.of(45, "mph", true, 1f), List.of(speed.getSpeedValue().getValue(), speed.getSpeedUnit().getValue(),
				speed.getSpeeding().getValue(), speed.getSpeedProgress().getValue()));
		// The expected text is formatted by the same DateTimeManagerImpl from the remaining time,
		// so it does not depend on the clock.
		assertEquals(TextHolder.from(dateTime.formatTimeFromNow(navigation.getRouteProgress().getTimeToEnd())),
				infobar.getTextDataPrimary().getValue().getText());
		assertEquals(TextHolder.from("3.0 mi · 6 min"), infobar.getTextDataSecondary().getValue().getText());
	}
}
