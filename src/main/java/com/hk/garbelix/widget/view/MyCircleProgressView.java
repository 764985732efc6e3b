/*
 * Draws a circular progress ring over a ProgressBar: a full track circle in one color, plus a
 * clockwise arc from the top in another color. The arc's sweep is prog/maxPro of 360 degrees. init
 * reads the colors and stroke width from attributes and builds both paints; onMeasure makes the
 * view a square using the larger spec size. setProg changes the ratio and redraws, using its own
 * fields rather than ProgressBar's progress.
 */
package com.hk.garbelix.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.hk.garbelix.R;
import com.hk.garbelix.util.ScreenUtils;

/**
 * 自定义可编辑进度圆形进度条
 *
 */
public class MyCircleProgressView extends ProgressBar {

    private Paint progressPaint;
    private Paint defalutPaint;
    /**
     * prog starts equal to maxPro, so a fresh view shows a full ring.
     */
    private int prog = 100;
    private int maxPro = 100;
    private int progreessColor;
    private int defaluColor;
    private int viewSize;
    private int storkWidth;

    public MyCircleProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public MyCircleProgressView(Context context) {
        this(context, null);
    }

    public MyCircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // The larger spec size wins: width 200 and height 150 give a 200x200 view.
        if (widthSize > heightSize){
            viewSize = widthSize;
        }else {
            viewSize = heightSize;
        }
        setMeasuredDimension(viewSize,viewSize);
    }

    public void setProg(int prog,int maxPro) {
        // Rejects a zero max because onDraw divides by maxPro; prog is not clamped.
        if (maxPro == 0){ return;}
        this.prog = prog;
        this.maxPro = maxPro;
        invalidate();
    }

    private void init(Context context, AttributeSet attrs){
        // Below API 18, the view draws in a software layer.
        if (Build.VERSION.SDK_INT<18){
            setLayerType(LAYER_TYPE_SOFTWARE,null);
        }
        TypedArray type = context.obtainStyledAttributes(attrs, R.styleable.MyCircleProgressView);
        // The stroke width defaults to 2dp.
        progreessColor = type.getColor(R.styleable.MyCircleProgressView_progress_arc_color, context.getResources().getColor(R.color.mian_color));
        defaluColor = type.getColor(R.styleable.MyCircleProgressView_progress_track_color, context.getResources().getColor(R.color.bg_b9));
        storkWidth = type.getDimensionPixelSize(R.styleable.MyCircleProgressView_progress_stroke_width, ScreenUtils.dp2px(context,2));
        type.recycle();
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStrokeWidth(storkWidth);
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(progreessColor);
        defalutPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        defalutPaint.setStrokeWidth(storkWidth);
        defalutPaint.setStyle(Paint.Style.STROKE);
        defalutPaint.setColor(defaluColor);
        defalutPaint.setTextSize(40);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius subtracts the stroke width so the centered stroke stays inside the view:
        // viewSize 200 and stroke 10 give radius 95.
        canvas.drawCircle(viewSize/2,viewSize/2,(viewSize-storkWidth)/2,defalutPaint);
        // The rectangle is inset by half the stroke, and the sweep uses integer math, multiplying
        // before dividing: prog 1 of 3 gives 120 degrees from 12 o'clock.
        canvas.drawArc(new RectF(storkWidth/2,storkWidth/2,viewSize-storkWidth/2,viewSize-storkWidth/2), -90, 360*prog/maxPro, false, progressPaint);  //根据进度画圆弧
    }
}
