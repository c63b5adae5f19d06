/*
 * Checks that the map's position indicator can be set and read through either the fragment's data
 * model or the PositionIndicator object, and that its settings survive a surface being destroyed
 * and re-created. Before the first surface the model setter reports false and the indicator setter
 * throws, so tests must create the surface first.
 */
package com.brilabex.sdk.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.brilabex.sdk.TestEngine;
import com.brilabex.sdk.map.PositionIndicator.Rotation;
import com.brilabex.sdk.map.PositionIndicator.Type;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PositionIndicatorTest {
	/**
	 * Used as the accuracy colour and compared back unchanged from both the model and the
	 * indicator.
	 */
	private static final int GREEN = 0x8000ff00;

	@Before
	public void initialise() throws Exception {
		TestEngine.initialised();
	}

	@Test
	public void indicatorIsSetThroughTheModelAndTheIndicatorAndKeptAcrossSurfaces() {
		MapScreen screen = MapScreen.start(MapFragment.newInstance(0));
		MapView.MapDataModel model = screen.fragment.getMapDataModel();
		PositionIndicator indicator = screen.fragment.getMapView().getPositionIndicator();
		// With no surface yet the model refuses the change by returning false instead of throwing.
		assertFalse(model.setPositionIndicatorVisible(false));
		assertThrows(IllegalStateException.class, () -> indicator.setVisible(false));

		screen.createSurface();
		assertTrue(indicator.isVisible());
		// Settings are mixed on purpose: some go through the model and some through the indicator,
		// then each is read back through the other side.
		assertTrue(model.setPositionIndicatorType(Type.RawGPS));
		assertTrue(model.setPositionIndicatorAccuracyColor(GREEN));
		indicator.setIndicatorRotation(Rotation.Attitude);
		indicator.setAccuracyIndicatorVisible(false);
		assertEquals(Type.RawGPS, indicator.getIndicatorType());
		assertEquals(GREEN, indicator.getAccuracyIndicatorColor());
		assertEquals(Rotation.Attitude, model.getPositionIndicatorRotation());
		assertFalse(model.isPositionIndicatorAccuracyVisible());

		screen.destroySurface();
		// The indicator becomes invalid with the surface, yet the model still returns the type set
		// earlier, so the values are kept outside the native map.
		assertFalse(indicator.isValid());
		assertEquals(Type.RawGPS, model.getPositionIndicatorType());
		screen.createSurface();
		// After a new surface all four settings, including the accuracy visibility turned off
		// earlier, are present again without being set a second time.
		assertEquals(Type.RawGPS, indicator.getIndicatorType());
		assertEquals(Rotation.Attitude, indicator.getIndicatorRotation());
		assertEquals(GREEN, model.getPositionIndicatorAccuracyColor());
		assertFalse(indicator.isAccuracyIndicatorVisible());
	}
}
