/*
 * Wraps a native map renderer behind an Android view. The constructor builds the GL surface
 * listener, gesture detector, data models and camera. SurfaceChangeListener then drives the native
 * lifecycle: surface creation calls init to obtain a native handle, and once onMapReady sets
 * mMapReady the queued runnables run and the MapDataModel observers are attached, so later model
 * changes (objects, cluster layers, skins, state, position indicator) reach native calls. Most
 * public setters only write to the data model, while the matching *Internal methods push values to
 * native code and, like other native-facing calls, throw through checkValidity until the map is
 * ready. Surface destruction detaches the observers and releases the handle.
 */
package com.brilabex.sdk.map;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.ColorInt;
import androidx.annotation.IntDef;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArraySet;
import androidx.core.util.Pair;

import com.brilabex.sdk.NativeMethodsReceiver;
import com.brilabex.sdk.low.gl.GlSurfaceListener;
import com.brilabex.sdk.low.gl.GlSurfaceListenerFactory;
import com.brilabex.sdk.map.data.DynamicData;
import com.brilabex.sdk.map.data.DynamicDataContainer;
import com.brilabex.sdk.map.data.MapDataProvider;
import com.brilabex.sdk.map.data.observable.Observer;
import com.brilabex.sdk.map.fps.FpsConfig;
import com.brilabex.sdk.map.listeners.MapValidityListener;
import com.brilabex.sdk.map.listeners.RequestObjectCallback;
import com.brilabex.sdk.map.mapgesturesdetector.MapGesturesDetector;
import com.brilabex.sdk.map.object.BitmapFactory;
import com.brilabex.sdk.map.object.ClusterLayer;
import com.brilabex.sdk.map.object.MapObject;
import com.brilabex.sdk.map.object.UiObject;
import com.brilabex.sdk.map.object.ViewObject;
import com.brilabex.sdk.position.GeoCoordinates;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Listener bookkeeping comes from NativeMethodsReceiver: register and unregister file a listener
 * under its class, and callMethod visits every listener of a class with an iterator that lets the
 * visitor unregister it. The package-private onFragment* and onCreateView/onDestroyView methods
 * are the hooks through which the hosting screen drives rendering, pausing and state saving.
 */
public class MapView extends NativeMethodsReceiver {

    /**
     * Bundle key for the surface type; on restore the saved value overrides the constructor
     * argument, so the recreated view builds the same kind of GL surface.
     */
    private static final String KEY_GL_SURFACE_TYPE = "glSurfaceType";

    /**
     * Handle to the native map instance, where zero means not yet created or already released.
     * isValid treats zero as unusable, and init returns early while it is non-zero, so one surface
     * lifetime holds at most one native instance.
     */
    private long mNativeRef;

    /**
     * Created in the constructor and bound to the native handle once the map is ready. Set to null
     * in onFragmentDestroy, after which getPositionIndicator returns null.
     */
    private PositionIndicator mPositionIndicator;
    private GlSurfaceListener mSurfaceListener;
    /**
     * Becomes null in onFragmentDestroy; getMinMaxZoomLevel then reports (-1, -1) instead of
     * asking the camera.
     */
    @Nullable
    private Camera mCamera;
    private OnInitListener mOnMapInitListener;

    private MapGesturesDetector mMapGestureDetector;

    /**
     * Pending object-at-point requests, keyed by the id that RequestObjectsAtPoint returns.
     * Created lazily on the first request and wrapped as a synchronized map because entries are
     * also removed while results are delivered.
     */
    private Map<Integer, RequestObjectCallback> mRequestCallbacks;
    /**
     * One EGL callback shared by all GeoCoordinateToScreenPointCallback listeners: it is attached
     * to the surface when the first listener arrives and detached when the last one leaves.
     */
    private GlSurfaceListener.EglCallback mEglCallback = createPositionChangeEglCallback();
    /**
     * Last whole-pixel position sent for each pointer index during ACTION_MOVE, letting onTouch
     * skip moves that stay within the same pixel. Every down, up, cancel and pointer change clears
     * it.
     */
    private SparseArray<Point> mLastMoveEvents = new SparseArray<>();
    /**
     * Copy-on-write so the per-frame EGL callback can take a snapshot while listeners are added or
     * removed on other threads.
     */
    private final Set<GeoCoordinateToScreenPointCallback> mGeoCoordinateToScreenPointCallbacks = new CopyOnWriteArraySet<>();

    /**
     * Tasks deferred until onMapReady. whenReady and onMapReady both lock this instance, so a task
     * is either run at once or queued before the flag flips, and it is never lost between the
     * check and the drain.
     */
    private Set<Runnable> mWaitingForReady = new CopyOnWriteArraySet<>();

    /**
     * Ids of UI objects whose internal map object was accepted by native code. Used to swap
     * hit-test results back to the owning UiObject and to notify UI objects in onDestroyView. A
     * concurrent set because ids are added in runnables posted to the view while result callbacks
     * read them.
     */
    private Set<Integer> mUiObjectIds = Collections.newSetFromMap(new ConcurrentHashMap<Integer, Boolean>());

    /**
     * True between onFragmentPaused and onFragmentResumed. While set, the touch listener ignores
     * every event and reports it as not consumed; rendering is unaffected.
     */
    private boolean mPaused;
    /**
     * Set by onMapReady and cleared by destroy. Together with a non-zero handle it makes isValid
     * true, and it decides whether whenReady runs a task now or queues it.
     */
    private boolean mMapReady;
    /**
     * Listeners told onMapValid when the map becomes ready, or at once if they are added after
     * that, and onMapInvalidated when the surface is destroyed.
     */
    private Set<MapValidityListener> mValidityListeners = new CopyOnWriteArraySet<>();
    /**
     * When true, the touch listener also feeds raw pointer events to onTouch, which forwards them
     * to the native debug view.
     */
    private boolean mDebugView;

    /**
     * These observers are subscribed in attachMapDataModel and disposed in detachMapDataModel, and
     * each forwards one kind of model change to native code. Keeping the same instances in final
     * fields lets disposal find exactly what was observed.
     */
    private final Observer<MapObject> mMapObjectAdditionObserver = (data, source) -> addMapObjectToMap(data);
    private final Observer<MapObject> mMapObjectRemovalObserver = (data, source) -> removeMapObjectFromMap(data);
    private final Observer<ClusterLayer> mClusterLayerAdditionObserver = (data, source) -> addClusterLayerToMap(data);
    private final Observer<ClusterLayer> mClusterLayerRemovalObserver = (data, source) -> removeClusterLayerFromMap(data);
    /**
     * The skin list becomes a String array for the native call; an empty list sends an empty
     * array.
     */
    private final Observer<List<String>> mSkinObserver = (data, source) -> {
        checkValidity();
        SetActiveSkin(mNativeRef, data.toArray(new String[0]));
    };
    /**
     * Replays a whole State to native code: first language and speed units, then every stored
     * geometry-group and warning-type visibility entry, then the incident and map warning
     * settings, which their setters skip when null.
     */
    private final Observer<State> mMapViewStateObserver = (data, source) -> {
        setMapLanguageInternal(data.locale);
        setMapSpeedUnitsInternal(data.speedUnits);

        for (int i = 0; i < data.geometryGroupsVisibility.size(); i++)
            setGeometryGroupVisibilityInternal(data.geometryGroupsVisibility.keyAt(i), data.geometryGroupsVisibility.valueAt(i));

        for (int i = 0; i < data.warningTypeVisibility.size(); i++)
            setWarningsTypeVisibilityInternal(data.warningTypeVisibility.keyAt(i), data.warningTypeVisibility.valueAt(i));

        setIncidentWarningSettingsInternal(data.incidentWarningSettings);
        setMapWarningSettingsInternal(data.mapWarningSettings);
    };
    /**
     * Copies each field of the position indicator state onto the live indicator, so the indicator
     * shows whatever the model last published.
     */
    private final Observer<PositionIndicator.State> mPositionIndicatorStateObserver = (data, source) -> {
        mPositionIndicator.setIndicatorType(data.type);
        mPositionIndicator.setIndicatorRotation(data.rotation);
        mPositionIndicator.setVisible(data.visible);
        mPositionIndicator.setAccuracyIndicatorVisible(data.accuracyIndicatorVisible);
        mPositionIndicator.setAccuracyIndicatorColor(data.color);
    };
    /**
     * Dynamic values apply themselves to this view, and callback containers receive this view
     * through setData; the view only supplies itself in both cases.
     */
    private final Observer<DynamicData<MapView>> mMapDynamicValueObserver = (data, source) -> data.applyData(this);
    private final Observer<DynamicDataContainer<MapView, ?>> mMapCallbackValueObserver = (data, source) -> data.setData(this);
    /**
     * Holds map content and settings independently of the surface. It outlives surface recreation,
     * so a new surface picks up its changes once the observers are attached again.
     */
    private final MapDataModel mMapDataModel;
    private final Camera.CameraModel mCameraModel;

