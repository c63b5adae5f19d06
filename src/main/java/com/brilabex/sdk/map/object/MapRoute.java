package com.brilabex.sdk.map.object;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.brilabex.sdk.map.object.data.RouteData;
import com.brilabex.sdk.route.Route;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Representation of route object which holds all
 * necessary data which MapView needs to draw the route itself.
 * You cannot instantiate this class directly. Use builders
 * to create new instance. {@link RouteData.Builder} to create a new
 * route object.
 */
public class MapRoute extends MapObject<RouteData> {

    /**
     * Routes objects available to show on the map to indicate
     * what kind of the routes they are.
     */
    @Retention(RetentionPolicy.CLASS)
    @IntDef({RouteType.Primary, RouteType.Alternative, RouteType.Custom})
    public @interface RouteType {
        /**
         * Primary route
         */
        int Primary = 0;
        /**
         * Alternative route
         */
        int Alternative = 1;
        /**
         * Custom route
         */
        int Custom = 2;
    }

    public static final Parcelable.Creator<MapRoute> CREATOR = new Parcelable.Creator<MapRoute>() {
        @Override
        public MapRoute createFromParcel(Parcel source) {
            return new MapRoute(source);
        }

        @Override
        public MapRoute[] newArray(int size) {
            return new MapRoute[size];
        }
    };

    /**
     * Creates a builder for a {@link RouteData} instance to create a new {@link MapRoute}.
     *
     * @param route route
     * @return builder for {@link RouteData}
     */
    public static RouteData.Builder from(@NonNull Route route) {
        // The route is required and handed to the builder together with the constructor that makes
        // the MapRoute.
        return new RouteData.Builder(route, MapRoute::new);
    }

    private MapRoute(RouteData data) {
        super(data, MapObjectType.Route, 0, 0);
    }

    protected MapRoute(Parcel in) {
        super(in);
    }

    @Override
    public String toString() {
        return "MapRoute{" +
                "mType=" + getData().getRouteType() +
                ", mRouteId=" + getData().getRoute().getRouteId() +
                '}';
    }
}
