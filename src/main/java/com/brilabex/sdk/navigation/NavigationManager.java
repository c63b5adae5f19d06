package com.brilabex.sdk.navigation;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brilabex.sdk.NativeMethodsReceiver;
import com.brilabex.sdk.navigation.routeeventnotifications.BetterRouteInfo;
import com.brilabex.sdk.navigation.routeeventnotifications.DirectionInfo;
import com.brilabex.sdk.navigation.routeeventnotifications.HighwayExitInfo;
import com.brilabex.sdk.navigation.routeeventnotifications.IncidentInfo;
import com.brilabex.sdk.navigation.routeeventnotifications.LaneInfo;
import com.brilabex.sdk.navigation.routeeventnotifications.PlaceInfo;
import com.brilabex.sdk.navigation.routeeventnotifications.RailwayCrossingInfo;
import com.brilabex.sdk.navigation.routeeventnotifications.SharpCurveInfo;
import com.brilabex.sdk.navigation.routeeventnotifications.SignpostInfo;
import com.brilabex.sdk.navigation.routeeventnotifications.SpeedLimitInfo;
import com.brilabex.sdk.navigation.traffic.TrafficNotification;
import com.brilabex.sdk.route.Route;
import com.brilabex.sdk.route.Waypoint;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p> Class for controlling a navigation in a current {@link Route}. Allows to receive
 * different notifications (e.g. approaching a railway crossing or speed limit information)
 * and provides various information about a current route progress.
 * </p>
 * <p>
 * Should not be instantiated directly.
 * </p>
 */
public class NavigationManager extends NativeMethodsReceiver
{
    /**
     * <p> Interface definition for object receiving event about traffic.</p>
     */
    public interface OnTrafficChangedListener extends NativeListener
    {
        /**
         * <p>Called when new traffic information is available.</p>
         *
         * @param notification Notification with route traffic information.
         */
        void onTrafficChanged(TrafficNotification notification);
    }

    /**
     * <p>Interface definition for object receiving event about incident.</p>
     */
    public interface OnIncidentChangedListener extends NativeListener
    {
        /**
         * <p>Called when new incident information is available.</p>
         *
         * @param notification Incident information.
         */
        void onIncidentChanged(IncidentInfo notification);
    }

    /**
     * <p>Interface definition for object receiving event about route recompute progress.</p>
     */
    public interface OnRouteRecomputeProgressListener extends NativeListener
    {
        /**
         * <p>Called after progress changed.</p>
         *
         * @param percent Progress of the recompute route in percents.
         * @param status Status of route recomputing.
         */
        void onRouteRecomputeProgress(Integer percent, int status);
    }

    /**
     * <p>Interface definition for object receiving event about changed route.</p>
     */
    public interface OnRouteChangedListener extends NativeListener
    {
        /**
         * <p>Called when route is changed.</p>
         *
         * @param route New route that was activated for navigation.
         * @param updateStatus Status of set route to navigation update response.
         */
        void onRouteChanged(@Nullable Route route, @RouteUpdateStatus int updateStatus);
    }

    /**
     * Package-private marker for listeners whose native stream is switched by a NotifType; only
     * these types go through addRouteEventListener and setAudioListener.
     */
    interface RouteEventNotificationListener extends NativeListener
    {
    }

    /**
     * <p>Interface definition for object receiving direction notification.</p>
     */
    public interface OnDirectionListener extends RouteEventNotificationListener
    {
        /**
         * <p>Called when direction information changed.</p>
         *
         * @param directionInfo Direction information.
         */
        void onDirectionInfoChanged(@Nullable DirectionInfo directionInfo);
    }

    /**
     * <p>Interface definition for object receiving speed limits notification.</p>
     */
    public interface OnSpeedLimitListener extends RouteEventNotificationListener
    {
        /**
         * <p>Called when speed limit information changed.</p>
         *
         * @param speedLimitInfo Speed limit information.
         */
        void onSpeedLimitInfoChanged(@Nullable SpeedLimitInfo speedLimitInfo);
    }

    /**
     * <p>Interface definition for object receiving signposts notification.</p>
     */
    public interface OnSignpostListener extends RouteEventNotificationListener
    {
        /**
         * <p>Called when signposts information changed.</p>
         *
         * @param signposts Signpost information.
         */
        void onSignpostChanged(@Nullable List<SignpostInfo> signposts);
    }

    /**
     * <p>Interface definition for object receiving incident notification.</p>
     */
    public interface OnIncidentListener extends RouteEventNotificationListener
    {
        /**
         * <p>Called when incident information changed.</p>
         *
         * @param incidentInfo Incident information.
         */
        void onIncidentInfoChanged(@Nullable IncidentInfo incidentInfo);
    }

