package com.brilabex.maps.uikit.viewmodels.positionlockfab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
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
import com.brilabex.sdk.position.CustomPositionUpdater;
import com.brilabex.sdk.position.GeoCoordinates;
import com.brilabex.sdk.position.GeoPosition;
import com.brilabex.sdk.position.PositionManagerProvider;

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
		CameraMapFragment map = CameraMapFragment.shown();
		PermissionsManagerImpl permissions = new PermissionsManagerImpl();
		permissions.setHost(map);
		PositionManagerClient positions = PositionManagerClientImpl.getInstance(RouteDemonstrationManagerClientImpl.INSTANCE);
		PositionLockFabViewModel lock = PositionLockFabViewModelFactory_Factory.newInstance(map.camera,
				new LocationManagerImpl(positions), permissions, positions).create();
		CustomPositionUpdater feed = new CustomPositionUpdater();
		PositionManagerProvider.getInstance().get().setCustomPositionUpdater(feed);

		lock.onClick();
		PermissionsRequest request = shadowOf(map.requireActivity()).getLastRequestedPermission();
		assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
		shadowOf(map.requireActivity().getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		permissions.onRequestPermissionsResult(request.requestCode & 0xffff, request.requestedPermissions,
				new int[]{PackageManager.PERMISSION_GRANTED});
		assertEquals(LockState.UNLOCKED, (int) lock.getCurrentState().getValue());

		feed.updatePosition(new GeoPosition(new GeoCoordinates(48.14235, 17.10009), 0, 0));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(LockState.LOCKED, (int) lock.getCurrentState().getValue());
		assertEquals(Camera.MovementMode.FollowGpsPosition, map.camera.getMovementMode());
		lock.onClick();
		assertEquals(LockState.LOCKED_AUTOROTATE, (int) lock.getCurrentState().getValue());
		assertEquals(Camera.RotationMode.Vehicle, map.camera.getRotationMode());
		lock.onClick();
		assertEquals(LockState.UNLOCKED, (int) lock.getCurrentState().getValue());
		assertEquals(Camera.MovementMode.Free, map.camera.getMovementMode());
	}
}
