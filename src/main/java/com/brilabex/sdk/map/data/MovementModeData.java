/*
 * Holds an integer movement mode and, when applied, passes it to the camera's movement mode setter
 * without using the animation argument.
 */
package com.brilabex.sdk.map.data;

import com.brilabex.sdk.map.Camera;
import com.brilabex.sdk.map.MapAnimation;

/**
 * {@link DynamicData} implementation for movement mode setter
 */
public final class MovementModeData implements DynamicData<Camera> {

    int movementMode;

    @Override
    public void applyData(Camera data, MapAnimation animation) {
        data.setCameraMovementMode(movementMode);
    }
}
