/*
 * Keeps a map camera's state and routes each setter and getter through observers whenever any are
 * attached. A setter fills a cached DynamicData object for its integer key and publishes it, with
 * its animation, to dynamic-value observers. With no such observer, the setter writes the value
 * into a CameraState builder instead. A getter publishes a cached DynamicDataContainer to callback
 * observers and returns the container's dataValue, falling back to the builder's value when no
 * observer is attached or the value is null. The builder is refreshed from the live camera on save
 * and destroy, and restored from a Bundle.
 */
package com.brilabex.sdk.map.data;

import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.SparseArray;

import com.brilabex.sdk.map.Camera;
import com.brilabex.sdk.map.CameraState;
import com.brilabex.sdk.map.MapAnimation;
import com.brilabex.sdk.map.MapCenter;
import com.brilabex.sdk.map.MapCenterSettings;
import com.brilabex.sdk.map.MapRectangle;
import com.brilabex.sdk.map.data.observable.CameraObservable;
import com.brilabex.sdk.map.data.observable.CameraStateObservable;
import com.brilabex.sdk.position.GeoBoundingBox;
import com.brilabex.sdk.position.GeoCoordinates;
import com.brilabex.sdk.utils.Point3F;

import java.util.Observer;

public class SimpleCameraDataModel extends Camera.CameraModel {

    /**
     * Bundle key under which onSaveInstance stores the built CameraState and onRestoreInstance
     * reads it back.
     */
    private static final String KEY_CAMERA_STATE = "cameraState";

    /**
     * Holds the fallback values. It is written by setters when no dynamic-value observer exists,
     * and also by saveValues, setCameraState and onRestoreInstance. Every getter reads it for its
     * default value.
     */
    private final CameraState.Builder mCameraStateBuilder = new CameraState.Builder();

    /**
     * Carries whole-state replacements from setCameraState; an observer added through
     * observeCameraStateChange also receives the current state at once.
     */
    private final CameraStateObservable mCameraObservable = new CameraStateObservable();
    /**
     * Carries getter requests: each getter passes its key's container here so observers can set
     * its dataValue.
     */
    private final CameraObservable<DynamicDataContainer<Camera, ?>> mCallbackObservable = new CameraObservable<>();

    /**
     * A single envelope reused for every dynamic value. Each setDynamicValue call overwrites its
     * value and animation before publishing, so a reference kept by an observer later shows newer
     * requests.
     */
    private final CameraValue<DynamicData<Camera>> mDynamicCameraValue = CameraValue.of(null);

    /**
     * Receives setter and relative-move requests. Whether it has any observer decides whether
     * setters go out live or land in the builder.
     */
    private final CameraObservable<CameraValue<DynamicData<Camera>>> mCameraDynamicValueObservable = new CameraObservable<>();

    /**
     * Cache of reusable request objects, indexed by the same integer keys that getData switches
     * on.
     */
    private final SparseArray<DynamicData<Camera>> mDynamicData = new SparseArray<>();
    /**
     * Cache of reusable getter containers, indexed by the keys that getCallbackContainer switches
     * on.
     */
    private final SparseArray<DynamicDataContainer<Camera, ?>> mDynamicDataContainer = new SparseArray<>();

    @Override
    protected final void observeCameraStateChange(Observer cb) {
        mCameraObservable.addObserver(cb);
        // Calls update directly so the new observer starts from the builder's current state
        // instead of waiting for the next setCameraState.
        cb.update(mCameraObservable, mCameraStateBuilder.build());
    }

    @Override
    protected final void observeDynamicValueChange(Observer cb) {
        // Unlike observeCameraStateChange, no current value is pushed here; the observer only sees
        // later setter and relative-move calls.
        mCameraDynamicValueObservable.addObserver(cb);
    }

    @Override
    protected final void observeCallbackValues(Observer cb) {
        mCallbackObservable.addObserver(cb);
    }

    @Override
    protected final void disposeCallbackValues(Observer cb) {
        mCallbackObservable.deleteObserver(cb);
    }