    /**
     * <p>Interface definition for object receiving notification about approaching a railroad crossing and its state.</p>
     */
    public interface OnRailwayCrossingListener extends RouteEventNotificationListener
    {
        /**
         * <p>Called when information about railway crossing is changed.</p>
         *
         * @param railwayCrossingInfo Railway crossing information.
         */
        void onRailwayCrossingInfoChanged(@Nullable RailwayCrossingInfo railwayCrossingInfo);
    }

    /**
     * <p>Interface definition for object receiving notification about approaching sharp curve warning.</p>
     */
    public interface OnSharpCurveListener extends RouteEventNotificationListener
    {
        /**
         * <p>Called when information about sharp curve is changed.</p>
         *
         * @param sharpCurveInfo Sharp curve information.
         */
        void onSharpCurveInfoChanged(@Nullable SharpCurveInfo sharpCurveInfo);
    }

    /**
     * <p>Interface definition for object receiving notification about highway exit.</p>
     */
    public interface OnHighwayExitListener extends RouteEventNotificationListener
    {
        /**
         * <p>Called when highway exit information changed.</p>
         *
         * @param highwayExitInfos Highway exits information.
         */
        void onHighwayExitInfoChanged(@Nullable List<HighwayExitInfo> highwayExitInfos);
    }

    /**
     * <p>Interface definition for object receiving notification about approaching a waypoint.</p>
     */
    public interface OnWaypointPassListener extends RouteEventNotificationListener
    {
        /**
         * <p>Called when waypoint is passed.</p>
         *
         * @param waypoint Passed waypoint.
         */
        void onWaypointPassed(@NonNull Waypoint waypoint);

        /**
         * <p>Called when destination is reached.</p>
         */
        void onFinishReached();
    }

    /**
     * <p>Interface definition for object receiving information about changed lane.</p>
     */
    public interface OnLaneListener extends RouteEventNotificationListener
    {
        /**
         * Called when next lane information changes; laneInfo is declared non-null.
         */
        void onLaneInfoChanged(@NonNull LaneInfo laneInfo);
    }

    /**
     * <p>Interface definition for object receiving information about changed place.</p>
     */
    public interface OnPlaceListener extends RouteEventNotificationListener
    {
        /**
         * Called when information about places near the route changes; the list is declared
         * non-null.
         */
        void onPlaceInfoChanged(@NonNull List<PlaceInfo> placeInfo);
    }

    /**
     * <p>Interface definition for object receiving information about better route.</p>
     */
    public interface OnBetterRouteListener extends NativeListener
    {
        /**
         * Called when a better route is found. This interface is not a
         * RouteEventNotificationListener. Suggestions are enabled natively while this listener or
         * an audio better-route listener is set.
         */
        void onBetterRouteFound(@NonNull BetterRouteInfo betterRouteInfo);
    }

    /**
     * Maps each listener interface to the NotifType given to the native Start, Stop and
     * NotifyWithLastValue calls. Every type passed to addRouteEventListener,
     * removeRouteEventListener or setAudioListener needs an entry here. A missing key yields null,
     * and unboxing that to int throws NullPointerException. Waypoint, traffic, route and
     * better-route listeners have no entry and never reach those calls.
     */
    private static Map<Class, Integer> sNotifTypes = new HashMap<Class, Integer>()
    {
        {
            put(OnSpeedLimitListener.class, NotifType.SpeedLimit);
            put(OnLaneListener.class, NotifType.Lane);
            put(OnSignpostListener.class, NotifType.Signpost);
            put(OnRailwayCrossingListener.class, NotifType.RailwayCrossing);
            put(OnSharpCurveListener.class, NotifType.SharpCurve);
            put(OnPlaceListener.class, NotifType.Place);
            put(OnDirectionListener.class, NotifType.Direction);
            // Audio instructions have no route event listener, so the audio interface itself is
            // the key.
            put(AudioInstructionListener.class, NotifType.AudioInstruction);
            put(OnIncidentListener.class, NotifType.Incident);
            put(OnHighwayExitListener.class, NotifType.HighwayExit);
        }
    };

    /**
     * Holds at most one audio listener per notification type, keyed by the hash of a class name; a
     * second put replaces the first. Keys are the route event listener interfaces, e.g.
     * OnSpeedLimitListener, so addRouteEventListener and removeRouteEventListener can find the
     * entry from their own type argument. Only the audio instruction entry is keyed by
     * AudioInstructionListener.
     */
    private SparseArray<AudioEventListener> mAudioListeners = new SparseArray<>();

    /**
     * Package-private, so code outside this package cannot create instances.
     */
    NavigationManager()
    {
        Initialize(); // construct native object
    }

    /**
     * <p>Passes a route to a NavigationManager for navigation.</p>
     *
     * @param route Route for guidance.
     *
     * @return <b>true</b> if a route can be activated for navigation, <b>false</b> otherwise.
     */
    public boolean setRouteForNavigation(Route route)
    {
        return SetRouteForNavigation(route);
    }

