package com.brilabex.sdk.map.mapgesturesdetector;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Gesture detector that extends Android's {@link GestureDetector} with exposed touches that are otherwise consumed internally.
 */
class MapEventsGestureDetector extends GestureDetector {

	/**
	 * The system double-tap timeout plus 100 ms. This window applies to the whole two-finger
	 * double-tap sequence.
	 */
	private static final int DOUBLE_TAP_TIMEOUT = ViewConfiguration.getDoubleTapTimeout() + 100;
	/**
	 * Static, so every instance shares these slops. The last init() call sets them for all
	 * detectors.
	 */
	private static int sDoubleTapTouchSlopSquare;
	private static int sDoubleTapSlopSquare;
	private final MapOnGestureListener mListener;
	private final GestureHandler mGestureHandler;
	private long mFirstDownTime = 0;
	private boolean mSeparateTouches = false;
	private byte mTwoFingerTapCount = 0;
	private boolean mFingerDown = false;
	private boolean mIsSecondTouch = false;
	private MotionEvent mFirstFingerDown;
	private MotionEvent mSecondFingerDown;
	private MotionEvent mCurrentUpEvent;

	MapEventsGestureDetector(Context context, MapOnGestureListener listener) {
		super(context, listener);
		mListener = listener;
		mGestureHandler = new GestureHandler();
		init(context);
	}

	MapEventsGestureDetector(Context context, MapOnGestureListener listener, @Nullable Handler handler) {
		super(context, listener, handler);
		mListener = listener;
		mGestureHandler = new GestureHandler(handler);
		init(context);
	}

	MapEventsGestureDetector(Context context, MapOnGestureListener listener, @Nullable Handler handler, boolean unused) {
		super(context, listener, handler, unused);
		mListener = listener;
		mGestureHandler = new GestureHandler(handler);
		init(context);
	}

	private void init(@NonNull Context context) {
		ViewConfiguration configuration = ViewConfiguration.get(context);
		int doubleTapSlop = configuration.getScaledDoubleTapSlop();
		int touchSlop = configuration.getScaledTouchSlop();
		// Squared so distance checks avoid a square root, e.g. slop 8 px gives 64.
		sDoubleTapSlopSquare = doubleTapSlop * doubleTapSlop;
		sDoubleTapTouchSlopSquare = touchSlop * touchSlop;
	}

	private static boolean isInSquare(@Nullable MotionEvent currentDown, @Nullable MotionEvent additionalDown) {
		// A slop of 0 (before any init) makes every proximity check fail.
		if (currentDown == null || additionalDown == null || sDoubleTapSlopSquare == 0) {
			return false;
		}
		// Compares the highest-index pointer of currentDown with the primary pointer of
		// additionalDown.
		final int index = currentDown.getPointerCount() - 1;
		final int deltaX = ((int) currentDown.getX(index) - (int) additionalDown.getX());
		final int deltaY = ((int) currentDown.getY(index) - (int) additionalDown.getY());
		// Example: deltas 3 and 4 give 25, which is inside a 64 square.
		final int distance = (deltaX * deltaX) + (deltaY * deltaY);

		return distance < sDoubleTapSlopSquare;
	}

