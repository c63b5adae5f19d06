package com.brilabex.sdk.route;

import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;

import com.brilabex.sdk.BaseNativeParcelable;
import com.brilabex.sdk.context.BrilabexContext;
import com.brilabex.sdk.position.GeoBoundingBox;
import com.brilabex.sdk.utils.GenericListenerWrapper;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Represents a calculated route in a route plan.
 */
@SuppressWarnings("JniMissingFunction")
public class Route extends BaseNativeParcelable {

    /**
     * Prefix of the per-route preferences key; the suffix is the route's hashCode, so a route with
     * id 5 is stored under "routeData_155".
     */
    private static final String ROUTE_PARCEL_DATA = "routeData_";
    /**
     * Name of the preferences file that holds the marshalled route parcels.
     */
    private static final String ROUTE_DATA_PREFERENCES = "routeDataPreferences";

    /**
     * Callback for loading a road elements route representation.
     */
    public interface RoadElementsCallback {
        /**
         * Called when route representation was loaded
         * @param roadElements  list of RoadElement objects describing the route.
         */
        void onElementsLoaded(List<RoadElement> roadElements);
    }

    /**
     * Converter for creating Route from Parcel
     */
    public final static Parcelable.Creator<Route> CREATOR = new Parcelable.Creator<Route>() {
        @Override
        public Route createFromParcel(Parcel in) {
            return new Route(in);
        }

        @Override
        public Route[] newArray(int size) {
            return new Route[size];
        }
    };

    private final int mRouteId;
    private final List<RouteManeuver> mManeuvers;
    private final GeoBoundingBox mBoundingBox;
    private final List<Waypoint> mWaypoints;
    private final RoutingOptions mRoutingOptions;
    /**
     * Filled on the first successful getRoadElements call and reused afterwards. It stays null
     * until then, and a null list is what writeToParcel writes.
     */
    private List<RoadElement> mRoadElements = null;


