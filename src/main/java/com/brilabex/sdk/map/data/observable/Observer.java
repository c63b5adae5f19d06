package com.brilabex.sdk.map.data.observable;

import java.util.Observable;

/**
 * Typed {@link java.util.Observer}: {@link #update} casts the argument and hands it to {@link #onNext}.
 *
 * @param <T> type of the published value
 */
@FunctionalInterface
public interface Observer<T> extends java.util.Observer {

    void onNext(T data, Observable source);

    @SuppressWarnings("unchecked")
    @Override
    default void update(Observable source, Object arg) {
        onNext((T) arg, source);
    }
}