    /**
     * Builds everything that does not need native code; the native map itself is created later,
     * when the surface reports creation. With a saved Bundle, the saved surface type wins and the
     * skins and camera state passed in are ignored, because the models restore their own values in
     * onRestoreInstance. onInitListener is registered first so it is in place when onMapReady
     * dispatches to it.
     */
    MapView(@NonNull Context context, @Nullable CameraState initialCameraState, @Nullable List<String> skins, int surfaceType, MapDataProvider mapDataProvider, @Nullable Bundle savedInstance, OnInitListener onInitListener) {
        register(OnInitListener.class, onInitListener);

        if (savedInstance != null) {
            surfaceType = savedInstance.getInt(KEY_GL_SURFACE_TYPE);
        }

        mPositionIndicator = new PositionIndicator();
        mSurfaceListener = GlSurfaceListenerFactory.createGlListener(context, surfaceType, new SurfaceChangeListener());
        mOnMapInitListener = onInitListener;
        mMapGestureDetector = new MapGesturesDetector(context.getApplicationContext());
        mMapGestureDetector.setGestureOverlappingEnabled(true);
        mMapDataModel = mapDataProvider.getMapDataModel();

        // Only a fresh start seeds the models with the caller's skins and camera state; a restore
        // keeps the restored values.
        if (savedInstance == null && skins != null) {
            mMapDataModel.setSkin(skins);
        }

        mCameraModel = mapDataProvider.getCameraDataModel();

        if (savedInstance == null && initialCameraState != null) {
            mCameraModel.setCameraState(initialCameraState);
        }
        mCamera = new Camera(this, mCameraModel);

        // A DefaultMapGestureListener bound to this view is installed first; it can be removed
        // through removeMapGestureListener like any other listener.
        addMapGestureListener(new DefaultMapGestureListener(this));
    }

    /**
     * Creates the native map for the current surface, using the camera state and skins read from
     * the models; with null skins an empty array is sent. Camera and position indicator binding
     * and the debug-view reset are queued through whenReady because they need a ready map.
     */
    private void init(@Nullable CameraState cameraState, @Nullable List<String> skins) {

        if (mNativeRef != 0) {
            return;
        }

        mNativeRef = Initialize(mSurfaceListener, cameraState, skins != null ? skins.toArray(new String[skins.size()]) : new String[0]);

        whenReady(() -> {
            if (mCamera != null) {
                mCamera.init(mNativeRef);
            }
            mPositionIndicator.init(mNativeRef);
            // Resets the debug flag on each new native instance, so touch forwarding to onTouch
            // starts off.
            showDebugView(false);
        });
    }

    /**
     * Releases native state when the surface goes away, in this order: camera, then the position
     * indicator after its state is saved into the data model so a later surface can restore it,
     * then the ready flag, then the handle. Clearing mMapReady first means whenReady calls made
     * after this point queue their task instead of running it.
     */
    private synchronized void destroy() {
        if (mCamera != null) {
            mCamera.destroy();
        }

        if (mPositionIndicator != null) {
            mPositionIndicator.saveInstanceState(mMapDataModel);
            mPositionIndicator.destroy();
        }
        mMapReady = false;

        if (mNativeRef != 0) {
            Destroy(mNativeRef);
            mNativeRef = 0;
        }
    }

    /**
     * Reports (-1, -1) once the camera has been released, so callers get a pair instead of an
     * exception.
     */
    @NonNull
    public Pair<Float, Float> getMinMaxZoomLevel() {
        return mCamera != null ? mCamera.getMinMaxZoomLevel() : Pair.create(-1.0F, -1.0F);
    }

    /**
     * Returns the surface view and installs its touch listener, or returns null once
     * onFragmentDestroy has dropped the surface listener. The listener drops events while paused
     * or not valid, sends them to onTouch when the debug view is on, and otherwise lets the
     * gesture detector decide whether the event is consumed.
     */
    @Nullable
    View onCreateView() {
        if (mSurfaceListener == null) {
            return null;
        }

        View view = mSurfaceListener.getView();

        if (view != null) {
            view.setOnTouchListener((v, event) -> {
                boolean consumed = false;
                if (mPaused || !isValid()) {
                    return consumed;
                }
                if (mDebugView)
                    onTouch(event);
                if (mMapGestureDetector != null) {
                    consumed = mMapGestureDetector.onTouch(event);
                }
                return consumed;
            });
        }

        return view;
    }

    /**
     * Removes the touch listener and tells every tracked UiObject it has left the map, emptying
     * mUiObjectIds as it goes. An id whose UiObject is no longer in the model is dropped without a
     * callback. Nothing happens when there is no surface listener or no view.
     */
    void onDestroyView() {
        if (mSurfaceListener == null) {
            return;
        }

        View view = mSurfaceListener.getView();
        if (view != null) {
            view.setOnTouchListener(null);
            // Cleanup existing ui objects from map
            Iterator<Integer> iterator = mUiObjectIds.iterator();
            while (iterator.hasNext()) {
                UiObject uiObject = (UiObject) findUiObject(iterator.next());
                if (uiObject != null) {
                    uiObject.onRemovedFromMap(this);
                }
                iterator.remove();
            }
        }
    }

    /**
     * Saves the surface type, then camera and data model state. onRestoreInstance restores only
     * the models, because the surface type is read back in the constructor.
     */
    void onSaveInstance(Bundle instance) {
        if (mSurfaceListener != null) {
            instance.putInt(KEY_GL_SURFACE_TYPE, mSurfaceListener.getType());
        }
        mCameraModel.onSaveInstance(mCamera, instance);
        mMapDataModel.onSaveInstance(this, instance);
    }

    void onRestoreInstance(Bundle instance) {
        mCameraModel.onRestoreInstance(instance);
        mMapDataModel.onRestoreInstance(instance);
    }

    /**
     * Rendering is only turned on once the map is ready; a start that comes first leaves the task
     * in the queue for onMapReady.
     */
    void onFragmentStart() {
        whenReady(() -> enableRendering(true));
    }

    /**
     * The paused flag only gates touch handling; rendering is switched by onFragmentStart and
     * onFragmentStop.
     */
    void onFragmentResumed() {
        mPaused = false;
    }

    void onFragmentPaused() {
        mPaused = true;
    }

    /**
     * Guarded by mMapReady so stopping before the map was ready does not throw from checkValidity.
     */
    void onFragmentStop() {
        if (mMapReady) {
            enableRendering(false);
        }
    }

    /**
     * Final teardown: releases camera, position indicator and native handle and drops the surface
     * listener. Afterwards getView returns null and the z-order, pixel format and geo-callback
     * surface calls do nothing. Unlike destroy, the position indicator state is not saved into the
     * model here.
     */
    void onFragmentDestroy() {
        if (mCamera != null) {
            mCamera.destroy();
            mCamera = null;
        }

        if (mPositionIndicator != null) {
            mPositionIndicator.destroy();
            mPositionIndicator = null;
        }

        if (mNativeRef != 0) {
            Destroy(mNativeRef);
            mNativeRef = 0;
        }
        mSurfaceListener = null;

        unregister(OnInitListener.class, mOnMapInitListener);
    }

