/*
 * Checks that a map fragment's MapView gets a native map only while its surface exists, with the
 * native side seen through the RenderedMap stub looked up by the handle in the private field
 * mNativeRef. The surface and activity steps run in a fixed order: the ready callback is
 * registered before any surface, and the camera zoom is set before the surface is destroyed so the
 * re-created map can be checked against it.
 */
package com.brilabex.sdk.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brilabex.sdk.TestEngine;
import com.brilabex.sdk.map.listeners.OnMapInitListener;
import com.brilabex.stubs.RenderedMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MapViewTest {
	/**
	 * Collects, in order, the MapView from each ready callback and the string "interrupted" from
	 * each interrupted callback, so a single list comparison checks both which callback ran and
	 * how often.
	 */
	private final List<Object> mReady = new ArrayList<>();

	@Before
	public void initialise() throws Exception {
		TestEngine.initialised();
	}

	@Test
	public void showsTheMapAndFollowsTheFragmentLifecycle() {
		MapScreen screen = MapScreen.start(MapFragment.newInstance(0));
		// Registered before any surface exists; the emptiness check below shows the callback is
		// held back rather than run at once.
		screen.fragment.getMapAsync(new OnMapInitListener() {
			@Override
			public void onMapReady(MapView mapView) {
				mReady.add(mapView);
			}

			@Override
			public void onMapInitializationInterrupted() {
				mReady.add("interrupted");
			}
		});
		MapView map = screen.fragment.getMapView();
		assertFalse(map.isValid());
		assertTrue(mReady.isEmpty());

		screen.createSurface();
		// The native handle is read by reflection because the stub registry keys rendered maps by
		// it; it must be read again after each new surface, since a new native map is made.
		long handle = ReflectionHelpers.getField(map, "mNativeRef");
		RenderedMap rendered = RenderedMap.of(handle);
		// Exactly one ready call with this same MapView, and no interrupted call.
		assertEquals(List.of(map), mReady);
		assertTrue(map.isValid() && rendered.isRendering());
		// The stub reports the width it was created with, so this ties the native map's size to
		// the Android view's width.
		assertEquals(map.getView().getWidth(), rendered.width());

		// A re-created surface makes a new native map that starts from the camera saved from the old one.
		map.getCameraModel().setZoomLevel(15);
		screen.destroySurface();
		assertFalse(map.isValid());
		// Destroying the surface releases the native map, so the old handle no longer finds a
		// stub.
		assertNull(RenderedMap.of(handle));
		// The camera model still answers with the value set before the destroy, with no native map
		// behind it.
		assertEquals(15, map.getCameraModel().getZoomLevel(), 0);
		screen.createSurface();
		handle = ReflectionHelpers.getField(map, "mNativeRef");
		rendered = RenderedMap.of(handle);
		assertTrue(map.isValid() && rendered.isRendering());
		assertEquals(15, map.getCameraModel().getZoomLevel(), 0);

		// Stopping the activity pauses rendering but keeps the native map; only destroy releases
		// it, as the final lookup returns null.
		screen.activity.pause().stop();
		assertFalse(rendered.isRendering());
		screen.activity.start();
		assertTrue(rendered.isRendering());
		screen.activity.pause().stop().destroy();
		assertNull(RenderedMap.of(handle));
	}
}
