/*
 * Draws a circular progress indicator: a filled background disc, a stroked arc from the top
 * covering prop/max of the circle, and optionally the percentage as centered text. init reads
 * colors, text size, stroke width, max and text visibility from CustomProgressCirCle attributes.
 * onMeasure forces a square based on the width, and onSizeChanged builds the rectangle that onDraw
 * draws into. setProp stores the value and redraws.
 */
package com.hk.garbelix.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.hk.garbelix.R;
import com.hk.garbelix.util.ScreenUtils;

/**
 * 自定义可编辑圆形进度条
 *
 */
public class NCircleProgressView extends ProgressBar {
    private Paint progressPaint;
    private Paint darkPaint;
    private Paint progTextPaint;
    private int prop;
    private int max;
    private int stokeWidth;
    private RectF rectf;
    private boolean showText = true;
    public NCircleProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }
    public void setProp(int prop) {
        this.prop = prop;
        invalidate();
    }

    public NCircleProgressView(Context context) {
        this(context, null);
    }

    public NCircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    private void init(Context context, AttributeSet attrs){
        TypedArray type = context.obtainStyledAttributes(attrs, R.styleable.CustomProgressCirCle);
        int textCicleProgressColor= type.getColor(R.styleable.CustomProgressCirCle_circle_text_color, context.getResources().getColor(R.color.white));
        int textCicleProgressSize = type.getDimensionPixelSize(R.styleable.CustomProgressCirCle_circle_text_size, ScreenUtils.dp2px(context,15));
        // Read as a plain integer, not a dimension, so the stroke width is in raw pixels (default
        // 2).
        stokeWidth = type.getInteger(R.styleable.CustomProgressCirCle_circle_stroke_width, 2);
        int progressColor = type.getColor(R.styleable.CustomProgressCirCle_circle_progress_color, context.getResources().getColor(R.color.mian_color));
        int darkColor = type.getColor(R.styleable.CustomProgressCirCle_circle_dark_color, context.getResources().getColor(R.color.bg_15));
        // onDraw divides by max, so it must be nonzero; the default is 100.
        max = type.getInteger(R.styleable.CustomProgressCirCle_circle_max, 100);
        showText = type.getBoolean(R.styleable.CustomProgressCirCle_circle_show_text, true);
        type.recycle();
        progressPaint = new Paint();
        progressPaint.setStrokeWidth(stokeWidth);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);
        darkPaint = new Paint();
        darkPaint.setStrokeWidth(stokeWidth);
        // FILL style with a 360-degree arc paints a solid disc behind the progress arc rather than
        // a ring.
        darkPaint.setStyle(Paint.Style.FILL);
        darkPaint.setAntiAlias(true);
        darkPaint.setColor(darkColor);
        progTextPaint = new Paint();
        progTextPaint.setAntiAlias(true);
        progTextPaint.setStyle(Paint.Style.FILL);
        progTextPaint.setTextSize(textCicleProgressSize);
        progTextPaint.setColor(textCicleProgressColor);
        progTextPaint.setTextAlign(Paint.Align.CENTER);
    }
    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored: a width of 120 yields a 120x120 view.
        setMeasuredDimension(width,width);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Inset by half the stroke so the arc's stroke is not clipped: stroke 2 and w 120 give a
        // rectangle from 1 to 119.
        rectf = new RectF(stokeWidth/2,stokeWidth/2,w-stokeWidth/2,h-stokeWidth/2);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(rectf, -90, 360, false, darkPaint);  //画后面的圆
        // Integer sweep: prop 25 with max 100 gives 90 degrees.
        canvas.drawArc(rectf, -90, 360*prop/max, false, progressPaint);  //根据进度画圆弧
        if (showText){
            // The percentage is truncated (prop 1, max 3 gives "33%"), and the text baseline sits
            // at the vertical center.
            canvas.drawText((prop*100/max)+"%",this.getWidth()/2,this.getWidth()/2,progTextPaint);  //画字
        }
    }
}
