package com.brilabex.sdk.map.object.data;

/**
 * Creates the view object for its data; used by {@link ViewObjectDataBuilder#build()}.
 *
 * @param <I> type of the created object
 * @param <D> type of the data
 */
@FunctionalInterface
public interface ObjectCreator<I, D> {
	I create(D data);
}