    @Override
    protected final void disposeCameraStateChange(Observer cb) {
        mCameraObservable.deleteObserver(cb);
    }

    @Override
    protected final void disposeDynamicValueChange(Observer cb) {
        mCameraDynamicValueObservable.deleteObserver(cb);
    }

    @Override
    protected void onCameraDestroy(final Camera camera) {
        // Captures the live camera's values into the builder before the camera goes away, so later
        // getters without observers report the last real view.
        saveValues(camera);
    }

    @Override
    public void onSaveInstance(Camera camera, Bundle outState) {
        // Refreshes the builder from the live camera first, so the saved state reflects the
        // current view rather than only the values last set.
        saveValues(camera);
        outState.putParcelable(KEY_CAMERA_STATE, mCameraStateBuilder.build());
    }

    @Override
    public void onRestoreInstance(Bundle savedInstanceState) {
        // A null bundle or a bundle without the key leaves the builder unchanged. No state
        // observer is notified of a restored state.
        if (savedInstanceState != null) {
            CameraState cameraState = savedInstanceState.getParcelable(KEY_CAMERA_STATE);
            if (cameraState != null) {
                mCameraStateBuilder.replace(cameraState);
            }
        }
    }

    private void saveValues(Camera camera) {
        // Does nothing for a null or invalid camera, so the builder keeps its earlier values. Each
        // copied field overwrites whatever a setter stored while no observer was attached.
        if (camera != null && camera.isValid()) {
            mCameraStateBuilder
                    .setPosition(camera.getPosition())
                    .setZoomLevel(camera.getZoomLevel())
                    .setTilt(camera.getTilt())
                    .setRotation(camera.getRotation())
                    .setRotationMode(camera.getCameraRotationMode())
                    .setMovementMode(camera.getCameraMovementMode())
                    .setMapPadding(camera.getMapPadding())
                    .setMapCenterSettings(camera.getMapCenterSettings())
                    .setLocalRotation(camera.getLocalRotation())
                    .setLocalTranslation(camera.getLocalTranslation());
        }
    }

    @Override
    protected void clear() {
        // After this, getData and getCallbackContainer build fresh objects on their next call, and
        // setters fall back to the builder until a dynamic-value observer is added again.
        super.clear();
        mCameraObservable.deleteObservers();
        mCameraDynamicValueObservable.deleteObservers();
        mDynamicData.clear();
        mDynamicDataContainer.clear();
    }

    @Override
    public void setCameraState(CameraState state) {
        // The builder is replaced before notifying, so an observer that calls getCameraState
        // during the update already sees the new state.
        mCameraStateBuilder.replace(state);
        mCameraObservable.setNext(state);
    }

    @Override
    protected CameraState getCameraState() {
        return mCameraStateBuilder.build();
    }

    @Override
    public void setPosition(GeoCoordinates position, MapAnimation animation) {
        // Key 5 matches getCallbackContainer(5) for position. The cached PositionData is
        // overwritten in place, so each call reuses the same object.
        PositionData positionData = getData(5);
        positionData.value = position;

        // With a dynamic-value observer, the position and animation go to it and the builder is
        // left unchanged. Otherwise the position is stored at once and the animation is ignored.
        if (!setDynamicValue(positionData, animation)) {
            mCameraStateBuilder.setPosition(position);
        }
    }

    @Override
    public GeoCoordinates getPosition() {
        // The default is built from the builder on every call, even when an observer ends up
        // supplying the value.
        return getCallbackValue(getCallbackContainer(5), mCameraStateBuilder.build().getPosition());
    }

    @Override
    public void setRotation(float rotation, MapAnimation animation) {
        // Key 6 serves rotation in both getData and getCallbackContainer, which keeps the setter
        // and getter paired.
        RotationData rotationData = getData(6);
        rotationData.angle = rotation;

        if (!setDynamicValue(rotationData, animation)) {
            mCameraStateBuilder.setRotation(rotation);
        }
    }

    @Override
    public float getRotation() {
        return getCallbackValue(getCallbackContainer(6), mCameraStateBuilder.build().getRotation());
    }

