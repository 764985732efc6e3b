/*
 * Feeds every touch event to a ScaleGestureDetector and then a GestureDetector, and forwards what
 * they recognise to one OnGestureListener. The owner calls onTouchEvent from its view; the
 * listener gets onTouchBegin on the first finger down before any detector callback for that event,
 * and onTouchEnd after the detectors have handled the final up or cancel.
 */
package com.hk.garbelix.panorama;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Turns the touches on a panoramic view into its gestures: pan, fling, pinch, single and double
 * tap, and the start and end of a touch.
 */
public class PGesture {

    public interface OnGestureListener {

        void onPan(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onTouchBegin();

        void onFling(float velocityX, float velocityY);

        void onTouchEnd();

        void onPinch(float scaleFactor, float focusX, float focusY);

        void onDoubleTap(float x, float y);

        void onSingleTap(float x, float y);
    }

    private final OnGestureListener mListener;
    private final GestureDetector mDetector;
    private final ScaleGestureDetector mScaleDetector;

    public PGesture(Context context, OnGestureListener listener) {
        mListener = listener;
        mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Panning is suppressed during a pinch and for multi-finger moves, so a two-finger
                // zoom doesn't also pan; when e1 is null, e2 stands in for the start event.
                if (!mScaleDetector.isInProgress() && e2.getPointerCount() == 1) {
                    mListener.onPan(e1 != null ? e1 : e2, e2, distanceX, distanceY);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                mListener.onFling(velocityX, velocityY);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                mListener.onSingleTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                mListener.onDoubleTap(e.getX(), e.getY());
                return true;
            }
        });
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                mListener.onPinch(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mListener.onTouchBegin();
        }
        // The scale detector sees each event first, so isInProgress is already current when the
        // gesture detector reports a scroll for the same event.
        mScaleDetector.onTouchEvent(event);
        mDetector.onTouchEvent(event);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mListener.onTouchEnd();
        }
        // Always consumes the event, so the view keeps receiving the rest of the gesture.
        return true;
    }
}