    /**
     * <p>Returns a route that is currently active for navigation. </p>
     *
     * <p>If some parameters of the route are updated, new values can be passed to the navigation via
     * {@link com.brilabex.sdk.navigation.NavigationManager#setRouteForNavigation}.</p>
     *
     * @return Route that is active for navigation.
     */
    @Nullable
    public Route getCurrentRoute()
    {
        return GetCurrentRoute();
    }

    /**
     * <p>Returns waypoints of a current route.</p>
     *
     * @return List<Waypoint> Waypoints of a current route.
     */
    @NonNull
    public List<Waypoint> getCurrentRouteWaypoints()
    {
        return GetCurrentRouteWaypoints();
    }

    /**
     * Stops navigation.
     */
    public void stopNavigation()
    {
        StopNavigation();
    }

    /**
     * <p>Returns information about current route progress.</p>
     *
     * @return RouteProgress progress with details, may return <b>null</b>.
     */
    @Nullable
    public RouteProgress getRouteProgress()
    {
        return GetRouteProgress();
    }

    /**
     * <p>Replays the last audio instruction.</p>
     */
    public void replayLastAudioInstruction()
    {
        ReplayLastAudioInstruction();
    }

    /**
     * Add listener for direction information
     * @param listener
     */
    public void addOnDirectionListener(@NonNull OnDirectionListener listener)
    {
        addRouteEventListener(OnDirectionListener.class, listener);
    }

    /**
     * Remove listener for direction information
     * @param listener
     */
    public void removeOnDirectionListener(@NonNull OnDirectionListener listener)
    {
        removeRouteEventListener(OnDirectionListener.class, listener);
    }

    /**
     * Add listener for speed limit information
     * @param listener
     */
    public void addOnSpeedLimitListener(@NonNull OnSpeedLimitListener listener)
    {
        addRouteEventListener(OnSpeedLimitListener.class, listener);
    }

    /**
     * Remove listener for speed limit information
     * @param listener
     */
    public void removeOnSpeedLimitListener(@NonNull OnSpeedLimitListener listener)
    {
        removeRouteEventListener(OnSpeedLimitListener.class, listener);
    }

    /**
     * Add listener for signpost information
     * @param listener
     */
    public void addOnSignpostListener(@NonNull OnSignpostListener listener)
    {
        addRouteEventListener(OnSignpostListener.class, listener);
    }

    /**
     * Remove listener for signpost information
     * @param listener
     */
    public void removeOnSignpostListener(@NonNull OnSignpostListener listener)
    {
        removeRouteEventListener(OnSignpostListener.class, listener);
    }

    /**
     * Add listener for incident information
     * @param listener
     */
    public void addOnIncidentListener(@NonNull OnIncidentListener listener)
    {
        addRouteEventListener(OnIncidentListener.class, listener);
    }

    /**
     * Remove listener for incident information
     * @param listener
     */
    public void removeOnIncidentListener(@NonNull OnIncidentListener listener)
    {
        removeRouteEventListener(OnIncidentListener.class, listener);
    }

    /**
     * Add listener for railway crossing information
     * @param listener
     */
    public void addOnRailwayCrossingListener(@NonNull OnRailwayCrossingListener listener)
    {
        addRouteEventListener(OnRailwayCrossingListener.class, listener);
    }

    /**
     * Remove listener for railway crossing information
     * @param listener
     */
    public void removeOnRailwayCrossingListener(@NonNull OnRailwayCrossingListener listener)
    {
        removeRouteEventListener(OnRailwayCrossingListener.class, listener);
    }

    /**
     * Add listener for sharp curve information
     * @param listener
     */
    public void addOnSharpCurveListener(@NonNull OnSharpCurveListener listener)
    {
        addRouteEventListener(OnSharpCurveListener.class, listener);
    }

    /**
     * Remove listener for sharp curve information
     * @param listener
     */
    public void removeOnSharpCurveListener(@NonNull OnSharpCurveListener listener)
    {
        removeRouteEventListener(OnSharpCurveListener.class, listener);
    }

    /**
     * Add listener for highway exit information
     * @param listener
     */
    public void addOnHighwayExitListener(@NonNull OnHighwayExitListener listener)
    {
        addRouteEventListener(OnHighwayExitListener.class, listener);
    }

    /**
     * Remove listener for highway exit information
     * @param listener
     */
    public void removeOnHighwayExitListener(@NonNull OnHighwayExitListener listener)
    {
        removeRouteEventListener(OnHighwayExitListener.class, listener);
    }

    /**
     * Add listener for passed waypoint
     * @param listener
     */
    public void addOnWaypointPassListener(@NonNull OnWaypointPassListener listener)
    {
        addWaypoinPassListener(listener);
    }

