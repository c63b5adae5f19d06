/*
 * Carries a MapRectangle, which applyData forwards with the given animation to
 * Camera.setMapRectangle; the field is package-private.
 */
package com.brilabex.sdk.map.data;

import com.brilabex.sdk.map.Camera;
import com.brilabex.sdk.map.MapAnimation;
import com.brilabex.sdk.map.MapRectangle;

/**
 * {@link DynamicData} implementation for map rectangle setter
 */
public final class MapRectangleData implements DynamicData<Camera> {

    MapRectangle value;

    @Override
    public void applyData(Camera data, MapAnimation animation) {
        data.setMapRectangle(value, animation);
    }
}
