/*
 * Checks PlacesManager: a place search by position, categories and radius, loading a found place's
 * details and external id, and getting a city by tapping its point on the map, then loading it.
 * Every callback adds to one list read by position, so the calls must run in the order shown.
 * Links that name no place or city end in CORRUPTED_DATA.
 */
package com.brilabex.sdk.places;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Point;
import android.os.Looper;
import android.os.Parcel;

import com.brilabex.sdk.TestEngine;
import com.brilabex.sdk.map.MapScreen;
import com.brilabex.sdk.map.MapView;
import com.brilabex.sdk.map.object.ProxyCity;
import com.brilabex.sdk.map.object.ProxyObjectManager;
import com.brilabex.sdk.position.GeoCoordinates;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlacesManagerTest {
	private static final GeoCoordinates VIENNA = new GeoCoordinates(48.2082, 16.3738);
	private final List<Object> mHeard = new ArrayList<>();
	private final Heard mListener = new Heard();
	private PlacesManager mPlaces;

	/**
	 * One listener for every places callback and for city links from proxies; results and error
	 * codes go into the shared list in arrival order.
	 */
	private class Heard implements PlacesManager.PlacesListener, PlacesManager.PlaceListener,
			PlacesManager.PlaceExternalIdListener, PlacesManager.CityListener, ProxyObjectManager.CityLinkListener {
		@Override
		public void onPlacesLoaded(List<Place> places) {
			mHeard.add(places);
		}

		@Override
		public void onPlaceLoaded(Place place) {
			mHeard.add(place);
		}

		@Override
		public void onExternalPlaceIdLoaded(byte[] guid) {
			mHeard.add(guid);
		}

		@Override
		public void onCityLoaded(City city) {
			mHeard.add(city);
		}

		@Override
		public void onCityLinkLoaded(CityLink link) {
			mHeard.add(link);
		}

		@Override
		public void onPlacesError(PlacesManager.ErrorCode code) {
			mHeard.add(code);
		}

		@Override
		public void onPlaceError(PlacesManager.ErrorCode code) {
			mHeard.add(code);
		}

		@Override
		public void onExternalPlaceIdError(PlacesManager.ErrorCode code) {
			mHeard.add(code);
		}

		@Override
		public void onCityError(PlacesManager.ErrorCode code) {
			mHeard.add(code);
		}

		@Override
		public void onCityLinkError(PlacesManager.ErrorCode code) {
			mHeard.add(code);
		}
	}

	@Before
	public void initialise() throws Exception {
		TestEngine.initialised();
		mPlaces = PlacesManagerProvider.getInstance().get();
	}

	@Test
	public void searchFindsPlacesOfTheCategoriesInTheRadiusNearestFirstAndLoadsTheirDetailsAndCity() {
		mPlaces.searchPlaces(new PlaceRequest(new GeoCoordinates(48.1443, 17.1120),
				List.of(PlaceCategories.Restaurant, PlaceCategories.PlaceOfWorship), 1000), mListener);
		List<String> names = new ArrayList<>();
		// Entry 0 is the search result; the expected names are in nearest-first order.
		for (Place place : (List<Place>) mHeard.get(0)) {
			names.add(place.getLink().getName());
		}
		assertEquals(List.of("Old Market Hall", "Blue Church", "St. Martin's Cathedral", "Danube Bridge Restaurant"), names);

		// The second result is the church used for the detail and external id loads below.
		PlaceLink church = ((List<Place>) mHeard.get(0)).get(1).getLink();
		mPlaces.loadPlace(church, mListener);
		// Entry 1 is the loaded place; its second detail holds the street.
		assertEquals(new PlaceDetail(PlaceDetailAttributes.Street, "Bezrucova"), ((Place) mHeard.get(1)).getDetails().get(1));
		mPlaces.loadExternalPlaceId(church, mListener);
		// Entry 2 is the external id, 16 bytes long.
		assertEquals(16, ((byte[]) mHeard.get(2)).length);

		// A tap on a city shown on the map gives it, the way to its link and details.
		MapView map = MapScreen.ready();
		map.getCameraModel().setPosition(VIENNA);
		map.getCameraModel().setZoomLevel(17);
		// Converts Vienna's coordinates to a screen point at zoom 17 after centring the camera
		// there.
		Point vienna = map.screenPointsFromGeoCoordinates(List.of(VIENNA)).get(0);
		// Tapping 5 pixels to the right of the city still finds it; the first object is cast to a
		// proxy city and its link is loaded.
		map.requestObjectsAtPoint(vienna.x + 5, vienna.y, (objects, x, y, id) ->
				ProxyObjectManager.INSTANCE.loadCityLink((ProxyCity) objects.get(0), mListener));
		// The object request answers through the main looper, so idling is needed before entry 3
		// holds the city link.
		shadowOf(Looper.getMainLooper()).idle();
		// Entry 3 is the city link from the tap and entry 4 the city loaded from it.
		mPlaces.loadCity((CityLink) mHeard.get(3), mListener);
		assertEquals("Vienna", ((City) mHeard.get(4)).getName());
	}

	@Test
	public void linksThatNameNoWorldEntryEndInCorruptedData() {
		mPlaces.loadPlace(PlaceLink.Invalid, mListener);
		mPlaces.loadExternalPlaceId(PlaceLink.Invalid, mListener);
		// Builds a CityLink by writing a coordinate and then a byte array, the order in which the
		// test expects CityLink.CREATOR to read them.
		Parcel parcel = Parcel.obtain();
		parcel.writeParcelable(VIENNA, 0);
		parcel.writeByteArray(new byte[] {0, 0, 0, 1});
		// Rewinds the parcel so reading starts at the data just written and not at its end.
		parcel.setDataPosition(0);
		mPlaces.loadCity(CityLink.CREATOR.createFromParcel(parcel), mListener);
		// The invalid place link and the parcel-built city link each end in exactly one
		// CORRUPTED_DATA.
		assertEquals(List.of(PlacesManager.ErrorCode.CORRUPTED_DATA, PlacesManager.ErrorCode.CORRUPTED_DATA,
				PlacesManager.ErrorCode.CORRUPTED_DATA), mHeard);
	}
}
