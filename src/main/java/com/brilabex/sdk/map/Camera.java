package com.brilabex.sdk.map;

import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.brilabex.sdk.NativeMethodsReceiver;
import com.brilabex.sdk.map.data.CameraValue;
import com.brilabex.sdk.map.data.DynamicData;
import com.brilabex.sdk.map.data.DynamicDataContainer;
import com.brilabex.sdk.map.data.observable.Observer;
import com.brilabex.sdk.position.GeoBoundingBox;
import com.brilabex.sdk.position.GeoCoordinates;
import com.brilabex.sdk.utils.Point3F;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

/**
 * Controls the camera of its {@link MapView}.
 *
 * @see MapView
 */
public class Camera {

	private final CameraModel mModel;
	private long mNativeRef;
	/**
	 * Weak, so the camera never keeps its MapView alive. Every use re-reads it and skips the work
	 * when it has been collected.
	 */
	private WeakReference<MapView> mMapView;

	/**
	 * Kept as fields so destroy can dispose the same instances that init registered.
	 */
	private final Observer<CameraState> mCameraStateObserver;
	private final Observer<CameraValue<DynamicData<Camera>>> mDynamicValueObserver;
	private final Observer<DynamicDataContainer<Camera, ?>> mCallbackValueObserver;

	/**
	 * Only wires fields. No native or MapView calls happen until init supplies the native
	 * reference.
	 */
	Camera(MapView mapView, CameraModel model) {
		mModel = model;
		mNativeRef = 0;
		mMapView = new WeakReference<>(mapView);

		mCameraStateObserver = (value, o) -> setCameraState(value);
		mDynamicValueObserver = (value, o) -> value.value.applyData(this, value.animation);
		mCallbackValueObserver = (data, o) -> data.setData(this);
	}

	/**
	 * Must run once the native camera exists. Until then mNativeRef is 0, isValid is false and
	 * every public call throws.
	 */
	void init(long nativeRef) {
		// Stored before any observer is registered, so a callback delivered during registration
		// already sees a non-zero reference in checkValidity.
		mNativeRef = nativeRef;
		// Add implicit model listeners
		addPositionChangedListener(mModel);
		addModeChangedListener(mModel);
		mModel.observeCameraStateChange(mCameraStateObserver);
		mModel.observeDynamicValueChange(mDynamicValueObserver);
		mModel.observeCallbackValues(mCallbackValueObserver);
	}

	/**
	 * Undoes init in reverse order so no model callback reaches this camera once the native
	 * reference is cleared.
	 */
	void destroy() {
		// Remove implicit model listeners
		mModel.disposeCallbackValues(mCallbackValueObserver);
		mModel.disposeDynamicValueChange(mDynamicValueObserver);
		mModel.disposeCameraStateChange(mCameraStateObserver);
		removeModeChangedListener(mModel);
		removePositionChangedListener(mModel);

		// The model is told before the reference is reset, so it can still read from this camera
		// here.
		mModel.onCameraDestroy(this);
		// From here on isValid is false and every public getter or setter throws
		// IllegalStateException.
		mNativeRef = 0;
	}

	/**
	 * Check if camera is valid (surface is alive and camera was init)
	 */
	public boolean isValid() {
		// All three are required: a non-zero native reference, a MapView that has not been
		// collected, and a MapView that reports itself valid.
		if(mNativeRef != 0 && mMapView != null) {
			MapView view = mMapView.get();
			return view != null && view.isValid();
		}
		return false;
	}

	private void checkValidity() {
		if(!isValid()) {
			throw new IllegalStateException("Map surface is not created yet or destroyed already");
		}
	}

	/**
	 * Applies a whole state in a fixed order: rectangle, center settings and padding first, then
	 * position, zoom, tilt and rotation. Each step calls a public setter, so each runs
	 * checkValidity and its own input filter. An invalid position or a negative zoom or tilt is skipped
	 * without failing the rest.
	 */
	private void setCameraState(CameraState state) {
		setMapRectangle(state.mMapRectangle.value, state.mMapRectangle.animation);
		setMapCenterSettings(state.mMapCenter.value, state.mMapCenter.animation);
		setMapPadding(state.mMapPadding.value, state.mMapPadding.animation);
		setPosition(state.mPosition.value, state.mPosition.animation);
		setZoomLevel(state.mZoomLevel.value, state.mZoomLevel.animation);
		setTilt(state.mTilt.value, state.mTilt.animation);
		setRotation(state.mRotation.value, state.mRotation.animation);
		// Change mode without animation
		setCameraRotationMode(state.getRotationMode());
		setCameraMovementMode(state.getMovementMode());
		// Set final translation and rotation
		setLocalRotation(state.mLocalRotation.value, state.mLocalRotation.animation);
		setLocalTranslation(state.mLocalTranslation.value, state.mLocalTranslation.animation);
	}

