package com.brilabex.sdk.route;

import androidx.core.util.Pair;

import com.brilabex.sdk.NativeMethodsReceiver;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Main class for computing the route between two points. It also contains few helpful methods for changing ITF
 * routes to the JSON format and for recalculating estimated arrival values according to traffic information.
 */
public class Router extends NativeMethodsReceiver {
    /**
     * Native handle from Initialize, passed to every native call. 0 means destroyed.
     */
    private long mNativeRef;
    /**
     * Keyed by the compute id the native side returns. The paired Router is always this instance.
     * Callbacks use it to ignore ids that are not tracked.
     */
    private Map<Long, Pair<RouteComputeListener, Router>> mComputeListeners;

    /**
     * Constructor for {@link Router} class. Initializes Router instance.
     */
    Router() {
        mNativeRef = Initialize();
    }

    /**
     * Deinitializes Router instance. If destroy was already called or created instance was never initialized,
     * function will do nothing.
     */
    public synchronized void destroy() {
        // The zero check means Destroy runs at most once per handle. Later calls to destroy or
        // finalize do nothing.
        if (mNativeRef != 0) {
            Destroy(mNativeRef);
        }
        mNativeRef = 0;
    }

    /**
     * Finalize method being called by garbage collector. Values are deinitialized properly.
     */
    @Override
    protected void finalize() throws Throwable {
        // Releases the native handle even if destroy was never called. super.finalize runs in
        // finally, so it still runs if destroy throws.
        try {
            destroy();
        } finally {
            super.finalize();
        }
    }

    /**
     * Computes route from {@link RoutePlan}. Result is returned via listener.
     * Router must receive valid {@link RoutePlan} containing valid {@link RoutingOptions} to calculate route.
     * {@link RoutePlan#getStart()} must contain valid position and {@link RoutePlan#getDestination()} must
     * contain valid destination or compute will fail.
     *
     * @param routePlan Object containing information which are needed to calculate route.
     * @param listener  Listener used for returning result of route computation.
     * @see RouteComputeListener
     */
    public void computeRoute(RoutePlan routePlan, RouteComputeListener listener) {
        // Missing input is reported through the listener on the caller's thread, and nothing is
        // registered. The listener must be non-null here.
        if (routePlan == null || routePlan.getStart() == null || routePlan.getDestination() == null) {
            listener.onComputeError(this, routePlan == null ? RouteComputeError.PathNotFound
                    : routePlan.getStart() == null ? RouteComputeError.WrongFromPoint : RouteComputeError.UnreachableTarget);
            return;
        }

        // An empty via-point list becomes a zero-length array.
        long computeId = this.ComputeRoute(mNativeRef, routePlan.getStart(), routePlan.getViaPoints().toArray(new Waypoint[0]),
                routePlan.getDestination(), routePlan.getRoutingOptions());

        if (mComputeListeners == null) {
            mComputeListeners = Collections.synchronizedMap(new HashMap<Long, Pair<RouteComputeListener, Router>>());
        }
        // The id is stored before the listener is registered. All later callbacks for this
        // computation are matched by this id.
        mComputeListeners.put(computeId, Pair.create(listener, this));
        register(RouteComputeListener.class, listener);
    }

    /**
     * Computes route from json request. Result is returned via listener.
     *
     * @param json     JSON encoded RoutePlan, RouteOptions, etc...
     * @param listener Called on progress update.
     */
    public void computeRouteFromJSONString(String json, RouteComputeListener listener) {
        long computeId = this.ComputeRouteFromJSONString(mNativeRef, json);

        if (mComputeListeners == null) {
            mComputeListeners = Collections.synchronizedMap(new HashMap<Long, Pair<RouteComputeListener, Router>>());
        }
        mComputeListeners.put(computeId, Pair.create(listener, this));
        register(RouteComputeListener.class, listener);
    }

    /**
     * Creates a list of waypoints from a JSON request.
     *
     * @param json RoutePlan, RouteOptions, etc... JSON
     */
    public List<Waypoint> createRoutePlanFromJSONString(String json) {
        return CreateRoutePlanFromJSONString(mNativeRef, json);
    }

    /**
     * Translates an ITF route(gzip format) to JSON.
     *
     * @param itfEncoded ITF route in GZIP format.
     */
    @Deprecated
    public String createBriefJSONFromITF(String itfEncoded) {
        return CreateBriefJSONFromITF(mNativeRef, itfEncoded);
    }

    /**
     * Calculates new arrival time values on route according to new traffic information.
     * There are several types of recomputing {@link RecomputeType}
     *
     * @param route    Route object from previous calculation.
     * @param listener Called on progress update.
     */
    public void recomputeRoute(Route route, RouteComputeListener listener) {
        // The route must be non-null. Its own routing options are reused for the recompute.
        long computeId = this.RecomputeRoute(mNativeRef, route, route.getRoutingOptions());

        if (mComputeListeners == null) {
            mComputeListeners = Collections.synchronizedMap(new HashMap<Long, Pair<RouteComputeListener, Router>>());
        }
        mComputeListeners.put(computeId, Pair.create(listener, this));
        register(RouteComputeListener.class, listener);
    }

