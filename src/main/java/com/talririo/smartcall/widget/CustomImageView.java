/*
 * Image view that reports touch events to a listener as codes: 0 for down, 1 for up and 2 for
 * move. Other actions, such as cancel, are not reported. The event is then always handed to
 * ImageView's own handling.
 */
package com.talririo.smartcall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public class CustomImageView extends ImageView {
    private OnTouchEventBack onTouchEventBack;

    public void setOnTouchEventBack(OnTouchEventBack onTouchEventBack) {
        this.onTouchEventBack = onTouchEventBack;
    }

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (onTouchEventBack != null) {
                    onTouchEventBack.clickType(1);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                if (onTouchEventBack != null) {
                    onTouchEventBack.clickType(0);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (onTouchEventBack != null) {
                    onTouchEventBack.clickType(2);
                }
                break;
        }
        // Later move and up events arrive only if this returns true for the down, which a plain
        // ImageView does only when it is clickable.
        return super.onTouchEvent(event);
    }

    public interface OnTouchEventBack {
        void clickType(int type);
    }
}