    /**
     * Subscribes all nine observers. It runs only from the ready task queued in onSurfaceCreated,
     * so model changes reach native code only while a handle exists.
     */
    private void attachMapDataModel(MapDataModel mapDataModel) {
        mapDataModel.observeObjectAddition(mMapObjectAdditionObserver);
        mapDataModel.observeObjectRemoval(mMapObjectRemovalObserver);
        mapDataModel.observeClusterLayerAddition(mClusterLayerAdditionObserver);
        mapDataModel.observeClusterLayerRemoval(mClusterLayerRemovalObserver);
        mapDataModel.observeMapSkinChange(mSkinObserver);
        mapDataModel.observePositionIndicatorChange(mPositionIndicatorStateObserver);
        mapDataModel.observeMapDynamicValues(mMapDynamicValueObserver);
        mapDataModel.observeMapCallbackValues(mMapCallbackValueObserver);
        mapDataModel.observeMapViewStateChange(mMapViewStateObserver);
    }

    /**
     * Mirror of attachMapDataModel. onSurfaceDestroyed calls it before the handle is released, so
     * no model change is forwarded to a destroyed map.
     */
    private void detachMapDataModel(MapDataModel mapDataModel) {
        mapDataModel.disposeObjectAddition(mMapObjectAdditionObserver);
        mapDataModel.disposeObjectRemoval(mMapObjectRemovalObserver);
        mapDataModel.disposeClusterAddition(mClusterLayerAdditionObserver);
        mapDataModel.disposeClusterRemoval(mClusterLayerRemovalObserver);
        mapDataModel.disposeMapSkinChange(mSkinObserver);
        mapDataModel.disposePositionIndicatorChange(mPositionIndicatorStateObserver);
        mapDataModel.disposeMapDynamicValues(mMapDynamicValueObserver);
        mapDataModel.disposeMapCallbackValues(mMapCallbackValueObserver);
        mapDataModel.disposeMapViewStateChange(mMapViewStateObserver);
    }

    /**
     * this method check if native reference is not null and if the map is ready
     *
     * @return true if the map can be used
     */
    public boolean isValid() {
        return mNativeRef != 0 && mMapReady;
    }

    /**
     * The gesture detector exists from the constructor on, so gesture listeners can be added
     * before the map is ready.
     */
    public void addMapGestureListener(MapGesturesDetector.MapGestureListener mapGestureListener) {
        mMapGestureDetector.addMapGestureListener(mapGestureListener);
    }

    public boolean removeMapGestureListener(MapGesturesDetector.MapGestureListener mapGestureListener) {
        return mMapGestureDetector.removeMapGestureListener(mapGestureListener);
    }

    public Camera.CameraModel getCameraModel() {
        return mCameraModel;
    }

    /**
     * Returns null after onFragmentDestroy has dropped the surface listener.
     */
    public View getView() {
        return mSurfaceListener != null ? mSurfaceListener.getView() : null;
    }

    public void setZOrderOnTop(boolean onTop) {
        if (mSurfaceListener != null) {
            mSurfaceListener.setZOrderOnTop(onTop);
        }
    }

    public void setZOrderMediaOverlay(boolean isMediaOverlay) {
        if (mSurfaceListener != null) {
            mSurfaceListener.setZOrderMediaOverlay(isMediaOverlay);
        }
    }

    public void setPixelFormat(int format) {
        if (mSurfaceListener != null) {
            mSurfaceListener.setPixelFormat(format);
        }
    }

    /**
     * Unlike the geo-coordinate listener methods, this requires a valid map and throws
     * IllegalStateException otherwise.
     */
    public void addEglCallback(GlSurfaceListener.EglCallback eglCallback) {
        checkValidity();

        if (mSurfaceListener != null) {
            mSurfaceListener.addEglCallback(eglCallback);
        }
    }

    public void removeEglCallback(GlSurfaceListener.EglCallback eglCallback) {
        checkValidity();
        if (mSurfaceListener != null) {
            mSurfaceListener.removeEglCallback(eglCallback);
        }
    }

    /**
     * @return position indicator instance
     */
    public PositionIndicator getPositionIndicator() {
        return mPositionIndicator;
    }

    /**
     * @return requested map center position and zoom
     */
    @Nullable
    public CameraState calculateMapRectangle(@NonNull MapRectangle mapRectangle, @NonNull MapCenter mapCenter, float zoom, float tilt, float rotation) {
        checkValidity();
        // Delegates to the camera once validity is confirmed; the camera's result is returned as
        // is.
        return mCamera.calculateMapRectangle(mapRectangle, mapCenter, zoom, tilt, rotation);
    }

    @Nullable
    public GeoCoordinates geoCoordinatesFromPoint(int x, int y) {
        // Converts one screen pixel to surface coordinates and asks native code for a single
        // coordinate, returning the first entry of the result array.
        checkValidity();
        int[] points = new int[]{scaleScreenToView(x), scaleScreenToView(y)};
        return GeoCoordinatesFromPoints(mNativeRef, points)[0];
    }

    @NonNull
    public List<GeoCoordinates> geoCoordinatesFromPoints(@NonNull List<Point> screenPoints) {
        // Packs the scaled points as x0, y0, x1, y1 and so on: screen points (10, 20) and (30, 40)
        // become [10, 20, 30, 40] before scaling. An empty list sends an empty array, and the
        // returned list is fixed-size because it comes from Arrays.asList.
        checkValidity();
        int[] points = new int[screenPoints.size() * 2];

        for (int i = 0; i < screenPoints.size(); i++) {
            points[i * 2] = scaleScreenToView(screenPoints.get(i).x);
            points[i * 2 + 1] = scaleScreenToView(screenPoints.get(i).y);
        }

        return Arrays.asList(GeoCoordinatesFromPoints(mNativeRef, points));
    }

    @NonNull
    public List<Point> screenPointsFromGeoCoordinates(@NonNull List<GeoCoordinates> geoCoordinates) {
        // Native code returns interleaved surface coordinates, and each pair becomes one screen
        // Point: [5, 6, 7, 8] yields (5, 6) and (7, 8) after scaling back with
        // scaleSurfaceToScreen. An odd trailing value is ignored by the integer division. The list
        // is a mutable ArrayList, which the per-frame EGL callback relies on when it removes
        // points from the front.
        checkValidity();
        int[] screenPoints = ScreenPointsFromGeoCoordinates(mNativeRef, geoCoordinates.toArray(new GeoCoordinates[0]));
        List<Point> pointList = new ArrayList<>(screenPoints.length / 2);

        for (int i = 0; i < screenPoints.length / 2; i++) {
            pointList.add(new Point(mSurfaceListener.scaleSurfaceToScreen(screenPoints[i * 2]), mSurfaceListener.scaleSurfaceToScreen(screenPoints[i * 2 + 1])));
        }

        return pointList;
    }

    @NonNull
    public MapDataModel getMapDataModel() {
        return mMapDataModel;
    }

    /**
     * Only changes the model; the native addition happens through the addition observer once it is
     * attached.
     */
    @Deprecated
    public boolean addMapObject(@NonNull MapObject mapObject) {
        return mMapDataModel.addMapObject(mapObject);
    }

    @Deprecated
    public boolean removeMapObject(@NonNull MapObject mapObject) {
        return mMapDataModel.removeMapObject(mapObject);
    }

    /**
     * Target of the addition observer; null objects and objects whose view type is not Map are
     * ignored. Plain map objects go straight to native code. A UI object is handled on the view's
     * message queue: it must accept onAddedToMap, and only when its internal map object is also
     * added natively does it take that internal id and get tracked. Without a view, a UI object is
     * not added.
     */
    private void addMapObjectToMap(@Nullable MapObject mapObject) {
        checkValidity();
        if (mapObject == null || mapObject.getObjectType() != ViewObject.ObjectType.Map) {
            return;
        }

        // type 10 marks ui objects, which are added through their internal map object
        if (mapObject.getMapObjectType() != MapObject.MapObjectType.UI) {
            AddMapObject(mNativeRef, mapObject);
        } else {
            View mapView = getView();
            if (mapView != null) {
                mapView.post(() -> {
                    UiObject uiObject = (UiObject) mapObject;

                    if (uiObject.onAddedToMap(MapView.this)) {
                        MapObject internalObject = uiObject.getMapObject();
                        if (internalObject != null && AddMapObject(mNativeRef, internalObject)) {
                            int id = internalObject.getId();
                            mapObject.setId(id);
                            mUiObjectIds.add(id);
                        }
                    }
                });
            }
        }
    }

