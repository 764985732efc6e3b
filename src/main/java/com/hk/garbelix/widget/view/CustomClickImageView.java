/*
 * Image view that turns raw touches into down, single-tap, long-press and release callbacks
 * through a GestureDetector. initData installs a touch listener that passes every event on, so
 * each one reaches onTouchEvent. onTouchEvent feeds the detector and reports a release only when
 * the detector leaves an UP unhandled. The inner listener forwards detector events to the
 * CustomLinearView.CallBack given to setCallBack. With no callback set, gestures are still
 * consumed but nothing is reported.
 */
package com.hk.garbelix.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class CustomClickImageView extends AppCompatImageView implements View.OnTouchListener {
    private GestureDetector gestureDetector;
    private Context context;

    public void setCallBack(CustomLinearView.CallBack callBack) {
        this.callBack = callBack;
    }

    private CustomLinearView.CallBack callBack;

    public CustomClickImageView(Context context) {
        super(context);
        initData(context);
    }

    public CustomClickImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData(context);
    }

    public CustomClickImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData(context);
    }

    private void initData(Context context) {
        this.context = context;
        // The listener's onTouch returns false, so Android still calls onTouchEvent for every
        // event.
        super.setOnTouchListener(this);
        super.setClickable(true);
        super.setLongClickable(true);
        gestureDetector = new GestureDetector(context, new MyGesttureListener());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean upEvet = (event.getAction() == MotionEvent.ACTION_UP);
        // clickUp is reported only for an UP the detector did not handle, such as lifting the
        // finger after a long press.
        if (!gestureDetector.onTouchEvent(event) && upEvet) {
            if (callBack != null) {
                callBack.clickUp();
            }
        }
        // Consuming every event, ACTION_DOWN included, keeps the rest of the gesture coming to
        // this view.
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
                // Because the detector also watches for double taps, this is delivered only after
                // the double-tap window passes with no second tap.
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
                // Fires on every ACTION_DOWN, before any tap or long press is known.
                callBack.clickDown();
            }
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Returning true makes the detector report a plain tap's UP as handled, which keeps
            // clickUp from firing after a simple tap.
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
