package com.brilabex.sdk.position;

import com.brilabex.sdk.utils.CompareUtils;

/**
 * GeoPosition provides functionality to store info about a position of an object
 * on the World together with information about speed, heading and accuracy.
 */
public class GeoPosition {
    /**
     * Tolerance used by equals for speed, heading and the three accuracies.
     */
    private static final double DELTA = 0.00001;

    private final GeoCoordinates mCoordinates;
    private final double mSpeed;
    private final double mHeading;

    private final double mLatitudeAccuracy;
    private final double mLongitudeAccuracy;
    private final double mAltitudeAccuracy;

    public GeoPosition(GeoCoordinates coordinates, double speed, double heading) {
        // The three accuracies default to 0 when not given.
        this(coordinates, speed, heading, 0, 0, 0);
    }

    /**
     * All values are stored as given, without range checks.
     */
    public GeoPosition(GeoCoordinates coordinates, double speed, double heading, double latitudeAccuracy, double longitudeAccuracy, double altitudeAccuracy) {
        this.mCoordinates = coordinates;
        this.mSpeed = speed;
        this.mHeading = heading;
        this.mLatitudeAccuracy = latitudeAccuracy;
        this.mLongitudeAccuracy = longitudeAccuracy;
        this.mAltitudeAccuracy = altitudeAccuracy;
    }

    public GeoCoordinates getCoordinates() {
        return mCoordinates;
    }

    /**
     * Returns velocity of an object.
     *
     * @return returns speed
     */
    public double getSpeed() {
        return mSpeed;
    }

    /**
     * Returns course, the direction which object is moving.
     *
     * @return returns heading
     */
    public double getHeading() {
        return mHeading;
    }

    /**
     * Returns horizontal latitude accuracy of the position.<br>
     * Default value is 0.
     * 
     * @return Latitude accuracy.
     */
    public double getLatitudeAccuracy() {
        return mLatitudeAccuracy;
    }

    /**
     * Returns horizontal longitude accuracy of the position.<br>
     * Default value is 0.
     *
     * @return Longitude accuracy.
     */
    public double getLongitudeAccuracy() {
        return mLongitudeAccuracy;
    }

    /**
     * Returns the estimated altitude accuracy of the position.<br>
     * Default value is 0.
     *
     * @return Altitude accuracy.
     */
    public double getAltitudeAccuracy() {
        return mAltitudeAccuracy;
    }

    /**
     * Check whether object is initialized properly or not (Coordinates has to be valid!).
     *
     * @return Returns whether Position is initialized properly or not.
     */
    public boolean isValid() {
        // Validity depends only on the coordinates. Speed, heading and accuracies are not checked.
        return mCoordinates.isValid();
    }

    @Override
    public String toString() {
        return "GeoPosition{" +
                "mCoordinates=" + mCoordinates +
                ", mSpeed=" + mSpeed +
                ", mCourse=" + mHeading +
                ", mLatitudeAccuracy=" + mLatitudeAccuracy +
                ", mLongitudeAccuracy=" + mLongitudeAccuracy +
                ", mAltitudeAccuracy=" + mAltitudeAccuracy +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used rather than instanceof, so a subclass instance never equals a plain
        // GeoPosition.
        if (o == null || getClass() != o.getClass()) return false;

        GeoPosition that = (GeoPosition) o;

        if (!CompareUtils.compareDouble(that.mSpeed, mSpeed, DELTA)) return false;
        if (!CompareUtils.compareDouble(that.mHeading, mHeading, DELTA)) return false;
        if (!CompareUtils.compareDouble(that.mLatitudeAccuracy, mLatitudeAccuracy, DELTA)) return false;
        if (!CompareUtils.compareDouble(that.mLongitudeAccuracy, mLongitudeAccuracy, DELTA)) return false;
        if (!CompareUtils.compareDouble(that.mAltitudeAccuracy, mAltitudeAccuracy, DELTA)) return false;
        // Null coordinates are allowed here. Two positions with null coordinates compare equal if
        // all other fields match within DELTA.
        return mCoordinates != null ? mCoordinates.equals(that.mCoordinates) : that.mCoordinates == null;
    }

    @Override
    public int hashCode() {
        // equals compares speed, heading and the accuracies within DELTA, so they can't be hashed by
        // value; only the coordinates go in, hashed as equals treats them, null as 0.
        return mCoordinates != null ? mCoordinates.hashCode() : 0;
    }
}
