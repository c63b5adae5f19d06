/*
 * Turns a two-finger touch stream into either a tilt or a rotation gesture and reports it through
 * the listener interface. onTouchEvent records both pointer ids and their start positions in dp.
 * On each move it first tests for a parallel vertical drag (tilt), then for a change of angle
 * (rotation). Once either kind begins, later moves report only that kind, and the listener's begin
 * callback can refuse it. endGesture runs on up, cancel or a second pointer lifting: it fires the
 * matching end callback and resets every per-gesture field, and the getters expose those fields to
 * the listener during its callbacks.
 */
package com.brilabex.sdk.map.mapgesturesdetector;

import android.view.MotionEvent;

/**
 * Detector detecting rotation and tilt motion events in {@link MapGesturesDetector}
 */
class RotationAndTiltGestureDetector {

    /**
     * Also compared with findPointerIndex results, which are -1 when the id is not in the event.
     */
    private static final int INVALID_POINTER_ID = -1;
    // maximum vertical distance between the fingers to start tilt
    private static final float FINGERS_OFFSET = 70;
    // minimum rotation in degrees
    private static final int MIN_ROTATION = 5;
    /**
     * Vertical travel in dp each finger must exceed before tilt starts; it is then subtracted so
     * reported tilt starts near zero.
     */
    private static final float MINIMUM_DISTANCE = 8f;
    private int mRotationSignum = 1;
    private int mTiltSignum = 1;
    // pointers IDs
    private int mPtrID1;
    private int mPtrID2;
    // pointers coordinates
    private float mFirstX, mFirstY, mSecondX, mSecondY;
    // gesture listener
    private OnRotationAndTiltGestureListener mListener;
    // properties
    private long mStartTime, mDuration = 0;
    /**
     * mLastY holds the first finger's previous Y, so each tilt step is the movement since the last
     * move event.
     */
    private float mAngle = 0f, mTiltDistance = 0f, mTiltStep = 0f, mRotationStep = 0f,
            mLastY;
    private boolean mInProgress = false, mIsRotation = false, mIsTilt = false;
    /**
     * Cleared when the listener refuses a tilt; together with mRotationEnabled it decides when
     * both pointers are dropped, and endGesture sets it back to true.
     */
    private boolean mTiltEnabled = true;
    private boolean mRotationEnabled = true;


    RotationAndTiltGestureDetector(OnRotationAndTiltGestureListener listener) {
        mListener = listener;
        mPtrID1 = mPtrID2 = INVALID_POINTER_ID;
    }

    // ****************** getters *****************

    float getAngle() {
        return mAngle;
    }


    float getTilt() {
        return mTiltDistance;
    }

    float getTiltStep() {
        return mTiltStep;
    }

    float getRotationStep() {
        return mRotationStep;
    }

    long getRotationDuration() {
        return mDuration;
    }


    // ******************** logic ********************

