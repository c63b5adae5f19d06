/*
 * Tests the browse-map screen under Robolectric by hosting it in Host, placing the camera over
 * CASTLE at zoom 17, and driving it with clicks and taps at screen points. Host records the search
 * request and the navigation request's place in arrival order, so one list checks what was asked
 * and in what sequence. Before each test, engine() clears the singletons and starts the test
 * engine; the licence test resets them again so that the screen starts without an initialised
 * engine.
 */
package com.brilabex.maps.module.browsemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brilabex.maps.module.Screens;
import com.brilabex.maps.module.browsemap.viewmodel.BrowseMapFragmentViewModel;
import com.brilabex.maps.module.common.mapinteraction.MapSelectionMode;
import com.brilabex.sdk.TestEngine;
import com.brilabex.sdk.map.MapScreen;
import com.brilabex.sdk.map.MapView;
import com.brilabex.sdk.map.object.MapMarker;
import com.brilabex.sdk.places.Place;
import com.brilabex.sdk.position.GeoCoordinates;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrowseMapFragmentTest {
	private static final GeoCoordinates CASTLE = new GeoCoordinates(48.14235, 17.10009);

	/** An app hosting the screen: it hears the search button and the place detail's navigation button. */
	public static class Host extends FragmentActivity implements BrowseMapFragment.OnSearchRequestListener,
			BrowseMapFragment.OnNavigationRequestListener {
		/**
		 * Mixed entries: the string "search" for each search request and the Place for each
		 * navigation request, in the order they arrive.
		 */
		final List<Object> requests = new ArrayList<>();

		@Override
		public void onOpenSearchRequested() {
			requests.add("search");
		}

		@Override
		public void onNavigationRequested(Place place) {
			requests.add(place);
		}
	}

	@Before
	public void engine() throws Exception {
		// The reset has to come first, since it leaves the engine not initialised and would undo
		// an earlier TestEngine.initialised.
		Screens.reset();
		TestEngine.initialised();
	}

	/**
	 * The key named by disabled is set to false, so each test switches off exactly one control;
	 * every other argument keeps the fragment's default. The surface and camera are set only after
	 * the fragment is shown, because the map is reached through the hosted fragment.
	 */
	private static BrowseMapFragment show(String disabled, int selectionMode) {
		BrowseMapFragment fragment = new BrowseMapFragment();
		Bundle arguments = new Bundle();
		arguments.putBoolean(disabled, false);
		arguments.putInt(BrowseMapFragmentViewModel.ARG_MAP_SELECTION_MODE, selectionMode);
		fragment.setArguments(arguments);
		Screens.show(Host.class, fragment);
		MapView map = Screens.map(fragment);
		MapScreen.createSurface(map);
		map.getCameraModel().setPosition(CASTLE);
		map.getCameraModel().setZoomLevel(17);
		return fragment;
	}

	private static void tapCastle(BrowseMapFragment fragment) {
		MapView map = Screens.map(fragment);
		// Converts CASTLE to the pixel under the current camera, so the tap lands on the castle
		// whatever the configured screen size is.
		Point castle = map.screenPointsFromGeoCoordinates(List.of(CASTLE)).get(0);
		Screens.tap(map, castle.x, castle.y);
	}

	private static View placeDetail(BrowseMapFragment fragment) {
		// The visibility that the tests check belongs to the parent of the detail container, not
		// to the container itself.
		return (View) fragment.requireView().findViewById(com.brilabex.maps.uikit.views.R.id.placeDetailContainer).getParent();
	}

	@Test
	@Config(qualifiers = "w411dp-h731dp-xhdpi")
	public void controlsShowPerArgumentsAndAMapClickOpensThePlaceDetail() {
		// Only the compass is switched off, so the compass is gone while the zoom controls and
		// position lock keep their default visibility.
		BrowseMapFragment fragment = show(BrowseMapFragmentViewModel.ARG_COMPASS_ENABLED, MapSelectionMode.FULL);
		View screen = fragment.requireView();
		assertEquals(View.GONE, screen.findViewById(R.id.compassView).getVisibility());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.zoomControlsMenu).getVisibility());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.positionLockFab).getVisibility());
		assertEquals(View.GONE, placeDetail(fragment).getVisibility());
		// This click is recorded as "search" and is checked as the first request at the end of the
		// test.
		screen.findViewById(R.id.searchFab).performClick();

		tapCastle(fragment);
		assertEquals(View.VISIBLE, placeDetail(fragment).getVisibility());
		assertEquals("Bratislava Castle", ((TextView) screen.findViewById(com.brilabex.maps.uikit.views.R.id.placeDetailTitleTextView)).getText().toString());
		assertEquals("Zamocka, Bratislava", ((TextView) screen.findViewById(com.brilabex.maps.uikit.views.R.id.placeDetailSubtitleTextView)).getText().toString());
		screen.findViewById(com.brilabex.maps.uikit.views.R.id.placeDetailItemWeb).performClick();
		// The web item starts an activity whose data string is the place's web address, and the
		// shadow activity returns that started intent.
		assertEquals("http://castle.bratislava.example", shadowOf(fragment.requireActivity()).getNextStartedActivity().getDataString());

		// a tap through the window at the centre of the navigation button, which the position lock no longer covers
		View navigate = screen.findViewById(com.brilabex.maps.uikit.views.R.id.placeDetailNavigationButton);
		int[] at = new int[2];
		navigate.getLocationInWindow(at);
		// The location in the window plus half the width and height gives the button's centre, and
		// dispatching to the decor view sends the touch through the whole hierarchy, so the
		// topmost view at that point receives it.
		Screens.tap(fragment.requireActivity().getWindow().getDecorView(), at[0] + navigate.getWidth() / 2f, at[1] + navigate.getHeight() / 2f);
		List<Object> requests = ((Host) fragment.requireActivity()).requests;
		// Index 0 comes from the earlier search click and index 1 from the navigation tap, which
		// shows that the order was kept.
		assertEquals("search", requests.get(0));
		assertEquals("Bratislava Castle", ((Place) requests.get(1)).getLink().getName());
	}

	@Test
	public void theSelectionModeDecidesWhatATapSelects() {
		BrowseMapFragment none = show(BrowseMapFragmentViewModel.ARG_SEARCH_ENABLED, MapSelectionMode.NONE);
		// With search switched off the search button is gone, and in NONE mode even a marker on
		// the castle opens no place detail.
		assertEquals(View.GONE, none.requireView().findViewById(R.id.searchFab).getVisibility());
		Screens.map(none).getMapDataModel().addMapObject(MapMarker.at(CASTLE).build());
		tapCastle(none);
		assertEquals(View.GONE, placeDetail(none).getVisibility());

		BrowseMapFragment markers = show(BrowseMapFragmentViewModel.ARG_SEARCH_ENABLED, MapSelectionMode.MARKERS_ONLY);
		tapCastle(markers);
		// In MARKERS_ONLY mode a tap on the bare castle selects nothing.
		assertEquals(View.GONE, placeDetail(markers).getVisibility());
		Screens.map(markers).getMapDataModel().addMapObject(MapMarker.at(CASTLE).build());
		tapCastle(markers);
		assertEquals(View.VISIBLE, placeDetail(markers).getVisibility());
		TextView title = markers.requireView().findViewById(com.brilabex.maps.uikit.views.R.id.placeDetailTitleTextView);
		// After a marker is added, the same tap opens a detail whose title is not the castle's, so
		// the marker was selected rather than the place below it.
		assertNotEquals("Bratislava Castle", title.getText().toString());
	}

	@Test
	public void withoutTheLicenceTheScreenReportsTheRefusedStart() throws Exception {
		// A second reset after engine() leaves the engine uninitialised, so the screen shows the
		// start error in a toast and never adds the map fragment.
		Screens.reset();
		BrowseMapFragment fragment = Screens.show(Host.class, new BrowseMapFragment());
		assertEquals("The maps SDK did not start (error 2)", ShadowToast.getTextOfLatestToast());
		assertNull(fragment.getChildFragmentManager().findFragmentById(com.brilabex.maps.module.common.R.id.mapFragmentWrapperMap));
	}
}
