package com.brilabex.sdk.map.data;

import com.brilabex.sdk.map.Camera;
import com.brilabex.sdk.map.MapAnimation;

/**
 * {@link DynamicData} implementation for drag from one screen point to another
 */
public final class DragData implements DynamicData<Camera> {

    float xFrom;
    float yFrom;
    float xTo;
    float yTo;

    @Override
    public void applyData(Camera data, MapAnimation animation) {
        data.drag(xFrom, yFrom, xTo, yTo, animation);
    }

    /**
     * {@link DynamicData} implementation for drag by a screen delta
     */
    public static final class DragByData implements DynamicData<Camera> {

        float xBy;
        float yBy;

        @Override
        public void applyData(Camera data, MapAnimation animation) {
            data.dragBy(xBy, yBy, animation);
        }
    }
}
