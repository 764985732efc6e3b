/*
 * A ScaleGestureDetector that keeps its own reference to the ScaleGestureListener it was built
 * with. This lets size changes, resets and release reach the listener directly, while pinch
 * callbacks still come through the base detector.
 */
package com.hk.zenlavex.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * <br> ClassName:   ScaleGestureManager.java
 * <br> Description: ScaleGestureManager
 */
public class ScaleGestureManager extends ScaleGestureDetector {

    private ScaleGestureListener scaleGestureListener;

    public ScaleGestureManager(Context context, ScaleGestureListener scaleGestureListener) {
        super(context, scaleGestureListener);
        this.scaleGestureListener = scaleGestureListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scaleGestureListener != null) {
            scaleGestureListener.onTouchEvent(event);
        }

        return super.onTouchEvent(event);
    }

    private float getScale() {
        return scaleGestureListener == null ? 1.0f : scaleGestureListener.getScale();
    }

    public void changeRenderViewSize(boolean isFullScreen, int groupWidth, int groupHeight) {
        if (scaleGestureListener != null) {
            scaleGestureListener.changeRenderViewSize(isFullScreen, groupWidth, groupHeight);
        }
    }

    public void setOnScaleListener(OnScaleListener listener) {
        // This has no null check, so it must be called before release.
        scaleGestureListener.setOnScaleListener(listener);
    }

    public void release() {
        // Only this class's reference is cleared; the base detector still holds the listener, so
        // later touches reach it but no longer move a view.
        if (scaleGestureListener != null) {
            scaleGestureListener.release();
            scaleGestureListener = null;
        }
    }

    public void resetScale() {
        if (scaleGestureListener != null) {
            scaleGestureListener.resetScale();
        }
    }
}