    /**
     * The waypoints are wrapped in a read-only view rather than copied, so later changes to the
     * source list still show through. Maneuvers are kept as given.
     */
    private Route(int routeId, GeoBoundingBox boundingBox, RoutingOptions routingOptions, List<Waypoint> waypoints, List<RouteManeuver> maneuvers) {
        mRouteId = routeId;
        mManeuvers = maneuvers;
        mBoundingBox = boundingBox;
        mWaypoints = Collections.unmodifiableList(waypoints);
        mRoutingOptions = routingOptions;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Pass recycle as true only when
     * this constructor owns the parcel, as with the temporary one from loadRouteInfo.
     */
    private Route(Parcel in, boolean recycle) {
        mRouteId = in.readInt();

        mManeuvers = in.createTypedArrayList(RouteManeuver.CREATOR);
        mRoadElements = in.createTypedArrayList(RoadElement.CREATOR);
        mBoundingBox = in.readParcelable(GeoBoundingBox.class.getClassLoader());
        mRoutingOptions = in.readParcelable(RoutingOptions.class.getClassLoader());
        mWaypoints = in.createTypedArrayList(Waypoint.CREATOR);

        mIsValidParcelable = false;
        if (recycle) {
            in.recycle();
        }
    }

    /**
     * Gets the identifier of the route.
     * Two routes are considered equal if their identifiers are equal.
     *
     * @return Route identifier.
     */
    public int getRouteId() {
        return mRouteId;
    }

    /**
     * Retrieves bounding box of a route.
     *
     * @return Bounding box of the route.
     */
    public GeoBoundingBox getBoundingBox() {
        return mBoundingBox;
    }

    /**
     * Retrieves several characteristics of the route -- its length and
     * three different durations corresponding to various settings of the router.
     *
     * @return Set of route characteristics.
     */
    public RouteInfo getRouteInfo() {
        return GetRouteInfo();
    }

    /**
     * Gets the starting waypoint of the route.
     *
     * @return First waypoint of the route.
     */
    public Waypoint getStart() {
        // An empty waypoint list means there is no start, so this throws instead of returning
        // null.
        if (mWaypoints.isEmpty()) {
            throw new IllegalStateException("Invalid RouteStats. No starting point defined.");
        }

        return mWaypoints.get(0);
    }

    /**
     * Gets the last waypoint of the route.
     *
     * @return Last waypoint of the route.
     */
    public Waypoint getDestination() {
        // At least two waypoints are needed, so a single waypoint counts only as the start, never
        // as the destination.
        if (mWaypoints.size() <= 1) {
            throw new IllegalStateException("Invalid RouteStats. No destination point defined.");
        }

        return mWaypoints.get(mWaypoints.size() - 1);
    }

    /**
     * Gets all waypoints of the route. Includes the start, destination and all intermediate points.
     *
     * @return List of route waypoints.
     */
    public List<Waypoint> getWaypoints() {
        // A read-only view when built from waypoints, but the plain list from createTypedArrayList
        // when read from a parcel.
        return mWaypoints;
    }

    /**
     * Retrieves a set of routing options used to compute the route.
     *
     * @return Routing options of the route.
     */
    public RoutingOptions getRoutingOptions() {
        return mRoutingOptions;
    }

    /**
     * Provides the list of maneuvers for a route.
     *
     * @return List of maneuvers for a route.
     */
    public List<RouteManeuver> getManeuvers() {
        return mManeuvers;
    }

    /**
     * Gets the road elements covering the route. Road elements are returned in a callback.
     *
     * @param callback Route representation callback.
     */
    public void getRoadElements(RoadElementsCallback callback) {
        getRoadElements(callback, null);
    }

    /**
     * Gets the road elements covering the route. Road elements are returned in a callback.
     *
     * @param executor The Executor on which callback will be invoked.
     * @param callback Route representation callback.
     */
    public void getRoadElements(RoadElementsCallback callback, Executor executor) {
        // When the elements are already cached, the callback is still dispatched through the
        // wrapper and its executor, as on the native path.
        if (mRoadElements != null) {
            new GenericListenerWrapper<>(
                    callback::onElementsLoaded, executor)
                    .accept(mRoadElements);
            return;
        }
        // The cache is set only once the native result arrives, so calls made before then each
        // start their own native request.
        GetElements(new GenericListenerWrapper<>(roadElements -> {
            //Cache result
            mRoadElements = roadElements;
            callback.onElementsLoaded(roadElements);
        }, executor));
    }

    /**
     * Gets information on violation of avoids selected.
     *
     * @return Avoids violation information.
     */
    public RouteViolatedAvoidOptions getRouteViolatedAvoidOptions() {
        return GetRouteAvoidOptionsViolation();
    }

    /**
     * Creates a string containing brief serialization of the route in JSON format.
     *
     * @return String with JSON serialization of the route.
     */
    public String serializeToBriefJSON() {
        return SerializeToJSONString(false);
    }

    /**
     * Creates a string containing serialization of the route in JSON format (full).
     *
     * @return String containing JSON serialization of the route.
     */
    public String serializeToFullJSON() {
        return SerializeToJSONString(true);
    }

    /**
     * Creates a Route from a string containing full JSON serialization
     * of the route.
     *
     * @param fullJsonString Deserializable string in full JSON.
     * @return Route or null.
     */
    public static Route deserializeFromFullJSON(String fullJsonString) {
        return DeserializeFull(fullJsonString);
    }

    /**
     * Retrieves the ISO codes of all countries crossed by a route.
     *
     * @return List of ISO codes of all countries on the route.
     */
    public List<String> getTransitCountries() {
        // Arrays.asList returns a fixed-size list backed by the array, so add and remove throw.
        return Arrays.asList(GetTransitCountriesIsoCodes());
    }

    /**
     * Fires when the object is about to be garbage collected
     */
    @Override
    protected void finalize() throws Throwable {
        // super.finalize still runs even if releasing the native part throws.
        try {
            destroy();
        } finally {
            super.finalize();
        }
    }

    /**
     * Releases the native part of the route.
     */
    private void destroy() {
        Destroy();
    }

    /**
     * Gets description of route contents
     *
     * @return contents description
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Route)) {
            return false;
        }
        Route route = (Route) o;
        // Equality uses only the id; hashCode depends only on the id too, so the two stay
        // consistent.
        return mRouteId == route.mRouteId;

    }

    @Override
    public int hashCode() {
        // This value also serves as the preferences key in writeToParcel, so changing it orphans
        // stored entries. Routes with equal ids share one entry.
        return mRouteId * 31;
    }

    /**
     * Writes route data into parcel.
     * The data itself is stored in Android SharedPreferences, the parcel only gets its key.
     * @param dest parcel
     * @param flags
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Data goes into a temporary parcel; only the key ends up in dest.
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(mRouteId);
        parcel.writeTypedList(mManeuvers);
        parcel.writeTypedList(mRoadElements);
        parcel.writeParcelable(mBoundingBox, flags);
        parcel.writeParcelable(mRoutingOptions, flags);
        parcel.writeTypedList(mWaypoints);

        // The key is hashCode(), not the raw id; loadRouteInfo reads the same int back.
        saveRouteInfo(parcel, dest, this.hashCode());

        parcel.recycle();
    }

    /**
     * Reads route data from Android SharedPreferences using the key stored in the parcel.
     * @param in parcel
     */
    protected Route(Parcel in) {
        // loadRouteInfo is static, so it can run before the delegated constructor, which then
        // recycles the parcel it returns.
        this(loadRouteInfo(in), true);
    }

    /**
     * Saves the route data to preferences and writes its key into the destination parcel.
     *
     * @param source parcel with data to save in shared preferences
     * @param dest the parcel the key will be put into
     * @param key id to save/load the route from preferences
     */
    private static void saveRouteInfo(Parcel source, Parcel dest, int key) {
        byte[] bytes = source.marshall();

        SharedPreferences preferences = BrilabexContext.getInstance().getContext()
                .getSharedPreferences(ROUTE_DATA_PREFERENCES, 0);
        SharedPreferences.Editor editor = preferences.edit();

        // ByteBuffer defaults to big-endian, so every two bytes become one char; for example, 8
        // bytes give a 4-char string. loadRouteInfo reverses this with UTF-16BE.
        String data = ByteBuffer.wrap(bytes).asCharBuffer().toString();

        editor.putString(ROUTE_PARCEL_DATA + key, data);
        // apply updates the in-memory map at once and writes to disk in the background, so a read
        // in the same process right after sees the data.
        editor.apply();

        //put route id into parcel to get it back from preferences while loading
        dest.writeInt(key);
    }

    /**
     * Loads route data from preferences into a new parcel positioned at its start.
     *
     * @param source parcel with route id to load route from preferences
     * @return parcel with route data loaded
     */
    private static Parcel loadRouteInfo(Parcel source) {
        // This is the key written by saveRouteInfo, i.e. the route's hashCode.
        int id = source.readInt();
        Parcel tmp = Parcel.obtain();
        SharedPreferences preferences = BrilabexContext.getInstance().getContext()
                .getSharedPreferences(ROUTE_DATA_PREFERENCES, 0);
        String data = preferences.getString(ROUTE_PARCEL_DATA + id, "");

        // UTF-16BE turns each char back into its two big-endian bytes, undoing the CharBuffer view
        // used when saving.
        byte[] bytes = data.getBytes(Charset.forName("UTF-16BE"));
        tmp.unmarshall(bytes, 0, bytes.length);
        // unmarshall leaves the position at the end; it is reset so the constructor reads from the
        // first field.
        tmp.setDataPosition(0);

        return tmp;
    }

    /*
    ######################################################################
    ##                                                                  ##
    ##                           NATIVE API                             ##
    ##                                                                  ##
    ######################################################################
    */
    private native RouteInfo GetRouteInfo();

    private native void Destroy();

    @SuppressWarnings("unused")
    private native void GetElements(GenericListenerWrapper<List<RoadElement>> listener);

    private native RouteViolatedAvoidOptions GetRouteAvoidOptionsViolation();

    private native String[] GetTransitCountriesIsoCodes();

    private native String SerializeToJSONString(boolean full);

    private static native Route DeserializeFull(String fullJsonString);
}