    @Override
    public void setZoomLevel(float zoom, MapAnimation animation) {
        // Key 7 is zoom, with the same live-or-builder choice as setPosition.
        ZoomData zoomData = getData(7);
        zoomData.zoomLevel = zoom;

        if (!setDynamicValue(zoomData, animation)) {
            mCameraStateBuilder.setZoomLevel(zoom);
        }
    }

    @Override
    public float getZoomLevel() {
        return getCallbackValue(getCallbackContainer(7), mCameraStateBuilder.build().getZoomLevel());
    }

    @Override
    public void setTilt(float tilt, MapAnimation animation) {
        // Key 8 is tilt; this sets an absolute angle, unlike tiltBy under key 1.
        TiltData tiltData = getData(8);
        tiltData.angle = tilt;

        if (!setDynamicValue(tiltData, animation)) {
            mCameraStateBuilder.setTilt(tilt);
        }
    }

    @Override
    public float getTilt() {
        return getCallbackValue(getCallbackContainer(8), mCameraStateBuilder.build().getTilt());
    }

    @Override
    public void setRotationMode(int rotationMode) {
        RotationModeData rotationModeData = getData(9);
        rotationModeData.rotationMode = rotationMode;

        // Mode changes are always published with MapAnimation.NONE, because the setter takes no
        // animation.
        if (!setDynamicValue(rotationModeData, MapAnimation.NONE)) {
            mCameraStateBuilder.setRotationMode(rotationMode);
        }
    }

    @Override
    public int getRotationMode() {
        return getCallbackValue(getCallbackContainer(9), mCameraStateBuilder.build().getRotationMode());
    }

    @Override
    public void setMovementMode(int movementMode) {
        MovementModeData movementModeData = getData(10);
        movementModeData.movementMode = movementMode;

        // Key 10 is movement mode. A live observer applies it through MovementModeData, which
        // calls the camera's movement mode setter.
        if (!setDynamicValue(movementModeData, MapAnimation.NONE)) {
            mCameraStateBuilder.setMovementMode(movementMode);
        }
    }

    @Override
    public int getMovementMode() {
        return getCallbackValue(getCallbackContainer(10), mCameraStateBuilder.build().getMovementMode());
    }

    @Override
    public void setMapCenterSettings(MapCenterSettings mapCenterSettings, MapAnimation animation) {
        // Key 11 is map center settings; the setter and its getter share this key.
        MapCenterSettingsData mapCenterSettingsData = getData(11);
        mapCenterSettingsData.value = mapCenterSettings;

        if (!setDynamicValue(mapCenterSettingsData, animation)) {
            mCameraStateBuilder.setMapCenterSettings(mapCenterSettings);
        }
    }

    @Override
    public MapCenter getMapCenter() {
        // Key 14 exists only as a callback container and has no setter, so without an observer the
        // value is whatever the builder's CameraState reports.
        return getCallbackValue(getCallbackContainer(14), mCameraStateBuilder.build().getMapCenter());
    }

    @Override
    public MapCenterSettings getMapCenterSettings() {
        return getCallbackValue(getCallbackContainer(11), mCameraStateBuilder.build().getMapCenterSettings());
    }

    @Override
    public void setMapPadding(RectF mapPadding, MapAnimation animation) {
        MapPaddingData paddingData = getData(12);
        paddingData.value = mapPadding;

        if (!setDynamicValue(paddingData, animation)) {
            mCameraStateBuilder.setMapPadding(mapPadding);
        }
    }

    @Override
    public void setMapPadding(float left, float top, float right, float bottom, MapAnimation animation) {
        // Allocates a new RectF on each call and then follows the RectF overload.
        setMapPadding(new RectF(left, top, right, bottom), animation);
    }

    @Override
    public RectF getMapPadding() {
        return getCallbackValue(getCallbackContainer(12), mCameraStateBuilder.build().getMapPadding());
    }

