/*
 * LinearLayout that turns touches on itself into down, single-tap, long-press and release
 * callbacks through a GestureDetector; CustomClickImageView takes the same CallBack interface. The
 * touch listener installed in initData returns false, so every event reaches onTouchEvent, which
 * feeds the detector and always consumes the event. clickUp is reported only for an UP the
 * detector leaves unhandled. Callbacks are skipped while none is set.
 */
package com.hk.garbelix.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class CustomLinearView extends LinearLayout implements View.OnTouchListener {

    private GestureDetector gestureDetector;
    private Context context;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    private CallBack callBack;

    public CustomLinearView(Context context) {
        super(context);
        initData(context);
    }

    public CustomLinearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData(context);
    }

    public CustomLinearView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData(context);
    }

    private void initData(Context context) {
        this.context = context;
        super.setOnTouchListener(this);
        super.setClickable(true);
        super.setLongClickable(true);
        gestureDetector = new GestureDetector(context, new MyGesttureListener());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean upEvet = (event.getAction() == MotionEvent.ACTION_UP);
        // Example: on a quick tap, onSingleTapUp returns true, so clickUp is not sent. Lifting the
        // finger after a long press leaves the UP unhandled, so clickUp follows clickLongPress.
        if (!gestureDetector.onTouchEvent(event) && upEvet) {
            if (callBack != null) {
                callBack.clickUp();
            }
        }
        return true;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }


    class MyGesttureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
            if (callBack != null) {
                callBack.clickLongPress();
            }
        }

        /**
         * 短按，touch up时触发
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {

            if (callBack != null) {
                // Delivered only once the double-tap window has passed without a second tap.
                callBack.clickSingle();
            }
            return true;
        }

        /**
         * 触电触发的第一个事件
         */
        @Override
        public boolean onDown(MotionEvent e) {

            if (callBack != null) {
                // Fires for every ACTION_DOWN, before any tap or long press is known.
                callBack.clickDown();
            }
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }
    }

    public interface CallBack {

        void clickDown();

        void clickUp();

        void clickSingle();

        void clickLongPress();
    }
}