    boolean onTouchEvent(MotionEvent event) {
        if (mListener == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The first finger down becomes pointer 1.
                mPtrID1 = event.getPointerId(event.getActionIndex());
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Start positions are captured only here; angle and tilt distance are later
                // measured against them, not against the previous move.
                mPtrID2 = event.getPointerId(event.getActionIndex());
                int pnt1 = event.findPointerIndex(mPtrID1);
                int pnt2 = event.findPointerIndex(mPtrID2);

                if ((pnt1 != INVALID_POINTER_ID) && (pnt2 != INVALID_POINTER_ID)) {
                    mSecondX = MapGesturesDetector.pixelsToDp(event.getX(pnt2));
                    mSecondY = MapGesturesDetector.pixelsToDp(event.getY(pnt2));
                    mFirstX = MapGesturesDetector.pixelsToDp(event.getX(pnt1));
                    mFirstY = MapGesturesDetector.pixelsToDp(event.getY(pnt1));
                } else {
                    mPtrID1 = mPtrID2 = INVALID_POINTER_ID;
                }
                break;
            case MotionEvent.ACTION_UP:
                mPtrID1 = INVALID_POINTER_ID;
                // Returns true only if a gesture was active, after its end callback has run.
                return endGesture(event.getEventTime());
            case MotionEvent.ACTION_CANCEL:
                mPtrID1 = mPtrID2 = INVALID_POINTER_ID;
                return endGesture(event.getEventTime());
            case MotionEvent.ACTION_POINTER_UP:
                // Any finger lifting while another stays down clears the second id and ends the
                // gesture.
                mPtrID2 = INVALID_POINTER_ID;
                return endGesture(event.getEventTime());
            case MotionEvent.ACTION_MOVE:
                if (mPtrID1 != INVALID_POINTER_ID && mPtrID2 != INVALID_POINTER_ID) {
                    int idx1 = event.findPointerIndex(mPtrID1);
                    int idx2 = event.findPointerIndex(mPtrID2);

                    if ((idx1 != INVALID_POINTER_ID) && (idx2 != INVALID_POINTER_ID)) {
                        float nsx = MapGesturesDetector.pixelsToDp(event.getX(idx2));
                        float nsy = MapGesturesDetector.pixelsToDp(event.getY(idx2));
                        float nfx = MapGesturesDetector.pixelsToDp(event.getX(idx1));
                        float nfy = MapGesturesDetector.pixelsToDp(event.getY(idx1));

                        // Each entry is start Y minus current Y for one finger, so it is positive
                        // when that finger moved up the screen.
                        float[] distances = distanceYBetweenPoints(mFirstY, mSecondY, nfy, nsy);
                        // first try tilt
                        // boundaries for Y
                        if (!mInProgress && ((distances[0] < -MINIMUM_DISTANCE && distances[1] < -MINIMUM_DISTANCE)
                                || (distances[0] > MINIMUM_DISTANCE && distances[1] > MINIMUM_DISTANCE))
                                && Math.abs(mFirstY - mSecondY) < FINGERS_OFFSET) {

                            // Tilt needs both fingers past 8 dp in the same direction and starting
                            // under 70 dp apart vertically; e.g. start Y 300 and 320, now 280 and
                            // 301 gives 20 and 19, so a tilt begins with signum +1.
                            mInProgress = mIsTilt = mListener.onTiltBegin(this);
                            mStartTime = event.getEventTime();
                            mTiltSignum = (int) Math.signum(distances[0]);
                            // Offsetting by the threshold makes the first step count only travel
                            // beyond it: with the example, mLastY is 292, so a finger at 280 gives
                            // a step of 12.
                            mLastY = mFirstY - (mTiltSignum * MINIMUM_DISTANCE);

                            if (!mInProgress) {
                                // remember the refused gesture until the gesture ends
                                mTiltEnabled = false;
                            }
                        }

                        if (mInProgress && mIsTilt) {
                            // With the example, 20 minus 8 gives a tilt distance of 12.
                            mTiltDistance = distances[0] - (mTiltSignum * MINIMUM_DISTANCE);
                            mTiltStep = mLastY - nfy;
                            mLastY = nfy;
                            mListener.onTilt(this);

                            return true;
                        }
                        // onTilt gesture didn't start, try to rotate
                        float diff = angleBetweenPoints(mFirstX, mFirstY, mSecondX, mSecondY, nfx, nfy, nsx, nsy);
                        // Reached only when no tilt is running; rotation begins once the line has
                        // turned at least 5 degrees either way.
                        if (!mInProgress && Math.abs(diff) >= MIN_ROTATION) {
                            mInProgress = mIsRotation = mListener.onRotationBegin(this);
                            mStartTime = event.getEventTime();
                            mRotationSignum = (int) Math.signum(diff);
                            if (!mInProgress) {
                                // remember the refused gesture until the gesture ends
                                mRotationEnabled = false;
                            }
                        }
                        if (mInProgress && mIsRotation) {
                            // Removes the threshold in the starting direction; e.g. diff 12 with
                            // signum +1 gives angle 7, then diff 15 gives 10 and a step of 7 - 10
                            // = -3.
                            diff -= mRotationSignum * MIN_ROTATION;
                            mRotationStep = mAngle - diff;
                            mAngle = diff;
                            mListener.onRotation(this);

                            return true;
                        }
                        if (!mRotationEnabled && !mTiltEnabled) {
                            // both gestures were refused, stop tracking the pointers
                            mPtrID1 = mPtrID2 = INVALID_POINTER_ID;
                        }
                        return false;
                    } else {
                        // A tracked pointer is missing from this event, so tracking stops without
                        // any end callback.
                        mPtrID1 = mPtrID2 = INVALID_POINTER_ID;
                        mInProgress = false;
                        mIsRotation = false;
                        mIsTilt = false;
                    }
                }
                break;
        }
        // For down events and unmatched moves, reports whether a gesture is still active.
        return mInProgress;

    }

    boolean isInProgress() {
        return mInProgress;
    }

    private boolean endGesture(long eventTime) {
        boolean end = (mInProgress && mListener != null);
        if (end) {
            // Duration spans from the begin callback's event to this one; it is 0 when no gesture
            // ran.
            mDuration = eventTime - mStartTime;
            if (mIsRotation) {
                mListener.onRotationEnd(this);
            }
            if (mIsTilt) {
                mListener.onTiltEnd(this);
            }
        } else {
            mDuration = 0;
        }
        mInProgress = false;
        mIsRotation = false;
        mIsTilt = false;
        mRotationStep = 0;
        mTiltStep = 0;
        mTiltDistance = 0f;
        mAngle = 0f;
        mTiltEnabled = true;
        mRotationEnabled = true;
        return end;
    }

    /**
     * @return angle between two pairs of pointers -180 to 180
     */
    private float angleBetweenPoints(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
        // The atan2 difference lies within (-360, 360) degrees; e.g. a start line at 170 and a
        // current line at -170 gives 340, which is brought to -20 below.
        float diff = (float) Math.toDegrees((float) Math.atan2(y1 - y2, x1 - x2)
                - (float) Math.atan2(y3 - y4, x3 - x4)) % 360;
        // make sure difference ends up between -180 and 180
        if (diff < -180f) {
            diff += 360f;
        } else if (diff > 180f) {
            diff -= 360f;
        }
        return diff;
    }

    private float[] distanceYBetweenPoints(float firstStartY, float secondStartY, float firstY, float secondY) {
        return new float[] {firstStartY - firstY, secondStartY - secondY};
    }

    /**
     * A begin callback returns false to refuse that gesture kind.
     */
    interface OnRotationAndTiltGestureListener {
        boolean onRotationBegin(RotationAndTiltGestureDetector detector);

        void onRotation(RotationAndTiltGestureDetector detector);

        void onRotationEnd(RotationAndTiltGestureDetector detector);

        boolean onTiltBegin(RotationAndTiltGestureDetector detector);

        void onTilt(RotationAndTiltGestureDetector detector);

        void onTiltEnd(RotationAndTiltGestureDetector detector);
    }

    interface RotationGestureDetectorInterface {
        float getRotationAngle();

        float getTilt();

        float getTiltStep();

        float getRotationStep();

        long getRotationDuration();
    }
}
