package com.brilabex.sdk.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.brilabex.sdk.BaseNativeParcelable;
import com.brilabex.sdk.position.GeoCoordinates;

import java.util.ArrayList;
import java.util.List;

/**
 * An object representing a plan for computing a route,
 * a starting point, a destination and possible additional
 * parameters.
 * <p>
 * Create a new RoutePlan:
 * <pre><code>RoutePlan routePlan = new RoutePlan();</code></pre>
 * Set the start coordinate:
 * <pre><code>routePlan.setStart(startCoordinates);</code></pre>
 */
public class RoutePlan extends BaseNativeParcelable {

    /**
     * Custom converter for creating RoutePlan from Parcel
     */
    public final static Parcelable.Creator<RoutePlan> CREATOR = new Parcelable.Creator<RoutePlan>() {
        @Override
        public RoutePlan createFromParcel(Parcel in) {
            return new RoutePlan(in);
        }

        @Override
        public RoutePlan[] newArray(int size) {
            return new RoutePlan[size];
        }
    };

    /**
     * Null until set; writeParcelable accepts null, so an incomplete plan still parcels.
     */
    private Waypoint mStart;
    private Waypoint mDestination;
    private ArrayList<Waypoint> mViaPoints = new ArrayList<>();
    private RoutingOptions mRoutingOptions = new RoutingOptions();

    public RoutePlan() {
        mViaPoints = new ArrayList<>();
    }

    /**
     * Reads in the order writeToParcel writes. The list and options read here replace the field
     * defaults.
     */
    protected RoutePlan(Parcel in) {
        mStart = in.readParcelable(Waypoint.class.getClassLoader());
        mDestination = in.readParcelable(Waypoint.class.getClassLoader());
        mViaPoints = in.createTypedArrayList(Waypoint.CREATOR);
        mRoutingOptions = in.readParcelable(RoutingOptions.class.getClassLoader());
    }

    /**
     * Sets the starting point of the journey
     *
     * @param startCoordinates Location of the start of the journey
     */
    public void setStart(GeoCoordinates startCoordinates) {
        // The address stays null when only coordinates are given.
        setStart(startCoordinates, null);
    }

    /**
     * Sets the starting point of the journey
     *
     * @param startCoordinates Location of the start of the journey
     * @param address          Textual description of the start of the journey
     */
    public void setStart(GeoCoordinates startCoordinates, String address) {
        // waypoint type 0: start
        setStart(new Waypoint(startCoordinates, 0, address));
    }

    /**
     * Sets the starting point of the journey
     *
     * @param start Location of the start of the journey
     */
    public void setStart(Waypoint start) {
        // No validation is done; a later call replaces the earlier start.
        mStart = start;
    }

    /**
     * Get the starting point of the journey
     *
     * @return Waypoint of the start of the journey
     */
    public Waypoint getStart() {
        return mStart;
    }

    /**
     * Sets the destination point of the journey
     *
     * @param destinationCoordinates Location of the destination of the journey
     */
    public void setDestination(GeoCoordinates destinationCoordinates) {
        setDestination(destinationCoordinates, null);
    }

    /**
     * Sets the destination point of the journey
     *
     * @param destinationCoordinates Location of the destination of the journey
     * @param address                Textual description of the destination of the journey
     */
    public void setDestination(GeoCoordinates destinationCoordinates, String address) {
        // waypoint type 1: destination
        setDestination(new Waypoint(destinationCoordinates, 1, address));
    }

    /**
     * Sets the destination point of the journey
     *
     * @param destination Location of the destination of the journey
     */
    public void setDestination(Waypoint destination) {
        mDestination = destination;
    }

    /**
     * Get the destination point of the journey
     *
     * @return Waypoint of the destination of the journey
     */
    public Waypoint getDestination() {
        return mDestination;
    }

    /**
     * Adds a new intermediate point on the route
     *
     * @param viaCoordinates Location of the new via point
     */
    public void addViaPoint(GeoCoordinates viaCoordinates) {
        addViaPoint(viaCoordinates, null);
    }

    /**
     * Adds a new intermediate point on the route
     *
     * @param viaCoordinates Location of the new via point
     * @param address        Textual description of the new via point
     */
    public void addViaPoint(GeoCoordinates viaCoordinates, String address) {
        // waypoint type 2: via point
        addViaPoint(new Waypoint(viaCoordinates, 2, address));
    }

    /**
     * Adds a new intermediate point on the route
     *
     * @param viaPoint Location of the new via point
     */
    public void addViaPoint(Waypoint viaPoint) {
        // Via points keep insertion order, and duplicates are allowed.
        mViaPoints.add(viaPoint);
    }

    /**
     * Get all the intermediate points on the route
     *
     * @return List of Waypoints of the via points of the journey
     */
    public List<Waypoint> getViaPoints() {
        // Returns the live list, so changes made by the caller alter this plan directly.
        return mViaPoints;
    }

    /**
     * Sets the routing options to be used when calculating the route.
     *
     * @param routingOptions Routing options to be used. See RoutingOptions class.
     */
    public void setRoutingOptions(RoutingOptions routingOptions) {
        mRoutingOptions = routingOptions;
    }

    /**
     * Gets the routing options to be used when calculating the route.
     *
     * @return Routing options used. See RoutingOptions class.
     */
    public RoutingOptions getRoutingOptions() {
        return mRoutingOptions;
    }

    /**
     * The order must match the parcel constructor: start, destination, via points, then options.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mStart, flags);
        dest.writeParcelable(mDestination, flags);
        dest.writeTypedList(mViaPoints);
        dest.writeParcelable(mRoutingOptions, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
