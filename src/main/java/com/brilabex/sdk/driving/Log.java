/*
 * Keeps a native trip log and the listeners that are told when trips start and end. The
 * constructor stores a native handle from Init, which is released through Destroy at finalization,
 * while trip queries and start or end calls go to static natives that take no handle. OnTripStart
 * and OnTripEnd pass the given Trip to every registered TripListener.
 */
package com.brilabex.sdk.driving;

import com.brilabex.sdk.position.GeoPosition;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Log {
    private long mNativePtr;
    /**
     * Set backed by ConcurrentHashMap: duplicates collapse to one entry, null is rejected, and
     * registration changes during a dispatch loop do not throw.
     */
    private Set<TripListener> mTripListeners = Collections.newSetFromMap(new ConcurrentHashMap<>());

    /**
     * Package-private constructor; DriverBehavior.getLog builds one and caches it for each
     * DriverBehavior instance.
     */
    Log() {
        mNativePtr = Init();
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            Destroy(mNativePtr);
        } finally {
            super.finalize();
        }
    }

    public Trip getCurrentTrip() {
        return GetCurrentTrip();
    }

    /**
     * The index goes straight to native code, with no bounds check against getTripCount here.
     */
    public Trip getTrip(int index) {
        return GetTrip(index);
    }

    public int getTripCount() {
        return GetTripCount();
    }

    public void startTrip(GeoPosition geoPosition) {
        StartTrip(geoPosition);
    }

    public void startTrip(GeoPosition geoPosition, long duration) {
        StartTrip(geoPosition, duration);
    }

    public void endTrip(GeoPosition geoPosition) {
        EndTrip(geoPosition);
    }

    public void endTrip(GeoPosition geoPosition, long duration) {
        EndTrip(geoPosition, duration);
    }

    public void addTripListener(TripListener tripListener) {
        mTripListeners.add(tripListener);
    }

    public void removeTripListener(TripListener tripListener) {
        mTripListeners.remove(tripListener);
    }

    private void OnTripStart(Trip trip) {
        for (TripListener tripListener : mTripListeners) {
            tripListener.onTripStart(trip);
        }
    }

    private void OnTripEnd(Trip trip) {
        for (TripListener tripListener : mTripListeners) {
            tripListener.onTripEnd(trip);
        }
    }

    private native long Init();

    private native void Destroy(long nativePtr);

    private static native Trip GetCurrentTrip();

    private static native Trip GetTrip(int position);

    private static native int GetTripCount();

    private static native void StartTrip(GeoPosition geoPosition);

    private static native void StartTrip(GeoPosition geoPosition, long duration);

    private static native void EndTrip(GeoPosition geoPosition);

    private static native void EndTrip(GeoPosition geoPosition, long duration);

    public interface TripListener {
        void onTripStart(Trip trip);

        void onTripEnd(Trip trip);
    }
}
