/*
 * Holds a snapshot of map camera parameters, each wrapped in a CameraValue that pairs a value with
 * an animation, plus two plain int modes. Instances come from a camera model (directly or through
 * a MapView), from a Parcel, or from the nested Builder, which mutates one private instance and
 * hands it out from build(). The Builder keeps zoom level and position on one side and the map
 * rectangle on the other as alternatives. A valid rectangle resets zoom and position to their
 * unset defaults. A zoom of 0 or more, or a valid position, resets the rectangle to INVALID.
 * writeToParcel and the Parcel constructor use the same field order.
 */
package com.brilabex.sdk.map;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import com.brilabex.sdk.map.data.CameraValue;
import com.brilabex.sdk.position.GeoBoundingBox;
import com.brilabex.sdk.position.GeoCoordinates;
import com.brilabex.sdk.utils.Point3F;

/**
 * Class representing current state of camera in map
 */
public class CameraState implements Parcelable {

    /**
     * Zoom and tilt start at -1. setMapRectangle writes -1 back into the zoom when given a valid
     * rectangle, and setZoomLevel only clears the rectangle for values of 0 or more.
     */
    final CameraValue<Float> mZoomLevel = CameraValue.of(-1.0f);
    final CameraValue<Float> mTilt = CameraValue.of(-1.0f);
    final CameraValue<Float> mRotation = CameraValue.of(0.0f);
    final CameraValue<GeoCoordinates> mPosition = CameraValue.of(GeoCoordinates.Invalid);
    private int mRotationMode = 0;
    private int mMovementMode = 0;
    /**
     * Padding, local rotation and local translation are mutable objects that the builder and copy
     * constructor fill through set(), so each state keeps its own instance.
     */
    final CameraValue<RectF> mMapPadding = CameraValue.of(new RectF());
    final CameraValue<MapCenterSettings> mMapCenter = CameraValue.of(MapCenterSettings.INVALID);
    final CameraValue<MapRectangle> mMapRectangle = CameraValue.of(MapRectangle.INVALID);
    final CameraValue<Point3F> mLocalRotation = CameraValue.of(new Point3F());
    final CameraValue<Point3F> mLocalTranslation = CameraValue.of(new Point3F());

    private CameraState() {
    }

    /**
     * Used only by the Builder. Objects are copied by content with set(), so later builder setters
     * do not write into the source state's RectF or Point3F instances.
     */
    private CameraState(CameraState cameraState) {
        mZoomLevel.value = cameraState.mZoomLevel.value;
        mTilt.value = cameraState.mTilt.value;
        mRotation.value = cameraState.mRotation.value;
        mPosition.value = cameraState.mPosition.value;
        mRotationMode = cameraState.mRotationMode;
        mMovementMode = cameraState.mMovementMode;
        mMapPadding.value.set(cameraState.mMapPadding.value);
        mMapCenter.value = cameraState.mMapCenter.value;
        mLocalRotation.value.set(cameraState.mLocalRotation.value);
        mLocalTranslation.value.set(cameraState.mLocalTranslation.value);
    }

    /**
     * Delegates to the camera-model constructor using the view's current camera model.
     */
    public CameraState(MapView mapView) {
        this(mapView.getCameraModel());
    }

    /**
     * Values are taken as returned by the model, and each animation keeps the one CameraValue.of
     * gave it. mMapRectangle is not read from the model and keeps its INVALID initial value.
     */
    public CameraState(Camera.CameraModel cameraModel) {
        mZoomLevel.value = cameraModel.getZoomLevel();
        mTilt.value = cameraModel.getTilt();
        mRotation.value = cameraModel.getRotation();
        mPosition.value = cameraModel.getPosition();
        mRotationMode = cameraModel.getRotationMode();
        mMovementMode = cameraModel.getMovementMode();
        mMapCenter.value = cameraModel.getMapCenterSettings();
        mMapPadding.value = cameraModel.getMapPadding();
        mLocalRotation.value = cameraModel.getLocalRotation();
        mLocalTranslation.value = cameraModel.getLocalTranslation();
    }


