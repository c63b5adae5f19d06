package com.brilabex.sdk.travelbook;

/**
 * A trip recorded by the travelbook.
 */
public class Trip {
    private final double mDistance;
    private final long mDuration;

    /**
     * Trips are made by the engine.
     */
    private Trip(double distance, long duration) {
        mDistance = distance;
        mDuration = duration;
    }

    /**
     * @return the distance travelled, in metres.
     */
    public double getDistance() {
        return mDistance;
    }

    /**
     * @return the time travelled, in seconds.
     */
    public long getDuration() {
        return mDuration;
    }
}
