/*
 * Tests adding, updating and removing map objects and cluster layers through the data model,
 * checked against the RenderedMap stub found through mNativeRef. A real route is computed first so
 * route-based objects can be built. The second test makes the same calls before the surface exists
 * and expects them to be applied once the map is ready.
 */
package com.brilabex.sdk.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brilabex.sdk.TestEngine;
import com.brilabex.sdk.map.object.ClusterLayer;
import com.brilabex.sdk.map.object.MapCircle;
import com.brilabex.sdk.map.object.MapMarker;
import com.brilabex.sdk.map.object.MapObject;
import com.brilabex.sdk.map.object.MapPolyline;
import com.brilabex.sdk.map.object.MapRoute;
import com.brilabex.sdk.map.object.MapSmartLabel;
import com.brilabex.sdk.position.GeoCoordinates;
import com.brilabex.sdk.route.Route;
import com.brilabex.sdk.route.RoutePlan;
import com.brilabex.sdk.route.Router;
import com.brilabex.sdk.route.RouterProvider;
import com.brilabex.stubs.RenderedMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MapObjectsTest {
	private static final GeoCoordinates CASTLE = new GeoCoordinates(48.14235, 17.10009);
	private static final GeoCoordinates STATION = new GeoCoordinates(48.15840, 17.10640);

	@Before
	public void initialise() throws Exception {
		TestEngine.initialised();
	}

	private static RenderedMap rendered(MapView map) {
		return RenderedMap.of(ReflectionHelpers.<Long>getField(map, "mNativeRef"));
	}

	/**
	 * Computes a route from the castle to the station and idles the looper, which is where the
	 * primary result is delivered; if no route arrives, get(0) throws.
	 */
	private static Route route() throws Exception {
		List<Route> routes = new ArrayList<>();
		RoutePlan plan = new RoutePlan();
		plan.setStart(CASTLE);
		plan.setDestination(STATION, "Main Station");
		RouterProvider.getInstance().get().computeRoute(plan, new Router.RouteComputeAdapter() {
			@Override
			public void onPrimaryComputeFinished(Router router, Route route) {
				routes.add(route);
			}
		});
		shadowOf(Looper.getMainLooper()).idle();
		return routes.get(0);
	}

	@Test
	public void mapObjectsAndClusterLayersAreAddedUpdatedAndRemovedThroughTheDataModel() throws Exception {
		MapView map = MapScreen.ready();
		MapView.MapDataModel model = map.getMapDataModel();
		Route route = route();
		MapMarker marker = MapMarker.at(CASTLE).withLabel("Castle").build();
		MapCircle circle = MapCircle.at(STATION).setRadius(50).build();
		MapPolyline line = MapPolyline.of(List.of(CASTLE, STATION)).build();
		MapRoute mapRoute = MapRoute.from(route).build();
		MapSmartLabel label = MapSmartLabel.with(route).build();
		// Five objects of different kinds, each built from the fixed coordinates or the route.
		List<MapObject> objects = List.of(marker, circle, line, mapRoute, label);
		for (MapObject object : objects) {
			assertTrue(model.addMapObject(object));
		}
		// The stub holds the objects in the order they were added, and each gets its own nonzero
		// id.
		assertEquals(objects, rendered(map).objects());
		assertEquals(5, objects.stream().mapToInt(MapObject::getId).distinct().filter(id -> id != 0).count());

		int id = marker.getId();
		// An update gives the marker a new id and moves it to the end of the rendered list, after
		// the remaining objects.
		assertTrue(map.updateMapObject(marker));
		assertNotEquals(id, marker.getId());
		assertTrue(model.removeMapObject(circle));
		assertEquals(List.of(line, mapRoute, label, marker), rendered(map).objects());

		// The layer can be added because its only marker is already on the map; removing it leaves
		// no clusters.
		ClusterLayer layer = new ClusterLayer(List.of(marker));
		assertTrue(model.addClusterLayer(layer));
		assertEquals(List.of(layer), rendered(map).clusters());
		assertTrue(model.removeClusterLayer(layer));
		assertTrue(rendered(map).clusters().isEmpty());

		// A layer of a marker that is not on the map is refused and not kept.
		ClusterLayer stray = new ClusterLayer(List.of(MapMarker.at(STATION).build()));
		assertThrows(ClusterLayer.MarkerNotAddedException.class, () -> model.addClusterLayer(stray));
		assertFalse(model.removeClusterLayer(stray));
	}

	@Test
	public void callsBeforeTheMapIsReadyAreReplayedWhenItIs() {
		// The fragment is shown without a surface, so the calls below are made before the map is
		// ready.
		MapScreen screen = MapScreen.start(MapFragment.newInstance(0));
		MapView map = screen.fragment.getMapView();
		Camera.CameraModel camera = map.getCameraModel();
		camera.setPosition(STATION);
		camera.setZoomLevel(14);
		camera.setRotation(90);
		// dragBy returns false before the map is ready.
		assertFalse(camera.dragBy(50, 0));
		MapMarker marker = MapMarker.at(CASTLE).build();
		map.getMapDataModel().addMapObject(marker);

		// Creating the surface applies the stored position, zoom and rotation and adds the marker,
		// which only then gets a nonzero id.
		screen.createSurface();
		assertEquals(STATION, camera.getPosition());
		assertEquals(14, camera.getZoomLevel(), 0);
		assertEquals(90, camera.getRotation(), 0);
		assertEquals(List.of(marker), rendered(map).objects());
		assertNotEquals(0, marker.getId());
	}
}