	private void setPosition(@NonNull GeoCoordinates geoCoordinates) {
		setPosition(geoCoordinates, MapAnimation.NONE);
	}

	/**
	 * Sets the geographical position (latitude and longitude) of the map center.
	 * Invalid coordinates are ignored.
	 *
	 * @see #setMapRectangle(MapRectangle)
	 * @see #setMapCenterSettings(MapCenterSettings, MapAnimation)
	 */
	public void setPosition(@NonNull GeoCoordinates geoCoordinates, @NonNull MapAnimation animation) {
		checkValidity();
		// Invalid coordinates are dropped silently, but only after the validity check, so a
		// destroyed camera still throws.
		if(geoCoordinates.isValid()) {
			SetPosition(mNativeRef, geoCoordinates, animation.getDuration(), animation.getAnimationCurve());
		}

	}

	/**
	 * Gets the current geographical position (latitude and longitude) of the map center.
	 */
	@NonNull
	public GeoCoordinates getPosition() {
		checkValidity();
		return GetPosition(mNativeRef);
	}

	private void setMapRectangle(@NonNull GeoBoundingBox geoBoundingBox) {
		setMapRectangle(geoBoundingBox, MapAnimation.NONE);
	}

	private void setMapRectangle(@NonNull GeoBoundingBox geoBoundingBox, @NonNull MapAnimation animation) {
		checkValidity();
		SetMapRectangle(mNativeRef, geoBoundingBox, animation.getDuration(), animation.getAnimationCurve());
	}

	/**
	 * Gets the current map rectangle in geographical coordinates that specifies
	 * what part of the map is visible in the represented region by the attached view.
	 */
	@NonNull
	public GeoBoundingBox getMapRectangle() {
		checkValidity();
		return GetMapRectangle(mNativeRef);
	}

	/**
	 * Sets the map rectangle in geographical coordinates that specifies
	 * what part of the map should be visible in the represented region by the attached view.
	 *
	 * @see #setPosition(GeoCoordinates)
	 * @see #setZoomLevel(float)
	 */
	public void setMapRectangle(@NonNull MapRectangle mapRectangle) {
		setMapRectangle(mapRectangle, MapAnimation.NONE);
	}

	/**
	 * Sets the map rectangle in geographical coordinates that specifies
	 * what part of the map should be visible in the represented region by the attached view.
	 *
	 * @see #setPosition(GeoCoordinates)
	 * @see #setZoomLevel(float)
	 */
	public void setMapRectangle(@NonNull MapRectangle mapRectangle, @NonNull MapAnimation animation) {
		// Invalid rectangles return before any checkValidity call. Only a valid rectangle on a
		// camera that is not valid throws IllegalStateException.
		if(mapRectangle.isValid()) {
			// Absolute margins are truncated to whole pixels. For example, 120.7 becomes 120. They
			// then go through the int overload, which divides them by the view size.
			if(mapRectangle.isAbsolute) {
				setMapRectangleWithMargin(mapRectangle.mBoundingBox, animation, (int)mapRectangle.mMarginRect.left, (int)mapRectangle.mMarginRect.top, (int)mapRectangle.mMarginRect.right, (int)mapRectangle.mMarginRect.bottom);
			} else {
				// Relative margins are already fractions of the view and pass straight to the
				// native call.
				setMapRectangleWithMargin(mapRectangle.mBoundingBox, animation, mapRectangle.mMarginRect.left, mapRectangle.mMarginRect.top, mapRectangle.mMarginRect.right, mapRectangle.mMarginRect.bottom);
			}
		}
	}

	/**
	 * Converts pixel margins to fractions of the current view size. It returns without effect when
	 * the MapView or its view is gone, but only after checkValidity has passed.
	 */
	private void setMapRectangleWithMargin(@NonNull GeoBoundingBox geoBoundingBox, @NonNull MapAnimation animation, int left, int top, int right, int bottom) {
		checkValidity();

		if(mMapView != null && mMapView.get() != null) {
			View view = mMapView.get().getView();
			if(view == null) return;

			int width = view.getWidth();
			int height = view.getHeight();
			// For example, a 270 px right margin on a 1080 px wide view gives 0.25, and a 480 px
			// bottom margin on a 1920 px tall view also gives 0.25.
			setMapRectangleWithMargin(geoBoundingBox, animation, (float)left / (float)width, (float)top / (float)height, (float)right / (float)width, (float)bottom / (float)height);
		}

	}