    public float getZoomLevel() {
        return mZoomLevel.value;
    }

    public float getTilt() {
        return mTilt.value;
    }

    public float getRotation() {
        return mRotation.value;
    }

    public GeoCoordinates getPosition() {
        return mPosition.value;
    }

    public int getRotationMode() {
        return mRotationMode;
    }

    public int getMovementMode() {
        return mMovementMode;
    }

    public MapCenterSettings getMapCenterSettings() {
        return mMapCenter.value;
    }

    public MapCenter getMapCenter() {
        // the free movement mode uses the unlocked center, any other mode the locked one
        return mMovementMode == Camera.MovementMode.Free ? mMapCenter.value.unlockedCenter :
                mMapCenter.value.lockedCenter;
    }

    /**
     * Private flat accessors into the locked part of mMapCenter (center x/y, animation curve and
     * duration).
     */
    private float getLockedCenterX() {
        return mMapCenter.value.lockedCenter.x;
    }

    private float getLockedCenterY() {
        return mMapCenter.value.lockedCenter.y;
    }

    private int getLockedCurve() {
        return mMapCenter.value.lockedAnimation.getAnimationCurve();
    }

    private long getLockedDuration() {
        return mMapCenter.value.lockedAnimation.getDuration();
    }

    /**
     * Same accessors for the unlocked center and its animation.
     */
    private float getUnlockedCenterX() {
        return mMapCenter.value.unlockedCenter.x;
    }

    private float getUnlockedCenterY() {
        return mMapCenter.value.unlockedCenter.y;
    }

    private int getUnlockedCurve() {
        return mMapCenter.value.unlockedAnimation.getAnimationCurve();
    }

    private long getUnlockedDuration() {
        return mMapCenter.value.unlockedAnimation.getDuration();
    }

    /**
     * Returns the held RectF itself, so changing it changes this state.
     */
    public RectF getMapPadding() {
        return mMapPadding.value;
    }

    public MapRectangle getMapRectangle() {
        return mMapRectangle.value;
    }

    public Point3F getLocalRotation() {
        return mLocalRotation.value;
    }

    public Point3F getLocalTranslation() {
        return mLocalTranslation.value;
    }

    /**
     * Every setter mutates the single newState instance and returns this for chaining. build()
     * hands out that same instance, so setters called after build() still change the returned
     * state.
     */
    public static class Builder {
        private final CameraState newState;

        /**
         * Starts from the field defaults: zoom and tilt -1, rotation 0, position
         * GeoCoordinates.Invalid, both modes 0, empty padding and INVALID center and rectangle.
         */
        public Builder() {
            newState = new CameraState();
        }

        /**
         * Starts from a copy of defaultValues, so the setters leave the passed state unchanged.
         */
        public Builder(CameraState defaultValues) {
            newState = new CameraState(defaultValues);
        }

        /**
         * Copies every field from cameraState with no animation. setMapRectangle runs last, so a
         * valid rectangle in cameraState clears the zoom and position just set. An INVALID
         * rectangle is stored as is and leaves them in place. For example, zoom 12 with an INVALID
         * rectangle ends as zoom 12 and rectangle INVALID.
         */
        public Builder replace(CameraState cameraState) {
            return setZoomLevel(cameraState.getZoomLevel())
                    .setTilt(cameraState.getTilt())
                    .setRotation(cameraState.getRotation())
                    .setPosition(cameraState.getPosition())
                    .setRotationMode(cameraState.getRotationMode())
                    .setMovementMode(cameraState.getMovementMode())
                    .setMapPadding(cameraState.getMapPadding())
                    .setMapCenterSettings(cameraState.getMapCenterSettings())
                    .setLocalRotation(cameraState.getLocalRotation())
                    .setLocalTranslation(cameraState.getLocalTranslation())
                    .setMapRectangle(cameraState.getMapRectangle());
        }

        public Builder setZoomLevel(float zoomLevel) {
            return setZoomLevel(zoomLevel, MapAnimation.NONE);
        }

