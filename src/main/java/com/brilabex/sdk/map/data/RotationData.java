package com.brilabex.sdk.map.data;

import android.graphics.PointF;

import com.brilabex.sdk.map.Camera;
import com.brilabex.sdk.map.MapAnimation;

/**
 * {@link DynamicData} implementation for rotation setter
 */
public final class RotationData implements DynamicData<Camera> {

    float angle;

    @Override
    public void applyData(Camera data, MapAnimation animation) {
        data.setRotation(angle, animation);
    }

    /**
     * {@link DynamicData} implementation for relative rotation around a pivot
     */
    public static final class RotateByData implements DynamicData<Camera> {

        float angle;
        PointF focus;

        @Override
        public void applyData(Camera data, MapAnimation animation) {
            data.rotateBy(angle, focus, animation);
        }
    }
}