    /**
     * Remove listener for passed waypoint
     * @param listener
     */
    public void removeOnWaypointPassListener(@NonNull OnWaypointPassListener listener)
    {
        removeWaypoinPassListener(listener);
    }

    /**
     * Add listener for next lane information
     * @param listener
     */
    public void addOnLaneListener(@NonNull OnLaneListener listener)
    {
        addRouteEventListener(OnLaneListener.class, listener);
    }

    /**
     * Remove listener for next lane information
     * @param listener
     */
    public void removeOnLaneListener(@NonNull OnLaneListener listener)
    {
        removeRouteEventListener(OnLaneListener.class, listener);
    }

    /**
     * Add listener for current route information
     * @param listener
     */
    public void addOnRouteChangedListener(@NonNull OnRouteChangedListener listener)
    {
        register(OnRouteChangedListener.class, listener);
    }

    /**
     * Remove listener for current route information
     * @param listener
     */
    public void removeOnRouteChangedListener(@NonNull OnRouteChangedListener listener)
    {
        unregister(OnRouteChangedListener.class, listener);
    }

    /**
     * Add listener for route recomputing progress information
     * @param listener
     */
    public void addOnRouteRecomputeProgressListener(@NonNull OnRouteRecomputeProgressListener listener)
    {
        register(OnRouteRecomputeProgressListener.class, listener);
    }

    /**
     * Remove listener for route recomputing progress information
     * @param listener
     */
    public void removeOnRouteRecomputeProgressListener(@NonNull OnRouteRecomputeProgressListener listener)
    {
        unregister(OnRouteRecomputeProgressListener.class, listener);
    }

    /**
     * <p>Add listener for traffic changed information. </p>
     *
     * @param listener Listener for traffic notification information.
     */
    public void addOnTrafficChangedListener(@NonNull OnTrafficChangedListener listener)
    {
        register(OnTrafficChangedListener.class, listener);
    }

    /**
     * Remove listener for traffic changed information
     * @param listener
     */
    public void removeOnTrafficChangedListener(@NonNull OnTrafficChangedListener listener)
    {
        unregister(OnTrafficChangedListener.class, listener);
    }

    /**
     * Add listener for better route information
     * @param listener
     */
    public void addOnBetterRouteListener(@NonNull OnBetterRouteListener listener)
    {
        addBetterRouteListener(listener);
    }

    /**
     * Remove listener for better route information
     * @param listener
     */
    public void removeOnBetterRouteListener(@NonNull OnBetterRouteListener listener)
    {
        removeBetterRouteListener(listener);
    }

    /**
     * Add listener for place near of route information
     * @param listener
     */
    public void addOnPlaceListener(@NonNull OnPlaceListener listener)
    {
        addRouteEventListener(OnPlaceListener.class, listener);
    }

    /**
     * Remove listener for place near of route information
     * @param listener
     */
    public void removeOnPlaceListener(@NonNull OnPlaceListener listener)
    {
        removeRouteEventListener(OnPlaceListener.class, listener);
    }

    /**
     * Get settings for notification settings type
     * @param notificationType Settings type: 1 place, 2 direction, 3 speed limit, 4 incident, 5 railway crossing.
     * @return Settings object for the given type, generic settings for any other value.
     * @hide
     */
    public static RouteEventNotificationsSettings getSettings(int notificationType)
    {
        // These codes have their own numbering and are not NotifType values: 3 here means speed
        // limit while NotifType.SpeedLimit is 0. Every call returns a new settings object.
        switch (notificationType)
        {
            case RouteEventNotificationsSettings.Type.PLACE:
                return new RouteEventNotificationsSettings.Place();
            case RouteEventNotificationsSettings.Type.DIRECTION:
                return new RouteEventNotificationsSettings.Direction();
            case RouteEventNotificationsSettings.Type.SPEED_LIMIT:
                return new RouteEventNotificationsSettings.SpeedLimit();
            case RouteEventNotificationsSettings.Type.INCIDENT:
                return new RouteEventNotificationsSettings.Incident();
            case RouteEventNotificationsSettings.Type.RAILWAY_CROSSING:
                return new RouteEventNotificationsSettings.RailwayCrossing();
            // Any other code, including 0 and negatives, yields the generic settings rather than
            // an error.
            default:
                return new RouteEventNotificationsSettings();
        }
    }

    /**
     * A native stream of one type is shared by the regular listeners and the single audio listener
     * of that type. It is started when the first of them appears and stopped when the last one
     * goes. This method handles the audio side; addRouteEventListener and removeRouteEventListener
     * handle the regular side.
     */
    synchronized <T extends RouteEventNotificationListener, S extends AudioEventListener> void setAudioListener(Class<T> type, S listener)
    {
        if(listener == null)
        {
            // Stop only when no regular listener is left; otherwise they still need the stream.
            if(getListeners(type).isEmpty())
            {
                StopNotification(sNotifTypes.get(type));
            }
            mAudioListeners.remove(type.getName().hashCode());
        }
        else
        {
            // Start only when no regular listener has started it already. Setting a second audio
            // listener while no regular listener is present repeats the start call.
            if(getListeners(type).isEmpty())
            {
                StartNotification(sNotifTypes.get(type));
            }
            mAudioListeners.put(type.getName().hashCode(), listener);
        }
    }

