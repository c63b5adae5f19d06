package com.brilabex.sdk.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.brilabex.sdk.TestEngine;
import com.brilabex.sdk.position.GeoBoundingBox;
import com.brilabex.sdk.position.GeoCoordinates;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
	private static final GeoCoordinates CASTLE = new GeoCoordinates(48.14235, 17.10009);
	private static final GeoCoordinates STATION = new GeoCoordinates(48.15840, 17.10640);
	private final List<String> mEvents = new ArrayList<>();

	@Before
	public void initialise() throws Exception {
		TestEngine.initialised();
	}

	@Test
	public void cameraModelRoundTripsThroughTheMapAndConvertsPoints() {
		MapView map = MapScreen.ready();
		Camera.CameraModel camera = map.getCameraModel();
		assertEquals(0, camera.getTilt(), 0);
		camera.addPositionChangedListener(new Camera.PositionChangedListener() {
			@Override
			public void onPositionChanged(GeoCoordinates geoCoordinates, float zoom, float tilt, float rotation) {
				mEvents.add("zoom " + zoom + " tilt " + tilt);
			}

			@Override
			public void onPositionChangeCompleted() {
			}
		});
		camera.addModeChangedListener(new Camera.ModeChangedListener() {
			@Override
			public void onMovementModeChanged(int movementMode) {
				mEvents.add("movement " + movementMode);
			}

			@Override
			public void onRotationModeChanged(int rotationMode) {
				mEvents.add("rotation " + rotationMode);
			}
		});

		camera.setPosition(STATION);
		camera.setZoomLevel(15);
		camera.setTilt(30);
		camera.setRotation(45);
		camera.setMapPadding(1, 2, 3, 4);
		camera.setMapCenterSettings(new MapCenterSettings(new MapCenter(0.5f, 0.75f), new MapCenter(0.5f, 0.5f), MapAnimation.NONE, MapAnimation.NONE));
		camera.setMovementMode(Camera.MovementMode.FollowGpsPosition);
		assertEquals(STATION.getLatitude(), camera.getPosition().getLatitude(), 1e-9);
		assertEquals(15, camera.getZoomLevel(), 0);
		assertEquals(30, camera.getTilt(), 0);
		assertEquals(45, camera.getRotation(), 0);
		assertEquals(new RectF(1, 2, 3, 4), camera.getMapPadding());
		assertEquals(Camera.MovementMode.FollowGpsPosition, camera.getMovementMode());
		assertEquals(0.75f, camera.getMapCenter().y, 0);
		assertEquals("zoom 15.0 tilt 30.0", mEvents.get(2));
		assertEquals("movement 1", mEvents.get(mEvents.size() - 1));

		// The camera's position is drawn at the locked map center; points convert both ways at its zoom and rotation.
		View view = map.getView();
		Point station = map.screenPointsFromGeoCoordinates(List.of(STATION)).get(0);
		assertEquals(new Point(view.getWidth() / 2, Math.round(view.getHeight() * 0.75f)), station);
		Point castle = map.screenPointsFromGeoCoordinates(List.of(CASTLE)).get(0);
		GeoCoordinates back = map.geoCoordinatesFromPoint(castle.x, castle.y);
		assertEquals(CASTLE.distanceTo(STATION), back.distanceTo(STATION), 5);

		camera.setMapRectangle(new GeoBoundingBox(STATION, CASTLE), 0, 0, 0, 0);
		GeoBoundingBox shown = camera.getMapRectangle().mBoundingBox;
		assertTrue(shown.getTopLeft().getLatitude() >= STATION.getLatitude() && shown.getBottomRight().getLatitude() <= CASTLE.getLatitude());
		assertTrue(shown.getTopLeft().getLongitude() <= CASTLE.getLongitude() && shown.getBottomRight().getLongitude() >= STATION.getLongitude());
	}

	@Test
	public void gesturesMoveTheCamera() {
		MapView map = MapScreen.ready();
		GeoCoordinates grabbed = map.geoCoordinatesFromPoint(100, 200);
		float zoom = map.getCameraModel().getZoomLevel();

		long down = SystemClock.uptimeMillis();
		touch(map, down, 0, MotionEvent.ACTION_DOWN, 100);
		touch(map, down, 100, MotionEvent.ACTION_MOVE, 150);
		touch(map, down, 200, MotionEvent.ACTION_MOVE, 200);
		touch(map, down, 800, MotionEvent.ACTION_MOVE, 200);
		touch(map, down, 900, MotionEvent.ACTION_UP, 200);
		assertEquals(new Point(200, 200), map.screenPointsFromGeoCoordinates(List.of(grabbed)).get(0));

		down += 1000;
		map.getView().dispatchTouchEvent(pinch(down, 0, MotionEvent.ACTION_DOWN, 20));
		map.getView().dispatchTouchEvent(pinch(down, 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 20));
		for (int step = 1; step <= 5; step++) {
			map.getView().dispatchTouchEvent(pinch(down, 10 + step * 20, MotionEvent.ACTION_MOVE, 20 + step * 20));
		}
		assertTrue(map.getCameraModel().getZoomLevel() > zoom);
	}

	/** One finger at (x, 200), the given milliseconds after it went down. */
	private static void touch(MapView map, long down, long after, int action, float x) {
		map.getView().dispatchTouchEvent(MotionEvent.obtain(down, down + after, action, x, 200, 0));
	}

	/** Two fingers either side of (160, 200), spread apart horizontally. */
	private static MotionEvent pinch(long down, long after, int action, float halfSpan) {
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
		for (int i = 0; i < 2; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = 160 + (i == 0 ? -halfSpan : halfSpan);
			coords[i].y = 200;
		}
		int count = action == MotionEvent.ACTION_DOWN ? 1 : 2;
		return MotionEvent.obtain(down, down + after, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}
}
