package com.brilabex.sdk.navigation.routeeventnotifications;

import com.brilabex.sdk.position.GeoCoordinates;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lanes information for the upcoming roads on the route.
 */
@SuppressWarnings("unused,WeakerAccess")
public class LaneInfo {
    private final int mDistanceFromStart;
    private final boolean mIsActive;
    private final List<RouteRoadLanes> mRoadsInLevels;
    /**
     * Filled lazily by getSimpleLanesInfo. It stays null until a road matches.
     */
    private SimpleLaneInfo mSimpleLaneInfo;

    private LaneInfo(int distanceFromStart, boolean isActive, RouteRoadLanes[] roadLanes) {
        mDistanceFromStart = distanceFromStart;
        mIsActive = isActive;
        // A null array becomes an empty list, so mRoadsInLevels is never null. Arrays.asList gives
        // a list backed by the array and fixed in size, so add or remove throws.
        mRoadsInLevels = Arrays.asList(roadLanes == null ? new RouteRoadLanes[0] : roadLanes);
    }

    /**
     * Full and detailed information about the lanes on all roads in proximity on the route.
     *
     * @return list of {@link RouteRoadLanes}
     */
    public List<RouteRoadLanes> getComplexLanesInfo() {
        return mRoadsInLevels;
    }

    /**
     * Simplified information about the roads in proximity on the route.
     *
     * @return instance of {@link SimpleLaneInfo} or null
     */
    public SimpleLaneInfo getSimpleLanesInfo() {
        // The result is cached only when a road matches. With an empty list or no match, the scan
        // runs again on every call and null is returned.
        if (mSimpleLaneInfo == null) {
            // Scans from the end and takes the last road in list order whose lanes start at or
            // before mDistanceFromStart. Example: with distance 250 and roads at 100, 200 and 300,
            // the road at 200 is picked.
            for(int i = mRoadsInLevels.size() - 1; i >= 0; i--) {
                RouteRoadLanes roadLanes = mRoadsInLevels.get(i);
                if(mDistanceFromStart >= roadLanes.getLanesDistanceFromStart()) {
                    mSimpleLaneInfo = new SimpleLaneInfo(roadLanes.getLanes(),
                            roadLanes.getLanesDistanceFromStart(),
                            roadLanes.isRightSideDriving(),
                            roadLanes.getRoadId());
                    break;
                }
            }
        }
        return mSimpleLaneInfo;
    }

    public int getDistanceFromStart() {
        return mDistanceFromStart;
    }