    public synchronized void setAudioRailwayCrossingListener(AudioRailwayCrossingListener listener)
    {
        setAudioListener(OnRailwayCrossingListener.class, listener);
    }

    public synchronized void setAudioSharpCurveListener(AudioSharpCurveListener listener)
    {
        setAudioListener(OnSharpCurveListener.class, listener);
    }

    public synchronized void setAudioSpeedLimitListener(AudioSpeedLimitListener listener)
    {
        setAudioListener(OnSpeedLimitListener.class, listener);
    }

    /**
     * Traffic has no NotifType, so no native stream is switched; only the audio entry changes. The
     * key is the name of OnTrafficChangedListener, which matches the lookup in
     * onTrafficAudioWarning.
     */
    public synchronized void setAudioTrafficListener(AudioTrafficListener listener)
    {
        if(listener == null)
        {
            mAudioListeners.remove(OnTrafficChangedListener.class.getName().hashCode());
        }
        else
        {
            mAudioListeners.put(OnTrafficChangedListener.class.getName().hashCode(), listener);
        }
    }

    public synchronized void setAudioIncidentListener(AudioIncidentListener listener)
    {
        setAudioListener(OnIncidentListener.class, listener);
    }

    /**
     * Better-route suggestions are switched with EnableBetterRouteSuggestions instead of a
     * NotifType. This follows the same rule as addBetterRouteListener and
     * removeBetterRouteListener: suggestions stay on while either kind of listener is set.
     */
    public synchronized void setAudioBetterRouteListener(AudioBetterRouteListener listener)
    {
        if(listener == null)
        {
            if(getListeners(OnBetterRouteListener.class).isEmpty())
            {
                EnableBetterRouteSuggestions(false);
            }
            mAudioListeners.remove(OnBetterRouteListener.class.getName().hashCode());
        }
        else
        {
            if(getListeners(OnBetterRouteListener.class).isEmpty())
            {
                EnableBetterRouteSuggestions(true);
            }
            mAudioListeners.put(OnBetterRouteListener.class.getName().hashCode(), listener);
        }
    }

    /**
     * No regular listener exists for audio instructions, so the stream is started or stopped
     * together with the audio listener, unconditionally.
     */
    public synchronized void setAudioInstructionListener(AudioInstructionListener listener)
    {
        if(listener == null)
        {
            StopNotification(sNotifTypes.get(AudioInstructionListener.class));
            mAudioListeners.remove(AudioInstructionListener.class.getName().hashCode());
        }
        else
        {
            StartNotification(sNotifTypes.get(AudioInstructionListener.class));
            mAudioListeners.put(AudioInstructionListener.class.getName().hashCode(), listener);
        }
    }

    /**
     * The audio entry is read first: if it is present, the stream already runs for the audio
     * listener and must not be started again.
     */
    private synchronized <T extends RouteEventNotificationListener> void addRouteEventListener(Class<T> type, T listener)
    {
        AudioEventListener audioListener = mAudioListeners.get(type.getName().hashCode());
        // Start only for the first regular listener, when register returns 1, and only if no audio
        // listener holds the stream.
        if(register(type, listener) == 1 && audioListener == null)
        {
            StartNotification(sNotifTypes.get(type));
        }

        // Runs on every add, not only the first, and after register, so the new listener is
        // already registered when the last value goes out.
        NotifyWithLastValue(sNotifTypes.get(type)); // deliver the last known value for this notification type
    }

    private synchronized <T extends RouteEventNotificationListener> void removeRouteEventListener(Class<T> type, T listener)
    {
        AudioEventListener audioListener = mAudioListeners.get(type.getName().hashCode());
        // Stop only when unregister returns 0 and no audio listener still needs the stream.
        if(unregister(type, listener) == 0 && audioListener == null)
        {
            StopNotification(sNotifTypes.get(type));
        }
    }

    /**
     * No native stream is switched for waypoint passes; only the listener list changes.
     */
    private synchronized void addWaypoinPassListener(OnWaypointPassListener listener)
    {
        register(OnWaypointPassListener.class, listener);
    }

    private synchronized void removeWaypoinPassListener(OnWaypointPassListener listener)
    {
        unregister(OnWaypointPassListener.class, listener);
    }

