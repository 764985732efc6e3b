/*
 * Caps a RecyclerView's measured height at a pixel limit. The limit comes from the max_height
 * attribute, read by each constructor through initAttr, or from a later call to setMaxHeight. When
 * the limit is positive, onMeasure swaps the parent's height spec for an AT_MOST spec of that
 * size, so the parent's own height constraint is discarded.
 */
package com.hk.garbelix.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.hk.garbelix.R;

/**
 * A RecyclerView with.MaxHeight
 */
public class MaxHeightRecyclerView extends RecyclerView {

    private int mHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
        initAttr(context, null, 0);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttr(context, attrs, 0);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context, attrs, defStyleAttr);
    }

    public void setMaxHeight(int height) {
        mHeight = height;
        // The cap only takes effect in onMeasure, so a new layout pass must be requested; zero or
        // a negative value removes the cap.
        requestLayout();
        invalidate();
    }

    private void initAttr(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView,
                defStyleAttr, 0);
        // max_height defaults to 0, so there is no cap unless the attribute is set.
        mHeight = a.getDimensionPixelSize(R.styleable.MaxHeightRecyclerView_max_height, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Example: with mHeight 300 and a parent spec of EXACTLY 500, the list is measured at no
        // more than 300 px.
        if (mHeight > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(mHeight,
                    MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

}
