/*
 * Carries MapCenterSettings, which applyData forwards with the given animation to
 * Camera.setMapCenterSettings; the field is package-private and is passed as is.
 */
package com.brilabex.sdk.map.data;

import com.brilabex.sdk.map.Camera;
import com.brilabex.sdk.map.MapAnimation;
import com.brilabex.sdk.map.MapCenterSettings;

/**
 * {@link DynamicData} implementation for map center settings setter
 */
public final class MapCenterSettingsData implements DynamicData<Camera> {

    MapCenterSettings value;

    @Override
    public void applyData(Camera data, MapAnimation animation) {
        data.setMapCenterSettings(value, animation);
    }
}
