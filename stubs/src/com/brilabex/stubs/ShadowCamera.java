package com.brilabex.stubs;

import com.brilabex.sdk.map.CameraState;
import com.brilabex.sdk.map.MapAnimation;
import com.brilabex.sdk.map.MapCenter;
import com.brilabex.sdk.map.MapCenterSettings;
import com.brilabex.sdk.position.GeoBoundingBox;
import com.brilabex.sdk.position.GeoCoordinates;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.List;

/**
 * Stands in for the native engine's map camera. The camera belongs to the map (RenderedMap) whose handle each call
 * carries. Moves take effect at once, whatever their animation, and are reported to the map's camera listeners;
 * zoom stays within the engine's range. Relative moves take their pivot as a fraction of the view. While the movement
 * mode follows the position, the camera moves to each fed position, and to the last one when the mode is set.
 */
@Implements(className = "com.brilabex.sdk.map.Camera", isInAndroidSdk = false)
public class ShadowCamera {

	@Implementation
	protected void SetPosition(long nativeRef, GeoCoordinates geoCoordinates, long animationDurationMs, int interpolation) {
		RenderedMap map = RenderedMap.of(nativeRef);
		map.lat = geoCoordinates.getLatitude();
		map.lon = geoCoordinates.getLongitude();
		map.moved();
	}

	@Implementation
	protected GeoCoordinates GetPosition(long nativeRef) {
		RenderedMap map = RenderedMap.of(nativeRef);
		return new GeoCoordinates(map.lat, map.lon);
	}

	@Implementation
	protected void SetZoomLevel(long nativeRef, float zoomLevel, long animationDurationMs, int interpolation) {
		RenderedMap map = RenderedMap.of(nativeRef);
		map.zoomTo(zoomLevel);
		map.moved();
	}

	@Implementation
	protected float GetZoomLevel(long nativeRef) {
		return RenderedMap.of(nativeRef).zoom;
	}

	@Implementation
	protected void SetTilt(long nativeRef, float angle, long animationDurationMs, int interpolation) {
		RenderedMap map = RenderedMap.of(nativeRef);
		map.tilt = angle;
		map.moved();
	}

	@Implementation
	protected void TiltBy(long nativeRef, float changeAngle, long animationDurationMs, int interpolation) {
		RenderedMap map = RenderedMap.of(nativeRef);
		map.tilt += changeAngle;
		map.moved();
	}

	@Implementation
	protected float GetTilt(long nativeRef) {
		return RenderedMap.of(nativeRef).tilt;
	}

	@Implementation
	protected void SetRotation(long nativeRef, float angle, long animationDurationMs, int interpolation) {
		RenderedMap map = RenderedMap.of(nativeRef);
		map.rotation = angle;
		map.moved();
	}

	@Implementation
	protected float GetRotation(long nativeRef) {
		return RenderedMap.of(nativeRef).rotation;
	}

	/** Zooms by the factor's power of two, keeping what is drawn at the pivot in place. */
	@Implementation
	protected void ZoomBy(long nativeRef, float changeFactor, float pivotX, float pivotY, long animationDurationMs, int interpolation) {
		RenderedMap map = RenderedMap.of(nativeRef);
		aroundPivot(map, pivotX, pivotY, () -> map.zoomTo(map.zoom + Math.log(changeFactor) / Math.log(2)));
	}

	@Implementation
	protected void RotateBy(long nativeRef, float changeAngle, float pivotX, float pivotY, long animationDurationMs, int interpolation) {
		RenderedMap map = RenderedMap.of(nativeRef);
		aroundPivot(map, pivotX, pivotY, () -> map.rotation += changeAngle);
	}

	static void aroundPivot(RenderedMap map, float pivotX, float pivotY, Runnable change) {
		double x = pivotX * map.width;
		double y = pivotY * map.height;
		GeoCoordinates pivot = map.toGeo(x, y);
		change.run();
		double[] moved = map.toScreen(pivot.getLatitude(), pivot.getLongitude());
		map.drag(moved[0], moved[1], x, y);
		map.moved();
	}

	@Implementation
	protected void Drag(long nativeRef, float startDragX, float startDragY, float endDragX, float endDragY, long animationDurationMs, int interpolation) {
		RenderedMap map = RenderedMap.of(nativeRef);
		map.drag(startDragX, startDragY, endDragX, endDragY);
		map.moved();
	}

	/** Moves what is drawn anywhere in the view by (changeX, changeY) pixels. */
	@Implementation
	protected void DragBy(long nativeRef, float changeX, float changeY, long animationDurationMs, int interpolation) {
		RenderedMap map = RenderedMap.of(nativeRef);
		map.drag(0, 0, changeX, changeY);
		map.moved();
	}

	@Implementation
	protected float[] GetMinMaxZoomLevel(long nativeRef) {
		return new float[]{RenderedMap.MIN_ZOOM, RenderedMap.MAX_ZOOM};
	}

	@Implementation
	protected void SetCameraRotationMode(long nativeRef, int rotationMode) {
		RenderedMap map = RenderedMap.of(nativeRef);
		if (map.rotationMode != rotationMode) {
			map.rotationMode = rotationMode;
			ReflectionHelpers.callInstanceMethod(map.view, "onCameraRotationModeChanged", ClassParameter.from(int.class, rotationMode));
		}
	}

	@Implementation
	protected int GetCameraRotationMode(long nativeRef) {
		return RenderedMap.of(nativeRef).rotationMode;
	}

	@Implementation
	protected void SetCameraMovementMode(long nativeRef, int mode) {
		RenderedMap map = RenderedMap.of(nativeRef);
		if (map.movementMode != mode) {
			map.movementMode = mode;
			ReflectionHelpers.callInstanceMethod(map.view, "onCameraMovementModeChanged", ClassParameter.from(int.class, mode));
		}
		if (FedPositions.last() != null) {
			map.follow(FedPositions.last());
		}
	}