    /**
     * Computes ETA for provided positions. Positions must be located on route.
     *
     * @param route     Route to compute ETAs from.
     * @param positions List of positions to compute durations from.
     * @param listener  Called on progress update.
     */
    public void computeNextDurations(Route route, List<Long> positions, RouteDurationListener listener) {
        // Copies into a primitive array. Unboxing a null element throws NullPointerException, so
        // positions must not contain null.
        long[] positionsArr = new long[positions.size()];
        for (int i = 0; i < positions.size(); ++i) {
            positionsArr[i] = positions.get(i);
        }

        this.ComputeNextDurations(mNativeRef, route, positionsArr);
        // No compute id is kept for durations. The listener is one-shot and is removed in
        // onRouteDurations.
        register(RouteDurationListener.class, listener);
    }

    /**
     * Cancels computing current route.
     */
    public void cancelCompute() {
        this.CancelCompute(mNativeRef);
    }

    private native long Initialize();
    private native void Destroy(long nativeRef);
    private native long ComputeRoute(long nativeRef, Waypoint from, Waypoint[] through, Waypoint to, RoutingOptions routingOptions);
    private native long ComputeRouteFromJSONString(long nativeRef, String json);
    private native List<Waypoint> CreateRoutePlanFromJSONString(long nativeRef, String json);
    private native String CreateBriefJSONFromITF(long nativeRef, String itfEncoded);
    private native long RecomputeRoute(long nativeRef, Route route, RoutingOptions options);
    private native void ComputeNextDurations(long nativeRef, Route route, long[] positions);
    private native void CancelCompute(long nativeRef);

    /* Recompute type for {@link Router#recomputeRoute(Route, RouteComputeListener) recomputeRoute} */
    @Retention(RetentionPolicy.CLASS)
    public @interface RecomputeType {
        /**
         * Values delivered to onRecomputeFinished.
         */
        int None     = 0;
        int Partial  = 1;
        int Full     = 2;
    }

    /* Error type for {@link RouteComputeListener#onComputeError(Router, int) onComputeError} */
    @Retention(RetentionPolicy.CLASS)
    public @interface RouteComputeError {
        /**
         * Codes come from the native side. 3, 4 and 12 are also produced in Java by computeRoute.
         */
        int UnspecifiedFault         = 1;
        int UserCanceled             = 2;
        int WrongFromPoint           = 3;
        int UnreachableTarget        = 4;
        int NoComputeCanBeCalled     = 5;
        int CouldNotRetrieveSavedRoute = 6;
        int AlternativeRejected      = 7;
        int NoLicense                = 8;
        int FrontEmpty               = 9;
        int PathReconstructFailed    = 10;
        int PathConstructFailed      = 11;
        int PathNotFound             = 12;
        int OnlineServiceError       = 13;
        int OnlineServiceNotAvailable= 14;
        int OnlineServiceWrongResponse=15;
        int OnlineServiceTimeout     = 16;
        int MapNotAvailable          = 17;
        int InvalidSelection         = 18;
        int SelectionOutsideOfMap    = 19;
    }

    /**
     * Called from native code. callMethod runs the lambda once per registered
     * RouteComputeListener. The guard passes only the listener that started computeId.
     */
    private void onProgressUpdate(int progress, long arrivalTime, long computeId) {
        this.callMethod(RouteComputeListener.class, (listener, iterator) -> {
            if (mComputeListeners != null && mComputeListeners.get(computeId) != null
                    && mComputeListeners.get(computeId).first == listener) {
                // Passes the Router stored with the id rather than the listener's own.
                listener.onProgress(mComputeListeners.get(computeId).second, progress, arrivalTime);
            }
        });
    }

    private void onComputeStarted(long computeId) {
        this.callMethod(RouteComputeListener.class, (listener, iterator) -> {
            if (mComputeListeners != null && mComputeListeners.get(computeId) != null
                    && mComputeListeners.get(computeId).first == listener) {
                listener.onComputeStarted(mComputeListeners.get(computeId).second);
            }
        });
    }

    private void onPrimaryComputeFinished(Route primaryRoute, long computeId) {
        this.callMethod(RouteComputeListener.class, (listener, iterator) -> {
            if (mComputeListeners != null && mComputeListeners.get(computeId) != null
                    && mComputeListeners.get(computeId).first == listener) {
                listener.onPrimaryComputeFinished(mComputeListeners.get(computeId).second, primaryRoute);
            }
        });
    }

