package com.brilabex.sdk.travelbook;

import java.util.List;

/**
 * A group of travelbook trips.
 */
public class Group {
    private final String mName;
    private final List<Trip> mTrips;

    /**
     * Groups are made by the engine.
     */
    private Group(String name, List<Trip> trips) {
        mName = name;
        mTrips = trips;
    }

    /**
     * @return the group's name.
     */
    public String getName() {
        return mName;
    }

    /**
     * @return the finished trips of the group.
     */
    public List<Trip> getTrips() {
        return mTrips;
    }
}
