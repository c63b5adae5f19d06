package com.brilabex.sdk.navigation;

import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * Settings for the Route event notifications
 */
public class RouteEventNotificationsSettings {
    /**
     * CLASS retention keeps the annotation in class files but not at runtime, so reflection cannot
     * read it. It only marks int values that are meant to be one of the constants below.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface Type {

        /**
         * Notification type codes run from 1 to 5. None of them uses 0.
         */
        int PLACE = 1,
            DIRECTION = 2,
            SPEED_LIMIT = 3,
            INCIDENT = 4,
            RAILWAY_CROSSING = 5;
    }

    /**
     * None of these values is held in a Java field. Every getter and setter goes straight to a
     * native call. Because they are protected, each subclass inherits all of them but exposes only
     * its own subset publicly.
     */
    private native void ResetToDefault();

    /**
     * Unlike its setter and every other accessor, this getter is static. Reading it does not go
     * through a particular settings object.
     */
    protected static native int GetMaxDistance();
    protected native void SetMaxDistance(int maxDistance);

    protected native int GetMaxCount();
    protected native void SetMaxCount(int maxCount);

    /**
     * The categories are plain strings. The list is handed to and taken from native code as is.
     */
    protected native List<String> GetSearchPorCategories();
    protected native void SetSearchPorCategories(List<String> searchPorCategories);

    protected native int GetNextDirectionDistance();
    /**
     * The native parameter is named maneuverDistance, while the public setter calls the same value
     * nextDirectionDistance.
     */
    protected native void SetNextDirectionDistance(int maneuverDistance);

    /**
     * Incident uses this pair for the distance outside the city. The in-city value is a separate
     * pair below.
     */
    protected native int GetSearchDistance();
    protected native void SetSearchDistance(int searchDistance);

    protected native int GetSearchDistanceInCity();
    protected native void SetSearchDistanceInCity(int searchDistanceInCity);

    protected native int GetSpeedLimitDiff();
    protected native void SetSpeedLimitDiff(int speedLimitDiff);

    protected native int GetSpeedLimitDiffInCity();
    protected native void SetSpeedLimitDiffInCity(int speedLimitDiffInCity);

    protected native int GetNextSpeedLimitDistance();
    protected native void SetNextSpeedLimitDistance(int speedLimitDistance);

    protected native int GetNextSpeedLimitDistanceInCity();
    protected native void SetNextSpeedLimitDistanceInCity(int speedLimitDistanceInCity);

    /**
     * RailwayCrossing exposes this pair under the name getSearchDistance/setSearchDistance. It is
     * a different native call from the one Incident's same-named methods use.
     */
    protected native int GetCrossingSearchDistance();
    protected native void SetCrossingSearchDistance(int searchDistance);

    /**
     * Reset settings to the default
     */
    public void resetToDefault() {
        // Declared on the base class, so every settings subclass inherits it.
        ResetToDefault();
    }

    /**
     * Holds settings related to the {@link RouteEventNotification.Place}
     */
    public static class Place extends RouteEventNotificationsSettings {

        /**
         * Get max distance from route geometry
         * @return max distance from route geometry
         */
        public int getMaxDistance() {
            // Called through the class name because GetMaxDistance is static. No instance state is
            // involved in the read.
            return RouteEventNotificationsSettings.GetMaxDistance();
        }

        /**
         * Set max distance from route geometry
         * @param maxDistance max distance from route geometry to be set
         */
        public void setMaxDistance(int maxDistance) {
            SetMaxDistance(maxDistance);
        }

        /**
         * Get the maximum number of displayed points of interest (POIs)
         * @return max number of POIs
         */
        public int getMaxCount() {
            return GetMaxCount();
        }

        /**
         * Set max number of displayed points of interest (POIs)
         * @param maxCount max number of POIs
         */
        public void setMaxCount(int maxCount) {
            SetMaxCount(maxCount);
        }

        /**
         * Get list of POI's names
         * @return list of POI's names
         */
        @NonNull
        public List<String> getPorCategories() {
            // The @NonNull promise depends on the native call returning a list.
            return GetSearchPorCategories();
        }

        /**
         * Set the list of {@link PoiCategory PoiCategories} displayed for the user
         * @param poiCategories list of {@link PoiCategory PoiCategories} to be set
         *
         * @see {@link PoiCategories}
         */
        public void setPorCategories(@NonNull List<String> poiCategories) {
            SetSearchPorCategories(poiCategories);
        }
    }

    /**
     * Holds settings related to the {@link RouteEventNotification.Direction}
     */
    public static class Direction extends RouteEventNotificationsSettings {

        /**
         * Get next direction distance
         * @return next direction distance
         */
        public int getNextDirectionDistance() {
            return GetNextDirectionDistance();
        }

        /**
         * Set next direction distance
         * @param nextDirectionDistance next direction distance to be updated
         */
        public void setNextDirectionDistance(int nextDirectionDistance) {
            SetNextDirectionDistance(nextDirectionDistance);
        }
    }

    /**
     * Holds settings related to the {@link RouteEventNotification.SpeedLimit}
     */
    public static class SpeedLimit extends RouteEventNotificationsSettings {

        /**
         * Get speed limit value difference
         * @return speed limit value difference
         */
        public int getSpeedLimitDiff() {
            return GetSpeedLimitDiff();
        }

        /**
         * Set speed limit value difference
         * @param speedLimitDiff speed limit value difference to be set
         */
        public void setSpeedLimitDiff(int speedLimitDiff) {
            // The outside-city and in-city differences are stored through separate native pairs.
            // Setting one leaves the other untouched.
            SetSpeedLimitDiff(speedLimitDiff);
        }

        /**
         * Get speed limit value difference in the city
         * @return speed limit value difference in the city
         */
        public int getSpeedLimitDiffInCity() {
            return GetSpeedLimitDiffInCity();
        }

        /**
         * Set speed limit value difference in the city
         * @param speedLimitDiffInCity speed limit value difference in the city
         */
        public void setSpeedLimitDiffInCity(int speedLimitDiffInCity) {
            SetSpeedLimitDiffInCity(speedLimitDiffInCity);
        }

        /**
         * Get distance to the next speed limit
         * @return distance to the next speed limit
         */
        public int getNextSpeedLimitDistance() {
            // The plain and in-city next-speed-limit distances are separate values, set
            // independently.
            return GetNextSpeedLimitDistance();
        }

        /**
         * Set distance to the next speed limit
         * @param nextSpeedLimitDistance distance to the next speed limit
         */
        public void setNextSpeedLimitDistance(int nextSpeedLimitDistance) {
            SetNextSpeedLimitDistance(nextSpeedLimitDistance);
        }

        /**
         * Get distance to the next speed limit in the city
         * @return distance to the next speed limit in the city
         */
        public int getNextSpeedLimitDistanceInCity() {
            return GetNextSpeedLimitDistanceInCity();
        }

        /**
         * Set distance to the next speed limit in the city
         * @param nextSpeedLimitDistanceInCity distance to the next speed limit in the city
         */
        public void setNextSpeedLimitDistanceInCity(int nextSpeedLimitDistanceInCity) {
            SetNextSpeedLimitDistanceInCity(nextSpeedLimitDistanceInCity);
        }
    }

    /**
     * Holds settings related to the {@link RouteEventNotification.Incident}
     */
    public static class Incident extends RouteEventNotificationsSettings {

        /**
         * Get the maximum search distance in the city
         * @return the maximum search distance in the city
         */
        public int getSearchDistanceInCity() {
            return GetSearchDistanceInCity();
        }

        /**
         * Set the maximum search distance in the city
         * @param searchDistanceInCity maximum search distance in the city to be set
         */
        public void setSearchDistanceInCity(int searchDistanceInCity) {
            SetSearchDistanceInCity(searchDistanceInCity);
        }

        /**
         * Get the maximum search distance outside the city
         * @return the maximum search distance outside the city
         */
        public int getSearchDistance() {
            return GetSearchDistance();
        }

        /**
         * Set the maximum search distance outside the city
         * @param searchDistance maximum search distance outside the city to be set
         */
        public void setSearchDistance(int searchDistance) {
            SetSearchDistance(searchDistance);
        }
    }

    /**
     * Holds settings related to the {@link RouteEventNotification.RailwayCrossing}
     */
    public static class RailwayCrossing extends RouteEventNotificationsSettings {

        /**
         * Get search distance
         * @return the maximum search distance
         */
        public int getSearchDistance() {
            // Maps onto the crossing-specific native getter, not GetSearchDistance.
            return GetCrossingSearchDistance();
        }

        /**
         * Set search distance
         * @param searchDistance maximum search distance
         */
        public void setSearchDistance(int searchDistance) {
            SetCrossingSearchDistance(searchDistance);
        }

    }
}
