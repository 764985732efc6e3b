/*
 * Pans the target view between touch-down and touch-up reports, following one finger or the
 * midpoint of the first two. The pan is limited to the part of the zoomed view that overflows the
 * group area. The translation accumulates in distanceXTemp and distanceYTemp, each scroll adding
 * the change in touch point, and is clamped again whenever setScale brings a new scale from the
 * zoom side.
 */
package com.hk.zenlavex.gesture;

import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * <br> ClassName:   ScrollGestureListener.java
 * <br> Description: ScrollGestureListener
 */
public class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {

    private View targetView;

    private float scale = 1.0f;

    private float distanceXTemp = 0;
    private float distanceYTemp = 0;

    private float viewWidthReal = 0;
    private float viewHeightReal = 0;
    private int groupWidth = 0;
    private int groupHeight = 0;

    /**
     * Starts true, so onScroll moves nothing until onActionDown is called.
     */
    private boolean isActionUp = true;

    private PointF centerPoint = new PointF();

    public ScrollGestureListener(View targetView, int groupWidth, int groupHeight) {
        this.targetView = targetView;
        this.groupWidth = groupWidth;
        this.groupHeight = groupHeight;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return super.onDown(e);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (e2 != null && !isActionUp) {
            // The detector's distanceX and distanceY are not used. The delta is taken from this
            // point instead, so a two-finger pinch pans by the movement of its midpoint.
            float x = e2.getPointerCount() >= 2 ? (e2.getX(0) + e2.getX(1)) / 2 : e2.getX();
            float y = e2.getPointerCount() >= 2 ? (e2.getY(0) + e2.getY(1)) / 2 : e2.getY();

            distanceXTemp += (x - centerPoint.x);
            distanceYTemp += (y - centerPoint.y);

            calculateEdge();

            centerPoint.x = x;
            centerPoint.y = y;
        }

        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    // Keeps the translated view within the bounds of its group
    private void calculateEdge() {
        viewWidthReal = groupWidth * scale;
        viewHeightReal = groupHeight * scale;

        // Each side's limit is half of how far the zoomed size exceeds the group. For example,
        // width 1000 at scale 2 gives 2000 and a limit of 500, while scale 1 gives 0 and no pan.
        float horizontalEdge = Math.abs(viewWidthReal - groupWidth) / 2;
        float verticalEdge = Math.abs(viewHeightReal - groupHeight) / 2;

        // Example with both limits at 500: x = 620 and y = -700 take the second branch, giving y =
        // -500 and then x = 500.
        if (distanceXTemp < -horizontalEdge && distanceYTemp < -verticalEdge) {
            distanceXTemp = -horizontalEdge;
            distanceYTemp = -verticalEdge;
        } else if (distanceXTemp > -horizontalEdge && distanceYTemp < -verticalEdge) {
            distanceYTemp = -verticalEdge;
            if (distanceXTemp > horizontalEdge) {
                distanceXTemp = horizontalEdge;
            }
        } else if (distanceXTemp < -horizontalEdge && distanceYTemp > -verticalEdge) {
            distanceXTemp = -horizontalEdge;
            if (distanceYTemp > verticalEdge) {
                distanceYTemp = verticalEdge;
            }
        } else {
            if (distanceXTemp > horizontalEdge) {
                distanceXTemp = horizontalEdge;
            }
            if (distanceYTemp > verticalEdge) {
                distanceYTemp = verticalEdge;
            }
        }
        if (targetView != null) {
            targetView.setTranslationX(distanceXTemp);
            targetView.setTranslationY(distanceYTemp);
        }
    }

    public void setScale(float scale) {
        this.scale = scale;
        // Clamping at the new scale pulls an existing pan back in when zooming out; for example, a
        // pan of 500 at scale 2 becomes 250 at scale 1.5 for width 1000.
        calculateEdge();
        // Exact equality is reached because the zoom side clamps to exactly 1.0. The stored pan is
        // cleared only while a view is attached.
        if (this.scale == 1) {
            if (targetView != null) {
                targetView.setTranslationX(0);
                targetView.setTranslationY(0);
                distanceXTemp = 0;
                distanceYTemp = 0;
            }
        }

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return super.onSingleTapUp(e);
    }

    public void onActionUp() {
        isActionUp = true;
    }

    public void changeRenderViewSize(int groupWidth, int groupHeight) {
        // Only the sizes change; the pan is not clamped again until the next scroll or scale
        // change.
        this.groupWidth = groupWidth;
        this.groupHeight = groupHeight;
    }

    public void onActionDown(MotionEvent e) {
        // Resetting the anchor here stops the first scroll delta from being measured against the
        // previous gesture's last point.
        isActionUp = false;
        float x = e.getPointerCount() >= 2 ? (e.getX(0) + e.getX(1)) / 2 : e.getX();
        float y = e.getPointerCount() >= 2 ? (e.getY(0) + e.getY(1)) / 2 : e.getY();

        centerPoint.x = x;
        centerPoint.y = y;

        viewWidthReal = groupWidth * scale;
        viewHeightReal = groupHeight * scale;
    }

    public void onScaleEnd(float scale) {
        this.scale = scale;
        if (targetView != null) {
            viewWidthReal = groupWidth * scale;
            viewHeightReal = groupHeight * scale;
        }
    }

    public void release() {
        if (targetView != null) {
            targetView = null;
        }
    }
}
