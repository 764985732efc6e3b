/*
 * RelativeLayout whose setIntercept switch lets it take every touch away from its children.
 */
package com.hk.garbelix.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class CustomRelativeLayout  extends RelativeLayout {

    private boolean isIntercept;

    public void setIntercept(boolean intercept) {
        isIntercept = intercept;
    }


    public CustomRelativeLayout(Context context) {
        super(context);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting here sends ACTION_CANCEL to a child that already holds the gesture, and all
        // later events go to this layout's own onTouchEvent.
        if(isIntercept){
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
