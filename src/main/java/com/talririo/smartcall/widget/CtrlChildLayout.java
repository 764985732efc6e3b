/*
 * Vertical container that caps its measured height at an optional maxHeight attribute. It can also
 * switch the enabled state of every leaf view beneath it in one call. setEnableChild walks the
 * subtree recursively, and onMeasure rewrites the height spec before LinearLayout measures.
 */
package com.talririo.smartcall.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.hk.hiseex.R;

public class CtrlChildLayout extends LinearLayout {

    /**
     * Cap in pixels read from the first CtrlChildLayout attribute; 0 means no cap.
     */
    private int maxHeight;

    /**
     * Skips init, so maxHeight stays 0 and no cap applies.
     */
    public CtrlChildLayout(Context context) {
        super(context);
    }

    public CtrlChildLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public CtrlChildLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs){
        TypedArray ta=context.obtainStyledAttributes(attrs, R.styleable.CtrlChildLayout);
        maxHeight=ta.getDimensionPixelSize(0,0);
        ta.recycle();
    }

    public void setEnableChild(boolean enable) {
        setChildView(this, enable);
    }

    /**
     * Only leaves are toggled: plain views and empty view groups. A group that has children is not
     * itself enabled or disabled; the walk only descends into it.
     */
    private void setChildView(ViewGroup group, boolean enable) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                ViewGroup group1 = (ViewGroup) child;
                if (group1.getChildCount() > 0) {
                    setChildView(group1, enable);
                } else {
                    child.setEnabled(enable);
                }
            } else {
                child.setEnabled(enable);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a cap, the height becomes AT_MOST min(maxHeight, spec size). E.g. cap 300 against
        // spec 500 gives at most 300. An unspecified spec is capped at maxHeight.
        int mode=MeasureSpec.AT_MOST;
        // A maxHeight of 0 leaves the parent's spec untouched.
        if(maxHeight!=0){
            int height_t=MeasureSpec.getSize(heightMeasureSpec);
            if(MeasureSpec.getMode(heightMeasureSpec)==MeasureSpec.UNSPECIFIED) height_t=maxHeight;
            // An EXACTLY spec is also turned into AT_MOST, so an exact 200 under a cap of 300
            // becomes at most 200 and the layout may end up shorter.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight<=height_t?maxHeight:height_t, mode);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
