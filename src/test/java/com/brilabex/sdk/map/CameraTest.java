/*
 * Robolectric tests that drive the map camera through its model, a Parcel and synthetic touch
 * input, and check the results through screen and geo conversions. Each test starts from
 * TestEngine.initialised(), and the first and third take a map whose surface is already created
 * from MapScreen.ready(). The first test records listener callbacks in mEvents and checks both
 * their order and their values. The gesture test sends MotionEvents through the map's view and
 * then checks where a remembered coordinate is drawn.
 */
package com.brilabex.sdk.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.util.Pair;

import com.brilabex.sdk.TestEngine;
import com.brilabex.sdk.position.GeoBoundingBox;
import com.brilabex.sdk.position.CustomPositionUpdater;
import com.brilabex.sdk.position.GeoCoordinates;
import com.brilabex.sdk.position.GeoPosition;
import com.brilabex.sdk.position.PositionManagerProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntFunction;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
	/**
	 * STATION has both a larger latitude and a larger longitude than CASTLE, so it lies to the
	 * north-east, and the two points span a small box used by the fit and bounding-box checks.
	 */
	private static final GeoCoordinates CASTLE = new GeoCoordinates(48.14235, 17.10009);
	private static final GeoCoordinates STATION = new GeoCoordinates(48.15840, 17.10640);
	/**
	 * Callback strings in arrival order; JUnit makes a new instance for each test, so the list
	 * starts empty every time.
	 */
	private final List<String> mEvents = new ArrayList<>();

	@Before
	public void initialise() throws Exception {
		TestEngine.initialised();
	}

	@Test
	public void cameraModelRoundTripsThroughTheMapAndConvertsPoints() throws Exception {
		MapView map = MapScreen.ready();
		Camera.CameraModel camera = map.getCameraModel();
		assertEquals(0, camera.getTilt(), 0);
		// The zoom and tilt are recorded as floats, so the strings read like "zoom 15.0 tilt
		// 30.0".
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

		// The assertions below expect one position event per setter in this order, so the third
		// event, from setTilt, already carries the zoom of 15 set just before it.
		camera.setPosition(STATION);
		camera.setZoomLevel(15);
		camera.setTilt(30);
		camera.setRotation(45);
		camera.setMapPadding(1, 2, 3, 4);
		// The first MapCenter, (0.5, 0.75), is the one getMapCenter reports afterwards and the
		// point where the camera position is drawn.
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
		// FollowGpsPosition is reported to the mode listener as movement mode 1, and it is the
		// last event recorded.
		assertEquals("movement 1", mEvents.get(mEvents.size() - 1));

		// The camera's position is drawn at the locked map center; points convert both ways at its zoom and rotation.
		View view = map.getView();
		Point station = map.screenPointsFromGeoCoordinates(List.of(STATION)).get(0);
		// With the center locked at (0.5, 0.75), a view of W by H pixels draws the station at (W /
		// 2, round(0.75 * H)).
		assertEquals(new Point(view.getWidth() / 2, Math.round(view.getHeight() * 0.75f)), station);
		Point castle = map.screenPointsFromGeoCoordinates(List.of(CASTLE)).get(0);
		GeoCoordinates back = map.geoCoordinatesFromPoint(castle.x, castle.y);
		// Distances to the station are compared instead of raw coordinates, so rounding to a whole
		// pixel stays within the 5 metre tolerance.
		assertEquals(CASTLE.distanceTo(STATION), back.distanceTo(STATION), 5);

		// Zero padding on every side, so the fit uses the whole view.
		camera.setMapRectangle(new GeoBoundingBox(STATION, CASTLE), 0, 0, 0, 0);
		GeoBoundingBox shown = camera.getMapRectangle().mBoundingBox;
		// The shown box must reach at least as far north as the station and as far south as the
		// castle; the next check does the same for west and east.
		assertTrue(shown.getTopLeft().getLatitude() >= STATION.getLatitude() && shown.getBottomRight().getLatitude() <= CASTLE.getLatitude());
		assertTrue(shown.getTopLeft().getLongitude() <= CASTLE.getLongitude() && shown.getBottomRight().getLongitude() >= STATION.getLongitude());
		// Worked out for the same area at the camera's map center and rotation, the camera is the one the map now has.
		CameraState fitted = map.calculateMapRectangle(new MapRectangle(new GeoBoundingBox(STATION, CASTLE), 0, 0, 0, 0),
				camera.getMapCenter(), 3, 30, 45);
		// The 30 and 45 passed above match the tilt and rotation set earlier, so the computed zoom
		// and position must equal the camera's to within the tolerances.
		assertEquals(camera.getZoomLevel(), fitted.getZoomLevel(), 1e-4);
		assertEquals(0, camera.getPosition().distanceTo(fitted.getPosition()), 0.01);

		// Following the position, the camera goes where the fed positions go.
		CustomPositionUpdater positions = new CustomPositionUpdater();
		// The camera is in FollowGpsPosition mode, so a position fed through this updater should
		// move the camera onto it.
		PositionManagerProvider.getInstance().get().setCustomPositionUpdater(positions);
		positions.updatePosition(new GeoPosition(CASTLE, 10, 0));
		assertEquals(0, CASTLE.distanceTo(camera.getPosition()), 0.01);
	}

	@Test
	public void aCameraStateKeepsItsTargetAndCenterSettingsThroughAParcel() {
		// Only the map rectangle is set, so the center settings stay unset.
		CameraState state = new CameraState.Builder().setMapRectangle(new GeoBoundingBox(STATION, CASTLE), 0, 0, 0, 0).build();
		Parcel parcel = Parcel.obtain();
		parcel.writeParcelable(state, 0);
		// The read must start from offset 0, where the write began; without this rewind
		// readParcelable would read past the written data.
		parcel.setDataPosition(0);
		CameraState restored = parcel.readParcelable(CameraState.class.getClassLoader());
		parcel.recycle();
		assertTrue(restored.getMapRectangle().isValid());
		assertEquals(state.getMapRectangle().mBoundingBox.getBottomRight(), restored.getMapRectangle().mBoundingBox.getBottomRight());
		// Read back as new objects, the unset center settings are still the ones the camera ignores.
		assertEquals(MapCenterSettings.INVALID, restored.getMapCenterSettings());
		assertEquals(MapCenterSettings.INVALID.hashCode(), restored.getMapCenterSettings().hashCode());
		// The shared no-animation instance can't be changed under all its users.
		assertThrows(UnsupportedOperationException.class, () -> MapAnimation.NONE.setDuration(500));
		assertEquals(0, MapAnimation.NONE.getDuration());
	}

	@Test
	public void gesturesMoveTheCamera() {
		MapView map = MapScreen.ready();
		// The coordinate under pixel (100, 200) is remembered before the drag, so its new screen
		// point can be checked afterwards.
		GeoCoordinates grabbed = map.geoCoordinatesFromPoint(100, 200);
		float zoom = map.getCameraModel().getZoomLevel();

		long down = SystemClock.uptimeMillis();
		touch(map, down, 0, MotionEvent.ACTION_DOWN, 100);
		touch(map, down, 100, MotionEvent.ACTION_MOVE, 150);
		touch(map, down, 200, MotionEvent.ACTION_MOVE, 200);
		// This move repeats x 200 after 600 ms, so the finger rests before it lifts; the grabbed
		// point must end exactly under the finger at (200, 200), 100 pixels right of where it
		// started.
		touch(map, down, 800, MotionEvent.ACTION_MOVE, 200);
		touch(map, down, 900, MotionEvent.ACTION_UP, 200);
		assertEquals(new Point(200, 200), map.screenPointsFromGeoCoordinates(List.of(grabbed)).get(0));

		Camera.CameraModel camera = map.getCameraModel();
		// Pinch: the fingers start 40 pixels apart (140 and 180) and end 240 apart (40 and 280) at
		// step 5, so the spread must zoom in.
		twoFingers(map, step -> new float[]{140 - 20 * step, 200, 180 + 20 * step, 200});
		assertTrue(camera.getZoomLevel() > zoom);
		// Both fingers move up 10 pixels a step together, from y 300 to y 250, and this parallel
		// vertical drag must tilt the camera.
		twoFingers(map, step -> new float[]{120, 300 - 10 * step, 200, 300 - 10 * step});
		assertTrue(camera.getTilt() > 0);
		// The fingers stay at the ends of an 80 pixel line through (160, 200) that turns 10
		// degrees a step, to 50 degrees at step 5.
		twoFingers(map, step -> {
			double angle = Math.toRadians(10 * step);
			float dx = (float) (40 * Math.cos(angle));
			float dy = (float) (40 * Math.sin(angle));
			return new float[]{160 - dx, 200 - dy, 160 + dx, 200 + dy};
		});
		// The delta of 1 makes this fail unless the rotation differs from 0 by more than one
		// degree.
		assertNotEquals(0, camera.getRotation(), 1);

		GeoCoordinates held = map.geoCoordinatesFromPoint(100, 200);
		// On a ready map dragBy returns true and shifts content by (30, 40), so the point held at
		// (100, 200) is expected at (130, 240).
		assertTrue(camera.dragBy(30, 40));
		assertEquals(new Point(130, 240), map.screenPointsFromGeoCoordinates(List.of(held)).get(0));
		assertEquals(Pair.create(0f, 22f), map.getMinMaxZoomLevel());
	}

	/** One finger at (x, 200), the given milliseconds after it went down. */
	private static void touch(MapView map, long down, long after, int action, float x) {
		// A single-pointer event with meta state 0; every event in one drag shares the same down
		// time.
		map.getView().dispatchTouchEvent(MotionEvent.obtain(down, down + after, action, x, 200, 0));
	}

	/** Two fingers go down at step 0, move through steps 1 to 5 and are lifted; a step gives {x1, y1, x2, y2}. */
	private static void twoFingers(MapView map, IntFunction<float[]> step) {
		// The nine events take times down + 20 * i, so each gesture lasts 160 ms.
		long down = SystemClock.uptimeMillis() + 1000;
		// Puts pointer index 1 into the action's index bits, so POINTER_DOWN and POINTER_UP refer
		// to the second finger.
		int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN | second, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
				MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_POINTER_UP | second, MotionEvent.ACTION_UP};
		for (int i = 0; i < actions.length; i++) {
			// Clamps i - 1 into 0..5: events 0 and 1 use step 0, the five moves use steps 1 to 5,
			// and the last two events stay at step 5.
			float[] at = step.apply(Math.max(0, Math.min(i - 1, 5)));
			MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
			MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
			for (int finger = 0; finger < 2; finger++) {
				properties[finger] = new MotionEvent.PointerProperties();
				properties[finger].id = finger;
				properties[finger].toolType = MotionEvent.TOOL_TYPE_FINGER;
				coords[finger] = new MotionEvent.PointerCoords();
				coords[finger].x = at[finger * 2];
				coords[finger].y = at[finger * 2 + 1];
			}
			// The first ACTION_DOWN and the final ACTION_UP carry one pointer, so only the first
			// entry of each array is used for them.
			int count = i == 0 || i == actions.length - 1 ? 1 : 2;
			map.getView().dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, actions[i], count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
		}
	}
}
