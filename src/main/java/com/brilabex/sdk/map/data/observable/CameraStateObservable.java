package com.brilabex.sdk.map.data.observable;

import com.brilabex.sdk.map.CameraState;

import java.util.Observable;

/**
 * Observable of whole camera states. {@link #setNext} notifies every observer synchronously.
 */
public class CameraStateObservable extends Observable {

    public void setNext(CameraState state) {
        setChanged();
        notifyObservers(state);
    }
}
