/*
 * Checks the zoom controls view model against a shown map's camera model. Two zoom-ins and one
 * zoom-out leave the zoom one level above where it began, and tilt clicks switch between 3D at
 * tilt 45 and 2D at tilt 0.
 */
package com.brilabex.maps.uikit.viewmodels.zoomcontrols;

import static org.junit.Assert.assertEquals;

import com.brilabex.maps.uikit.viewmodels.CameraMapFragment;
import com.brilabex.maps.uikit.views.zoomcontrols.ZoomControlsMenu;
import com.brilabex.sdk.TestEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZoomControlsViewModelTest {
	@Test
	public void zoomControlsZoomTheMapAndSwitchItsTilt() throws Exception {
		TestEngine.initialised();
		CameraMapFragment map = CameraMapFragment.shown();
		ZoomControlsViewModel zoom = ZoomControlsViewModelFactory_Factory.newInstance(map.camera).create();
		// Measured from the camera's starting zoom, so the test does not depend on the map's
		// default level.
		float level = map.camera.getZoomLevel();

		zoom.onZoomInClick();
		zoom.onZoomInClick();
		zoom.onZoomOutClick();
		assertEquals(level + 1, map.camera.getZoomLevel(), 0.01f);

		zoom.onTiltClick();
		assertEquals(ZoomControlsMenu.TILT_3D, (int) zoom.getTiltType().getValue());
		assertEquals(45f, map.camera.getTilt(), 0.01f);
		zoom.onTiltClick();
		assertEquals(ZoomControlsMenu.TILT_2D, (int) zoom.getTiltType().getValue());
		assertEquals(0f, map.camera.getTilt(), 0.01f);
	}
}
