/*
 * Image view that reports each touch to one OnTouchEventBack listener as a small code: 0 on
 * ACTION_DOWN, 1 on ACTION_UP and 2 on ACTION_MOVE. CustomControllerView uses these codes to drive
 * its direction callbacks.
 */
package com.hk.garbelix.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CustomImageView extends ImageView {

    private OnTouchEventBack onTouchEventBack;

    public void setOnTouchEventBack(OnTouchEventBack onTouchEventBack) {
        this.onTouchEventBack = onTouchEventBack;
    }

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnTouchEventBack {
        void clickType(int type);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction is compared unmasked, so CANCEL and multi-touch pointer actions fall through
        // without a code.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (onTouchEventBack != null) {
                    onTouchEventBack.clickType(0);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (onTouchEventBack != null) {
                    onTouchEventBack.clickType(1);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (onTouchEventBack != null) {
                    onTouchEventBack.clickType(2);
                }
                break;
        }
        // The base ImageView handling still runs, and its return value decides whether later
        // events of the gesture arrive here.
        return super.onTouchEvent(event);
    }
}
