package com.brilabex.sdk.travelbook;

/**
 * Statistics over the travelbook's trips.
 */
public class Statistics {
    private final int mTripCount;
    private final double mDistance;
    private final long mDuration;

    /**
     * Statistics are made by the engine.
     */
    private Statistics(int tripCount, double distance, long duration) {
        mTripCount = tripCount;
        mDistance = distance;
        mDuration = duration;
    }

    /**
     * @return the number of finished trips.
     */
    public int getTripCount() {
        return mTripCount;
    }

    /**
     * @return the distance of all finished trips, in metres.
     */
    public double getDistance() {
        return mDistance;
    }

    /**
     * @return the time of all finished trips, in seconds.
     */
    public long getDuration() {
        return mDuration;
    }
}