	private void setMapRectangleWithMargin(@NonNull GeoBoundingBox geoBoundingBox, @NonNull MapAnimation animation, float left, float top, float right, float bottom) {
		checkValidity();
		SetMapRectangleWithMargin(mNativeRef, geoBoundingBox, animation.getDuration(), animation.getAnimationCurve(), left, top, right, bottom);
	}

	/**
	 * Calculates the map rectangle in geographical coordinates that specifies
	 * what part of the map will be visible in the given camera state.
	 *
	 * @param mapRectangle Valid rectangle includes the logical region with margins specified, could be {@code absolute} or {@code relative}.
	 * @param center Map center to use.
	 * @param zoom Expected zoom level.
	 * @param tilt Expected tilt angle.
	 * @param rotation Expected rotation angle.
	 * @return New camera state with applied map rectangle and requested parameters.
	 * @see #setPosition(GeoCoordinates)
	 * @see #setZoomLevel(float)
	 */
	@NonNull
	public CameraState calculateMapRectangle(@NonNull MapRectangle mapRectangle, @NonNull MapCenter center, float zoom, float tilt, float rotation) {
		checkValidity();

		float left, rigth, top, bottom;
		if(mapRectangle.isAbsolute) {
			int width = 0, height = 0;
			if(mMapView != null && mMapView.get() != null) {
				View view = mMapView.get().getView();
				if(view != null) {
					width = view.getWidth();
					height = view.getHeight();
				}
			}
			// Absolute margins are pixels converted to fractions of the view size. For example, a
			// 108 px left margin on a 1080 px wide view gives 0.1. Width and height stay 0 when
			// the MapView or its view is gone.
			left    = mapRectangle.mMarginRect.left / width;
			rigth   = mapRectangle.mMarginRect.right / width;
			top     = mapRectangle.mMarginRect.top / height;
			bottom  = mapRectangle.mMarginRect.bottom / height;
		} else {
			left    = mapRectangle.mMarginRect.left;
			rigth   = mapRectangle.mMarginRect.right;
			top     = mapRectangle.mMarginRect.top;
			bottom  = mapRectangle.mMarginRect.bottom;
		}

		// The native call takes margins in left, top, right, bottom order, which is not the order
		// the locals are declared in.
		return CalculateMapRectangle(mNativeRef, mapRectangle.mBoundingBox, center.x, center.y, zoom, tilt, rotation, left, top, rigth, bottom);
	}

	private void setZoomLevel(float zoomLevel) {
		setZoomLevel(zoomLevel, MapAnimation.NONE);
	}

	/**
	 * Sets the new zoom level to map.
	 * Negative values are ignored.
	 */
	public void setZoomLevel(float zoomLevel, @NonNull MapAnimation animation) {
		checkValidity();
		// Zero is accepted. NaN fails the comparison and is ignored like a negative value.
		if(zoomLevel >= 0) {
			SetZoomLevel(mNativeRef, zoomLevel, animation.getDuration(), animation.getAnimationCurve());
		}
	}

	/**
	 * Returns the current map zoom level.
	 */
	public float getZoomLevel() {
		checkValidity();
		return GetZoomLevel(mNativeRef);
	}

	/**
	 * Returns the minimum and maximum value of the map zoom level supported by the SDK
	 * as pair [{@code minZoom}, {@code maxZoom}].
	 */
	@NonNull
	public Pair<Float, Float> getMinMaxZoomLevel() {
		checkValidity();
		// The native array holds the minimum at index 0 and the maximum at index 1.
		float[] zoomLevels = GetMinMaxZoomLevel(mNativeRef);
		return Pair.create(zoomLevels[0], zoomLevels[1]);
	}

	/**
	 * Set relative zoom level change by given factor around pivot on screen.
	 */
	public void zoomBy(float factor, @NonNull PointF pivot, @NonNull MapAnimation animation) {
		checkValidity();
		// The pivot is passed as given. Drag coordinates, by contrast, are scaled with
		// scaleScreenToView first.
		ZoomBy(mNativeRef, factor, pivot.x, pivot.y, animation.getDuration(), animation.getAnimationCurve());
	}

	/**
	 * Performs drag by change the geographical position map center from given start point to end.
	 */
	public void drag(float startX, float startY, float endX, float endY, @NonNull MapAnimation animation) {
		checkValidity();
		// Nothing happens when the MapView has been collected, even though checkValidity passed
		// just before.
		if(mMapView != null && mMapView.get() != null) {
			MapView view = mMapView.get();
			// All four coordinates are rescaled from screen to view units before reaching the
			// native side.
			Drag(mNativeRef,
					view.scaleScreenToView(startX),
					view.scaleScreenToView(startY),
					view.scaleScreenToView(endX),
					view.scaleScreenToView(endY),
					animation.getDuration(), animation.getAnimationCurve());
		}

	}

