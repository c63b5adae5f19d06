package com.brilabex.sdk.map.data;

import android.graphics.PointF;

import com.brilabex.sdk.map.Camera;
import com.brilabex.sdk.map.MapAnimation;

/**
 * {@link DynamicData} implementation for zoom level setter
 */
public final class ZoomData implements DynamicData<Camera> {

    float zoomLevel;

    @Override
    public void applyData(Camera data, MapAnimation animation) {
        data.setZoomLevel(zoomLevel, animation);
    }

    /**
     * {@link DynamicData} implementation for relative zoom around a pivot
     */
    public static final class ZoomByData implements DynamicData<Camera> {

        float scale;
        PointF focus;

        @Override
        public void applyData(Camera data, MapAnimation animation) {
            data.zoomBy(scale, focus, animation);
        }
    }
}
