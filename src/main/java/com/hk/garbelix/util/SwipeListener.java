/*
 * Turns touch events on a view into left or right swipe callbacks. onTouch passes each event to a
 * GestureDetector, whose fling handler counts a fling as a swipe only when its horizontal distance
 * exceeds both its vertical distance and 100 pixels. The sign of that distance picks the callback.
 * For example, dX 150 with dY 40 calls swipRight, while dX 80 or a mostly vertical fling calls
 * nothing.
 */
package com.hk.garbelix.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * @desc:    实现滑动监听
 */
public class SwipeListener implements View.OnTouchListener {
    private GestureDetector gestureDetector;


    /**
     * 构造方法
     *
     * @param ctx
     * @param callBack
     */
    public SwipeListener(Context ctx, final SwipeCallBack callBack) {
        gestureDetector = new GestureDetector(ctx, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float dY = e2.getY() - e1.getY();
                float dX = e2.getX() - e1.getX();
                if (Math.abs(dX) > Math.abs(dY) && Math.abs(dX) > 100) {
                    if (dX > 0) {
                        callBack.swipRight();
                    } else {
                        callBack.swipeLeft();
                    }
                    // Returning true marks the fling as consumed; onTouch returns the detector's
                    // result, so views see unhandled gestures as not consumed.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return gestureDetector.onTouchEvent(motionEvent);
    }

    public interface SwipeCallBack {
        //左滑回调
        void swipeLeft();

        //右滑回调
        void swipRight();
    }
}