	/**
	 * Performs drag by delta change the geographical position map center.
	 */
	public void dragBy(float x, float y, @NonNull MapAnimation animation) {
		checkValidity();
		if(mMapView != null && mMapView.get() != null) {
			MapView view = mMapView.get();
			DragBy(mNativeRef, view.scaleScreenToView(x), view.scaleScreenToView(y), animation.getDuration(), animation.getAnimationCurve());
		}
	}

	/**
	 * Set relative tilt change
	 */
	public void tiltBy(float angleChange, @NonNull MapAnimation animation) {
		checkValidity();
		TiltBy(mNativeRef, angleChange, animation.getDuration(), animation.getAnimationCurve());
	}

	/**
	 * Set relative rotation change
	 */
	public void rotateBy(float angleChange, @NonNull PointF pivot, @NonNull MapAnimation animation) {
		checkValidity();
		// The pivot is passed without scaleScreenToView, the same as in zoomBy.
		RotateBy(mNativeRef, angleChange, pivot.x, pivot.y, animation.getDuration(), animation.getAnimationCurve());
	}

	private void setRotation(float rotation) {
		setRotation(rotation, MapAnimation.NONE);
	}

	/**
	 * Set absolute rotation in camera native rotation mode.
	 *
	 * @param rotation - Rotation angle
	 * @param animation -  defines duration of transition and interpolation curve.
	 * @see #setCameraRotationMode(int)
	 */
	public void setRotation(float rotation, @NonNull MapAnimation animation) {
		checkValidity();
		SetRotation(mNativeRef, rotation, animation.getDuration(), animation.getAnimationCurve());
	}

	/**
	 * Obtain absolute rotation in camera native rotation mode.
	 */
	public float getRotation() {
		checkValidity();
		return GetRotation(mNativeRef);
	}

	/**
	 * Change the map tilt to a specific tilt angle.
	 *
	 * @param angle - tilt angle.
	 */
	public void setTilt(float angle, @NonNull MapAnimation mapAnimation) {
		checkValidity();
		if(angle >= 0) {
			SetTilt(mNativeRef, angle, mapAnimation.getDuration(), mapAnimation.getAnimationCurve());
		}
	}

	/**
	 * Get the current camera tilt angle.
	 */
	public float getTilt() {
		checkValidity();
		return GetTilt(mNativeRef);
	}

	/**
	 * @see RotationMode
	 *
	 * @param rotationMode Sets rotation mode
	 */
	public void setCameraRotationMode(int rotationMode) {
		checkValidity();
		SetCameraRotationMode(mNativeRef, rotationMode);
	}

	/**
	 * @see RotationMode
	 *
	 * @return Current rotation mode.
	 */
	public int getCameraRotationMode() {
		checkValidity();
		return GetCameraRotationMode(mNativeRef);
	}

	/**
	 * @see MovementMode
	 *
	 * @param movementMode Type of camera positioning.
	 */
	public void setCameraMovementMode(@MovementMode int movementMode) {
		checkValidity();
		SetCameraMovementMode(mNativeRef, movementMode);
	}

	/**
	 * @see MovementMode
	 *
	 * @return Current camera movement mode.
	 */
	public int getCameraMovementMode() {
		checkValidity();
		return GetCameraMovementMode(mNativeRef);
	}

	/**
	 * Apply map center settings; {@link MapCenterSettings#INVALID} is ignored.
	 * */
	public void setMapCenterSettings(@NonNull MapCenterSettings mapCenterSettings, @NonNull MapAnimation animation) {
		checkValidity();

		// Compared with equals, so any settings equal to INVALID are ignored, not only the INVALID
		// instance itself.
		if(MapCenterSettings.INVALID.equals(mapCenterSettings)) return;

		// Locked and unlocked centers each carry their own animation. The last two arguments
		// animate the switch to these settings.
		SetMapCenterSettings(mNativeRef,
				mapCenterSettings.lockedCenter.x, mapCenterSettings.lockedCenter.y, mapCenterSettings.lockedAnimation.getDuration(), mapCenterSettings.lockedAnimation.getAnimationCurve(),
				mapCenterSettings.unlockedCenter.x, mapCenterSettings.unlockedCenter.y, mapCenterSettings.unlockedAnimation.getDuration(), mapCenterSettings.unlockedAnimation.getAnimationCurve(),
				animation.getDuration(), animation.getAnimationCurve());
	}

