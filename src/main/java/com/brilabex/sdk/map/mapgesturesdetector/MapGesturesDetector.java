package com.brilabex.sdk.map.mapgesturesdetector;

import android.content.Context;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Turns the touches on the map into map gestures: taps, long press, drag, fling, pinch zoom,
 * two-finger rotation and tilt. Every registered {@link MapGestureListener} gets every gesture.
 */
public class MapGesturesDetector {

	private final Set<MapGestureListener> mListeners = new CopyOnWriteArraySet<>();
	private final MapEventsGestureDetector mEventsDetector;
	private final ScaleGestureDetector mScaleDetector;
	private final RotationAndTiltGestureDetector mRotationAndTiltDetector;
	/**
	 * When false, only one of zoom, rotation and tilt runs at a time.
	 */
	private boolean mGestureOverlappingEnabled;
	private boolean mScaleInProgress;
	/**
	 * Centre of the pointers of the event being processed, the pivot of rotation.
	 */
	private float mFocusX;
	private float mFocusY;

	public MapGesturesDetector(@NonNull Context context) {
		mEventsDetector = new MapEventsGestureDetector(context, new EventsListener());
		mScaleDetector = new ScaleGestureDetector(context, new ScaleListener());
		// A double tap goes to the map, not to a quick-scale gesture.
		mScaleDetector.setQuickScaleEnabled(false);
		mRotationAndTiltDetector = new RotationAndTiltGestureDetector(new RotationAndTiltListener());
	}

	public static float pixelsToDp(float pixels) {
		return pixels / Resources.getSystem().getDisplayMetrics().density;
	}

	public void setGestureOverlappingEnabled(boolean enabled) {
		mGestureOverlappingEnabled = enabled;
	}

	public void addMapGestureListener(@NonNull MapGestureListener listener) {
		mListeners.add(listener);
	}

	public boolean removeMapGestureListener(@NonNull MapGestureListener listener) {
		return mListeners.remove(listener);
	}

	/**
	 * @return true when the event belongs to a map gesture
	 */
	public boolean onTouch(@NonNull MotionEvent event) {
		mFocusX = focusX(event);
		mFocusY = focusY(event);

		boolean handled = mRotationAndTiltDetector.onTouchEvent(event);
		handled |= mScaleDetector.onTouchEvent(event);
		handled |= mEventsDetector.onTouchEvent(event);
		return handled;
	}

	/**
	 * The map reports that a movement has finished.
	 */
	public void onMapMoveDone() {
		for (MapGestureListener listener : mListeners) {
			listener.onMapMoveDone();
		}
	}

	private static float focusX(MotionEvent event) {
		float sum = 0;
		for (int i = 0; i < event.getPointerCount(); i++) {
			sum += event.getX(i);
		}
		return sum / event.getPointerCount();
	}

	private static float focusY(MotionEvent event) {
		float sum = 0;
		for (int i = 0; i < event.getPointerCount(); i++) {
			sum += event.getY(i);
		}
		return sum / event.getPointerCount();
	}

	private boolean mayStart(boolean otherGestureInProgress) {
		return mGestureOverlappingEnabled || !otherGestureInProgress;
	}

	private class EventsListener extends MapEventsGestureDetector.MapOnGestureListener {

		@Override
		public boolean onDown(@NonNull MotionEvent e) {
			// Consumed, so the rest of the gesture reaches the detector.
			return true;
		}

		@Override
		public boolean onSingleTap(@NonNull MotionEvent e, boolean twoFingerTap) {
			boolean handled = false;
			for (MapGestureListener listener : mListeners) {
				handled |= listener.onSingleTap(focusX(e), focusY(e), twoFingerTap);
			}
			return handled;
		}

		@Override
		public boolean onDoubleTap(@NonNull MotionEvent e, boolean twoFinger) {
			boolean handled = false;
			for (MapGestureListener listener : mListeners) {
				handled |= listener.onDoubleTap(focusX(e), focusY(e), twoFinger);
			}
			return handled;
		}

		@Override
		public void onLongPress(@NonNull MotionEvent e) {
			for (MapGestureListener listener : mListeners) {
				listener.onLongPress(e.getX(), e.getY());
			}
		}