    /**
     * Mirror of addMapObjectToMap: plain objects are removed natively by reference, id and type. A
     * UI object is removed through its internal object on the view's queue, and it is notified and
     * untracked only if native removal succeeds; the id it carries is the one copied from the
     * internal object when it was added.
     */
    private void removeMapObjectFromMap(@NonNull MapObject mapObject) {
        checkValidity();
        if (mapObject.getMapObjectType() != MapObject.MapObjectType.UI) {
            RemoveMapObject(mNativeRef, mapObject, mapObject.getId(), mapObject.getMapObjectType());
        } else {
            View mapView = getView();

            if (mapView != null) {
                mapView.post(() -> {
                    UiObject uiObject = (UiObject) mapObject;

                    MapObject internalObject = uiObject.getMapObject();
                    if (internalObject != null && RemoveMapObject(mNativeRef, internalObject, internalObject.getId(), internalObject.getMapObjectType())) {
                        uiObject.onRemovedFromMap(this);
                        mUiObjectIds.remove(mapObject.getId());
                    }
                });
            }
        }
    }

    /**
     * Only changes the model; addClusterLayerToMap performs the native addition through the
     * observer.
     */
    public boolean addClusterLayer(@NonNull ClusterLayer clusterLayer) {
        return mMapDataModel.addClusterLayer(clusterLayer);
    }

    /**
     * Refuses a layer whose isValid check fails, which its exception message ties to markers not
     * on the map, and throws from inside the observer instead of adding it.
     */
    private void addClusterLayerToMap(@NonNull ClusterLayer clusterLayer) {
        checkValidity();
        if (!clusterLayer.isValid()) {
            throw new ClusterLayer.MarkerNotAddedException("Trying to add cluster with marker not in map");
        }
        AddClusterLayer(mNativeRef, clusterLayer);
    }

    public boolean removeClusterLayer(@NonNull ClusterLayer clusterLayer) {
        return mMapDataModel.removeClusterLayer(clusterLayer);
    }

    private void removeClusterLayerFromMap(@NonNull ClusterLayer clusterLayer) {
        checkValidity();
        RemoveClusterLayer(mNativeRef, clusterLayer);
    }

    /**
     * Update the position or properties of already added map object
     * @param mapObject added map object
     * @return true if the update of map object was correct
     */
    @Deprecated
    public boolean updateMapObject(@NonNull MapObject mapObject) {
        // Removal followed by re-addition, each step going through the model and its observers.
        // Because && short-circuits, an object the model does not hold makes removal return false
        // and is not added either.
        return removeMapObject(mapObject) && addMapObject(mapObject);
    }

    /**
     * On every buffer swap, collects one coordinate from each registered listener, converts them
     * all in one native call, and hands each listener its point. The listener array is taken once
     * per frame so both loops see the same listeners in the same order, which lets the i-th point
     * belong to the i-th listener. The positions list is reused and cleared each frame.
     */
    private GlSurfaceListener.EglCallback createPositionChangeEglCallback() {
        return new GlSurfaceListener.EglCallback() {
            private final List<GeoCoordinates> positions = new ArrayList<>();

            @Override
            public void eglSwapBuffers() {
                positions.clear();
                GeoCoordinateToScreenPointCallback[] callbacks = mGeoCoordinateToScreenPointCallbacks.toArray(new GeoCoordinateToScreenPointCallback[0]);

                for (GeoCoordinateToScreenPointCallback callback : callbacks) {
                    positions.add(callback.getCoordinates());
                }

                List<Point> pointsList = screenPointsFromGeoCoordinates(positions);

                if (pointsList != null) {

                    for (GeoCoordinateToScreenPointCallback callback : callbacks) {
                        // Removing from the front consumes the points in the order the coordinates
                        // were collected.
                        Point point = pointsList.remove(0);
                        callback.onScreenPointsReady(MapView.this, point.x, point.y);
                    }
                }
            }
        };
    }

    /**
     * Synchronized with the removal method so attaching the shared EGL callback follows the empty
     * to non-empty change of the set. A listener added twice is kept once because the collection
     * is a set.
     */
    public synchronized void addGeoCoordinateToScreenPointListener(GeoCoordinateToScreenPointCallback callback) {
        if (mGeoCoordinateToScreenPointCallbacks.isEmpty() && mSurfaceListener != null) {
            mSurfaceListener.addEglCallback(mEglCallback);
        }
        mGeoCoordinateToScreenPointCallbacks.add(callback);
    }

    /**
     * When the last listener is removed, the shared EGL callback is detached from the surface so
     * no conversion runs on frames without listeners.
     */
    public synchronized void removeGeoCoordinateToScreenPointListener(GeoCoordinateToScreenPointCallback callback) {
        mGeoCoordinateToScreenPointCallbacks.remove(callback);

        if (mGeoCoordinateToScreenPointCallbacks.isEmpty() && mSurfaceListener != null) {
            mSurfaceListener.removeEglCallback(mEglCallback);
        }
    }

    /**
     * Get active map skins.
     *
     * @return a list with names of current active map skins
     * @see #getAvailableSkins
     * @see #setActiveSkin
     */
    public List<String> getActiveSkins() {
        // Reads the skins from native code, so right after setActiveSkin it can still show the old
        // list until the skin observer has run.
        checkValidity();
        return Arrays.asList(GetActiveSkin(mNativeRef));
    }

    /**
     * Activates provided map skins.
     *
     * @param skins a list, each entry contains a skin name specifying one skin to be activated
     * @see #getAvailableSkins
     * @see #getActiveSkins
     */
    @Deprecated
    public void setActiveSkin(@Nullable List<String> skins) {
        // Only stores the skins in the model; the skin observer pushes them to native code while
        // attached.
        mMapDataModel.setSkin(skins);
    }

    /**
     * Get a list of map skin names which can be activated to customize map appearance.
     *
     * @return a list with names of available map skins
     * @see #getActiveSkins
     * @see #setActiveSkin
     */
    public List<String> getAvailableSkins() {
        checkValidity();
        return Arrays.asList(EnumerateSkins(mNativeRef));
    }

    public void setMapLanguage(@NonNull Locale mapLocale) {
        mMapDataModel.setMapLanguage(mapLocale);
    }

    /**
     * Native code receives an upper-cased language tag. From API 21 it is the BCP 47 tag, so an
     * English locale for the United States gives "EN-US"; older versions join language and country
     * with "-", and a German locale without country gives "DE". Upper-casing with Locale.ENGLISH
     * keeps the result independent of the device locale.
     */
    public void setMapLanguageInternal(@NonNull Locale mapLocale) {
        checkValidity();

        if (Build.VERSION.SDK_INT >= 21) {
            SetLanguage(mNativeRef, mapLocale.toLanguageTag().toUpperCase(Locale.ENGLISH));
        } else {
            String language = mapLocale.getLanguage();
            String country = mapLocale.getCountry();
            if (!TextUtils.isEmpty(country)) {
                language += "-" + country;
            }
            SetLanguage(mNativeRef, language.toUpperCase(Locale.ENGLISH));
        }
    }

    /**
     * Stored in the model; the native update arrives through the map view state observer.
     */
    public void setMapSpeedUnits(@MapView.SpeedUnits int units) {
        mMapDataModel.setMapSpeedUnits(units);
    }

    public void setMapSpeedUnitsInternal(@MapView.SpeedUnits int units) {
        checkValidity();
        SetSpeedUnits(mNativeRef, units);
    }

    /**
     * Sets visibility of specific map layer.
     *
     * @param group     identification of visibility group
     * @param isVisible is layer visible or not
     */
    public void setGeometryGroupVisibility(@GeometryGroup int group, boolean isVisible) {
        // Stored in the model; the map view state observer later replays every geometry-group
        // entry of State to native code.
        mMapDataModel.setGeometryGroupVisibility(group, isVisible);
    }

    public void setGeometryGroupVisibilityInternal(@GeometryGroup int group, boolean isVisible) {
        checkValidity();
        ToggleGeometryGroup(mNativeRef, group, isVisible);
    }