	private static boolean isInTouchSquare(@Nullable MotionEvent currentDown, @Nullable MotionEvent additionalDown) {
		if (currentDown == null || additionalDown == null || sDoubleTapTouchSlopSquare == 0) {
			return false;
		}
		final int index = currentDown.getPointerCount() - 1;
		final int deltaX = ((int) currentDown.getX(index) - (int) additionalDown.getX());
		final int deltaY = ((int) currentDown.getY(index) - (int) additionalDown.getY());
		final int distance = (deltaX * deltaX) + (deltaY * deltaY);

		return distance < sDoubleTapTouchSlopSquare;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		switch (e.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				mListener.mMapMovePossible = true;
				mGestureHandler.removeMessages(GestureHandler.TAP);
				mFingerDown = true;
				// A new gesture starts when none is tracked or the previous one began more than
				// DOUBLE_TAP_TIMEOUT ago.
				if (mFirstDownTime == 0 || e.getEventTime() - mFirstDownTime > DOUBLE_TAP_TIMEOUT) {
					startGesture(e);
					mIsSecondTouch = false;
				} else if (isInSquare(mFirstFingerDown, e) || isInSquare(mSecondFingerDown, e)) {
					mIsSecondTouch = true;
				} else {
					// Touch landed away from the previous fingers, so reset two-finger tap tracking
					mFirstDownTime = 0;
					mTwoFingerTapCount = 0;
					mIsSecondTouch = true;
				}
				break;

			case MotionEvent.ACTION_POINTER_DOWN:
				// A second pointer stops single-finger map movement for the rest of this gesture.
				mListener.mMapMovePossible = false;
				// Three or more fingers cancel any pending two-finger single tap.
				if (e.getPointerCount() != 2) {
					mGestureHandler.removeMessages(GestureHandler.TAP);
				} else if (!mIsSecondTouch) {
					mSecondFingerDown = MotionEvent.obtain(e);
					mGestureHandler.sendEmptyMessageDelayed(GestureHandler.TAP, ViewConfiguration.getDoubleTapTimeout());
				}
				break;

			case MotionEvent.ACTION_POINTER_UP:
				// Each lift from two fingers counts once. A count of 2 means two two-finger taps.
				if (e.getPointerCount() == 2) {
					++mTwoFingerTapCount;
				} else {
					// Lifting from three or more fingers ends double-tap tracking.
					mFirstDownTime = 0;
				}
				break;

			// Finger up
			case MotionEvent.ACTION_UP:
				mFingerDown = false;
				// The first up only marks the gesture. A double tap can only be recognized on a
				// later up.
				if (!mSeparateTouches) {
					mSeparateTouches = true;
				} else if (mTwoFingerTapCount == 2 && (e.getEventTime() - mFirstDownTime < DOUBLE_TAP_TIMEOUT)) {
					mListener.onTwoFingerDoubleTap(e);
					mFirstDownTime = 0;
					return true;
				}
				// Copied because the handler reads the event after this call returns.
				mCurrentUpEvent = MotionEvent.obtain(e);
				// Posted instead of called directly, so onUp runs after the base detector has
				// handled this up, including onFling clearing the scroll flag.
				mGestureHandler.sendEmptyMessage(GestureHandler.UP);
				break;

			case MotionEvent.ACTION_MOVE:
				// Moving beyond touch slop of both remembered fingers cancels the pending tap.
				if (!isInTouchSquare(mFirstFingerDown, e) && !isInTouchSquare(mSecondFingerDown, e)) {
					mGestureHandler.removeMessages(GestureHandler.TAP);
				}
				break;

			default:
				// Any other action, such as cancel, drops the pending tap.
				mGestureHandler.removeMessages(GestureHandler.TAP);
		}

		return super.onTouchEvent(e);
	}

	private void startGesture(@NonNull MotionEvent down) {
		mFirstDownTime = down.getDownTime();
		mSeparateTouches = false;
		mTwoFingerTapCount = 0;
		mFirstFingerDown = MotionEvent.obtain(down);
		mSecondFingerDown = null;
	}

	/**
	 * Custom gesture listener that differs from its parent by registering additional callbacks for tap, lift up,
	 * scroll and fling events.
	 */
	static abstract class MapOnGestureListener extends GestureDetector.SimpleOnGestureListener {
		/**
		 * Package-private so the outer detector can set it on each down and pointer down.
		 */
		boolean mMapMovePossible = false;
		private boolean mMapScroll;
		private MotionEvent mDoubleTapDownEvent;

		/**
		 * Callback for regular one finger animation started on map.
		 *
		 * @param distanceX current x-axis delta position between {e1} and {e2}
		 * @param distanceY current y-axis delta position between {e1} and {e2}
		 * @return true if animation is enabled on map and callback can be used,
		 *         false otherwise
		 */
		public boolean onMapScroll(@NonNull MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
			return false;
		}

