package com.brilabex.sdk.map.data;

import com.brilabex.sdk.map.MapAnimation;

/**
 * A value that applies itself to its target, e.g. a camera setter payload.
 *
 * @param <T> type of the target
 */
public interface DynamicData<T> {

    void applyData(T data, MapAnimation animation);

    /**
     * Applies the value without animation.
     */
    default void applyData(T data) {
        applyData(data, MapAnimation.NONE);
    }
}