        /**
         * For example, setZoomLevel(12) drops any rectangle to INVALID, while setZoomLevel(-1)
         * stores -1 and leaves an existing rectangle in place.
         */
        public Builder setZoomLevel(float zoomLevel, MapAnimation animation) {
            newState.mZoomLevel.value = zoomLevel;
            newState.mZoomLevel.animation = animation;

            // zoomLevel overrides setMapRectangle
            if (zoomLevel >= 0) {
                newState.mMapRectangle.value = MapRectangle.INVALID;
                newState.mMapRectangle.animation = MapAnimation.NONE;
            }
            return this;
        }

        public Builder setTilt(float tilt) {
            return setTilt(tilt, MapAnimation.NONE);
        }

        public Builder setTilt(float tilt, MapAnimation animation) {
            newState.mTilt.value = tilt;
            newState.mTilt.animation = animation;
            return this;
        }

        public Builder setRotation(float rotation) {
            return setRotation(rotation, MapAnimation.NONE);
        }

        public Builder setRotation(float rotation, MapAnimation animation) {
            newState.mRotation.value = rotation;
            newState.mRotation.animation = animation;
            return this;
        }

        public Builder setPosition(GeoCoordinates position) {
            return setPosition(position, MapAnimation.NONE);
        }

        /**
         * position must be non-null because isValid() is called on it. An invalid position is
         * stored without touching the rectangle.
         */
        public Builder setPosition(GeoCoordinates position, MapAnimation animation) {
            newState.mPosition.value = position;
            newState.mPosition.animation = animation;

            // position overrides setMapRectangle
            if (position.isValid()) {
                newState.mMapRectangle.value = MapRectangle.INVALID;
                newState.mMapRectangle.animation = MapAnimation.NONE;
            }
            return this;
        }

        public Builder setRotationMode(int rotationMode) {
            newState.mRotationMode = rotationMode;
            return this;
        }

        /**
         * The movement mode also decides which center getMapCenter returns (unlocked only for
         * Free).
         */
        public Builder setMovementMode(int movementMode) {
            newState.mMovementMode = movementMode;
            return this;
        }

        public Builder setMapCenterSettings(MapCenterSettings mapCenter) {
            return setMapCenterSettings(mapCenter, MapAnimation.NONE);
        }

        public Builder setMapCenterSettings(MapCenterSettings mapCenter, MapAnimation animation) {
            newState.mMapCenter.value = mapCenter;
            newState.mMapCenter.animation = animation;
            return this;
        }

        public Builder setMapPadding(RectF mapPadding) {
            return setMapPadding(mapPadding, MapAnimation.NONE);
        }

        /**
         * Copies the edges into the held RectF, so the caller's rectangle stays independent of
         * this state.
         */
        public Builder setMapPadding(RectF mapPadding, MapAnimation animation) {
            newState.mMapPadding.value.set(mapPadding);
            newState.mMapPadding.animation = animation;
            return this;
        }

        public Builder setMapPadding(float left, float top, float right, float bottom) {
            return setMapPadding(left, top, right, bottom, MapAnimation.NONE);
        }

        public Builder setMapPadding(float left, float top, float right, float bottom, MapAnimation animation) {
            newState.mMapPadding.value.set(left, top, right, bottom);
            newState.mMapPadding.animation = animation;
            return this;
        }

        public Builder setMapRectangle(MapRectangle mapRectangle) {
            return setMapRectangle(mapRectangle, MapAnimation.NONE);
        }

        /**
         * mapRectangle must be non-null. Only a valid rectangle resets zoom to -1 and position to
         * Invalid, and it drops their animations. An invalid one is simply stored.
         */
        public Builder setMapRectangle(MapRectangle mapRectangle, MapAnimation animation) {
            newState.mMapRectangle.value = mapRectangle;
            newState.mMapRectangle.animation = animation;

            // mapRectangle overrides position & zoomlevel
            if (mapRectangle.isValid()) {
                newState.mZoomLevel.value = -1f;
                newState.mZoomLevel.animation = MapAnimation.NONE;
                newState.mPosition.value = GeoCoordinates.Invalid;
                newState.mPosition.animation = MapAnimation.NONE;
            }
            return this;
        }

