package com.brilabex.sdk.position;

import android.os.Handler;

import com.brilabex.sdk.NativeMethodsReceiver;

import java.util.Iterator;
import java.util.Map;

/**
 * Provides means to start position updating from positioning services and obtain position information
 */
public class PositionManager extends NativeMethodsReceiver {

    /**
     * Set only through setCustomPositionUpdater, which unregisters the old updater before
     * replacing it.
     */
    CustomPositionUpdater mCustomPositionUpdater;

    /**
     * Set once Destroy has run, so the native teardown happens only once.
     */
    private boolean mDestroyed;

    /**
     * Listener for the changes of position.
     */
    public interface PositionChangeListener extends NativeListener {
        /**
         * Called when a position changed.
         *
         * @param position New position information.
         */
        void onPositionChanged(GeoPosition position);
    }

    /**
     * Listener for the changes of current Street.
     */
    public interface StreetChangeListener extends NativeListener {
        /**
         * Called when current street changed.
         *
         * @param streetInfo New street information.
         */
        void onStreetChanged(StreetInfo streetInfo);
    }

    /**
     * Package-private: callers get instances from PositionManagerProvider, which builds one only
     * after BrilabexContext has finished initializing.
     */
    PositionManager() {
        Initialize();
    }

    /**
     * Adds listener for the changes of position.
     *
     * @param listener Listener for the changes of position.
     */
    public synchronized void addPositionChangeListener(PositionChangeListener listener) {
        super.register(PositionChangeListener.class, listener);
    }

    /**
     * Removes listener which was added by addPositionChangeListener method.
     *
     * @param listener Listener for the changes of position.
     */
    public synchronized void removePositionChangeListener(PositionChangeListener listener) {
        super.unregister(PositionChangeListener.class, listener);
    }

    /**
     * Adds listener for the changes of current street.
     * The street notifier is started when the first listener is added.
     *
     * @param listener Listener for the changes of current street.
     */
    public synchronized void addStreetChangeListener(StreetChangeListener listener) {
        // The emptiness check must come before register. Checked afterwards, the set would never
        // be empty, and the notifier would never start.
        if (getListeners(StreetChangeListener.class).isEmpty()) {
            StartStreetNotifier();
        }
        super.register(StreetChangeListener.class, listener);
    }

    /**
     * Removes listener which was added by addStreetChangeListener method.
     * The street notifier is stopped when the last listener is removed.
     *
     * @param listener Listener for the changes of current street.
     */
    public synchronized void removeStreetChangeListener(StreetChangeListener listener) {
        // Unregister first so that removing the last listener sees an empty set and stops the
        // notifier. If the set is already empty, StopStreetNotifier is called again anyway.
        super.unregister(StreetChangeListener.class, listener);
        if (getListeners(StreetChangeListener.class).isEmpty()) {
            StopStreetNotifier();
        }
    }

    /**
     * Starts position updating of default positioning service.
     */
    public void startPositionUpdating() {
        StartPositionUpdating();
    }

    /**
     * Stops position updating.
     */
    public void stopPositionUpdating() {
        StopPositionUpdating();
    }

    /**
     * Returns last known position information.
     *
     * @return last known position
     */
    public GeoPosition getLastKnownPosition() {
        return GetLastKnownPosition();
    }

    /**
     * Setups custom CustomPositionUpdater as a positioning service. Any previously set updater is unregistered first.
     *
     * @param customPositionUpdater CustomPositionUpdater which passes position updates to the engine, or null to only unregister the previous one.
     */
    public void setCustomPositionUpdater(CustomPositionUpdater customPositionUpdater) {
        // The old updater is unregistered first, so it no longer forwards positions through
        // UpdatePosition.
        if (mCustomPositionUpdater != null) {
            mCustomPositionUpdater.unregister();
        }
        mCustomPositionUpdater = customPositionUpdater;
        if (mCustomPositionUpdater != null) {
            // Each position the updater reports is passed to the engine. SetCustomPositioner is
            // called only for a non-null updater. Passing null just detaches the old one.
            mCustomPositionUpdater.register(position -> UpdatePosition(position));
            SetCustomPositioner();
        }
    }

    /**
     * Enables remote positioning service.
     */
    public void enableRemotePositioningService() {
        EnableRemotePositioningService();
    }

    /**
     * Disables remote positioning service.
     */
    public void disableRemotePositioningService() {
        DisableRemotePositioningService();
    }

    /**
     * Clears instance of {@link PositionManager}. Called by garbage collector, rarely need to called explicitly.
     */
    public synchronized void destroy() {
        // Synchronized like the listener methods, so Destroy does not run while a listener is
        // being added or removed on this instance.
        if (mDestroyed) {
            return;
        }
        mDestroyed = true;
        Destroy();
    }

    @Override
    protected void finalize() throws Throwable {
        // The finally block makes super.finalize run even if destroy throws.
        try {
            // Only calls destroy, afterwards, the PositionManager instance can not be used.
            destroy();
        } finally {
            super.finalize();
        }
    }

    /*
     * Position related methods and callbacks
     */
    private native void Initialize();
    private native void Destroy();
    private native void StartPositionUpdating();
    private native void StopPositionUpdating();
    private native GeoPosition GetLastKnownPosition();
    private native void SetCustomPositioner();
    private native void EnableRemotePositioningService();
    private native void DisableRemotePositioningService();

    private native void StartStreetNotifier();
    private native void StopStreetNotifier();

    private native void UpdatePosition(GeoPosition position);

    /**
     * Fans the position out to every registered PositionChangeListener through callMethod.
     */
    private void onPositionChanged(final GeoPosition geoPosition) {
        callMethod(PositionChangeListener.class, new NativeCallback<PositionChangeListener>() {
            @Override
            public void call(PositionChangeListener listener, Iterator<Map.Entry<PositionChangeListener, Handler>> iterator) {
            listener.onPositionChanged(geoPosition);
            }
        });
    }

    /**
     * Fans the street out to every registered StreetChangeListener. Native callbacks only arrive
     * while the street notifier runs, which needs at least one listener.
     */
    private void onStreetChanged(final StreetInfo streetInfo) {
        callMethod(StreetChangeListener.class, new NativeCallback<StreetChangeListener>() {
            @Override
            public void call(StreetChangeListener listener, Iterator<Map.Entry<StreetChangeListener, Handler>> iterator) {
                listener.onStreetChanged(streetInfo);
            }
        });
    }
}
