package com.evlevio.smarthome.viewer.business.impl;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Touches on a VR view: a drag turns the view, a pinch changes its field of view and a tap goes to
 * the VrTouchListener.
 */
public class VrGestureHandler {

    public interface VrTouchListener {
        void onSingleTap(MotionEvent event);
    }

    /**
     * Degrees the view turns per pixel dragged.
     */
    private static final float DEGREES_PER_PIXEL = 0.2f;

    private final VrRenderer renderer;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private VrTouchListener touchListener;
    private boolean enabled = true;

    VrGestureHandler(Context context, VrRenderer renderer) {
        this.renderer = renderer;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (touchListener != null) {
                    touchListener.onSingleTap(e);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (enabled && !VrGestureHandler.this.scaleDetector.isInProgress()) {
                    VrGestureHandler.this.renderer.rotate(distanceX * DEGREES_PER_PIXEL, -distanceY * DEGREES_PER_PIXEL);
                }
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (enabled) {
                    VrGestureHandler.this.renderer.zoom(detector.getScaleFactor());
                }
                return true;
            }
        });
    }

    public void setTouchListener(VrTouchListener listener) {
        touchListener = listener;
    }

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * pointerOffset is added to the event's pointer count before pinch handling, for callers that
     * already hold a finger elsewhere; 0 for plain events.
     */
    public boolean onTouchEvent(MotionEvent event, int pointerOffset) {
        if (event.getPointerCount() + pointerOffset > 1) {
            boolean handled = scaleDetector.onTouchEvent(event);
            gestureDetector.onTouchEvent(event);
            return handled;
        }
        return gestureDetector.onTouchEvent(event);
    }
}
