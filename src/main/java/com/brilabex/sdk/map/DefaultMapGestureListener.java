package com.brilabex.sdk.map;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.brilabex.sdk.map.mapgesturesdetector.MapGesturesDetector;

/**
 * Drives a {@link MapView} from its gestures. Taps and long press go to the map itself; drag,
 * fling, zoom, rotation and tilt move the camera through {@link MapView#getCameraModel()}.
 * A two-finger tap zooms out.
 */
public class DefaultMapGestureListener implements MapGesturesDetector.MapGestureListener {

    private static final float TWO_FINGER_TAP_ZOOM = 0.5f;
    private static final MapAnimation TAP_ZOOM_ANIMATION = new MapAnimation(300, MapAnimation.InterpolationCurve.Decelerate);
    private static final long FLING_DURATION_MS = 600;

    private final MapView mMapView;

    public DefaultMapGestureListener(@NonNull MapView mapView) {
        mMapView = mapView;
    }

    @Override
    public boolean onSingleTap(float x, float y, boolean twoFinger) {
        // Taps can arrive after a delay, when the map may be gone.
        if (!mMapView.isValid()) {
            return false;
        }
        if (twoFinger) {
            return zoomBy(TWO_FINGER_TAP_ZOOM, x, y, TAP_ZOOM_ANIMATION);
        }
        mMapView.singleTap(x, y);
        return true;
    }

    @Override
    public boolean onDoubleTap(float x, float y, boolean twoFinger) {
        if (!mMapView.isValid()) {
            return false;
        }
        if (twoFinger) {
            return zoomBy(TWO_FINGER_TAP_ZOOM, x, y, TAP_ZOOM_ANIMATION);
        }
        mMapView.doubleTap(x, y);
        return true;
    }

    @Override
    public void onLongPress(float x, float y) {
        if (mMapView.isValid()) {
            mMapView.longPress(x, y);
        }
    }

    @Override
    public boolean onDrag(float fromX, float fromY, float toX, float toY) {
        return mMapView.isValid() && mMapView.getCameraModel().drag(fromX, fromY, toX, toY);
    }

    /**
     * The map keeps moving in the fling direction and slows down to a stop: with a decelerating
     * curve it covers half the distance the start speed would cover in the same time.
     */
    @Override
    public boolean onFling(float x, float y, float velocityX, float velocityY) {
        if (!mMapView.isValid()) {
            return false;
        }
        float seconds = FLING_DURATION_MS / 1000f;
        return mMapView.getCameraModel().drag(x, y, x + velocityX * seconds / 2, y + velocityY * seconds / 2,
                new MapAnimation(FLING_DURATION_MS, MapAnimation.InterpolationCurve.Decelerate));
    }

    @Override
    public boolean onScale(float scaleFactor, float focusX, float focusY) {
        return mMapView.isValid() && zoomBy(scaleFactor, focusX, focusY, MapAnimation.NONE);
    }

    @Override
    public void onRotate(float angleStep, float focusX, float focusY) {
        if (mMapView.isValid()) {
            PointF pivot = mMapView.createNormalizedScreenPoint(focusX, focusY);
            if (pivot != null) {
                mMapView.getCameraModel().rotateBy(angleStep, pivot);
            }
        }
    }

    @Override
    public void onTilt(float tiltStep) {
        if (mMapView.isValid()) {
            mMapView.getCameraModel().tiltBy(tiltStep);
        }
    }

    /**
     * The camera takes the pivot as a fraction of the view size.
     */
    private boolean zoomBy(float factor, float x, float y, MapAnimation animation) {
        PointF pivot = mMapView.createNormalizedScreenPoint(x, y);
        return pivot != null && mMapView.getCameraModel().zoomBy(factor, pivot, animation);
    }
}