    /**
     * Sets visibility of specific type of warnings on map
     *
     * @param type      identification of warning
     * @param isVisible is warning visible or not
     */
    @Deprecated
    public void setWarningsTypeVisibility(@WarningsType int type, boolean isVisible) {
        mMapDataModel.setWarningsTypeVisibility(type, isVisible);
    }

    public void setWarningsTypeVisibilityInternal(@WarningsType int type, boolean isVisible) {
        checkValidity();
        ToggleWarnings(mNativeRef, type, isVisible);
    }

    /**
     * Reads the current flag from native code rather than from the model.
     */
    public boolean getWarningsTypeVisibilityInternal(@WarningsType int type) {
        checkValidity();
        return IsWarningEnabled(mNativeRef, type);
    }

    /**
     * Set incident settings
     *
     * @param incidentWarningSettings incident warning settings
     */
    public void setIncidentWarningSettings(@Nullable IncidentWarningSettings incidentWarningSettings) {
        mMapDataModel.setIncidentWarningSettings(incidentWarningSettings);
    }

    /**
     * Null settings return before the validity check, so the state observer can replay a State
     * whose settings were never set. The image map is flattened into two parallel arrays in its
     * iteration order, so names[i] belongs to bitmapFactories[i]; a map {a to A, b to B} gives [a,
     * b] and [A, B], and an empty map sends two empty arrays.
     */
    public void setIncidentWarningSettingsInternal(@Nullable IncidentWarningSettings incidentWarningSettings) {
        if (incidentWarningSettings == null)
            return;
        checkValidity();

        final PointF offset = incidentWarningSettings.getImageOffset();
        final Map<String, BitmapFactory> images = incidentWarningSettings.getIncidentImages();
        final int size = images.size();

        String[] names = new String[size];
        BitmapFactory[] bitmapFactories = new BitmapFactory[size];
        final Set<Map.Entry<String, BitmapFactory>> entries =  images.entrySet();

        int i = 0;
        for (Map.Entry<String, BitmapFactory> entry : entries) {
            final String name = entry.getKey();
            final BitmapFactory bitmapFactory = entry.getValue();

            names[i] = name;
            bitmapFactories[i] = bitmapFactory;
            i++;
        }

        SetIncidentSettings(mNativeRef,
                offset.x,
                offset.y,
                incidentWarningSettings.getUsage(),
                names,
                bitmapFactories);
    }
    /**
     * @param mapWarningSettings new map warning settings
     */
    public void setMapWarningSettings(@Nullable MapWarningSettings mapWarningSettings) {
        mMapDataModel.setMapWarningSettings(mapWarningSettings);
    }

    /**
     * @param mapWarningSettings new map warning settings
     */
    public void setMapWarningSettingsInternal(@Nullable MapWarningSettings mapWarningSettings) {
        if (mapWarningSettings == null)
            return;
        checkValidity();
        SetMapWarningSettings(mNativeRef,
                mapWarningSettings.sharpTurnImage,
                mapWarningSettings.advisorySpeedLimitImage,
                mapWarningSettings.speedLimitImage,
                mapWarningSettings.americaSpeedLimitImage,
                mapWarningSettings.noSpeedLimitImage);
    }

    /**
     * Goes straight to native code instead of through the data model. The SparseIntArray of
     * attributes is split into parallel key and value arrays in its ascending key order: {3 to 7,
     * 1 to 5} gives keys [1, 3] and values [5, 7].
     */
    public void setLogisticInfoSettings(@NonNull LogisticInfoSettings logisticInfoSettings) {
        checkValidity();
        final SparseIntArray att = logisticInfoSettings.getLogisticAttributes();
        final int size = att.size();
        final int[] keys = new int[size];
        final int[] values = new int[size];

        for (int i = 0; i < size; i++ ) {
            keys[i] = att.keyAt(i);
            values[i] = att.get(keys[i]);
        }

        SetLogisticInfoSettings(mNativeRef,
                logisticInfoSettings.getVehicleType(),
                keys,
                values,
                logisticInfoSettings.getLogisticImages());
    }
    /**
     * @param debugView show/hide debug view
     */
    public void showDebugView(boolean debugView) {
        // The flag set here also decides whether the touch listener forwards raw events to
        // onTouch.
        checkValidity();
        mDebugView = debugView;
        ShowDebugView(mNativeRef, mDebugView);
    }

    /**
     * @param fpsConfig redraw FPS limit
     */
    public void setFpsLimit(@NonNull FpsConfig fpsConfig) {
        checkValidity();
        if (fpsConfig.targetFps <= 0) {
            Log.e(MapView.class.getName(), "Invalid value " + fpsConfig.toString());
            return;
        }

        // mode 0 is passed to native as a negative limit
        if (fpsConfig.mode == FpsConfig.FpsMode.BALANCED) {
            SetFpsLimit(mNativeRef, -fpsConfig.targetFps);
        } else {
            SetFpsLimit(mNativeRef, fpsConfig.targetFps);
        }
    }

    /**
     * Decodes the signed native value: a positive limit means PERFORMANCE, while zero or a
     * negative value means BALANCED with the absolute value, so -30 becomes BALANCED at 30 and 0
     * becomes BALANCED at 0.
     */
    public FpsConfig getFpsLimit() {
        checkValidity();
        float currentFpsLimit = GetFpsLimit(mNativeRef);

        if (currentFpsLimit > 0) {
            return new FpsConfig(FpsConfig.FpsMode.PERFORMANCE, currentFpsLimit);
        } else {
            return new FpsConfig(FpsConfig.FpsMode.BALANCED, Math.abs(currentFpsLimit));
        }
    }

    /**
     * Forwards raw pointer events to the native debug view. Down, up, cancel and pointer down or
     * up send only the pointer that changed, tagged with its pointer id, and reset the move cache.
     * Moves send each pointer whose truncated position differs from the last one sent for its
     * index: a move from (10.2, 5.9) to (10.8, 5.1) truncates to (10, 5) both times and is
     * skipped. The cache is keyed by pointer index, while native calls carry the pointer id.
     */
    private void onTouch(@NonNull MotionEvent motionEvent) {
        final int actionMasked = motionEvent.getActionMasked();
        final int pointersCount = motionEvent.getPointerCount();

        switch (actionMasked) {
            case MotionEvent.ACTION_CANCEL:
                //fallthrough
            case MotionEvent.ACTION_DOWN:
                //fallthrough
            case MotionEvent.ACTION_UP:
                //fallthrough
            case MotionEvent.ACTION_POINTER_DOWN:
                //fallthrough
            case MotionEvent.ACTION_POINTER_UP:
                int pointerId = motionEvent.getPointerId(motionEvent.getActionIndex());
                int pointerIndex = motionEvent.findPointerIndex(pointerId);
                // EPointerEventType.getValue turns the Android action into the ordinal native code
                // expects.
                OnPointerEvent(mNativeRef, scaleScreenToView(motionEvent.getX(pointerIndex)), scaleScreenToView(motionEvent.getY(pointerIndex)), EPointerEventType.getValue(actionMasked), pointerId);
                mLastMoveEvents.clear();
                break;
            case MotionEvent.ACTION_MOVE:

                for (int index = 0; index < pointersCount; index++) {
                    final float newX = motionEvent.getX(index);
                    final float newY = motionEvent.getY(index);
                    final Point lastPoint = mLastMoveEvents.get(index);

                    if (lastPoint == null || lastPoint.x != (int) newX || lastPoint.y != (int) newY) {
                        OnPointerEvent(mNativeRef, scaleScreenToView(newX), scaleScreenToView(newY), EPointerEventType.getValue(actionMasked), motionEvent.getPointerId(index));
                    }
                    mLastMoveEvents.put(index, new Point((int) newX, (int) newY));
                }
                break;
            default:
                //nothing to do here
                break;
        }
    }

    /**
     * Reached through whenReady from onSurfaceSizeChanged, so a size reported before readiness is
     * applied once the map is ready.
     */
    void resize(int width, int height) {
        checkValidity();
        ResizeScreen(mNativeRef, width, height);
    }

    public void enableRendering(boolean enable) {
        checkValidity();
        EnableRendering(mNativeRef, enable);
    }