    @Override
    public void setMapRectangle(MapRectangle mapRectangle, MapAnimation animation) {
        MapRectangleData mapRectangleData = getData(13);
        mapRectangleData.value = mapRectangle;

        // Without an observer the rectangle is stored in the builder, and getMapRectangle later
        // reads it from there.
        if (!setDynamicValue(mapRectangleData, animation)) {
            mCameraStateBuilder.setMapRectangle(mapRectangle);
        }
    }

    @Override
    public void setMapRectangle(GeoBoundingBox boundingBox, float marginLeft, float marginTop, float marginRight, float marginBottom, MapAnimation animation) {
        // The float and int margin overloads both build a MapRectangle and take the same path
        // under key 13.
        setMapRectangle(new MapRectangle(boundingBox, marginLeft, marginTop, marginRight, marginBottom), animation);
    }

    @Override
    public void setMapRectangle(GeoBoundingBox boundingBox, int marginLeft, int marginTop, int marginRight, int marginBottom, MapAnimation animation) {
        setMapRectangle(new MapRectangle(boundingBox, marginLeft, marginTop, marginRight, marginBottom), animation);
    }

    @Override
    public MapRectangle getMapRectangle() {
        // When an observer answers, the container for key 13 returns a new MapRectangle built with
        // all four margins set to 0, so margins given to the setter are not echoed back.
        return getCallbackValue(getCallbackContainer(13), mCameraStateBuilder.build().getMapRectangle());
    }

    @Override
    public void setLocalRotation(Point3F rotation, MapAnimation animation) {
        // Keys 15 and 16 are local rotation and local translation; both carry a Point3F.
        LocalRotationData rotationData = getData(15);
        rotationData.point = rotation;

        if (!setDynamicValue(rotationData, animation)) {
            mCameraStateBuilder.setLocalRotation(rotation);
        }
    }

    @Override
    public Point3F getLocalRotation() {
        return getCallbackValue(getCallbackContainer(15), mCameraStateBuilder.build().getLocalRotation());
    }

    @Override
    public void setLocalTranslation(Point3F translation, MapAnimation animation) {
        LocalTranslationData translationData = getData(16);
        // The Point3F reference is stored as given, without making a new object.
        translationData.point = translation;

        if (!setDynamicValue(translationData, animation)) {
            mCameraStateBuilder.setLocalTranslation(translation);
        }
    }

    @Override
    public Point3F getLocalTranslation() {
        return getCallbackValue(getCallbackContainer(16), mCameraStateBuilder.build().getLocalTranslation());
    }

    @Override
    public boolean rotateBy(float angle, PointF focus, MapAnimation animation) {
        // Relative moves have no builder fallback. When no dynamic-value observer exists, the
        // request is dropped and false is returned.
        RotationData.RotateByData rotateBy = getData(0);
        rotateBy.angle = angle;
        rotateBy.focus = focus;

        // The result tells the caller whether the rotation was handed to an observer.
        return setDynamicValue(rotateBy, animation);
    }

    @Override
    public boolean tiltBy(float angle, MapAnimation animation) {
        TiltData.TiltByData tiltBy = getData(1);
        tiltBy.angle = angle;

        // Key 1 holds only the tilt delta and has no focus point.
        return setDynamicValue(tiltBy, animation);
    }

    @Override
    public boolean zoomBy(float scale, PointF focus, MapAnimation animation) {
        ZoomData.ZoomByData zoomBy = getData(2);
        zoomBy.scale = scale;
        zoomBy.focus = focus;

        // Key 2: scale and focus are written into the cached ZoomByData before publishing.
        return setDynamicValue(zoomBy, animation);
    }

    @Override
    public boolean dragBy(float xBy, float yBy, MapAnimation animation) {
        // Key 4 is a relative drag by an offset; key 3 below drags from one screen point to
        // another.
        DragData.DragByData dragBy = getData(4);
        dragBy.xBy = xBy;
        dragBy.yBy = yBy;

        return setDynamicValue(dragBy, animation);
    }