	/**
	 * Current map center unlocked/locked position.
	 */
	@NonNull
	public MapCenter getMapCenter() {
		checkValidity();
		return GetMapCenter(mNativeRef);
	}

	/**
	 * Gets the current map center settings.
	 */
	@NonNull
	public MapCenterSettings getMapCenterSettings() {
		checkValidity();
		return GetMapCenterSettings(mNativeRef);
	}

	private void setMapPadding(@NonNull RectF padding) {
		setMapPadding(padding, MapAnimation.NONE);
	}

	/**
	 * Sets the map padding.
	 */
	public void setMapPadding(@NonNull RectF padding, @NonNull MapAnimation animation) {
		checkValidity();
		SetMapPadding(mNativeRef, padding.left, padding.top, padding.right, padding.bottom, animation.getDuration(), animation.getAnimationCurve());
	}

	/**
	 * Gets the current map padding.
	 */
	@NonNull
	public RectF getMapPadding() {
		checkValidity();
		float[] values = GetMapPadding(mNativeRef);
		// The native array is ordered left, top, right, bottom, matching the RectF constructor.
		return new RectF(values[0], values[1], values[2], values[3]);
	}

	/**
	 * Sets a local coordinate translation in space.
	 */
	public void setLocalTranslation(@NonNull Point3F point, @NonNull MapAnimation animation) {
		checkValidity();
		// Packed as x, y, z. The getter unpacks the returned array in the same order.
		SetLocalTranslation(mNativeRef, new float[] {point.x, point.y, point.z}, animation.getDuration(), animation.getAnimationCurve());
	}

	/**
	 * Returns local coordinate translation in space.
	 */
	@NonNull
	public Point3F getLocalTranslation() {
		checkValidity();
		float[] values = GetLocalTranslation(mNativeRef);
		return new Point3F(values[0], values[1], values[2]);
	}

	/**
	 * Sets a local coordinate rotation in space.
	 */
	public void setLocalRotation(@NonNull Point3F point, @NonNull MapAnimation animation) {
		checkValidity();
		// Packed as x, y, z, like the translation.
		SetLocalRotation(mNativeRef, new float[] {point.x, point.y, point.z}, animation.getDuration(), animation.getAnimationCurve());
	}

	/**
	 * Returns a local coordinate rotation in space.
	 */
	@NonNull
	public Point3F getLocalRotation() {
		checkValidity();
		float[] values = GetLocalRotation(mNativeRef);
		return new Point3F(values[0], values[1], values[2]);
	}

	/**
	 * Listen for camera rotation and movement mode change.
	 */
	private void addModeChangedListener(ModeChangedListener listener) {
		// When the MapView is already gone the model is never registered, so it will not receive
		// mode events for this camera.
		if(mMapView != null && mMapView.get() != null) {
			mMapView.get().addCameraListener(ModeChangedListener.class, listener);
		}
	}

	/**
	 * Destroy registered mode listener
	 */
	private void removeModeChangedListener(ModeChangedListener listener) {
		if(mMapView != null && mMapView.get() != null) {
			mMapView.get().removeCameraListener(ModeChangedListener.class, listener);
		}
	}

	/**
	 * Listen for a change in position of the map center.
	 */
	private void addPositionChangedListener(PositionChangedListener listener) {
		// Registers the model with the MapView. The model then fans each position event out to its
		// own listeners.
		if(mMapView != null && mMapView.get() != null) {
			mMapView.get().addCameraListener(PositionChangedListener.class, listener);
		}
	}

	/**
	 * Destroy registered position listener
	 */
	private void removePositionChangedListener(PositionChangedListener listener) {
		if(mMapView != null && mMapView.get() != null) {
			mMapView.get().removeCameraListener(PositionChangedListener.class, listener);
		}
	}

	// Camera state
	private native CameraState CalculateMapRectangle(long nativeRef, GeoBoundingBox mapRect,
	                                                 float mapCenterProportionX, float mapCenterProportionY,
	                                                 float zoomLevel, float tilt, float rotationAngle,
	                                                 float horizontalInsetMarginLeft, float verticalInsetMarginTop,
	                                                 float horizontalInsetMarginRight, float verticalInsetMarginBottom);

	// Interactions
	private native void Drag(long nativeRef, float startDragX, float startDragY, float endDragX, float endDragY, long animationDurationMs, int interpolation);

	private native void DragBy(long nativeRef, float changeX, float changeY, long animationDurationMs, int interpolation);

	// Camera rotation and movement
	private native void SetCameraRotationMode(long nativeRef, int rotationMode);

	private native int GetCameraRotationMode(long nativeRef);

	private native void SetCameraMovementMode(long nativeRef, int mode);