        public Builder setMapRectangle(GeoBoundingBox boundingBox, float marginLeft, float marginTop, float marginRight, float marginBottom) {
            return setMapRectangle(boundingBox, marginLeft, marginTop, marginRight, marginBottom, MapAnimation.NONE);
        }

        public Builder setMapRectangle(GeoBoundingBox boundingBox, float marginLeft, float marginTop, float marginRight, float marginBottom, MapAnimation animation) {
            return setMapRectangle(new MapRectangle(boundingBox, marginLeft, marginTop, marginRight, marginBottom), animation);
        }

        /**
         * The int overload goes to MapRectangle's int-margin constructor rather than the float
         * one.
         */
        public Builder setMapRectangle(GeoBoundingBox boundingBox, int marginLeft, int marginTop, int marginRight, int marginBottom) {
            return setMapRectangle(boundingBox, marginLeft, marginTop, marginRight, marginBottom, MapAnimation.NONE);
        }

        public Builder setMapRectangle(GeoBoundingBox boundingBox, int marginLeft, int marginTop, int marginRight, int marginBottom, MapAnimation animation) {
            return setMapRectangle(new MapRectangle(boundingBox, marginLeft, marginTop, marginRight, marginBottom), animation);
        }

        /**
         * Copies the point's components into the held Point3F and does not keep the caller's
         * object.
         */
        public Builder setLocalRotation(Point3F point3F, MapAnimation animation) {
            newState.mLocalRotation.value.set(point3F);
            newState.mLocalRotation.animation = animation;
            return this;
        }

        public Builder setLocalRotation(Point3F point3F) {
            return setLocalRotation(point3F, MapAnimation.NONE);
        }

        public Builder setLocalTranslation(Point3F point3F, MapAnimation animation) {
            newState.mLocalTranslation.value.set(point3F);
            newState.mLocalTranslation.animation = animation;
            return this;
        }

        public Builder setLocalTranslation(Point3F point3F) {
            return setLocalTranslation(point3F, MapAnimation.NONE);
        }

        /**
         * Returns the same instance on every call; it does not create a copy.
         */
        public CameraState build() {
            return newState;
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so any change to one must be
     * mirrored in the other. Animations are not in the parcel and stay at their initial values.
     */
    private CameraState(Parcel in) {
        mZoomLevel.value = in.readFloat();
        mTilt.value = in.readFloat();
        mRotation.value = in.readFloat();
        mPosition.value = in.readParcelable(GeoCoordinates.class.getClassLoader());
        mRotationMode = in.readInt();
        mMovementMode = in.readInt();
        mMapPadding.value = in.readParcelable(RectF.class.getClassLoader());
        mMapCenter.value = in.readParcelable(MapCenter.class.getClassLoader());
        mLocalRotation.value = in.readParcelable(Point3F.class.getClassLoader());
        mLocalTranslation.value = in.readParcelable(Point3F.class.getClassLoader());
        mMapRectangle.value = in.readParcelable(MapRectangle.class.getClassLoader());
    }

    /**
     * Required by Parcelable for recreating instances from a Parcel.
     */
    public static final Creator<CameraState> CREATOR = new Creator<CameraState>() {
        @Override
        public CameraState createFromParcel(Parcel in) {
            return new CameraState(in);
        }

        @Override
        public CameraState[] newArray(int size) {
            return new CameraState[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the values are written; the animation stored in each CameraValue is not.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(mZoomLevel.value);
        dest.writeFloat(mTilt.value);
        dest.writeFloat(mRotation.value);
        dest.writeParcelable(mPosition.value, flags);
        dest.writeInt(mRotationMode);
        dest.writeInt(mMovementMode);
        dest.writeParcelable(mMapPadding.value, flags);
        dest.writeParcelable(mMapCenter.value, flags);
        dest.writeParcelable(mLocalRotation.value, flags);
        dest.writeParcelable(mLocalTranslation.value, flags);
        dest.writeParcelable(mMapRectangle.value, flags);
    }
}