    /**
     * Tap, double tap and long press take screen pixels and scale them to surface coordinates
     * before the native call, like the other input paths.
     */
    void singleTap(float x, float y) {
        checkValidity();
        SingleTap(mNativeRef, scaleScreenToView(x), scaleScreenToView(y));
    }

    void doubleTap(float x, float y) {
        checkValidity();
        DoubleTap(mNativeRef, scaleScreenToView(x), scaleScreenToView(y));
    }

    void longPress(float x, float y) {
        checkValidity();
        LongPress(mNativeRef, scaleScreenToView(x), scaleScreenToView(y));
    }

    @Nullable
    PointF createNormalizedScreenPoint(float x, float y) {
        View view = getView();
        if (view == null) {
            return null;
        } else {
            return new PointF(x / view.getWidth(), y / view.getHeight());
        }
    }

    /**
     * Request objects at pixel coordinates from pointer event from user.
     *
     * @param x        location of request
     * @param y        location of request
     * @param callback request callback, use to receive the request result
     * @return id of the request
     */
    public int requestObjectsAtPoint(float x, float y, @NonNull RequestObjectCallback callback) {
        // Sends both surface-scaled and original screen coordinates. The id native code returns
        // keys the callback in mRequestCallbacks, and the callback is also registered by class so
        // onMapObjectSelected can reach it. One callback may serve several pending ids and stays
        // registered until its last id is answered.
        checkValidity();
        float viewX = scaleScreenToView(x);
        float viewY = scaleScreenToView(y);
        int id = RequestObjectsAtPoint(mNativeRef, viewX, viewY, x, y);

        if (mRequestCallbacks == null) {
            mRequestCallbacks = Collections.synchronizedMap(new HashMap<Integer, RequestObjectCallback>());
        }

        mRequestCallbacks.put(id, callback);
        register(RequestObjectCallback.class, callback);

        return id;
    }

    <T extends Camera.CameraListener> void addCameraListener(Class<T> listenerClass, @Nullable T listener) {
        // Camera listeners are registered by class so the onCamera* dispatchers below reach them;
        // the class argument picks the dispatch group.
        register(listenerClass, listener);
    }

    <T extends Camera.CameraListener> void removeCameraListener(Class<T> listenerClass, @Nullable T listener) {
        unregister(listenerClass, listener);
    }

    /**
     * Guard for nearly every native-facing call: it throws IllegalStateException unless the handle
     * is non-zero and the map is ready.
     */
    private void checkValidity() {
        if (!isValid()) {
            throw new IllegalStateException("Map surface is not created yet or destroyed already");
        }
    }

    /**
     * A listener added after readiness is called at once, so it does not miss the event; adding
     * one already in the set still triggers that call.
     */
    public void addValidityListener(MapValidityListener listener) {
        mValidityListeners.add(listener);

        // the flag is set once the map reports it is ready
        if (mMapReady) {
            listener.onMapValid();
        }
    }

    public void removeValidityListener(MapValidityListener listener) {
        mValidityListeners.remove(listener);
    }

    public void addDataReadyListener(@NonNull DataReadyListener dataReadyListener) {
        register(DataReadyListener.class, dataReadyListener);
    }

    public void removeDataReadyListener(@NonNull DataReadyListener dataReadyListener) {
        unregister(DataReadyListener.class, dataReadyListener);
    }

    /**
     * Runs the task now if the map is ready, otherwise queues it for onMapReady; the lock shared
     * with onMapReady keeps the check and the queueing together.
     */
    private synchronized void whenReady(Runnable runnable) {
        if (mMapReady) {
            runnable.run();
        } else {
            mWaitingForReady.add(runnable);
        }
    }

    /**
     * Sets the flag and drains the queue under the lock, running tasks in insertion order, so
     * nothing queued before readiness is missed. Init and validity listeners are notified outside
     * the lock, after queued work such as camera binding, enabling rendering and attaching the
     * model has run.
     */
    private void onMapReady() {
        synchronized (this) {
            mMapReady = true;
            for (Runnable runnable : mWaitingForReady) {
                runnable.run();
            }
            mWaitingForReady.clear();
        }

        callMethod(OnInitListener.class, (listener, iterator) -> listener.onMapReady(MapView.this));

        for (MapValidityListener listener : mValidityListeners) {
            listener.onMapValid();
        }
    }

    /**
     * Each of these dispatchers fans one camera event out to every listener registered under the
     * matching listener class.
     */
    private void onCameraMovementModeChanged(@Camera.MovementMode int mode) {
        callMethod(Camera.ModeChangedListener.class, (listener, iterator) -> listener.onMovementModeChanged(mode));
    }

    private void onCameraRotationModeChanged(@Camera.RotationMode int mode) {
        callMethod(Camera.ModeChangedListener.class, (listener, iterator) -> listener.onRotationModeChanged(mode));
    }

    private void onCameraPositionChanged(GeoCoordinates coordinates, float zoom, float tilt, float rotation) {
        callMethod(Camera.PositionChangedListener.class, (listener, iterator) -> listener.onPositionChanged(coordinates, zoom, tilt, rotation));
    }

    private void onCameraPositionChangeCompleted() {
        callMethod(Camera.PositionChangedListener.class, (listener, iterator) -> listener.onPositionChangeCompleted());
    }

    private void onMapObjectSelected(@NonNull List<ViewObject> viewObjects, int id, float x, float y) {
        // Delivers a hit-test result for one request id. callMethod visits every registered
        // RequestObjectCallback, so each visit compares the visited callback with the one pending
        // for this id. Tracked UI markers are swapped for their UiObject in the list itself, then
        // the result is delivered, the id dropped, and the callback unregistered through the
        // iterator only if no other pending id still uses it.
        NativeCallback<RequestObjectCallback> nativeCallback = (requester, iterator) -> {
            // Only the callback keyed by a still pending id is answered. The id is removed after
            // delivery, so a result is delivered at most once.
            if (mRequestCallbacks.get(id) != requester) {
                return;
            }

            ViewObject viewObject;
            final int size = viewObjects.size();
            for (int i = 0; i < size; i++) {
                viewObject = viewObjects.get(i);

                // replace internal objects of ui objects by the ui objects themselves
                if (viewObject.getObjectType() == ViewObject.ObjectType.Map && ((MapObject) viewObject).getMapObjectType() == MapObject.MapObjectType.Marker && mUiObjectIds.contains(viewObject.getId())) {
                    MapObject uiObject = findUiObject(viewObject.getId());

                    if (uiObject != null) {
                        // Replaces the entry in the list it was given, so that list must allow
                        // set.
                        viewObjects.set(i, uiObject);
                    }
                }
            }

            requester.onRequestResult(viewObjects, x, y, id);
            mRequestCallbacks.remove(id);
            if (!mRequestCallbacks.containsValue(requester)) {
                iterator.remove();
            }
        };

        callMethod(RequestObjectCallback.class, nativeCallback);
    }

    @Nullable
    private MapObject findUiObject(int id) {
        for (MapObject mapObject : mMapDataModel.mMapObjects) {
            if (mapObject.getMapObjectType() == MapObject.MapObjectType.UI && mapObject.getId() == id) {
                return mapObject;
            }
        }
        return null;
    }

    private void onMapMoveDone() {
        // Tells the gesture detector a map move has finished; does nothing if there is no
        // detector.
        if (mMapGestureDetector != null) {
            mMapGestureDetector.onMapMoveDone();
        }
    }

    private void onDataReady() {
        // Both data-state dispatchers notify every listener registered under DataReadyListener.
        callMethod(DataReadyListener.class, (listener, iterator) -> listener.onDataReady());
    }

    private void onGroupDataState(int group, @DataState int state) {
        callMethod(DataReadyListener.class, (listener, iterator) -> listener.onGroupDataStateChanged(group, state));
    }

    public float scaleScreenToView(float screenCoordinates) {
        // Converts screen pixels to surface pixels through the surface listener; outputs go the
        // other way through scaleSurfaceToScreen.
        return mSurfaceListener.scaleScreenToSurface(screenCoordinates);
    }

    /**
     * Integer overload, used when building the int arrays for geo-coordinate conversion.
     */
    public int scaleScreenToView(int screenCoordinates) {
        return mSurfaceListener.scaleScreenToSurface(screenCoordinates);
    }

