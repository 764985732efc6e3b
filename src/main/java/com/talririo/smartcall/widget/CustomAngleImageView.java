/*
 * Image view that clips its drawing to a rectangle with separately sized rounded corners. init
 * reads a shared radius and four corner radii from attributes, onLayout caches the view size, and
 * onDraw builds the clip path from both before the image draws. Corners are quadratic curves using
 * the box corner as the control point, so they are close to round but are not circular arcs.
 */
package com.talririo.smartcall.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.hk.hiseex.R;

public class CustomAngleImageView extends AppCompatImageView {
    private int radius;
    private int leftTopRadius;
    private int leftBottomRadius;
    private int rightTopRadius;
    private int rightBottomRadius;
    /**
     * Marks a corner as unset: any corner that reads as 0 falls back to the shared radius.
     */
    private int defalutRadius=0;
    private int height;
    private int width;
    /**
     * Skips init, so every radius stays 0 and the clip is a plain rectangle.
     */
    public CustomAngleImageView(@NonNull Context context) {
        super(context);
    }

    public CustomAngleImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    public CustomAngleImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width=getWidth();
        height=getHeight();
    }

    private void init(Context context,AttributeSet attrs){
        // Below API 18, clipPath is not supported on a hardware-accelerated canvas, so the view
        // draws in software there.
        if(Build.VERSION.SDK_INT < 18){
            setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        }
        TypedArray array= context.obtainStyledAttributes(attrs, R.styleable.CustomAngleImageView);
        // With a shared radius of 8 and a left-top radius of 12, the left top gets 12 and the
        // other three get 8. A corner set to 0 on purpose is read as unset and also gets 8.
        radius=array.getDimensionPixelOffset(2,defalutRadius);
        leftTopRadius=array.getDimensionPixelOffset(1,defalutRadius);
        rightTopRadius=array.getDimensionPixelOffset(4,defalutRadius);
        leftBottomRadius=array.getDimensionPixelOffset(0,defalutRadius);
        rightBottomRadius=array.getDimensionPixelOffset(3,defalutRadius);
        if(leftTopRadius==defalutRadius){
            leftTopRadius=radius;
        }
        if(rightTopRadius==defalutRadius){
            rightTopRadius=radius;
        }
        if(leftBottomRadius==defalutRadius){
            leftBottomRadius=radius;
        }
        if(rightBottomRadius==defalutRadius){
            rightBottomRadius=radius;
        }
        array.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //左上
        Path path=new Path();
        // Width and height are cached from the last layout, so before the first layout the path
        // collapses to the origin.
        path.moveTo(leftTopRadius,0);
        //上
        path.lineTo(width-rightTopRadius,0);
        //右上
        path.quadTo(width,0,width,rightTopRadius);
        //右
        path.lineTo(width,height-rightBottomRadius);
        //右下
        path.quadTo(width,height,width-rightBottomRadius,height);
        //下
        path.lineTo(leftBottomRadius,height);
        //左下
        path.quadTo(0,height,0,height-leftBottomRadius);
        //左
        path.lineTo(0,leftTopRadius);
        // Closes the left-top curve back at the starting point, leaving a single closed outline.
        path.quadTo(0,0,leftTopRadius,0);
        // The clip must be set before super.onDraw so the image is drawn only inside the rounded
        // outline.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
