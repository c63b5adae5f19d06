/*
 * Tests the map's hit-testing at screen points and its handling of taps. The first test places a
 * marker at the castle, makes three point requests and lets the main looper deliver the callbacks.
 * Each callback writes a line naming the request, and it looks up places through
 * ProxyObjectManager. The second test sends taps with the looper advanced between them, then reads
 * the gestures the stub recorded for the map's mNativeRef.
 */
package com.brilabex.sdk.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.brilabex.sdk.TestEngine;
import com.brilabex.sdk.map.listeners.RequestObjectCallback;
import com.brilabex.sdk.map.object.MapMarker;
import com.brilabex.sdk.map.object.ProxyObjectManager;
import com.brilabex.sdk.map.object.ProxyPlace;
import com.brilabex.sdk.map.object.ViewObject;
import com.brilabex.sdk.places.PlaceLink;
import com.brilabex.sdk.places.PlacesManager;
import com.brilabex.sdk.position.GeoCoordinates;
import com.brilabex.stubs.RenderedMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClicksTest {
	private static final GeoCoordinates CASTLE = new GeoCoordinates(48.14235, 17.10009);
	private final List<String> mResults = new ArrayList<>();

	@Before
	public void initialise() throws Exception {
		TestEngine.initialised();
	}

	/**
	 * Builds a result line from the name, the request id and each object found: places add their
	 * loaded name or error code, and any other object adds "marker" and its id.
	 */
	private RequestObjectCallback callback(String name) {
		return (objects, x, y, id) -> {
			StringBuilder found = new StringBuilder(name + " " + id);
			for (ViewObject object : objects) {
				if (object instanceof ProxyPlace) {
					ProxyObjectManager.INSTANCE.loadPlaceLink((ProxyPlace) object, new ProxyObjectManager.PlaceLinkListener() {
						@Override
						public void onPlaceLinkLoaded(PlaceLink link) {
							found.append(" ").append(link.getName());
						}

						@Override
						public void onPlaceLinkError(PlacesManager.ErrorCode eCode) {
							found.append(" ").append(eCode);
						}
					});
				} else {
					found.append(" marker ").append(object.getId());
				}
			}
			// The line is frozen here, so a place name reaches mResults only if loadPlaceLink
			// calls its listener before it returns, which the expected results require.
			mResults.add(found.toString());
		};
	}

	@Test
	public void objectsAtAPointAnswerTheCallbackOfEachRequest() {
		MapView map = MapScreen.ready();
		map.getCameraModel().setPosition(CASTLE);
		map.getCameraModel().setZoomLevel(17);
		MapMarker marker = MapMarker.at(CASTLE).build();
		map.getMapDataModel().addMapObject(marker);
		Point castle = map.screenPointsFromGeoCoordinates(List.of(CASTLE)).get(0);
		RequestObjectCallback first = callback("first");

		// Requests a and c share one callback but get separate ids; the 5 pixel offsets still hit
		// the marker, while the point 400 pixels away finds nothing and yields only "second" and
		// its id.
		int a = map.requestObjectsAtPoint(castle.x + 5, castle.y, first);
		int b = map.requestObjectsAtPoint(castle.x + 400, castle.y, callback("second"));
		int c = map.requestObjectsAtPoint(castle.x, castle.y - 5, first);
		// Callbacks are delivered on the main looper, so nothing is recorded until it is idled,
		// and then results arrive in request order.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("first " + a + " marker " + marker.getId() + " Bratislava Castle", "second " + b,
				"first " + c + " marker " + marker.getId() + " Bratislava Castle"), mResults);
	}

	@Test
	public void tapsAndLongPressReachTheMap() {
		MapView map = MapScreen.ready();
		float zoom = map.getCameraModel().getZoomLevel();
		// After this tap, a one-second wait keeps it from pairing with the next, so it is reported
		// as a single tap.
		tap(map, 100, 100, 50);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		tap(map, 200, 200, 50);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// This second tap comes 100 ms after the first one at the same point, so the two form the
		// double tap, which must zoom in by exactly one level.
		tap(map, 200, 200, 50);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Held for 2000 ms, this tap is reported as a long press.
		tap(map, 50, 60, 2000);

		RenderedMap rendered = RenderedMap.of(ReflectionHelpers.<Long>getField(map, "mNativeRef"));
		assertEquals(List.of("single 100.0 100.0", "double 200.0 200.0", "long 50.0 60.0"), rendered.gestures());
		assertEquals(zoom + 1, map.getCameraModel().getZoomLevel(), 1e-4);
	}

	/** A finger down at (x, y) and up again after the given milliseconds. */
	private static void tap(MapView map, float x, float y, long held) {
		long down = SystemClock.uptimeMillis();
		map.getView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		// The looper advances while the finger is down, so time-based gesture detection such as a
		// long press can fire before the up event.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(held));
		map.getView().dispatchTouchEvent(MotionEvent.obtain(down, down + held, MotionEvent.ACTION_UP, x, y, 0));
	}
}
