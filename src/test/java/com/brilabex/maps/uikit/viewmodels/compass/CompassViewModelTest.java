/*
 * Checks that the compass shows the camera's rotation negated, so a map turned by 90 shows -90,
 * and that a click turns the camera back to 0. The engine is started first because
 * CameraMapFragment needs it.
 */
package com.brilabex.maps.uikit.viewmodels.compass;

import static org.junit.Assert.assertEquals;

import com.brilabex.maps.uikit.viewmodels.CameraMapFragment;
import com.brilabex.sdk.TestEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompassViewModelTest {
	@Test
	public void compassTurnsAgainstTheMapAndItsClickTurnsTheMapNorthUp() throws Exception {
		TestEngine.initialised();
		CameraMapFragment map = CameraMapFragment.shown();
		// The factory gets the map's own ExtendedCameraModel, so the compass reads and writes the
		// camera that the map shows.
		CompassViewModel compass = CompassViewModelFactory_Factory.newInstance(map.camera).create();

		map.camera.setRotation(90f);
		assertEquals(-90f, compass.getRotation().getValue(), 0.01f);

		compass.onClick();
		assertEquals(0f, map.camera.getRotation(), 0.01f);
		assertEquals(0f, compass.getRotation().getValue(), 0.01f);
	}
}