    @Override
    public boolean drag(float xFrom, float yFrom, float xTo, float yTo, MapAnimation animation) {
        DragData drag = getData(3);
        drag.xFrom = xFrom;
        drag.yFrom = yFrom;
        drag.xTo = xTo;
        drag.yTo = yTo;

        // Like the other relative moves, false means nothing was published.
        return setDynamicValue(drag, animation);
    }

    /**
     * Get a dynamic data for the given key. This method uses caching of the data internally, therefore
     * reusing previously created objects.
     *
     * @param key by describing the data
     * @param <T> type of the data
     * @return {@link DynamicData} for the given type {@link Camera}, or null for an unknown key
     */
    private <T extends DynamicData<Camera>> T getData(int key) {
        // Unchecked cast: the caller's type must match the class built for that key, for example
        // RotationData for key 6. A mismatch throws ClassCastException at the caller's assignment,
        // not here.
        T dynamicData = (T) mDynamicData.get(key);

        // An unknown key, such as 14, matches no case and leaves null. SparseArray stores that
        // null, so the next lookup finds null again and repeats the switch.
        if (dynamicData == null) {
            switch (key) {
                case 6:
                    dynamicData = (T) new RotationData();
                    break;
                case 8:
                    dynamicData = (T) new TiltData();
                    break;
                case 7:
                    dynamicData = (T) new ZoomData();
                    break;
                case 0:
                    dynamicData = (T) new RotationData.RotateByData();
                    break;
                case 1:
                    dynamicData = (T) new TiltData.TiltByData();
                    break;
                case 2:
                    dynamicData = (T) new ZoomData.ZoomByData();
                    break;
                case 5:
                    dynamicData = (T) new PositionData();
                    break;
                case 3:
                    dynamicData = (T) new DragData();
                    break;
                case 4:
                    dynamicData = (T) new DragData.DragByData();
                    break;
                case 9:
                    dynamicData = (T) new RotationModeData();
                    break;
                case 10:
                    dynamicData = (T) new MovementModeData();
                    break;
                case 11:
                    dynamicData = (T) new MapCenterSettingsData();
                    break;
                case 12:
                    dynamicData = (T) new MapPaddingData();
                    break;
                case 13:
                    dynamicData = (T) new MapRectangleData();
                    break;
                case 15:
                    dynamicData = (T) new LocalRotationData();
                    break;
                case 16:
                    dynamicData = (T) new LocalTranslationData();
                    break;
                default:
                    break;
            }
            mDynamicData.put(key, dynamicData);
        }

        return dynamicData;
    }