    private void onAlternativeComputeFinished(Route alternativeRoute, long computeId) {
        this.callMethod(RouteComputeListener.class, (listener, iterator) -> {
            if (mComputeListeners != null && mComputeListeners.get(computeId) != null
                    && mComputeListeners.get(computeId).first == listener) {
                listener.onAlternativeComputeFinished(mComputeListeners.get(computeId).second, alternativeRoute);
            }
        });
    }

    /**
     * Terminal event: after the callback, the listener is unregistered and the id dropped. Later
     * events for this id are then ignored. Because the id is removed inside the loop, later
     * listeners in the same pass fail the guard.
     */
    private void onComputeFinished(long computeId) {
        this.callMethod(RouteComputeListener.class, (listener, iterator) -> {
            if (mComputeListeners != null && mComputeListeners.get(computeId) != null
                    && mComputeListeners.get(computeId).first == listener) {
                listener.onComputeFinished(mComputeListeners.get(computeId).second);
                iterator.remove();
                mComputeListeners.remove(computeId);
            }
        });
    }

    /**
     * Not filtered by compute id; every registered listener is called.
     */
    private void onRecomputeStarted() {
        this.callMethod(RouteComputeListener.class, (listener, iterator) -> listener.onRecomputeStarted());
    }

    /**
     * Not filtered by compute id; every registered listener is called.
     */
    private void onRecomputeFinished(Route route, @RecomputeType int recomputeType) {
       this.callMethod(RouteComputeListener.class, (listener, iterator) -> listener.onRecomputeFinished(route, recomputeType));
    }

    /**
     * Terminal like onComputeFinished: the callback runs first, then unregistering and dropping
     * the id.
     */
    private void onComputeError(@RouteComputeError int errorCode, long computeId) {
        this.callMethod(RouteComputeListener.class, (listener, iterator) -> {
            if (mComputeListeners != null && mComputeListeners.get(computeId) != null
                    && mComputeListeners.get(computeId).first == listener) {
                listener.onComputeError(mComputeListeners.get(computeId).second, errorCode);
                iterator.remove();
                mComputeListeners.remove(computeId);
            }
        });
    }

    /**
     * Each duration listener is removed right after its call, so each registration receives at
     * most one result.
     */
    private void onRouteDurations(Route route, List<Integer> arrivalTimes) {
        this.callMethod(RouteDurationListener.class, (listener, iterator) -> {
            listener.onRouteDurations(route, arrivalTimes);
            iterator.remove();
        });
    }

    /**
     * Interface definition for a callback to receive information about computing new route.
     */
    public interface RouteComputeListener extends NativeListener {
        /**
         * Called once route computation started.
         */
        void onComputeStarted(Router routerGeneral);

        /**
         * Called while route computation is in progress.
         */
        void onProgress(Router routerGeneral, int computedDistance, long eta);

        /**
         * Called once the computation of a primary route succeeded.
         */
        void onPrimaryComputeFinished(Router routerGeneral, Route route);

        /**
         * Called once the computation of an alternative route succeeded.
         */
        void onAlternativeComputeFinished(Router routerGeneral, Route route);

        /**
         * Called when computing the route is over.
         */
        void onComputeFinished(Router routerGeneral);

        /**
         * Called when online route recompute start.
         */
        void onRecomputeStarted();

        /**
         * Called once the routes were recomputed calling {@link Router#recomputeRoute(Route, RouteComputeListener) recomputeRoute(Route, RouteComputeListener)}.
         */
        void onRecomputeFinished(Route route, @Router.RecomputeType int recomputeType);

        /**
         * Called if there is an error during computing route.
         *
         * @param error General error.
         */
        void onComputeError(Router routerGeneral, @RouteComputeError int error);
    }

    /**
     * A simple adapter implementation of {@link RouteComputeListener RouteComputeListener}.
     */
    public static abstract class RouteComputeAdapter implements RouteComputeListener {
        /**
         * Every method here has an empty body, so subclasses override only the callbacks they
         * need.
         */
        @Override
        public void onComputeStarted(Router routerGeneral) {
        }

        @Override
        public void onProgress(Router routerGeneral, int computedDistance, long eta) {}

        @Override
        public void onPrimaryComputeFinished(Router routerGeneral, Route route) {}

        @Override
        public void onAlternativeComputeFinished(Router routerGeneral, Route route) {}

        @Override
        public void onComputeFinished(Router routerGeneral) {
        }

        @Override
        public void onRecomputeStarted() {}

        @Override
        public void onRecomputeFinished(Route route, @RecomputeType int recomputeType) {
        }

        @Override
        public void onComputeError(Router routerGeneral, @RouteComputeError int error) {}
    }

    /**
     * Interface definition for a callback to receive computed route durations.
     */
    public interface RouteDurationListener extends NativeListener {
        /**
         * Called once ETA is computed.
         */
        void onRouteDurations(Route route, List<Integer> arrivalTimes);
    }
}
