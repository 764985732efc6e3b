/*
 * Turns pinch gestures into a uniform scale on the target view, clamped between minScale and
 * maxScale, and reports each change and each pinch end to an optional OnScaleListener. The scale
 * committed when a pinch ends becomes the base for the next pinch. A size change or an explicit
 * reset puts it back to 1.0.
 */
package com.hk.zenlavex.gesture;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * <br> ClassName:   ScaleGestureListener.java
 * <br> Description: ScaleGestureListener
 */
public class ScaleGestureListener implements ScaleGestureDetector.OnScaleGestureListener {

    private View targetView;

    private int groupWidth;
    private int groupHeight;

    private OnScaleListener onScaleListener;

    private float scale = 1.0f;
    /**
     * scale is the live value during a pinch; scaleTemp is the value committed at the end of the
     * previous pinch and is what onScale multiplies.
     */
    private float scaleTemp = 1.0f;
    private boolean isFullScreen = false;

    private float minScale = 1.0f;
    private float maxScale = 4.0f;

    public ScaleGestureListener(View targetView, int groupWidth, int groupHeight) {
        this.targetView = targetView;
        this.groupWidth = groupWidth;
        this.groupHeight = groupHeight;
    }

    public void setOnScaleListener(OnScaleListener onScaleListener) {
        this.onScaleListener = onScaleListener;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Example: scaleTemp 2.0 with the fingers at 1.5 times their starting span gives 3.0; a
        // factor of 3 would give 6.0, clamped to 4.0.
        scale = Math.max(Math.min(maxScale, scaleTemp * detector.getScaleFactor()), minScale);
        scaleTargetView();

        if (onScaleListener != null) {
            onScaleListener.onScaleChange(scale);
        }

        // Returning false keeps the detector measuring its factor against the span at pinch start,
        // not the previous event, which is why multiplying by scaleTemp gives the absolute scale.
        return false;
    }

    private void scaleTargetView() {
        if (targetView != null) {
            targetView.setScaleX(scale);
            targetView.setScaleY(scale);
        }
    }

    public void onTouchEvent(MotionEvent event) {
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        scaleTemp = scale;
        if (onScaleListener != null) {
            onScaleListener.onScaleEnd(scale);
        }
    }

    public float getScale() {
        return scale;
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

    void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
    }

    public void changeRenderViewSize(boolean isFullScreen, int groupWidth, int groupHeight) {
        this.isFullScreen = isFullScreen;
        // The full-screen flag is stored even when a zero size returns before the scale reset.
        if (groupWidth == 0 || groupHeight == 0) {
            return;
        }
        this.groupWidth = groupWidth;
        this.groupHeight = groupHeight;

        scale = 1.0f;
        scaleTemp = 1.0f;
        if (onScaleListener != null) {
            onScaleListener.onScaleChange(scale);
        }
        scaleTargetView();
    }

    public void onActionUp() {
    }

    public void release() {
        if (onScaleListener != null) {
            onScaleListener = null;
        }

        if (targetView != null) {
            targetView = null;
        }
    }

    public void resetScale() {
        scale = 1.0f;
        scaleTemp = 1.0f;
        if (onScaleListener != null) {
            onScaleListener.onScaleChange(scale);
        }
        scaleTargetView();
    }
}