	@Implementation
	protected int GetCameraMovementMode(long nativeRef) {
		return RenderedMap.of(nativeRef).movementMode;
	}

	@Implementation
	protected void SetMapPadding(long nativeRef, float left, float top, float right, float bottom, long animationDurationMs, int interpolation) {
		RenderedMap.of(nativeRef).padding = new float[]{left, top, right, bottom};
	}

	@Implementation
	protected float[] GetMapPadding(long nativeRef) {
		return RenderedMap.of(nativeRef).padding.clone();
	}

	@Implementation
	protected void SetMapCenterSettings(long nativeRef, float proportionCenterLockedX, float proportionCenterLockedY, long animationDurationLockedMs, int interpolationLocked, float proportionCenterUnlockedX, float proportionCenterUnlockedY, long animationDurationUnlockedMs, int interpolationUnlocked, long animationDurationMs, int interpolation) {
		RenderedMap.of(nativeRef).centerSettings = new MapCenterSettings(
				new MapCenter(proportionCenterLockedX, proportionCenterLockedY),
				new MapCenter(proportionCenterUnlockedX, proportionCenterUnlockedY),
				new MapAnimation(animationDurationLockedMs, interpolationLocked),
				new MapAnimation(animationDurationUnlockedMs, interpolationUnlocked));
	}

	@Implementation
	protected MapCenterSettings GetMapCenterSettings(long nativeRef) {
		return RenderedMap.of(nativeRef).centerSettings;
	}

	@Implementation
	protected MapCenter GetMapCenter(long nativeRef) {
		return RenderedMap.of(nativeRef).center();
	}

	@Implementation
	protected void SetLocalRotation(long nativeRef, float[] rotation, long animationDurationMs, int interpolation) {
		RenderedMap.of(nativeRef).localRotation = rotation.clone();
	}

	@Implementation
	protected float[] GetLocalRotation(long nativeRef) {
		return RenderedMap.of(nativeRef).localRotation.clone();
	}

	@Implementation
	protected void SetLocalTranslation(long nativeRef, float[] translation, long animationDurationMs, int interpolation) {
		RenderedMap.of(nativeRef).localTranslation = translation.clone();
	}

	@Implementation
	protected float[] GetLocalTranslation(long nativeRef) {
		return RenderedMap.of(nativeRef).localTranslation.clone();
	}

	@Implementation
	protected void SetMapRectangleWithMargin(long nativeRef, GeoBoundingBox area, long animationDurationMs, int interpolation, float left, float top, float right, float bottom) {
		RenderedMap map = RenderedMap.of(nativeRef);
		fit(map, area, left, top, right, bottom);
		map.moved();
	}

	/**
	 * The camera that fits the area with the margins (see fit) at the tilt and rotation asked, its position drawn at
	 * the map center given; the map's own camera stays. The area decides position and zoom, as a map rectangle
	 * overrides both in a CameraState, so the zoom asked for is not used.
	 */
	@Implementation
	protected CameraState CalculateMapRectangle(long nativeRef, GeoBoundingBox area, float centerX, float centerY, float zoom, float tilt, float rotation, float left, float top, float right, float bottom) {
		RenderedMap state = RenderedMap.of(nativeRef).copy();
		MapCenter center = new MapCenter(centerX, centerY);
		state.centerSettings = new MapCenterSettings(center, center, MapAnimation.NONE, MapAnimation.NONE);
		state.rotation = rotation;
		fit(state, area, left, top, right, bottom);
		return new CameraState.Builder().setPosition(new GeoCoordinates(state.lat, state.lon)).setZoomLevel(state.zoom)
				.setTilt(tilt).setRotation(rotation).build();
	}

	/**
	 * Fits the area into the view less the margins (fractions of the view): the area's middle is drawn in the middle
	 * of what the margins leave, at the largest zoom whose drawn area (at the camera's rotation) fits there.
	 */
	private static void fit(RenderedMap map, GeoBoundingBox area, float left, float top, float right, float bottom) {
		GeoCoordinates topLeft = area.getTopLeft();
		GeoCoordinates bottomRight = area.getBottomRight();
		map.lat = (topLeft.getLatitude() + bottomRight.getLatitude()) / 2;
		map.lon = (topLeft.getLongitude() + bottomRight.getLongitude()) / 2;
		map.zoom = 0;
		double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
		for (double latitude : new double[]{topLeft.getLatitude(), bottomRight.getLatitude()}) {
			for (double longitude : new double[]{topLeft.getLongitude(), bottomRight.getLongitude()}) {
				double[] corner = map.toScreen(latitude, longitude);
				minX = Math.min(minX, corner[0]);
				maxX = Math.max(maxX, corner[0]);
				minY = Math.min(minY, corner[1]);
				maxY = Math.max(maxY, corner[1]);
			}
		}
		double fit = Math.min((1 - left - right) * map.width / (maxX - minX), (1 - top - bottom) * map.height / (maxY - minY));
		map.zoomTo(Math.log(fit) / Math.log(2));
		map.drag(map.center().x * map.width, map.center().y * map.height,
				(left + (1 - left - right) / 2) * map.width, (top + (1 - top - bottom) / 2) * map.height);
	}

	/** The area the view shows: the bounds of the coordinates drawn at its corners. */
	@Implementation
	protected GeoBoundingBox GetMapRectangle(long nativeRef) {
		RenderedMap map = RenderedMap.of(nativeRef);
		return World.box(List.of(map.toGeo(0, 0), map.toGeo(map.width, 0), map.toGeo(0, map.height),
				map.toGeo(map.width, map.height)));
	}
}
