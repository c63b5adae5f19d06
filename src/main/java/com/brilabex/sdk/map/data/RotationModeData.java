/*
 * Holds an integer rotation mode and, when applied, passes it to the camera's rotation mode setter
 * without using the animation argument.
 */
package com.brilabex.sdk.map.data;

import com.brilabex.sdk.map.Camera;
import com.brilabex.sdk.map.MapAnimation;

/**
 * {@link DynamicData} implementation for rotation mode setter
 */
public final class RotationModeData implements DynamicData<Camera> {

    int rotationMode;

    @Override
    public void applyData(Camera data, MapAnimation animation) {
        data.setCameraRotationMode(rotationMode);
    }
}
