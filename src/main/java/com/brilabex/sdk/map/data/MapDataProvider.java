package com.brilabex.sdk.map.data;

import com.brilabex.sdk.map.Camera;
import com.brilabex.sdk.map.MapView;

/**
 * Supplies the data models a {@link MapView} reads its state from.
 */
public interface MapDataProvider {

    MapView.MapDataModel getMapDataModel();

    Camera.CameraModel getCameraDataModel();
}
