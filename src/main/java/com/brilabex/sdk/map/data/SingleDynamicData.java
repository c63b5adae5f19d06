package com.brilabex.sdk.map.data;

/**
 * {@link DynamicData} carrying one value, which the subclass applies to the target.
 *
 * @param <I> type of the target
 * @param <V> type of the value
 */
public abstract class SingleDynamicData<I, V> implements DynamicData<I> {

    protected V value;
}
