package com.brilabex.maps.uikit.viewmodels;

import com.brilabex.maps.uikit.viewmodels.common.sdk.model.ExtendedCameraModel;
import com.brilabex.sdk.map.Camera;
import com.brilabex.sdk.map.MapFragment;
import com.brilabex.sdk.map.MapScreen;

/** Test support: a map shown with a screen's ExtendedCameraModel, as the map screens show theirs. Start the engine first. */
public class CameraMapFragment extends MapFragment {
	public final ExtendedCameraModel camera = new ExtendedCameraModel();

	@Override
	public Camera.CameraModel getCameraDataModel() {
		return camera;
	}

	public static CameraMapFragment shown() {
		CameraMapFragment fragment = new CameraMapFragment();
		MapScreen.start(fragment).createSurface();
		return fragment;
	}
}
