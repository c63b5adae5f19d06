/*
 * Carries a Point3F local translation, which applyData hands with the given animation to
 * Camera.setLocalTranslation; the field is package-private.
 */
package com.brilabex.sdk.map.data;

import com.brilabex.sdk.map.Camera;
import com.brilabex.sdk.map.MapAnimation;
import com.brilabex.sdk.utils.Point3F;

/**
 * {@link DynamicData} implementation for local translation setter
 */
public final class LocalTranslationData implements DynamicData<Camera> {

    Point3F point;

    @Override
    public void applyData(Camera data, MapAnimation animation) {
        data.setLocalTranslation(point, animation);
    }
}
