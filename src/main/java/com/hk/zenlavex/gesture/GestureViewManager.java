/*
 * Binds a pinch-zoom detector and a drag detector to one view, so the view can be zoomed within
 * fixed limits and panned inside its group area. Touch events go to both detectors. Each zoom
 * change is passed through scaleListener into the drag side, so the pan bounds follow the zoom.
 * The caller must also report touch down and up, because panning only runs between those two
 * reports.
 */
package com.hk.zenlavex.gesture;

import android.view.MotionEvent;
import android.view.View;

/**
 * <br> ClassName:   GestureViewManager
 * <br> Description: 手势操作渲染帧
 */
public class GestureViewManager {

    private ScaleGestureManager scaleGestureManager;
    private ScrollGestureManager scrollGestureManager;

    /**
     * Being a field initializer, this exists before the constructor hands it to the zoom side.
     * scrollGestureManager is read at call time and becomes null after release, hence the checks.
     */
    private OnScaleListener scaleListener = new OnScaleListener() {
        @Override
        public void onScaleChange(float scale) {
            if (scrollGestureManager != null) {
                scrollGestureManager.onScale(scale);
            }
        }

        @Override
        public void onScaleEnd(float scale) {
            if (scrollGestureManager != null) {
                scrollGestureManager.onScaleEnd(scale);
            }
        }
    };

    public static GestureViewManager bind(View targetView, int groupWidth, int groupHeight) {
        return new GestureViewManager(targetView, groupWidth, groupHeight);
    }

    private GestureViewManager(View targetView, int groupWidth, int groupHeight) {
        // A null view leaves both managers null, so every method becomes a no-op and
        // setOnGestureTouchEvent returns false.
        if (targetView == null) {
            return;
        }

        scaleGestureManager = new ScaleGestureManager(targetView.getContext(), new ScaleGestureListener(targetView, groupWidth, groupHeight));
        scaleGestureManager.setOnScaleListener(scaleListener);

        scrollGestureManager = new ScrollGestureManager(targetView.getContext(), new ScrollGestureListener(targetView, groupWidth, groupHeight));

        targetView.setClickable(false);
    }

    public boolean setOnGestureTouchEvent(MotionEvent event) {
        // The drag detector sees the event first and its result is dropped; only the zoom
        // detector's result is returned.
        if (scrollGestureManager != null) {
            scrollGestureManager.onTouchEvent(event);
        }

        if (scaleGestureManager != null) {
            return scaleGestureManager.onTouchEvent(event);
        }

        return false;
    }

    public void onActionUp() {
        if (scrollGestureManager != null) {
            scrollGestureManager.onActionUp();
        }
    }

    public void onActionDown(MotionEvent event) {
        if (scrollGestureManager != null) {
            scrollGestureManager.onActionDown(event);
        }
    }

    public void changeRenderViewSize(boolean isFullScreen, int groupWidth, int groupHeight) {
        // The drag side gets the new size first. When the zoom side then resets to 1.0 and reports
        // it through scaleListener, the pan bounds are recomputed with the new size.
        if (scrollGestureManager != null) {
            scrollGestureManager.changeRenderViewSize(groupWidth, groupHeight);
        }

        if (scaleGestureManager != null) {
            scaleGestureManager.changeRenderViewSize(isFullScreen, groupWidth, groupHeight);
        }
    }

    public void release() {
        if (scaleGestureManager != null) {
            scaleGestureManager.release();
            scaleGestureManager = null;
        }
        if (scrollGestureManager != null) {
            scrollGestureManager.release();
            scrollGestureManager = null;
        }
    }

    public void resetScale() {
        if (scaleGestureManager != null) {
            scaleGestureManager.resetScale();
        }
    }

}
