/*
 * Holds a position that applyData passes, with the animation, to Camera.setPosition; value is
 * package-private, so only this package sets it.
 */
package com.brilabex.sdk.map.data;

import com.brilabex.sdk.map.Camera;
import com.brilabex.sdk.map.MapAnimation;
import com.brilabex.sdk.position.GeoCoordinates;

/**
 * {@link DynamicData} implementation for position setter
 */
public final class PositionData implements DynamicData<Camera> {

    GeoCoordinates value;

    @Override
    public void applyData(Camera data, MapAnimation animation) {
        data.setPosition(value, animation);
    }
}