    public boolean isActive() {
        return mIsActive;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LaneInfo)) return false;

        LaneInfo laneInfo = (LaneInfo) o;

        if (mDistanceFromStart != laneInfo.mDistanceFromStart) return false;
        if (mIsActive != laneInfo.mIsActive) return false;
        return mRoadsInLevels != null ? mRoadsInLevels.equals(laneInfo.mRoadsInLevels) : laneInfo.mRoadsInLevels == null;
    }

    @Override
    public int hashCode() {
        int result = mDistanceFromStart;
        result = 31 * result + (mIsActive ? 1 : 0);
        result = 31 * result + (mRoadsInLevels != null ? mRoadsInLevels.hashCode() : 0);
        return result;
    }

    /**
     * Information about the roads in proximity.
     */
    public static class RouteRoadLanes extends RoadLanes {
        private final List<Boolean> mAllowed;
        private final List<RoadLanes> mLeavingRoads;
        private final List<Lane> mConnectedLanes;
        private final boolean mComplexJunction;

        /**
         * allowed must be non-null or the copy loop throws NullPointerException. It is copied into
         * a boxed list, so later changes to the array do not show here. leavingRoads and
         * connectedLanes are kept as passed.
         */
        private RouteRoadLanes(byte[] roadId, boolean rightSideDriving, int minLane, int maxLane, int connectedLanesOffset, int lanesDistanceFromStart, boolean exitEntranceOnly, int roadLevel, List<Lane> lanes, List<GeoCoordinates> mapCoordinates, boolean[] allowed, List<RoadLanes> leavingRoads, List<Lane> connectedLanes, boolean isComplexJunction) {
            super(roadId, rightSideDriving, minLane, maxLane, connectedLanesOffset, lanesDistanceFromStart, exitEntranceOnly, roadLevel, lanes, mapCoordinates);
            mAllowed = new ArrayList<>();
            mLeavingRoads = leavingRoads;
            mConnectedLanes = connectedLanes;
            mComplexJunction = isComplexJunction;
            for (boolean a : allowed) {
                mAllowed.add(a);
            }
        }

        /**
         * Possibility of leaving route.
         *
         * @return list of flags
         */
        public List<Boolean> getAllowed() {
            return mAllowed;
        }

        /**
         * List of {@link RoadLanes} that represents roads that are leaving this road.
         *
         * @return list of {@link RoadLanes}
         */
        public List<RoadLanes> getLeavingRoads() {
            return mLeavingRoads;
        }

        /**
         * List of {@link Lane} connected (compatible) to current lanes, from the previous road.
         *
         * @return list of {@link Lane}
         */
        public List<Lane> getConnectedLanes() {
            return mConnectedLanes;
        }

        /**
         * Flag indicating whether that road lanes is a part of direction arrows junction.
         *
         * @return <code>true</code> if part of complex junction, <code>false</code> otherwise
         */
        public boolean isComplexJunction() {
            return mComplexJunction;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof RouteRoadLanes)) return false;
            if (!super.equals(o)) return false;

            RouteRoadLanes that = (RouteRoadLanes) o;

            if (mComplexJunction != that.mComplexJunction) return false;
            if (mAllowed != null ? !mAllowed.equals(that.mAllowed) : that.mAllowed != null)
                return false;
            if (mLeavingRoads != null ? !mLeavingRoads.equals(that.mLeavingRoads) : that.mLeavingRoads != null)
                return false;
            return mConnectedLanes != null ? mConnectedLanes.equals(that.mConnectedLanes) : that.mConnectedLanes == null;
        }

        @Override
        public int hashCode() {
            int result = super.hashCode();
            result = 31 * result + (mAllowed != null ? mAllowed.hashCode() : 0);
            result = 31 * result + (mLeavingRoads != null ? mLeavingRoads.hashCode() : 0);
            result = 31 * result + (mConnectedLanes != null ? mConnectedLanes.hashCode() : 0);
            result = 31 * result + (mComplexJunction ? 1 : 0);
            return result;
        }
    }

    /**
     * Information about the lanes of a road in proximity.
     */
    public static class RoadLanes {
        private final byte[] mRoadId;
        private final boolean mDriveOnRight;
        private final int mMinLane;
        private final int mMaxLane;
        private final int mConnectedLanesOffset;
        private final int mLanesDistanceFromStart;
        private final boolean mExitEntranceOnly;
        private final int mRoadLevel;
        private final List<Lane> mLanes;
        private final List<GeoCoordinates> mRoadGeometry;

        /**
         * roadId, lanes and geometry are stored as passed, not copied, so later changes to those
         * objects show through the getters.
         */
        private RoadLanes(byte[] roadId, boolean rightSideDriving, int minLane, int maxLane, int connectedLanesOffset, int lanesDistanceFromStart, boolean exitEntranceOnly, int roadLevel, List<Lane> lanes, List<GeoCoordinates> mapCoordinates) {
            mRoadId = roadId;
            mDriveOnRight = rightSideDriving;
            mMinLane = minLane;
            mMaxLane = maxLane;
            mConnectedLanesOffset = connectedLanesOffset;
            mLanesDistanceFromStart = lanesDistanceFromStart;
            mExitEntranceOnly = exitEntranceOnly;
            mRoadLevel = roadLevel;
            mLanes = lanes;
            mRoadGeometry = mapCoordinates;
        }

        /**
         * Road id.
         *
         * @return byte arrays
         */
        public byte[] getRoadId() {
            return mRoadId;
        }

        /**
         * True / false if driving rule is right side.
         *
         * @return true on true/false otherwise
         */
        public boolean isRightSideDriving() {
            return mDriveOnRight;
        }

        /**
         * Minimal lane for the road.
         *
         * @return first lane index
         */
        public int getMinLane() {
            return mMinLane;
        }

        /**
         * Maximal lane for the road.
         *
         * @return last lane index
         */
        public int getMaxLane() {
            return mMaxLane;
        }

        /**
         * Distance from start.
         *
         * @return distance from the current position to the lane of road
         */
        public int getLanesDistanceFromStart() {
            return mLanesDistanceFromStart;
        }

        /**
         * Offset of connected lanes from the start of current list of lanes.
         *
         * @return offset
         */
        public int getConnectedLanesOffset() {
            return mConnectedLanesOffset;
        }

        /**
         * List of all lanes.
         *
         * @return list of {@link Lane}
         */
        public List<Lane> getLanes() {
            return mLanes;
        }

        /**
         * Lanes are only for entering and leaving highway.
         *
         * @return true/false
         */
        public boolean isExitEntranceOnly() {
            return mExitEntranceOnly;
        }

        /**
         * Level of road that is in proximity.
         *
         * @return level index
         */
        public int getRoadLevel() {
            return mRoadLevel;
        }

        /**
         * List of {@link GeoCoordinates}
         *
         * @return list on geo points representing road geometry
         */
        public List<GeoCoordinates> getRoadGeometry() {
            return mRoadGeometry;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof RoadLanes)) return false;

            RoadLanes roadLanes = (RoadLanes) o;

            if (!Arrays.equals(mRoadId, roadLanes.mRoadId)) return false;
            if (mDriveOnRight != roadLanes.mDriveOnRight) return false;
            if (mMinLane != roadLanes.mMinLane) return false;
            if (mMaxLane != roadLanes.mMaxLane) return false;
            if (mConnectedLanesOffset != roadLanes.mConnectedLanesOffset) return false;
            if (mLanesDistanceFromStart != roadLanes.mLanesDistanceFromStart) return false;
            if (mExitEntranceOnly != roadLanes.mExitEntranceOnly) return false;
            if (mRoadLevel != roadLanes.mRoadLevel) return false;
            if (mLanes != null ? !mLanes.equals(roadLanes.mLanes) : roadLanes.mLanes != null)
                return false;
            return mRoadGeometry != null ? mRoadGeometry.equals(roadLanes.mRoadGeometry) : roadLanes.mRoadGeometry == null;
        }

        @Override
        public int hashCode() {
            // The road id is hashed by its contents, matching equals.
            int result = Arrays.hashCode(mRoadId);
            result = 31 * result + (mDriveOnRight ? 1 : 0);
            result = 31 * result + mMinLane;
            result = 31 * result + mMaxLane;
            result = 31 * result + mConnectedLanesOffset;
            result = 31 * result + mLanesDistanceFromStart;
            result = 31 * result + (mExitEntranceOnly ? 1 : 0);
            result = 31 * result + mRoadLevel;
            result = 31 * result + (mLanes != null ? mLanes.hashCode() : 0);
            result = 31 * result + (mRoadGeometry != null ? mRoadGeometry.hashCode() : 0);
            return result;
        }
    }

    /**
     * Info about lane on the road in specific direction.
     */
    public static class Lane {
        /**
         * With CLASS retention these constants are not visible through runtime reflection. They
         * serve only as named int codes for the values held in each lane.
         */
        @Retention(RetentionPolicy.CLASS)
        public @interface Type {
            int NotSpecified = 0;
            int ExitEntrance = 1;
            int ShoulderEmergency = 2;
            int Parking = 3;
            int HOV = 4;
        }

        @Retention(RetentionPolicy.CLASS)
        public @interface MinVehicleOccupancy {
            int Unknown = 0;
            int Driver = 1;
            int DriverAnd1 = 2;
            int DriverAnd2 = 3;
            int DriverAnd3 = 4;
            int DriverAnd4 = 5;
        }

        @Retention(RetentionPolicy.CLASS)
        public @interface SingleOccupancy {
            int Unknown = 0;
            int CleanFuelService = 1;
            int TollPayment = 2;
        }

        /**
         * Values run clockwise from Straight (1) through HalfRight, Right, SharpRight, UTurnLeft,
         * SharpLeft and Left to HalfLeft (8), with UTurnRight as 9. Numeric order is therefore not
         * left-to-right order.
         */
        @Retention(RetentionPolicy.CLASS)
        public @interface Direction {
            int NoDirIndicated = 0;
            int Straight = 1;
            int HalfLeft = 8;
            int HalfRight = 2;
            int Left = 7;
            int Right = 3;
            int SharpLeft = 6;
            int UTurnLeft = 5;
            int SharpRight = 4;
            int UTurnRight = 9;
        }

        @Retention(RetentionPolicy.CLASS)
        public @interface FormingEnding {
            int None = 0;
            int Forming = 1;
            int Ending = 2;
            /**
             * 3 is the bitwise OR of Forming (1) and Ending (2).
             */
            int FormingEnding = 3;
        }

        @Retention(RetentionPolicy.CLASS)
        public @interface DividerMarking {
            int None = 0;
            int IntrLineWithLongLines = 1;
            int DoubleSolidLine = 2;
            int SingleSolidLine = 3;
            int CombinedSingleSolidAndIntr = 4;
            int CombinedIntrAndSingleSolid = 5;
            int IntrLineWithShortLines = 6;
            int TollBooth = 7;
        }

        /**
         * These fields are package-private, so code in this package can read them without getters.
         */
        final int mLaneType;
        final int mMinVehicleOccupancy;
        final int mSingleOccupancy;
        final int mDividerMarking;
        final int mFormingEnding;
        final int mSpeedRestriction;
        final boolean mIsHighlighted;
        final List<Integer> mDirections;

        /**
         * directions must be non-null or the copy loop throws NullPointerException. The array is
         * copied into a boxed list, so later changes to the array do not affect this lane.
         */
        private Lane(int laneType, int minVehicleOccupancy, int singleOccupancy, int[] directions, int dividerMarking, int formingEnding, int speedRestriction, boolean isHighlighted) {
            mLaneType = laneType;
            mMinVehicleOccupancy = minVehicleOccupancy;
            mSingleOccupancy = singleOccupancy;
            mDividerMarking = dividerMarking;
            mFormingEnding = formingEnding;
            mSpeedRestriction = speedRestriction;
            mIsHighlighted = isHighlighted;
            mDirections = new ArrayList<>();
            for (int direction : directions) {
                mDirections.add(direction);
            }
        }

        /**
         * Get lane type.
         *
         * @return type of this lane
         * @see LaneInfo.Lane.Type
         */
        public int getLaneType() {
            return mLaneType;
        }

        /**
         * Get minimal vehicle occupancy.
         *
         * @return minimal vehicle occupancy
         * @see MinVehicleOccupancy
         */
        public int getMinVehicleOccupancy() {
            return mMinVehicleOccupancy;
        }

        /**
         * Get single occupancy.
         *
         * @return single occupancy
         * @see SingleOccupancy
         */
        public int getSingleOccupancy() {
            return mSingleOccupancy;
        }

        /**
         * Get list of possible directions for this lane.
         *
         * @return list of {@link Direction}
         */
        public List<Integer> getDirections() {
            return mDirections;
        }

        /**
         * Get divider marking of this lane.
         *
         * @return divider marking
         * @see DividerMarking
         */
        public int getDividerMarking() {
            return mDividerMarking;
        }

        /**
         * Get information if this lane is starting or ending.
         *
         * @return forming / ending state
         * @see FormingEnding
         */
        public int getFormingEnding() {
            return mFormingEnding;
        }

        /**
         * Speed restriction on the lane.
         *
         * @return optional speed restriction in km/h or 0 if no speed restriction is applied.
         */
        public int getSpeedRestriction() {
            return mSpeedRestriction;
        }

        /**
         * Gets whether this lane is in any of passed directions.
         *
         * @return true if any of passed directions are following
         */
        public boolean isHighlighted() {
            return mIsHighlighted;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Lane)) return false;

            Lane lane = (Lane) o;

            if (mLaneType != lane.mLaneType) return false;
            if (mMinVehicleOccupancy != lane.mMinVehicleOccupancy) return false;
            if (mSingleOccupancy != lane.mSingleOccupancy) return false;
            if (mDividerMarking != lane.mDividerMarking) return false;
            if (mFormingEnding != lane.mFormingEnding) return false;
            if (mSpeedRestriction != lane.mSpeedRestriction) return false;
            if (mIsHighlighted != lane.mIsHighlighted) return false;
            return mDirections != null ? mDirections.equals(lane.mDirections) : lane.mDirections == null;
        }

        @Override
        public int hashCode() {
            int result = mLaneType;
            result = 31 * result + mMinVehicleOccupancy;
            result = 31 * result + mSingleOccupancy;
            // Directions are hashed in list order. The same directions in a different order
            // usually hash differently, and List.equals treats them as unequal.
            result = 31 * result + (mDirections != null ? mDirections.hashCode() : 0);
            result = 31 * result + mDividerMarking;
            result = 31 * result + mFormingEnding;
            result = 31 * result + mSpeedRestriction;
            result = 31 * result + (mIsHighlighted ? 1 : 0);
            return result;
        }
    }
}