    /**
     * Get a callback container for a given key. This method uses caching internally,
     * therefore reusing previously created objects.
     *
     * @param key by describing the container
     * @param <T> type of the container
     * @return {@link DynamicDataContainer} for a given description
     * @throws IllegalArgumentException when the type was not implemented
     */
    private <T extends DynamicDataContainer<Camera, ?>> T getCallbackContainer(int key) {
        // Same caching as getData, but keyed to the values the getters read from the live camera.
        T dynamicData = (T) mDynamicDataContainer.get(key);

        if (dynamicData == null) {
            switch (key) {
                case 5:
                    dynamicData = (T) new DynamicDataContainer<Camera, GeoCoordinates>() {
                        @Override
                        protected GeoCoordinates obtainData(Camera data) {
                            return data.getPosition();
                        }
                    };
                    break;
                case 6:
                    dynamicData = (T) new DynamicDataContainer<Camera, Float>() {
                        @Override
                        protected Float obtainData(Camera data) {
                            return data.getRotation();
                        }
                    };
                    break;
                case 7:
                    dynamicData = (T) new DynamicDataContainer<Camera, Float>() {
                        @Override
                        protected Float obtainData(Camera data) {
                            return data.getZoomLevel();
                        }
                    };
                    break;
                case 8:
                    dynamicData = (T) new DynamicDataContainer<Camera, Float>() {
                        @Override
                        protected Float obtainData(Camera data) {
                            return data.getTilt();
                        }
                    };
                    break;
                case 9:
                    dynamicData = (T) new DynamicDataContainer<Camera, Integer>() {
                        @Override
                        protected Integer obtainData(Camera data) {
                            return data.getCameraRotationMode();
                        }
                    };
                    break;
                case 10:
                    dynamicData = (T) new DynamicDataContainer<Camera, Integer>() {
                        @Override
                        protected Integer obtainData(Camera data) {
                            return data.getCameraMovementMode();
                        }
                    };
                    break;
                case 11:
                    dynamicData = (T) new DynamicDataContainer<Camera, MapCenterSettings>() {
                        @Override
                        protected MapCenterSettings obtainData(Camera data) {
                            return data.getMapCenterSettings();
                        }
                    };
                    break;
                case 12:
                    dynamicData = (T) new DynamicDataContainer<Camera, RectF>() {
                        @Override
                        protected RectF obtainData(Camera data) {
                            return data.getMapPadding();
                        }
                    };
                    break;
                case 13:
                    dynamicData = (T) new DynamicDataContainer<Camera, MapRectangle>() {
                        @Override
                        protected MapRectangle obtainData(Camera data) {
                            // Wraps the camera's rectangle in a new MapRectangle with margins 0,
                            // 0, 0, 0.
                            return new MapRectangle(data.getMapRectangle(), 0,0,0,0);
                        }
                    };
                    break;
                case 14:
                    dynamicData = (T) new DynamicDataContainer<Camera, MapCenter>() {
                        @Override
                        protected MapCenter obtainData(Camera data) {
                            return data.getMapCenter();
                        }
                    };
                    break;
                case 15:
                    dynamicData = (T) new DynamicDataContainer<Camera,Point3F>() {
                        @Override
                        protected Point3F obtainData(Camera data) {
                            return data.getLocalRotation();
                        }
                    };
                    break;
                case 16:
                    dynamicData = (T) new DynamicDataContainer<Camera,Point3F>() {
                        @Override
                        protected Point3F obtainData(Camera data) {
                            return data.getLocalTranslation();
                        }
                    };
                    break;
                default:
                    // Unlike getData, an unknown key throws here instead of caching null.
                    throw new IllegalArgumentException("Callback container for a type " + key + " is not implemented!");
            }
            mDynamicDataContainer.put(key, dynamicData);
        }
        // Containers are reused across calls, so dataValue keeps the last filled value until an
        // observer overwrites it.
        return dynamicData;
    }

    /**
     * Set a new value for the observable {@link #mCameraDynamicValueObservable}.
     *
     * @param value     new {@link DynamicData}
     * @param animation to be used
     * @return true when the value has been passed to an observer, false otherwise
     */
    private boolean setDynamicValue(DynamicData<Camera> value, MapAnimation animation) {
        // With no observer, false tells the setter to store the value in the builder itself.
        if (mCameraDynamicValueObservable.countObservers() == 0) {
            return false;
        }

        // Reuses one envelope, so observers receive the same object each time with a fresh value
        // and animation.
        CameraValue<DynamicData<Camera>> dynamicDataCameraValue = mDynamicCameraValue;
        dynamicDataCameraValue.value = value;
        dynamicDataCameraValue.animation = animation;

        mCameraDynamicValueObservable.setNext(dynamicDataCameraValue);
        // True only means observers were notified; nothing reports whether a camera applied the
        // value.
        return true;
    }

    /**
     * Let the callback observers fill the container and return its value.
     *
     * @param container to be updated
     * @param def       default value, when the returned is null (that can happen when callback is not available yet)
     * @param <T>       type of the value
     * @return the container value, or default if there is no callback or the value is null
     */
    private <T> T getCallbackValue(DynamicDataContainer<Camera, T> container, T def) {
        //when no callback is bounded -- just returns the default value
        if (mCallbackObservable.countObservers() == 0) {
            // For example, after setZoomLevel(12.5f, anim) with no dynamic-value observer,
            // getZoomLevel with no callback observer returns 12.5 from the builder.
            return def;
        }

        //notify observable
        mCallbackObservable.setNext(container);

        //returns the data
        return (container.dataValue != null) ? container.dataValue : def;
    }
}