	private native int GetCameraMovementMode(long nativeRef);

	// Current camera position
	private native void SetPosition(long nativeRef, GeoCoordinates geoCoordinates, long animationDurationMs, int interpolation);

	private native GeoCoordinates GetPosition(long nativeRef);

	private native void SetMapRectangle(long nativeRef, GeoBoundingBox area, long animationDurationMs, int interpolation);

	private native void SetMapRectangleWithMargin(long nativeRef, GeoBoundingBox area, long animationDurationMs, int interpolation, float left, float top, float right, float bottom);

	private native GeoBoundingBox GetMapRectangle(long nativeRef);

	private native void SetZoomLevel(long nativeRef, float zoomLevel, long animationDurationMs, int interpolation);

	private native float GetZoomLevel(long nativeRef);

	private native float[] GetMinMaxZoomLevel(long nativeRef);

	// Zoom/Rotation/Tilt
	private native void ZoomBy(long nativeRef, float changeFactor, float pivotX, float pivotY, long animationDurationMs, int interpolation);

	private native void RotateBy(long nativeRef, float changeAngle, float pivotX, float pivotY, long animationDurationMs, int interpolation);

	private native void SetRotation(long nativeRef, float angle, long animationDurationMs, int interpolation);

	private native float GetRotation(long nativeRef);

	private native void TiltBy(long nativeRef, float changeAngle, long animationDurationMs, int interpolation);

	private native void SetTilt(long nativeRef, float angle, long animationDurationMs, int interpolation);

	private native float GetTilt(long nativeRef);

	// Map center region
	private native void SetMapCenterSettings(long nativeRef, float proportionCenterLockedX, float proportionCenterLockedY, long animationDurationLockedMs, int interpolationLocked, float proportionCenterUnlockedX, float proportionCenterUnlockedY, long animationDurationUnlockedMs, int interpolationUnlocked, long animationDurationMs, int interpolation);

	private native MapCenter GetMapCenter(long nativeRef);

	private native MapCenterSettings GetMapCenterSettings(long nativeRef);

	// Inset
	private native void SetMapPadding(long nativeRef, float left, float top, float right, float bottom, long animationDurationMs, int interpolation);

	private native float[] GetMapPadding(long nativeRef);

	// Underlying position and rotation
	private native void SetLocalTranslation(long nativeRef, float[] translation, long animationDurationMs, int interpolation);

	private native float[] GetLocalTranslation(long nativeRef);

	private native void SetLocalRotation(long nativeRef, float[] rotation, long animationDurationMs, int interpolation);

	private native float[] GetLocalRotation(long nativeRef);

	/**
	 * Internal implementation and model in charge of data, controllable values and events
	 * for single {@link Camera} on {@link MapView}
	 */
	public static abstract class CameraModel implements PositionChangedListener, ModeChangedListener {

		/**
		 * HashSet ignores a second add of the same listener and gives no fixed call order. A
		 * listener that adds or removes listeners from inside a callback makes the running loop
		 * throw ConcurrentModificationException.
		 */
		private Set<PositionChangedListener> mPositionChangedListeners = new HashSet<>();
		private Set<ModeChangedListener> mModeChangedListeners = new HashSet<>();

		/**
		 * Set current camera values to underlying model.
		 */
		public abstract void setCameraState(@NonNull CameraState cameraState);

		/**
		 * Current camera values
		 */
		@NonNull
		protected abstract CameraState getCameraState();

		/**
		 * Set movement mode
		 */
		public abstract void setMovementMode(@MovementMode int movementMode);

		public abstract int getMovementMode();

		@Override
		public void onMovementModeChanged(int movementMode) {
			// Forwards the event received from the MapView to every listener registered on this
			// model.
			for (ModeChangedListener listener : mModeChangedListeners) {
				listener.onMovementModeChanged(movementMode);
			}
		}

		public abstract void setRotationMode(@RotationMode int rotationMode);

		public abstract int getRotationMode();

		@Override
		public void onRotationModeChanged(int rotationMode) {
			for (ModeChangedListener listener : mModeChangedListeners) {
				listener.onRotationModeChanged(rotationMode);
			}
		}

		// Listeners interaction in Camera
		@Override
		public void onPositionChanged(@NonNull GeoCoordinates geoCoordinates, float zoomLevel, float tilt, float rotation) {
			// Called for every intermediate change. Heavy work belongs in
			// onPositionChangeCompleted.
			for (PositionChangedListener listener : mPositionChangedListeners) {
				listener.onPositionChanged(geoCoordinates, zoomLevel, tilt, rotation);
			}
		}