    /**
     * Returns the handle stored in mNativeRef; a null camera state is passed through as is.
     */
    private native long Initialize(GlSurfaceListener glSurfaceListener, CameraState cameraState, String[] skins);

    private native void Destroy(long nativeRef);

    private native void ResizeScreen(long nativeRef, int width, int height);

    private native void EnableRendering(long nativeRef, boolean enable);

    private native GeoCoordinates[] GeoCoordinatesFromPoints(long nativeRef, int[] screenPoints);

    private native int[] ScreenPointsFromGeoCoordinates(long nativeRef, GeoCoordinates[] geoCoordinates);

    private native void SingleTap(long nativeRef, float x, float y);

    private native void DoubleTap(long nativeRef, float x, float y);

    private native void LongPress(long nativeRef, float x, float y);

    private native void OnPointerEvent(long nativeRef, float x, float y, int eventType, int pointerId);

    private native void SetActiveSkin(long nativeRef, String[] skins);

    private native String[] GetActiveSkin(long nativeRef);

    private native String[] EnumerateSkins(long nativeRef);

    private native void SetLanguage(long nativeRef, String languageTag);

    private native void SetSpeedUnits(long nativeRef, @SpeedUnits int speedUnits);

    private native void ToggleGeometryGroup(long nativeRef, int group, boolean isToggled);

    private native boolean IsWarningEnabled(long nativeRef, int warningType);

    private native void SetIncidentSettings(long nativeRef, float offsetX, float offsetY, int usageFlag, String[] names, BitmapFactory[] bitmapFactories);

    private native void SetMapWarningSettings(long nativeRef, BitmapFactory sharpTurnImage, BitmapFactory advisorySpeedLimitImage, BitmapFactory speedLimitImage, BitmapFactory americaSpeedLimitImage, BitmapFactory noSpeedLimitImage);

    private native void SetLogisticInfoSettings(long nativeRef, int vehicleType, int[] logisticAttributeKeys, int[] logisticAttributeValues, Map<RestrictionImage.Config, RestrictionImage> restrictionImageMap);

    private native void ToggleWarnings(long nativeRef, int warningType, boolean isToggled);

    private native void ShowDebugView(long nativeRef, boolean showDebugView);

    private native void SetFpsLimit(long nativeRef, float fpsLimit);

    private native float GetFpsLimit(long nativeRef);

    /**
     * Returns the request id that keys the callback in mRequestCallbacks and comes back in
     * onMapObjectSelected.
     */
    private native int RequestObjectsAtPoint(long nativeRef, float x, float y, float realX, float realY);

    /**
     * The boolean result decides whether a UI object takes its internal id and gets tracked.
     */
    private native boolean AddMapObject(long nativeRef, MapObject mapObjectRef);

    /**
     * The boolean result decides whether a UI object is notified and untracked on removal.
     */
    private native boolean RemoveMapObject(long nativeRef, MapObject mapObjectRef, int id, int objectType);

    private native boolean AddClusterLayer(long nativeRef, ClusterLayer clusterLayer);

    private native boolean RemoveClusterLayer(long nativeRef, ClusterLayer clusterLayer);

    //<editor-fold desc="Interfaces">
    public interface DataReadyListener extends NativeListener {
        /**
         * Registered through addDataReadyListener and reached by callMethod; group state changes
         * carry a GeometryGroup code and a DataState code.
         */
        void onDataReady();

        void onGroupDataStateChanged(@GeometryGroup int group, @DataState int state);
    }

    public interface OnInitListener extends NativeListener {
        /**
         * Called from onMapReady after the queued ready tasks have run, so the map is already
         * valid and the model attached when it fires.
         */
        void onMapReady(MapView mapView);
    }

    public interface GeoCoordinateToScreenPointCallback {
        /**
         * getCoordinates is polled on every buffer swap while registered, and onScreenPointsReady
         * receives the matching point in screen pixels.
         */
        GeoCoordinates getCoordinates();

        void onScreenPointsReady(MapView mapView, int x, int y);
    }
    //</editor-fold>

    //<editor-fold desc="Listeners">
    private class SurfaceChangeListener implements GlSurfaceListener.GlSurfaceChangeListener {

        @Override
        public void onSurfaceSizeChanged(int width, int height) {
            whenReady(() -> resize(width, height));
        }

        @Override
        public void onSurfaceCreated() {
            // Reads the current camera state and model skins, so a recreated surface starts where
            // the models left off.
            init(mCameraModel.getCameraState(), mMapDataModel.mSkins);

            // Rendering and the model observers start only after readiness, because both call
            // checkValidity.
            whenReady(() -> {
                enableRendering(true);
                attachMapDataModel(mMapDataModel);
            });

        }

        @Override
        public void onSurfaceDestroyed() {
            // Validity listeners hear about invalidation first, while the map is still valid, then
            // the model is detached before anything is released.
            for (MapValidityListener listener : mValidityListeners) {
                listener.onMapInvalidated();
            }
            detachMapDataModel(mMapDataModel);
            // Guarded so a surface destroyed before readiness does not throw from checkValidity.
            if (mMapReady) {
                enableRendering(false);
            }

            destroy();
        }

    }
    //</editor-fold>

    //<editor-fold desc="Data models">

    //<editor-fold desc="MapDataModel">
    public static abstract class MapDataModel {
        /**
         * ArraySet, so a duplicate add returns false; findUiObject scans it to map ids back to UI
         * objects.
         */
        protected final Set<MapObject> mMapObjects = new ArraySet<>();
        /**
         * Filled during field initialisation, before any subclass constructor body runs, so an
         * overriding getInitialSkins cannot rely on the subclass's own fields being set.
         */
        protected final List<String> mSkins = getInitialSkins();

        /**
         * Returns a new mutable list on each call, holding the two default skin names in order.
         */
        protected List<String> getInitialSkins() {
            // The double-brace initializer creates an anonymous ArrayList subclass and adds the
            // two names in its instance initializer.
            return new ArrayList<String>(2) {{
                this.add("day");
                this.add("default");
            }};
        }

        @CallSuper
        @NonNull
        public Set<MapObject> getMapObjects() {
            // Read-only view over the live set, so it reflects later additions and removals.
            return Collections.unmodifiableSet(mMapObjects);
        }

        @CallSuper
        public boolean addMapObject(@NonNull MapObject mapObject) {
            // Returns false when the object is already present, which the deprecated addMapObject
            // passes back to its caller.
            return mMapObjects.add(mapObject);
        }

        @CallSuper
        public boolean removeMapObject(@NonNull MapObject mapObject) {
            return mMapObjects.remove(mapObject);
        }

        protected abstract void observeObjectAddition(@NonNull java.util.Observer observer);

        protected abstract void disposeObjectAddition(@NonNull java.util.Observer observer);

        protected abstract void observeObjectRemoval(@NonNull java.util.Observer observer);

        protected abstract void disposeObjectRemoval(@NonNull java.util.Observer observer);

        public abstract boolean addClusterLayer(@NonNull ClusterLayer clusterLayer);

        protected abstract void observeClusterLayerAddition(@NonNull java.util.Observer observer);

        protected abstract void disposeClusterAddition(@NonNull java.util.Observer observer);

        public abstract boolean removeClusterLayer(@NonNull ClusterLayer clusterLayer);

        protected abstract void observeClusterLayerRemoval(@NonNull java.util.Observer observer);

        protected abstract void disposeClusterRemoval(@NonNull java.util.Observer observer);

        public abstract void setSkin(@Nullable List<String> skins);

        protected abstract void observeMapSkinChange(@NonNull java.util.Observer observer);

        protected abstract void disposeMapSkinChange(@NonNull java.util.Observer observer);

        public abstract boolean setPositionIndicatorType(@PositionIndicator.Type int type);

        public abstract int getPositionIndicatorType();

        /**
         * Rotation is limited to 0 through 359 by the annotation, which lint checks but the
         * runtime does not.
         */
        public abstract boolean setPositionIndicatorRotation(@IntRange(from = 0, to = 359) int rotation);

        public abstract int getPositionIndicatorRotation();

