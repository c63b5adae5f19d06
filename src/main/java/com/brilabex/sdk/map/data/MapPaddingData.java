/*
 * Carries a RectF padding, which applyData forwards with the animation to Camera.setMapPadding;
 * the RectF is passed as is.
 */
package com.brilabex.sdk.map.data;

import android.graphics.RectF;

import com.brilabex.sdk.map.Camera;
import com.brilabex.sdk.map.MapAnimation;

/**
 * {@link DynamicData} implementation for map padding setter
 */
public final class MapPaddingData implements DynamicData<Camera> {

    RectF value;

    @Override
    public void applyData(Camera data, MapAnimation animation) {
        data.setMapPadding(value, animation);
    }
}