		@Override
		public void onPositionChangeCompleted() {
			for (PositionChangedListener listener : mPositionChangedListeners) {
				listener.onPositionChangeCompleted();
			}
		}

		/**
		 * Adding a listener that is already present has no effect. Removing an absent one is a
		 * no-op.
		 */
		public final void addPositionChangedListener(@NonNull PositionChangedListener listener) {
			mPositionChangedListeners.add(listener);
		}

		public final void removePositionChangedListener(@NonNull PositionChangedListener listener) {
			mPositionChangedListeners.remove(listener);
		}

		public final void addModeChangedListener(@NonNull ModeChangedListener listener) {
			mModeChangedListeners.add(listener);
		}

		public final void removeModeChangedListener(@NonNull ModeChangedListener listener) {
			mModeChangedListeners.remove(listener);
		}

		// Camera state values
		/**
		 * Sets the position with {@link MapAnimation#NONE}.
		 */
		public final void setPosition(@NonNull GeoCoordinates geoCoordinates) {
			// Each final convenience overload delegates with MapAnimation.NONE, so subclasses only
			// implement the animated form.
			setPosition(geoCoordinates, MapAnimation.NONE);
		}

		public abstract void setPosition(@NonNull GeoCoordinates geoCoordinates, @NonNull MapAnimation animation);

		@NonNull
		public abstract GeoCoordinates getPosition();

		public final void setRotation(float rotation) {
			setRotation(rotation, MapAnimation.NONE);
		}

		public abstract void setRotation(float rotation, @NonNull MapAnimation animation);

		public abstract float getRotation();

		public final void setZoomLevel(float level) {
			setZoomLevel(level, MapAnimation.NONE);
		}

		public abstract void setZoomLevel(float level, @NonNull MapAnimation animation);

		public abstract float getZoomLevel();

		public final void setTilt(float tilt) {
			setTilt(tilt, MapAnimation.NONE);
		}

		public abstract void setTilt(float tilt, @NonNull MapAnimation animation);

		public abstract float getTilt();

		public abstract void setMapCenterSettings(@NonNull MapCenterSettings mapCenterSettings, @NonNull MapAnimation animation);

		@NonNull
		public abstract MapCenterSettings getMapCenterSettings();

		@NonNull
		public abstract MapCenter getMapCenter();

		public final void setMapCenterSettings(@NonNull MapCenterSettings mapCenterSettings) {
			setMapCenterSettings(mapCenterSettings, MapAnimation.NONE);
		}

		public final void setMapPadding(@NonNull RectF padding) {
			setMapPadding(padding, MapAnimation.NONE);
		}

		public abstract void setMapPadding(@NonNull RectF padding, @NonNull MapAnimation animation);

		public final void setMapPadding(float left, float top, float right, float bottom) {
			setMapPadding(left, top, right, bottom, MapAnimation.NONE);
		}

		public abstract void setMapPadding(float left, float top, float right, float bottom, @NonNull MapAnimation animation);

		@NonNull
		public abstract RectF getMapPadding();

		public abstract void setLocalTranslation(@NonNull Point3F translation, @NonNull MapAnimation mapAnimation);

		@NonNull
		public abstract Point3F getLocalTranslation();

		public abstract void setLocalRotation(@NonNull Point3F rotation, @NonNull MapAnimation mapAnimation);

		@NonNull
		public abstract Point3F getLocalRotation();

		public abstract void setMapRectangle(@NonNull MapRectangle mapRectangle, @NonNull MapAnimation animation);

		public final void setMapRectangle(@NonNull MapRectangle mapRectangle) {
			setMapRectangle(mapRectangle, MapAnimation.NONE);
		}

		public abstract void setMapRectangle(@NonNull GeoBoundingBox area, float marginLeft, float marginTop, float marginRight, float marginBottom, @NonNull MapAnimation animation);

		public final void setMapRectangle(@NonNull GeoBoundingBox area, float marginLeft, float marginTop, float marginRight, float marginBottom) {
			setMapRectangle(area, marginLeft, marginTop, marginRight, marginBottom, MapAnimation.NONE);
		}

		public abstract void setMapRectangle(@NonNull GeoBoundingBox area, int marginLeft, int marginTop, int marginRight, int marginBottom, @NonNull MapAnimation animation);

		/**
		 * The int and float overloads differ only by parameter type, so a call with int literals
		 * resolves here and not to the float form.
		 */
		public final void setMapRectangle(@NonNull GeoBoundingBox area, int left, int top, int right, int bottom) {
			setMapRectangle(area, left, top, right, bottom, MapAnimation.NONE);
		}

		public abstract MapRectangle getMapRectangle();

		public abstract boolean rotateBy(float angle, @NonNull PointF pivot, @NonNull MapAnimation animation);