    private synchronized void addBetterRouteListener(OnBetterRouteListener listener)
    {
        AudioEventListener audioListener = mAudioListeners.get(OnBetterRouteListener.class.getName().hashCode());
        // Same rule as addRouteEventListener, with EnableBetterRouteSuggestions as the switch.
        if(register(OnBetterRouteListener.class, listener) == 1 && audioListener == null)
        {
            EnableBetterRouteSuggestions(true);
        }
    }

    private synchronized void removeBetterRouteListener(OnBetterRouteListener listener)
    {
        AudioEventListener audioListener = mAudioListeners.get(OnBetterRouteListener.class.getName().hashCode());
        if(unregister(OnBetterRouteListener.class, listener) == 0 && audioListener == null)
        {
            EnableBetterRouteSuggestions(false);
        }
    }

    public synchronized void destroy()
    {
        Destroy();
    }

    /**
     * Has no caller in this class. This and the other private on... methods below keep their names
     * and parameter types as they are, since native code may call them by name.
     */
    private void onRouteChanged(Route route, int updateStatus)
    {
        callMethod(OnRouteChangedListener.class, (listener, iterator) -> listener.onRouteChanged(route, updateStatus));
    }

    private void onTrafficChanged(TrafficNotification notification)
    {
        callMethod(OnTrafficChangedListener.class, (listener, iterator) -> listener.onTrafficChanged(notification));
    }

    private void onDirectionChanged(DirectionInfo info)
    {
        callMethod(OnDirectionListener.class, (listener, iterator) -> listener.onDirectionInfoChanged(info));
    }

    private void onSpeedLimitChanged(SpeedLimitInfo info)
    {
        callMethod(OnSpeedLimitListener.class, (listener, iterator) -> listener.onSpeedLimitInfoChanged(info));
    }

    private void onSignpostChanged(List<SignpostInfo> info)
    {
        callMethod(OnSignpostListener.class, (listener, iterator) -> listener.onSignpostChanged(info));
    }

    private void onIncidentChanged(IncidentInfo info)
    {
        callMethod(OnIncidentListener.class, (listener, iterator) -> listener.onIncidentInfoChanged(info));
    }

    private void onRailwayCrossingChanged(RailwayCrossingInfo info)
    {
        callMethod(OnRailwayCrossingListener.class, (listener, iterator) -> listener.onRailwayCrossingInfoChanged(info));
    }

    private void onHighwayExitChanged(List<HighwayExitInfo> info)
    {
        callMethod(OnHighwayExitListener.class, (listener, iterator) -> listener.onHighwayExitInfoChanged(info));
    }

    /**
     * index is a position in the current route's waypoints, which are fetched again for each
     * listener. An index at or past the end skips that listener instead of throwing. For example,
     * index 3 with 3 waypoints calls nothing.
     */
    private void onWaypointPassed(int index)
    {
        callMethod(OnWaypointPassListener.class, (listener, iterator) -> {
            List<Waypoint> waypoints = getCurrentRouteWaypoints();
            if (index < waypoints.size())
            {
                listener.onWaypointPassed(waypoints.get(index));
            }
        });
    }

    private void onFinishReached()
    {
        callMethod(OnWaypointPassListener.class, (listener, iterator) -> listener.onFinishReached());
    }

    private void onRouteRecomputeProgress(int progress, int recomputeStatus)
    {
        // progress is autoboxed into the Integer parameter, so listeners reached through here
        // never receive null.
        callMethod(OnRouteRecomputeProgressListener.class, (listener, iterator) -> listener.onRouteRecomputeProgress(progress,
                                                                                                                     recomputeStatus));
    }

    private void onLaneInfoChanged(LaneInfo laneInfo)
    {
        callMethod(OnLaneListener.class, (listener, iterator) -> listener.onLaneInfoChanged(laneInfo));
    }

    private void onSharpCurveInfoChanged(SharpCurveInfo sharpCurveInfo)
    {
        callMethod(OnSharpCurveListener.class, (listener, iterator) -> listener.onSharpCurveInfoChanged(sharpCurveInfo));
    }

    private void onPlaceInfoChanged(List<PlaceInfo> placeInfos)
    {
        callMethod(OnPlaceListener.class, (listener, iterator) -> listener.onPlaceInfoChanged(placeInfos));
    }

    private void onBetterRouteFound(BetterRouteInfo betterRouteInfo)
    {
        callMethod(OnBetterRouteListener.class, (listener, iterator) -> listener.onBetterRouteFound(betterRouteInfo));
    }

    /**
     * Wraps the call to one audio listener; the boolean it returns goes back to the caller of the
     * on...AudioWarning method.
     */
    private interface AudioCallback<T extends NavigationManager.AudioEventListener>
    {
        boolean call(T listener);
    }

