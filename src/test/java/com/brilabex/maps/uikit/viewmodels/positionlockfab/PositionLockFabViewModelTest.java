/*
 * Checks the position lock button's view model against a shown map's camera model and the device's
 * location service. The first click asks for fine location; once it is granted the state stays
 * UNLOCKED until a location fix arrives, and then the camera follows that fix. Each later click
 * moves the state on, from LOCKED to LOCKED_AUTOROTATE to UNLOCKED, setting the camera's rotation
 * and movement modes. The managers' singletons are reset and the engine initialised before the map
 * is shown, and the map hosts the permissions manager so it can ask.
 */
package com.brilabex.maps.uikit.viewmodels.positionlockfab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.brilabex.maps.uikit.viewmodels.CameraMapFragment;
import com.brilabex.maps.uikit.viewmodels.Managers;
import com.brilabex.maps.uikit.viewmodels.common.location.LocationManagerImpl;
import com.brilabex.maps.uikit.viewmodels.common.navigation.preview.RouteDemonstrationManagerClientImpl;
import com.brilabex.maps.uikit.viewmodels.common.permission.PermissionsManagerImpl;
import com.brilabex.maps.uikit.viewmodels.common.position.PositionManagerClient;
import com.brilabex.maps.uikit.viewmodels.common.position.PositionManagerClientImpl;
import com.brilabex.maps.uikit.views.positionlockfab.LockState;
import com.brilabex.sdk.TestEngine;
import com.brilabex.sdk.map.Camera;
import com.brilabex.sdk.position.GeoCoordinates;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

@RunWith(RobolectricTestRunner.class)
public class PositionLockFabViewModelTest {
	@Test
	public void lockAsksForThePermissionWaitsForAPositionThenCyclesTheCameraModes() throws Exception {
		Managers.reset();
		TestEngine.initialised();
		// The map must be shown before it hosts the permissions manager, whose request is read
		// back from the map's activity.
		CameraMapFragment map = CameraMapFragment.shown();
		PermissionsManagerImpl permissions = new PermissionsManagerImpl();
		permissions.setHost(map);
		PositionManagerClient positions = PositionManagerClientImpl.getInstance(RouteDemonstrationManagerClientImpl.INSTANCE);
		PositionLockFabViewModel lock = PositionLockFabViewModelFactory_Factory.newInstance(map.camera,
				new LocationManagerImpl(positions), permissions, positions).create();
		lock.onClick();
		PermissionsRequest request = shadowOf(map.requireActivity()).getLastRequestedPermission();
		assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
		// The application's shadow grants the permission first, so a later check agrees with the
		// granted result handed in below.
		shadowOf(map.requireActivity().getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		// Hands back the low 16 bits of the recorded request code with a GRANTED result for the
		// one requested permission.
		permissions.onRequestPermissionsResult(request.requestCode & 0xffff, request.requestedPermissions,
				new int[]{PackageManager.PERMISSION_GRANTED});
		// A granted permission alone does not lock: no position has been reported yet.
		assertEquals(LockState.UNLOCKED, (int) lock.getCurrentState().getValue());

		Location fix = new Location(LocationManager.GPS_PROVIDER); // the device's location service
		fix.setLatitude(48.14235);
		fix.setLongitude(17.10009);
		// Robolectric's LocationManager shadow delivers the fix; idling the looper runs the posted
		// callbacks that lock the camera.
		shadowOf(map.requireContext().getSystemService(LocationManager.class)).simulateLocation(fix);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(LockState.LOCKED, (int) lock.getCurrentState().getValue());
		assertEquals(Camera.MovementMode.FollowGpsPosition, map.camera.getMovementMode());
		// The camera is centred exactly on the fix's coordinates.
		assertEquals(new GeoCoordinates(48.14235, 17.10009), map.camera.getPosition());
		lock.onClick();
		// A second click keeps following and also turns the map with the vehicle.
		assertEquals(LockState.LOCKED_AUTOROTATE, (int) lock.getCurrentState().getValue());
		assertEquals(Camera.RotationMode.Vehicle, map.camera.getRotationMode());
		lock.onClick();
		// A third click returns to UNLOCKED and frees the camera's movement.
		assertEquals(LockState.UNLOCKED, (int) lock.getCurrentState().getValue());
		assertEquals(Camera.MovementMode.Free, map.camera.getMovementMode());
	}
}