		/**
		 * Callback for regular one finger animation done on map.
		 *
		 * @return true if animation is enabled on map and callback can be used,
		 *         false otherwise
		 */
		public boolean onMapMoveDone() {
			return false;
		}

		/**
		 * @return true if animation is enabled on map and callback can be used,
		 *         false otherwise
		 */
		public boolean onMapFling(@NonNull MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
			return false;
		}

		@Override
		public final boolean onScroll(@NonNull MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
			// Set even when the scroll is not forwarded, so onUp still reports a finished move.
			mMapScroll = true;
			return mMapMovePossible && onMapScroll(e1, e2, distanceX, distanceY);
		}

		@Override
		public final boolean onFling(@NonNull MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
			boolean flingDone = mMapMovePossible && onMapFling(e1, e2, velocityX, velocityY);
			if (flingDone) {
				// A consumed fling clears the flag, so onUp does not also call onMapMoveDone.
				mMapScroll = false;
			}
			return flingDone;
		}

		/**
		 * Not part of the base listener. It is invoked from GestureHandler's UP message and always
		 * returns false.
		 */
		public final boolean onUp(@NonNull MotionEvent e) {
			if (mMapScroll) {
				onMapMoveDone();
			}
			mMapScroll = false;

			return false;
		}

		/**
		 * Called when a double tap occurs. Note that in case of a two finger double tap, the finger that gets pressed
		 * as the first one is not considered to be the primary finger (first index returned from
		 * {@link MotionEvent#getPointerId(int)}).
		 *
		 * @param e         The up motion that completes the second tap of the double-tap.
		 * @param twoFinger {@code true} if it was two finger double-tap, otherwise {@code false}
		 * @return {@code true} if the event is consumed, else {@code false}
		 */
		public boolean onDoubleTap(@NonNull MotionEvent e, boolean twoFinger) {
			return false;
		}

		public boolean onSingleTap(@NonNull MotionEvent e, boolean twoFingerTap) {
			return false;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public final boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
			return onSingleTap(e, false);
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public final boolean onDoubleTap(@NonNull MotionEvent e) {
			// Single-finger double taps are reported from onDoubleTapEvent's up, not from here.
			return super.onDoubleTap(e);
		}

		/**
		 * Callback to consume the first up touch in the two-fingered double touch.
		 */
		final boolean onTwoFingerDoubleTap(@NonNull MotionEvent e) {
			return onDoubleTap(e, true);
		}

		final boolean onTwoFingerSingleTapConfirmed(@NonNull MotionEvent e) {
			return onSingleTap(e, true);
		}

		@Override
		public final boolean onDoubleTapEvent(@NonNull MotionEvent e) {
			switch (e.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
					// Kept so the matching up can be checked to be within touch slop of this down.
					mDoubleTapDownEvent = MotionEvent.obtain(e);
					return super.onDoubleTapEvent(e);
				case MotionEvent.ACTION_UP:
					// Reported only if the up stays within touch slop and the press was shorter
					// than DOUBLE_TAP_TIMEOUT.
					return isInTouchSquare(mDoubleTapDownEvent, e)
						&& e.getEventTime() - e.getDownTime() < DOUBLE_TAP_TIMEOUT && onDoubleTap(e, false);
			}

			return super.onDoubleTapEvent(e);
		}
	}

	/**
	 * Handler processing multiple touch events on one point.
	 */
	private class GestureHandler extends Handler {
		static final int TAP = 1;
		static final int UP = 2;

		GestureHandler(Handler handler) {
			// Messages run on the looper of the given handler, or of the creating thread without one.
			super(handler != null ? handler.getLooper() : Looper.myLooper());
		}

		GestureHandler() {
			// Uses the looper of the thread that creates the detector.
			super();
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case TAP:
					// Confirmed only if every finger is up when the timer fires. The reported
					// event is the second finger's down.
					if (!mFingerDown) {
						mListener.onTwoFingerSingleTapConfirmed(mSecondFingerDown);
					}
					break;
				case UP:
					mListener.onUp(mCurrentUpEvent);
					break;
				default:
					throw new RuntimeException("Unknown message " + msg);  //never
			}
		}
	}
}