    /**
     * type only fixes T. The raw cast lets the stored base-type listener reach a typed callback.
     * The entry under each key must implement the interface the callback expects, or the call
     * throws ClassCastException. In this class each key is written only by its matching setter,
     * which keeps that true.
     */
    private <T extends NavigationManager.AudioEventListener> boolean callAudioListenerMethod(Class<T> type, NavigationManager.AudioEventListener listener, AudioCallback<T> callback)
    {
        return ((AudioCallback) callback).call(listener);
    }

    /**
     * Returns false when no audio listener is set, the same result as a listener that did not use
     * the value.
     */
    private boolean onAudioInstruction(DirectionInfo info)
    {
        AudioEventListener listener = mAudioListeners.get(AudioInstructionListener.class.getName().hashCode());
        if(listener != null)
        {
            return callAudioListenerMethod(AudioInstructionListener.class, listener, audioListener -> {
                return audioListener.onAudioInstruction(info);
            });
        }
        return false;
    }

    private boolean onRailwayAudioWarning(RailwayCrossingInfo info)
    {
        // Looked up under the route event listener key, where setAudioRailwayCrossingListener
        // stored it; the other audio warnings below follow the same pairing.
        AudioEventListener listener = mAudioListeners.get(OnRailwayCrossingListener.class.getName().hashCode());
        if(listener != null)
        {
            return callAudioListenerMethod(AudioRailwayCrossingListener.class, listener, audioListener -> {
                return audioListener.onRailwayCrossing(info);
            });
        }
        return false;
    }

    private boolean onTurnAudioWarning(SharpCurveInfo info)
    {
        AudioEventListener listener = mAudioListeners.get(OnSharpCurveListener.class.getName().hashCode());
        if(listener != null)
        {
            return callAudioListenerMethod(AudioSharpCurveListener.class, listener, audioListener -> {
                return audioListener.onSharpCurve(info);
            });
        }
        return false;
    }

    private boolean onSpeedLimitAudioWarning(SpeedLimitInfo info)
    {
        AudioEventListener listener = mAudioListeners.get(OnSpeedLimitListener.class.getName().hashCode());
        if(listener != null)
        {
            return callAudioListenerMethod(AudioSpeedLimitListener.class, listener, audioListener -> {
                return audioListener.onSpeedLimit(info);
            });
        }
        return false;
    }

    private boolean onBetterRouteAudioWarning(BetterRouteInfo info)
    {
        AudioEventListener listener = mAudioListeners.get(OnBetterRouteListener.class.getName().hashCode());
        if(listener != null)
        {
            return callAudioListenerMethod(AudioBetterRouteListener.class, listener, audioListener -> {
                return audioListener.onBetterRoute(info);
            });
        }
        return false;
    }

    private boolean onTrafficAudioWarning(TrafficNotification info)
    {
        AudioEventListener listener = mAudioListeners.get(OnTrafficChangedListener.class.getName().hashCode());
        if(listener != null)
        {
            return callAudioListenerMethod(AudioTrafficListener.class, listener, audioListener -> {
                return audioListener.onTraffic(info);
            });
        }
        return false;
    }

    private boolean onIncidentAudioWarning(IncidentInfo info)
    {
        AudioEventListener listener = mAudioListeners.get(OnIncidentListener.class.getName().hashCode());
        if(listener != null)
        {
            return callAudioListenerMethod(AudioIncidentListener.class, listener, audioListener -> {
                return audioListener.onIncident(info);
            });
        }
        return false;
    }

    @Override
    protected void finalize() throws Throwable
    {
        // super.finalize runs in the finally block even if destroy throws. An earlier explicit
        // destroy does not stop this call from reaching Destroy again.
        try
        {
            destroy();
        }
        finally
        {
            super.finalize();
        }
    }
    /**
     * <p>Defines a set of possible route recompute status.</p>
     */
    public @interface RouteRecomputeStatus
    {
        /**
         * Calculation started.
         */
        int Started = 0;
        /**
         * Calculation is in progress.
         */
        int Computing = 1;
        /**
         * Calculation finished.
         */
        int Finished = 2;
        /**
         * Calculation failed.
         */
        int Failed = 3;
    }

    /**
     * <p>Defines a set of possible route update status.</p>
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface RouteUpdateStatus
    {
        /**
         * <p>Set route for navigation was successful.</p>
         */
        int Success = 0;

        /**
         * <p>Set route to navigation failed because of invalid route.</p>
         */
        int Error = 1;

        /**
         * <p>Set route to navigation failed because of missing license.</p>
         */
        int NoLicense = 2;

