package com.brilabex.sdk.map.data;

/**
 * Container filled from its source by {@link #setData}; the result is kept in {@link #dataValue}.
 *
 * @param <I> type of the source
 * @param <T> type of the value
 */
public abstract class DynamicDataContainer<I, T> {

    /**
     * Value obtained by the last {@link #setData} call, null before it.
     */
    protected T dataValue;

    protected abstract T obtainData(I data);

    public void setData(I data) {
        dataValue = obtainData(data);
    }
}
