/*
 * Tests that appearance settings given to MapView and its data model are kept and passed to the
 * map, read back through the MapAppearance stub keyed by the map's mNativeRef. Setup shows the
 * fragment without creating its surface, so a test can apply settings both before and after the
 * map is ready. The second test also covers warning images, logistic info and clearing incident
 * settings with null.
 */
package com.brilabex.sdk.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brilabex.sdk.R;
import com.brilabex.sdk.TestEngine;
import com.brilabex.sdk.map.MapRoadNumberFormat.NumberShape;
import com.brilabex.sdk.map.MapRoadNumberFormat.SignColor;
import com.brilabex.sdk.map.MapView.GeometryGroup;
import com.brilabex.sdk.map.MapView.SpeedUnits;
import com.brilabex.sdk.map.MapView.WarningsType;
import com.brilabex.sdk.map.factory.DrawableFactory;
import com.brilabex.sdk.map.fps.FpsConfig;
import com.brilabex.sdk.map.fps.FpsConfig.FpsMode;
import com.brilabex.sdk.map.object.BitmapFactory;
import com.brilabex.stubs.MapAppearance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MapAppearanceTest {
	private MapScreen mScreen;
	private MapView mMap;

	@Before
	public void initialise() throws Exception {
		TestEngine.initialised();
		// No surface is created here; each test calls mScreen.createSurface() at the point it
		// needs.
		mScreen = MapScreen.start(MapFragment.newInstance(0));
		mMap = mScreen.fragment.getMapView();
	}

	private MapAppearance appearance() {
		return MapAppearance.of(ReflectionHelpers.<Long>getField(mMap, "mNativeRef"));
	}

	@Test
	public void appearanceSetBeforeAndAfterReadyIsKeptAndAnswered() {
		MapView.MapDataModel model = mScreen.fragment.getMapDataModel();
		// Both of these calls come before the surface exists; the checks after createSurface
		// expect them to take effect once the map is ready.
		mMap.setMapLanguage(Locale.GERMANY);
		model.setWarningsTypeVisibility(WarningsType.SpeedLimit, true);
		mScreen.createSurface();
		// Locale.GERMANY reaches the map as the tag "DE-DE".
		assertEquals("DE-DE", appearance().language);
		assertEquals(List.of("day", "default"), mMap.getActiveSkins());

		// Setting the active skins replaces the defaults, "day" and "default", while the available
		// list keeps all three skins.
		mMap.setActiveSkin(List.of("night"));
		mMap.setMapSpeedUnits(SpeedUnits.Imperial);
		mMap.setGeometryGroupVisibility(GeometryGroup.Pois, false);
		model.setWarningsTypeVisibility(WarningsType.Incident, false);
		assertEquals(List.of("night"), mMap.getActiveSkins());
		assertEquals(List.of("day", "default", "night"), mMap.getAvailableSkins());
		assertEquals(SpeedUnits.Imperial, appearance().speedUnits);
		assertEquals(false, appearance().geometryGroups.get(GeometryGroup.Pois));
		assertTrue(model.isWarningsTypeVisible(WarningsType.SpeedLimit));
		assertFalse(model.isWarningsTypeVisible(WarningsType.Incident));

		mMap.setFpsLimit(new FpsConfig(FpsMode.BALANCED, 30));
		// A PERFORMANCE config with target 0 is expected to leave the earlier BALANCED 30 config
		// in place; the later PERFORMANCE 60 replaces it.
		mMap.setFpsLimit(new FpsConfig(FpsMode.PERFORMANCE, 0));
		assertEquals(FpsMode.BALANCED, mMap.getFpsLimit().mode);
		assertEquals(30, mMap.getFpsLimit().targetFps, 0);
		mMap.setFpsLimit(new FpsConfig(FpsMode.PERFORMANCE, 60));
		assertEquals(FpsMode.PERFORMANCE, mMap.getFpsLimit().mode);

		// Road numbers are styled after their road class; without a shield number the second token is shown.
		MapRoadNumberFormat e58 = MapRoadNumberFormat.createMapRoadNumberFormat("E58", "");
		MapRoadNumberFormat road = MapRoadNumberFormat.createMapRoadNumberFormat("", "61");
		assertEquals(List.of(NumberShape.GreenERect, "E58", SignColor.White, NumberShape.Unknown, "61", SignColor.Unknown),
				List.of(e58.getShape(), e58.getInsideNumber(), e58.getNumberColor(), road.getShape(), road.getInsideNumber(), road.getNumberColor()));
	}

	@Test
	public void warningImagesAndLogisticInfoReachTheMap() {
		mScreen.createSurface();
		// One drawable is used for both the incident image and the speed-limit image, so the
		// checks can compare against the same instance.
		BitmapFactory image = new DrawableFactory(R.drawable.brilabex_sdk_map_pin);
		IncidentWarningSettings incidents = new IncidentWarningSettings();
		incidents.setIncidentImage("accident", image);
		incidents.setImageOffset(0.5f, 1);
		mMap.setIncidentWarningSettings(incidents);
		MapWarningSettings warnings = new MapWarningSettings();
		warnings.setSpeedLimitImage(image);
		mMap.setMapWarningSettings(warnings);
		LogisticInfoSettings logistics = new LogisticInfoSettings();
		logistics.setVehicleWeight(12000);
		mMap.setLogisticInfoSettings(logistics);
		// Passing null afterwards is expected to leave the earlier incident image and offset on
		// the map.
		mMap.setIncidentWarningSettings(null);

		assertEquals(Map.of("accident", image), appearance().incidentImages);
		assertEquals(1, appearance().incidentOffset.y, 0);
		// The map warning images have five slots, and the speed-limit image goes in the third.
		assertEquals(Arrays.asList(null, null, image, null, null), appearance().mapWarningImages);
		// Only the weight is set, yet the vehicle type reported is Truck, and the single logistic
		// attribute holds the weight 12000.
		assertEquals(LogisticInfoSettings.VehicleType.Truck, appearance().vehicleType);
		assertEquals(List.of(12000), List.copyOf(appearance().logisticAttributes.values()));
	}
}
