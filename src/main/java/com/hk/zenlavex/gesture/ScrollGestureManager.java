/*
 * A GestureDetector that keeps its own reference to the ScrollGestureListener it was built with.
 * This lets scale, size and touch-down/up reports reach the listener alongside the scroll
 * callbacks the base class delivers.
 */
package com.hk.zenlavex.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * <br> ClassName:   ScrollGestureManager.java
 * <br> Description: ScrollGestureManager
 */
public class ScrollGestureManager extends GestureDetector {

    private ScrollGestureListener scrollGestureListener;

    public ScrollGestureManager(Context context, ScrollGestureListener scrollGestureListener) {
        super(context, scrollGestureListener);
        this.scrollGestureListener = scrollGestureListener;
    }

    public void onScale(float scale) {
        if (scrollGestureListener != null) {
            // This is called on every live scale change, so the pan bounds follow the pinch as it
            // happens, not only when it ends.
            scrollGestureListener.setScale(scale);
        }
    }

    public void onActionUp() {
        if (scrollGestureListener != null) {
            scrollGestureListener.onActionUp();
        }
    }

    public void changeRenderViewSize(int groupWidth, int groupHeight) {
        if (scrollGestureListener != null) {
            scrollGestureListener.changeRenderViewSize(groupWidth, groupHeight);
        }
    }

    public void onActionDown(MotionEvent event) {
        if (scrollGestureListener != null) {
            scrollGestureListener.onActionDown(event);
        }
    }

    public void onScaleEnd(float scale) {
        if (scrollGestureListener != null) {
            scrollGestureListener.onScaleEnd(scale);
        }
    }

    public void release() {
        // After release, every method here becomes a no-op, while touch events still go through
        // the base detector's own listener reference.
        if (scrollGestureListener != null) {
            scrollGestureListener.release();
            scrollGestureListener = null;
        }
    }

}
