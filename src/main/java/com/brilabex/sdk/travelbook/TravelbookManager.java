package com.brilabex.sdk.travelbook;

import com.brilabex.sdk.NativeMethodsReceiver;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * The Travelbook manager class to record user trips.
 */
public class TravelbookManager extends NativeMethodsReceiver {

    /**
     * Transport mode constants.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface TransportMode {
        /**
         * Car transport mode.
         */
        int Car = 0;

        /**
         * Pedestrian transport mode.
         */
        int Pedestrian = 1;

        /**
         * Other transport mode.
         */
        int Other = 2;
    }

    /**
     * Trip listener interface.
     */
    public interface TripListener extends NativeListener {

        /**
         * Called when a trip recording has just started.
         *
         * @param trip trip that was just created and started.
         */
        void onTripRecordingStarted(Trip trip);

        /**
         * Called when a trip recording has been finished.
         *
         * @param trip trip recording that was finished.
         */
        void onTripRecordingFinished(Trip trip);

        /**
         * Called when a trip has been discarded.
         *
         * @param trip trip that was discarded.
         */
        void onTripDiscarded(Trip trip);

        /**
         * Informs about moving a trip to another group.
         *
         * @param fromGroup group trip is moving from specified by name.
         * @param trip      trip that is moving.
         */
        void onTripMoved(String fromGroup, Trip trip);

    }

    /**
     * Adds callback for getting notification about recording data events.
     *
     * @param listener listener to be notified about events.
     */
    public void addOnRouteChangedListener(TripListener listener) {
        // The listener is registered under the TripListener key. All four trip callbacks below
        // dispatch only to listeners registered this way, despite the route wording in the method
        // name.
        register(TripListener.class, listener);
    }

    /**
     * Removes callback.
     *
     * @param listener listener to be removed.
     */
    public void removeOnRouteChangedListener(TripListener listener) {
        // This removes only from the TripListener key used by addOnRouteChangedListener.
        unregister(TripListener.class, listener);
    }

    /**
     * @hide
     */
    TravelbookManager() {
        // Native state is created during construction. The constructor is package-private, so
        // instances come from TravelbookManagerProvider.
        Initialize();
    }

    /**
     * Destroys the object.
     */
    public synchronized void destroy() {
        // finalize also calls this, so after an explicit destroy the native Destroy runs a second
        // time when the object is collected.
        Destroy();
    }

    @Override
    protected void finalize() throws Throwable {
        // The finally block makes super.finalize run even if native destroy throws.
        try {
            destroy();
        } finally {
            super.finalize();
        }
    }

    /**
     * Starts trip recording.
     */
    public void startTripRecording() {
        StartTripRecording();
    }

    /**
     * Stops trip recording.
     */
    public void stopTripRecording() {
        StopTripRecording();
    }

    /**
     * Indicates whether trip recording is active.
     *
     * @return true if trip recording is active, false otherwise.
     */
    public boolean isTripRecording() {
        return IsTripRecording();
    }

    /**
     * Gets a list of available groups.
     *
     * @return a list of available groups.
     */
    public List<Group> getGroups() {
        return GetGroups();
    }

    /**
     * Enables automatic trip splitting.
     */
    public void enableAutomaticSplitting() {
        EnableAutomaticSplitting();
    }

    /**
     * Disables automatic trip splitting.
     */
    public void disableAutomaticSplitting() {
        DisableAutomaticSplitting();
    }

    /**
     * Gets an active trip. Trip can be stopped using {@link TravelbookManager#stopTripRecording()}.
     *
     * @return an active trip.
     */
    public Trip getCurrentTrip() {
        return GetCurrentTrip();
    }

    /**
     * Gets statistics about trips stored in the travelbook.
     *
     * @return statistics about trips stored in the travelbook.
     */
    public Statistics getStatistics() {
        return GetStatistics();
    }

    private native void Initialize();

    private native void Destroy();

    private native void StartTripRecording();

    private native void StopTripRecording();

    private native boolean IsTripRecording();

    private native void EnableAutomaticSplitting();

    private native void DisableAutomaticSplitting();

    private native void Reindex();

    private native Trip GetCurrentTrip();

    private native Statistics GetStatistics();

    private native List<Group> GetGroups();

    //Listeners
    private void onTripRecordingStarted(Trip trip) {
        // This has no caller in this class and fans the event out through callMethod to every
        // registered TripListener.
        callMethod(TripListener.class, (listener, iterator) -> listener.onTripRecordingStarted(trip));
    }

    private void onTripRecordingFinished(Trip trip) {
        callMethod(TripListener.class, (listener, iterator) -> listener.onTripRecordingFinished(trip));
    }

    private void onTripDiscarded(Trip trip) {
        callMethod(TripListener.class, (listener, iterator) -> listener.onTripDiscarded(trip));
    }

    /**
     * fromGroup names the group the trip is leaving, and the trip carries its new placement.
     */
    private void onTripMoved(String fromGroup, Trip trip) {
        callMethod(TripListener.class, (listener, iterator) -> listener.onTripMoved(fromGroup, trip));
    }
}
