/*
 * Draws a text range as a rounded, coloured label. getSize reserves the text width plus one radius
 * on each side and stores it in mSize, and draw reuses mSize, so draw depends on getSize having
 * been called first.
 */
package com.hk.garbelix.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RadiusBackgroundSpan  extends ReplacementSpan {

    private int mSize;
    private int mTextColor;

    private int mRadiusBgColor;
    private int mRadius;

    public  RadiusBackgroundSpan(int textColor, int radiusBgColor, int radius ){
        this.mTextColor = textColor;
        this.mRadiusBgColor = radiusBgColor;
        this.mRadius = radius;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
       //计算圆角矩形的宽度，p.measureText(text, start, end)为文字部分的宽度
       mSize = (int) (paint.measureText(text,start, end) + mRadius*2);
       return  mSize;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
       paint.getColor();
       paint.setColor(mRadiusBgColor);
       paint.setAntiAlias(true);
       float r = y ;
       // The box spans the font's ascent to descent around baseline y, not the line's top and
       // bottom.
       RectF rectF = new RectF(x ,paint.ascent() +r,x +mSize,paint.descent() + r);
       canvas.drawRoundRect(rectF,mRadius,mRadius,paint);
       paint.setColor(mTextColor);
       // The text starts one radius in, which leaves equal padding on both sides.
       canvas.drawText(text,start,end,x+mRadius,y,paint);
    }
}