		/**
		 * The distances are from the previous event, so the drag runs from there to e2.
		 */
		@Override
		public boolean onMapScroll(@NonNull MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
			boolean handled = false;
			for (MapGestureListener listener : mListeners) {
				handled |= listener.onDrag(e2.getX() + distanceX, e2.getY() + distanceY, e2.getX(), e2.getY());
			}
			return handled;
		}

		@Override
		public boolean onMapFling(@NonNull MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
			boolean handled = false;
			for (MapGestureListener listener : mListeners) {
				handled |= listener.onFling(e2.getX(), e2.getY(), velocityX, velocityY);
			}
			return handled;
		}

		@Override
		public boolean onMapMoveDone() {
			MapGesturesDetector.this.onMapMoveDone();
			return true;
		}
	}

	private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

		@Override
		public boolean onScaleBegin(@NonNull ScaleGestureDetector detector) {
			mScaleInProgress = mayStart(mRotationAndTiltDetector.isInProgress());
			return mScaleInProgress;
		}

		/**
		 * An unhandled step is not consumed, so the next factor includes it.
		 */
		@Override
		public boolean onScale(@NonNull ScaleGestureDetector detector) {
			boolean handled = false;
			for (MapGestureListener listener : mListeners) {
				handled |= listener.onScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
			}
			return handled;
		}

		@Override
		public void onScaleEnd(@NonNull ScaleGestureDetector detector) {
			mScaleInProgress = false;
		}
	}

	private class RotationAndTiltListener implements RotationAndTiltGestureDetector.OnRotationAndTiltGestureListener {

		@Override
		public boolean onRotationBegin(RotationAndTiltGestureDetector detector) {
			return mayStart(mScaleInProgress);
		}

		@Override
		public void onRotation(RotationAndTiltGestureDetector detector) {
			for (MapGestureListener listener : mListeners) {
				listener.onRotate(detector.getRotationStep(), mFocusX, mFocusY);
			}
		}

		@Override
		public void onRotationEnd(RotationAndTiltGestureDetector detector) {
		}

		@Override
		public boolean onTiltBegin(RotationAndTiltGestureDetector detector) {
			return mayStart(mScaleInProgress);
		}

		@Override
		public void onTilt(RotationAndTiltGestureDetector detector) {
			for (MapGestureListener listener : mListeners) {
				listener.onTilt(detector.getTiltStep());
			}
		}

		@Override
		public void onTiltEnd(RotationAndTiltGestureDetector detector) {
		}
	}

	/**
	 * Receives the map gestures. Coordinates are screen pixels in the map view. Each method does
	 * nothing by default; the boolean ones return whether the gesture was used.
	 */
	public interface MapGestureListener {

		/**
		 * @param twoFinger true for a tap with two fingers, reported at their centre
		 */
		default boolean onSingleTap(float x, float y, boolean twoFinger) {
			return false;
		}

		/**
		 * @param twoFinger true for a double tap with two fingers
		 */
		default boolean onDoubleTap(float x, float y, boolean twoFinger) {
			return false;
		}

		default void onLongPress(float x, float y) {
		}

		/**
		 * One finger moved from one point to another.
		 */
		default boolean onDrag(float fromX, float fromY, float toX, float toY) {
			return false;
		}

		/**
		 * One finger was lifted at x, y while moving at the given speed, in pixels per second.
		 */
		default boolean onFling(float x, float y, float velocityX, float velocityY) {
			return false;
		}

		/**
		 * @param scaleFactor span ratio since the last handled step, above 1 when the fingers spread
		 */
		default boolean onScale(float scaleFactor, float focusX, float focusY) {
			return false;
		}

		/**
		 * @param angleStep rotation since the last step, in degrees
		 */
		default void onRotate(float angleStep, float focusX, float focusY) {
		}

		/**
		 * @param tiltStep vertical finger movement since the last step in dp, positive upwards
		 */
		default void onTilt(float tiltStep) {
		}

		/**
		 * A drag ended, or the map finished a movement.
		 */
		default void onMapMoveDone() {
		}
	}
}
