/*
 * Draws two labels along the bottom of the view, each centred on a horizontal position given by
 * setPosition and kept inside the view's width.
 */
package com.talririo.smartcall.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The times of a selected span, written above its edges on the timeline. */
public class TimeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float left;
    private float right;
    private String start = "";
    private String end = "";

    public TimeView(Context context) {
        this(context, null);
    }

    public TimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        // The size is 12 scaled pixels, so the labels follow the user's font-size setting.
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setPosition(float left, float right, String start, String end) {
        this.left = left;
        this.right = right;
        this.start = start;
        this.end = end;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The baseline is raised by the descent, so letters with descenders end at the bottom
        // edge.
        float y = getHeight() - paint.descent();
        canvas.drawText(start, Math.max(0, left - paint.measureText(start) / 2), y, paint);
        // The end label is centred on right unless it would overflow: with width 300, label width
        // 40 and right 290, x is 270 and is clamped to 260.
        canvas.drawText(end, Math.min(getWidth() - paint.measureText(end), right - paint.measureText(end) / 2), y, paint);
    }
}