        public abstract boolean setPositionIndicatorVisible(boolean visible);

        public abstract boolean isPositionIndicatorVisible();

        public abstract boolean setPositionIndicatorAccuracyVisible(boolean visible);

        public abstract boolean isPositionIndicatorAccuracyVisible();

        public abstract boolean setPositionIndicatorAccuracyColor(@ColorInt int color);

        public abstract int getPositionIndicatorAccuracyColor();

        protected abstract void observePositionIndicatorChange(@NonNull java.util.Observer observer);

        protected abstract void disposePositionIndicatorChange(@NonNull java.util.Observer observer);

        public abstract boolean setMapLanguage(@NonNull Locale mapLanguage);

        public abstract boolean setMapSpeedUnits(@SpeedUnits int speedUnits);

        public abstract boolean setGeometryGroupVisibility(@GeometryGroup int group, boolean visible);

        public abstract boolean setWarningsTypeVisibility(@WarningsType int warningsType, boolean visible);

        public abstract boolean isWarningsTypeVisible(@WarningsType int warningsType);

        public abstract boolean setIncidentWarningSettings(@Nullable IncidentWarningSettings incidentWarningSettings);

        public abstract boolean setMapWarningSettings(@Nullable MapWarningSettings mapWarningSettings);

        protected abstract void observeMapViewStateChange(@NonNull java.util.Observer observer);

        protected abstract void disposeMapViewStateChange(@NonNull java.util.Observer observer);

        protected abstract void observeMapDynamicValues(@NonNull java.util.Observer observer);

        protected abstract void disposeMapDynamicValues(@NonNull java.util.Observer observer);

        protected abstract void observeMapCallbackValues(@NonNull java.util.Observer observer);

        protected abstract void disposeMapCallbackValues(@NonNull java.util.Observer observer);

        protected abstract void onSaveInstance(@NonNull MapView mapView, @Nullable Bundle savedInstance);

        protected abstract void onRestoreInstance(@NonNull Bundle savedInstance);

        protected abstract void onPositionIndicatorDestroy(@NonNull PositionIndicator positionIndicator);

    }
    //</editor-fold>

    public static class State implements Parcelable {

        public Locale locale;
        public int speedUnits;
        public SparseBooleanArray geometryGroupsVisibility;
        public SparseBooleanArray warningTypeVisibility;
        public IncidentWarningSettings incidentWarningSettings;
        public MapWarningSettings mapWarningSettings;

        public State() {
            this.locale = Locale.getDefault();
            this.speedUnits = SpeedUnits.ByRegion;
            this.geometryGroupsVisibility = new SparseBooleanArray();
            this.warningTypeVisibility = new SparseBooleanArray();
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them; changing one side without
         * the other breaks restoring from a Parcel.
         */
        protected State(Parcel in) {
            locale = (Locale) in.readSerializable();
            speedUnits = in.readInt();
            geometryGroupsVisibility = in.readSparseBooleanArray();
            warningTypeVisibility = in.readSparseBooleanArray();
            incidentWarningSettings = in.readParcelable(IncidentWarningSettings.class.getClassLoader());
            mapWarningSettings = in.readParcelable(MapWarningSettings.class.getClassLoader());
        }

        public static final Creator<State> CREATOR = new Creator<State>() {
            @Override
            public State createFromParcel(Parcel in) {
                return new State(in);
            }

            @Override
            public State[] newArray(int size) {
                return new State[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The locale travels as a Serializable, matching readSerializable in the Parcel
            // constructor.
            dest.writeSerializable(locale);
            dest.writeInt(speedUnits);
            dest.writeSparseBooleanArray(geometryGroupsVisibility);
            dest.writeSparseBooleanArray(warningTypeVisibility);
            dest.writeParcelable(incidentWarningSettings, flags);
            dest.writeParcelable(mapWarningSettings, flags);
        }
    }
    //</editor-fold>

    private enum EPointerEventType {
        PointerNone,
        PointerPressed,
        PointerMoved,
        PointerReleased,
        PointerCanceled;

        /**
         * Maps Android actions to ordinals: both down kinds count as pressed, both up kinds as
         * released.
         */
        private static final SparseIntArray sPointerAction = new SparseIntArray();

        static {
            sPointerAction.put(MotionEvent.ACTION_DOWN, EPointerEventType.PointerPressed.ordinal());
            sPointerAction.put(MotionEvent.ACTION_POINTER_DOWN, EPointerEventType.PointerPressed.ordinal());
            sPointerAction.put(MotionEvent.ACTION_MOVE, EPointerEventType.PointerMoved.ordinal());
            sPointerAction.put(MotionEvent.ACTION_UP, EPointerEventType.PointerReleased.ordinal());
            sPointerAction.put(MotionEvent.ACTION_POINTER_UP, EPointerEventType.PointerReleased.ordinal());
            sPointerAction.put(MotionEvent.ACTION_CANCEL, EPointerEventType.PointerCanceled.ordinal());
        }

        /**
         * An unmapped action yields 0, which is PointerNone, because SparseIntArray.get defaults
         * to 0.
         */
        private static int getValue(int action) {
            return sPointerAction.get(action);
        }
    }

    //<editor-fold desc="Integer defs">

    @Retention(RetentionPolicy.CLASS)
    @IntDef({GeometryGroup.Invalid, GeometryGroup.AddressPoints, GeometryGroup.Areas, GeometryGroup.Borders, GeometryGroup.City2D, GeometryGroup.CityCenters, GeometryGroup.Collections, GeometryGroup.Country, GeometryGroup.Globe, GeometryGroup.Junctions, GeometryGroup.Landmarks, GeometryGroup.MapObjects, GeometryGroup.SmartLabels, GeometryGroup.Pois, GeometryGroup.Roads, GeometryGroup.Route, GeometryGroup.Sky, GeometryGroup.Incidents, GeometryGroup.Terrain, GeometryGroup.Traffic, GeometryGroup.Vehicle, GeometryGroup.Debug})
    public @interface GeometryGroup {
        // Codes passed to ToggleGeometryGroup and used as keys of State.geometryGroupsVisibility;
        // @IntDef with class retention lets lint check arguments but adds nothing at run time.
        int Invalid = 0;
        int AddressPoints = 1;
        int Areas = 2;
        int Borders = 3;
        int City2D = 4;
        int CityCenters = 5;
        int Collections = 6;
        int Country = 7;
        int Globe = 8;
        int Junctions = 9;
        int Landmarks = 10;
        int MapObjects = 11;
        int SmartLabels = 12;
        int Pois = 13;
        int Roads = 14;
        int Route = 15;
        int Sky = 16;
        int Incidents = 17;
        int Terrain = 18;
        int Traffic = 19;
        int Vehicle = 20;
        int Debug = 21;
    }

    /**
     * Values reported to DataReadyListener.onGroupDataStateChanged for a geometry group.
     */
    @Retention(RetentionPolicy.CLASS)
    @IntDef({DataState.Invalid, DataState.Pending, DataState.Loaded})
    public @interface DataState {
        int Invalid = 0;
        int Pending = 1;
        int Loaded = 2;
    }

    /**
     * Codes passed to ToggleWarnings and IsWarningEnabled and used as keys of
     * State.warningTypeVisibility; the values are not contiguous, and 2 is not among them.
     */
    @Retention(RetentionPolicy.CLASS)
    @IntDef({WarningsType.SpeedLimit, WarningsType.Incident, WarningsType.DangerTurn})
    public @interface WarningsType {
        int SpeedLimit = 0;
        int Incident = 1;
        int DangerTurn = 3;
    }

    /**
     * Codes passed to SetSpeedUnits; ByRegion is the default in a new State.
     */
    @Retention(RetentionPolicy.CLASS)
    @IntDef({SpeedUnits.Metric, SpeedUnits.Imperial, SpeedUnits.ByRegion})
    public @interface SpeedUnits {
        int Metric = 0;
        int Imperial = 1;
        int ByRegion = 2;
    }

    @Retention(RetentionPolicy.CLASS)
    @IntDef({MapView.CountrySignage.World, MapView.CountrySignage.America})
    public @interface CountrySignage {
        int World = 0;
        int America = 1;
    }
    //</editor-fold>
}