        /**
         * <p>Set route to navigation failed because of unavailable run in background.</p>
         */
        int NoBackgroundRunEnabled = 3;
    }

    /**
     * Defines the type of notification.
     */
    @SuppressWarnings("unused")
    @Retention(RetentionPolicy.CLASS)
    public @interface NotifType
    {
        /**
         * Speed limit notification.
         */
        int SpeedLimit = 0;
        /**
         * Lane notification.
         */
        int Lane = 1;
        /**
         * Signpost notification.
         */
        int Signpost = 2;
        /**
         * Railway crossing notification.
         */
        int RailwayCrossing = 3;
        /**
         * Sharp curve notification.
         */
        int SharpCurve = 4;
        /**
         * Place notification.
         */
        int Place = 5;
        /**
         * Direction notification.
         */
        int Direction = 6;
        /**
         * Instruction for audio system.
         */
        int AudioInstruction = 7;
        /**
         * Incident notification.
         */
        int Incident = 8;
        /**
         * Highway exit notification.
         */
        int HighwayExit = 9;
    }

    /**
     * Package-private base of the audio listener interfaces and the value type of mAudioListeners.
     */
    interface AudioEventListener extends NativeListener
    {
    }

    /**
     * <p>Interface definition for object receiving notification from audio system about approaching a railway crossing and its state.</p>
     */
    public interface AudioRailwayCrossingListener extends AudioEventListener
    {
        /**
         * <p>This method is called from audio system if track audio instruction. Return true if listener processed audio track.</p>
         *
         * @param railwayCrossingInfo Notification about railway crossing.
         * @return Return true if value has been used, false otherwise.
         */
        boolean onRailwayCrossing(@Nullable RailwayCrossingInfo railwayCrossingInfo);
    }

    /**
     * <p>Interface definition for object receiving notification from audio system about sharp curve.</p>
     */
    public interface AudioSharpCurveListener extends AudioEventListener
    {
        /**
         * <p>This method is called from audio system if track audio instruction. Return true if listener processed audio track.</p>
         *
         * @param firstCurve Notification about sharp curve.
         * @return Return true if value has been used, false otherwise.
         */
        boolean onSharpCurve(@Nullable SharpCurveInfo firstCurve);
    }

    /**
     * <p>Interface definition for object receiving notification from audio system about speed limit.</p>
     */
    public interface AudioSpeedLimitListener extends AudioEventListener
    {
        /**
         * <p>This method is called from audio system if track audio instruction. Return true if listener processed audio track.</p>
         *
         * @param speedLimitInfo Notification about speed limit.
         * @return Return true if value has been used, false otherwise.
         */
        boolean onSpeedLimit(@Nullable SpeedLimitInfo speedLimitInfo);
    }

    /**
     * <p>Interface definition for object receiving notification from audio system about traffic information.</p>
     */
    public interface AudioTrafficListener extends AudioEventListener
    {
        /**
         * <p>This method is called from audio system if track audio instruction. Return true if listener processed audio track.</p>
         *
         * @param trafficNotification Notification about traffic.
         * @return Return true if value has been used, false otherwise.
         */
        boolean onTraffic(@Nullable TrafficNotification trafficNotification);
    }

    /**
     * <p>Interface definition for object receiving notification from audio system about incident information.</p>
     */
    public interface AudioIncidentListener extends AudioEventListener
    {
        /**
         * <p>This method is called from audio system if track audio instruction. Return true if listener processed audio track.</p>
         *
         * @param incidentInfo Notification about incident.
         * @return Return true if value has been used, false otherwise.
         */
        boolean onIncident(@Nullable IncidentInfo incidentInfo);
    }

    /**
     * <p>Interface definition for object receiving notification from audio system about better route information.</p>
     */
    public interface AudioBetterRouteListener extends AudioEventListener
    {
        /**
         * <p>This method is called from audio system if track audio instruction. Return true if listener processed audio track.</p>
         *
         * @param betterRouteInfo Notification about better route.
         * @return Return true if value has been used, false otherwise.
         */
        boolean onBetterRoute(@Nullable BetterRouteInfo betterRouteInfo);
    }

    /**
     * <p>Interface definition for object receiving notification from audio system about audio instruction.</p>
     */
    public interface AudioInstructionListener extends AudioEventListener
    {
        /**
         * <p>This method is called from audio system if track audio instruction. Return true if listener processed audio track.</p>
         *
         * @param directionInfo Notification about audio instruction.
         * @return Return true if value has been used, false otherwise.
         */
        boolean onAudioInstruction(@Nullable DirectionInfo directionInfo);
    }

    private native void Initialize();
    private native void Destroy();
    private native boolean SetRouteForNavigation(Route route);
    private native Route GetCurrentRoute();
    private native List<Waypoint> GetCurrentRouteWaypoints();
    private native void StopNavigation();
    private native RouteProgress GetRouteProgress();
    /**
     * Takes a NotifType; callers pass the Integer from sNotifTypes, which is unboxed at the call.
     */
    private native void StartNotification(@NotifType int notifType);
    private native void StopNotification(@NotifType int notifType);
    private native void NotifyWithLastValue(@NotifType int notifType);
    private native void EnableBetterRouteSuggestions(boolean enable);
    private native void ReplayLastAudioInstruction();
}
