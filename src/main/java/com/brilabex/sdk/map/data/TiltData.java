package com.brilabex.sdk.map.data;

import com.brilabex.sdk.map.Camera;
import com.brilabex.sdk.map.MapAnimation;

/**
 * {@link DynamicData} implementation for tilt setter
 */
public final class TiltData implements DynamicData<Camera> {

    float angle;

    @Override
    public void applyData(Camera data, MapAnimation animation) {
        data.setTilt(angle, animation);
    }

    /**
     * {@link DynamicData} implementation for relative tilt change
     */
    public static final class TiltByData implements DynamicData<Camera> {

        float angle;

        @Override
        public void applyData(Camera data, MapAnimation animation) {
            data.tiltBy(angle, animation);
        }
    }
}
