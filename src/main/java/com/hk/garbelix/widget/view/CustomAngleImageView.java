/*
 * Clips an image view to a rounded rectangle whose four corners can each have their own radius.
 * init reads the radii and scale type from XML once, and onLayout caches the view's size. onDraw
 * builds the outline from those cached values on every draw, then lets the image view paint inside
 * the clip.
 */
package com.hk.garbelix.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.hk.garbelix.R;

public class CustomAngleImageView extends AppCompatImageView {
    private int width;
    private int height;
    private int radius;
    private int leftTopRadius;
    private int rightTopRadius;
    private int leftBottomRadius;
    private int rightBottomRadius;
    private int defalutRadius=0;
    private String scaleType;

    /**
     * This constructor skips init, so all radii stay 0 and the clip is the plain rectangle.
     */
    public CustomAngleImageView(Context context) {
        super(context);
    }

    public CustomAngleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public CustomAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = this.getWidth();
        height = this.getHeight();
    }

    private void init(Context context, AttributeSet attrs) {
        // Before API 18, clipPath is not supported on hardware-accelerated canvases, so the view
        // draws in software there.
        if (Build.VERSION.SDK_INT < 18) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.CustomAngleImageView);
        radius = ta.getDimensionPixelOffset(R.styleable.CustomAngleImageView_angle_radius,
                defalutRadius);
        leftTopRadius =ta.getDimensionPixelOffset(R.styleable.CustomAngleImageView_angle_left_top_radius,
                defalutRadius);
        rightTopRadius =ta.getDimensionPixelOffset(R.styleable.CustomAngleImageView_angle_right_top_radius,
                defalutRadius);
        leftBottomRadius =ta.getDimensionPixelOffset(R.styleable.CustomAngleImageView_angle_left_bottom_radius,
                defalutRadius);
        rightBottomRadius =ta.getDimensionPixelOffset(R.styleable.CustomAngleImageView_angle_right_bottom_radius,
                defalutRadius);
        //获取scaleType
        scaleType=ta.getString(R.styleable.CustomAngleImageView_angle_scale_type);
        // A missing angle_scale_type means CENTER. Only the exact string fitXY selects FIT_XY, and
        // any other value leaves the scale type as it was before init.
        if(TextUtils.isEmpty(scaleType)){
            setScaleType(ScaleType.CENTER);
        }else{
            if(scaleType.equals("fitXY")){
                setScaleType(ScaleType.FIT_XY);
            }
        }

        // A corner read as 0, whether absent or written as 0, takes angle_radius. For example,
        // angle_radius 8px with angle_right_top_radius 4px gives corners of 8, 4, 8 and 8 px for
        // left top, right top, left bottom and right bottom.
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
        ta.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each corner is a quadratic curve with its control point at the rectangle's corner. For
        // example, a 100x60 view with all radii 10 starts at (10,0), runs to (90,0) and curves to
        // (100,10). width and height are 0 until the first layout.
        Path path = new Path();
        path.moveTo(leftTopRadius, 0);
        path.lineTo(width - rightTopRadius, 0);
        path.quadTo(width, 0, width, rightTopRadius);
        path.lineTo(width, height - rightBottomRadius);
        path.quadTo(width, height, width - rightBottomRadius, height);
        path.lineTo(leftBottomRadius, height);
        path.quadTo(0, height, 0, height - leftBottomRadius);
        path.lineTo(0, leftTopRadius);
        path.quadTo(0, 0, leftTopRadius, 0);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
