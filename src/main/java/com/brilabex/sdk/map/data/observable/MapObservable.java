package com.brilabex.sdk.map.data.observable;

import java.util.Observable;

/**
 * Observable of the map data model. {@link #setNext} notifies every observer synchronously.
 *
 * @param <T> type of the published value
 */
public class MapObservable<T> extends Observable {

    public void setNext(T value) {
        setChanged();
        notifyObservers(value);
    }
}
