/*
 * Shifts the canvas before the normal draw so that the left drawable, its padding and the text,
 * measured as one line, sit centred together as one block.
 */
package com.hk.garbelix.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that centres its left drawable together with its text (the pull-to-refresh header).
 */
public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        // With no left drawable, the view draws as a plain TextView.
        if (left != null) {
            float contentWidth = getPaint().measureText(getText().toString()) + left.getIntrinsicWidth()
                    + getCompoundDrawablePadding();
            // The shift counts from the left padding, where drawing starts: with width 300, text
            // 100, icon 24 and padding 6, the content is 130 wide, and with a left padding of 10
            // the shift is 85 - 10 = 75.
            canvas.translate((getWidth() - contentWidth) / 2 - getPaddingLeft(), 0);
        }
        super.onDraw(canvas);
    }
}
