package com.brilabex.sdk.map.data;

import com.brilabex.sdk.map.MapAnimation;

/**
 * Mutable pair of a camera value and the animation to apply it with.
 *
 * @param <T> type of the value
 */
public final class CameraValue<T> {

    public T value;
    public MapAnimation animation;

    private CameraValue(T value, MapAnimation animation) {
        this.value = value;
        this.animation = animation;
    }

    /**
     * @return a new holder of the value, with {@link MapAnimation#NONE}
     */
    public static <T> CameraValue<T> of(T value) {
        return new CameraValue<>(value, MapAnimation.NONE);
    }
}