		public final boolean rotateBy(float angle, @NonNull PointF pivot) {
			return rotateBy(angle, pivot, MapAnimation.NONE);
		}

		public abstract boolean tiltBy(float angle, @NonNull MapAnimation animation);

		public final boolean tiltBy(float angle) {
			return tiltBy(angle, MapAnimation.NONE);
		}

		public abstract boolean zoomBy(float factor, @NonNull PointF pivot, @NonNull MapAnimation animation);

		public final boolean zoomBy(float factor, @NonNull PointF pivot) {
			return zoomBy(factor, pivot, MapAnimation.NONE);
		}

		public abstract boolean dragBy(float deltaX, float deltaY, @NonNull MapAnimation animation);

		public final boolean dragBy(float deltaX, float deltaY) {
			return dragBy(deltaX, deltaY, MapAnimation.NONE);
		}

		public abstract boolean drag(float startX, float startY, float endX, float endY, @NonNull MapAnimation animation);

		public final boolean drag(float startX, float startY, float endX, float endY) {
			return drag(startX, startY, endX, endY, MapAnimation.NONE);
		}

		/**
		 * Store important camera values to application bundle for later use in {@link #onRestoreInstance(Bundle)}
		 */
		public abstract void onSaveInstance(Camera camera, Bundle bundle);

		/**
		 * Restore values stored by {@link #onSaveInstance(Camera, Bundle)}
		 */
		public abstract void onRestoreInstance(Bundle bundle);

		/**
		 * Clears all registered position and mode listeners.
		 */
		protected void clear() {
			// Only the model's own listener sets are emptied. The model's registration with the
			// MapView through the camera stays until destroy.
			mPositionChangedListeners.clear();
			mModeChangedListeners.clear();
		}

		/**
		 * Called from {@link Camera#destroy()} so the model can release any references of the Camera itself.
		 */
		protected abstract void onCameraDestroy(Camera camera);

		// Dynamic observer methods
		protected abstract void observeDynamicValueChange(java.util.Observer observer);

		protected abstract void disposeDynamicValueChange(java.util.Observer observer);

		protected abstract void observeCallbackValues(java.util.Observer observer);

		protected abstract void disposeCallbackValues(java.util.Observer observer);

		protected abstract void observeCameraStateChange(java.util.Observer observer);

		protected abstract void disposeCameraStateChange(java.util.Observer observer);
	}


	/**
	 * Common marker for the listener types that MapView accepts through addCameraListener and
	 * removeCameraListener.
	 */
	interface CameraListener extends NativeMethodsReceiver.NativeListener {}

	/**
	 * Listeners for change of camera mode
	 */
	public interface ModeChangedListener extends CameraListener {

		void onMovementModeChanged(@MovementMode int movementMode);

		void onRotationModeChanged(@RotationMode int rotationMode);
	}

	/**
	 * Listens for change of movement and rotation of camera inside SDK.
	 */
	public interface PositionChangedListener extends CameraListener {

		/**
		 * Called during any change in camera movement and rotation.
		 * Rapid change in lot of triggers to optimise could be done by {@link #onPositionChangeCompleted()}
		 */
		void onPositionChanged(@NonNull GeoCoordinates geoCoordinates, float zoom, float tilt, float rotation);

		/**
		 * Called to make sure that whole change is completed and ready for post processing.
		 */
		void onPositionChangeCompleted();
	}

	/**
	 * CLASS retention keeps the annotation for lint and build-time checks only. It is not readable
	 * at runtime.
	 */
	@Retention(RetentionPolicy.CLASS)
	@IntDef(flag = true, value = {
			MovementMode.Free,
			MovementMode.FollowGpsPosition,
			MovementMode.FollowGpsPositionWithAutozoom,
	})
	public @interface MovementMode
	{
		// These values are passed to the native side unchanged through setCameraMovementMode.
		int Free                        = 0x0; // Free movement controlled by user.
		int FollowGpsPosition           = 0x1; // Camera is following GPS position.
		int FollowGpsPositionWithAutozoom = 0x2; // Camera is following GPS position and automatically adjusting zoom level.
	}

	@Retention(RetentionPolicy.CLASS)
	@IntDef(flag = true, value = {
			RotationMode.Free,
			RotationMode.NorthUp,
			RotationMode.Attitude,
			RotationMode.Vehicle
	})
	public @interface RotationMode
	{
		// These values are passed to the native side unchanged through setCameraRotationMode.
		int Free        = 0x00000000;
		int NorthUp     = 0x00000001;
		int Attitude    = 0x00000002;
		int Vehicle     = 0x00000003;
	}
}
