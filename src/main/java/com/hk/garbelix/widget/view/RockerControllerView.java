/*
 * Implements a circular on-screen joystick: a FrameLayout draws a round base with four chevron
 * arrows and hosts one centered knob view that follows the finger while the control is enabled.
 * Each touch goes first to a ViewDragHelper and then to the inner edge helper, which stores a
 * clamped pointer point and its angle; the drag helper's clamp callbacks place the knob from that
 * stored point. During computeScroll the edge helper sorts the knob into one of four direction
 * sectors, reports sector changes to the listener and restarts a one-second timer that keeps
 * reporting a held sector. On release or disable the knob slides back to the center, and while
 * disabled a cover is drawn over the base.
 */
package com.hk.garbelix.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.customview.widget.ViewDragHelper;

import com.hk.garbelix.R;
import com.hk.garbelix.util.ViewUtils;

/**
 * The geometry treats the control as a square whose side is its measured width; the control's own
 * measured height is not read, so the vertical center is also taken from the width.
 */
public class RockerControllerView extends FrameLayout {
    private RockerView mRockerView;
    private ViewDragHelper mDragHelper;
    private RockerEdgeHelper mRockerEdgeHelper;
    /**
     * Gates all touch handling and decides whether the disabled cover is drawn; false until
     * setRockerBarEnabled(true).
     */
    private boolean mRockerBarEnabled = false;
    private OnEdgeChangeCallback callback;

    public RockerControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A sensitivity of 1.0 keeps ViewDragHelper's default touch slop.
        mDragHelper = ViewDragHelper.create(this, 1.0f, new RockerDragHelperCallback());
        mRockerEdgeHelper = new RockerEdgeHelper(context);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RockerControllerView);
        // These dimension defaults are raw pixel counts, not dp: a 40 px knob, 20 px arrow arms
        // and a 30 px arrow margin.
        int rockerBarSize = ta.getDimensionPixelSize(R.styleable.RockerControllerView_rocker_bar_size, 40);
        int rockerBarShadowSize = ta.getDimensionPixelSize(R.styleable.RockerControllerView_rocker_bar_shadow_size, 0);
        int rockerBarBackground = ta.getResourceId(R.styleable.RockerControllerView_rocker_bar_background, R.drawable.selector_previewpage_icon_yuntaicentralcircle);
        int rockerEdgeBackgroundNormal = ta.getResourceId(R.styleable.RockerControllerView_rocker_edge_background_normal, R.drawable.horizontal_default);
        int rockerEdgeBackgroundDragged = ta.getResourceId(R.styleable.RockerControllerView_rocker_edge_background_dragged, R.drawable.horizontal_press);
        int rockerEdgeArrowRadius = ta.getDimensionPixelSize(R.styleable.RockerControllerView_rocker_edge_arrow_radius, 20);
        final int rockerEdgeArrowMargin = ta.getDimensionPixelOffset(R.styleable.RockerControllerView_rocker_edge_arrow_margin, 30);
        final int rockerDisabledCover = ta.getResourceId(R.styleable.RockerControllerView_rocker_disabled_cover, R.drawable.rocker_disabled);
        final int arrowColor = ta.getColor(R.styleable.RockerControllerView_rocker_arrow_color, context.getResources().getColor(R.color.bg_9b));
        ta.recycle();

        mRockerView = new RockerView(context, null);
        mRockerView.setBackgroundResource(rockerBarBackground);
        mRockerView.mRockerBarSize = rockerBarSize;
        mRockerView.mRockerBarShadowSize = rockerBarShadowSize;
        mRockerEdgeHelper.mRockerEdgeArrowRadius = rockerEdgeArrowRadius;
        mRockerEdgeHelper.mRockerEdgeArrowMargin = rockerEdgeArrowMargin;
        mRockerEdgeHelper.setRockerEdgeBackgroundDragged(rockerEdgeBackgroundDragged);
        mRockerEdgeHelper.setRockerEdgeBackgroundNormal(rockerEdgeBackgroundNormal);
        mRockerEdgeHelper.setRockerDisabledCover(rockerDisabledCover);
        mRockerEdgeHelper.setArrowColor(arrowColor);

        // The knob box is the bar plus shadow on both sides, e.g. 40 + 2 * 4 = 48 px square.
        // Centering it makes its resting place match, up to integer rounding, the
        // defaultX/defaultY return target computed in the edge helper.
        LayoutParams lps = new LayoutParams(
                rockerBarSize + rockerBarShadowSize * 2,
                rockerBarSize + rockerBarShadowSize * 2);
        lps.gravity = Gravity.CENTER;
        addView(mRockerView, lps);
        // FrameLayout skips onDraw by default; clearing this flag lets the base, arrows and cover
        // be painted.
        setWillNotDraw(false);
    }

    /**
     * Updates the arrow stroke color and the knob's background, then redraws.
     */
    public void setArrowColor(int arrowColor, int rockerBarBackground, int unLockRockerBarBackground) {
        mRockerEdgeHelper.setArrowColor(arrowColor);
        mRockerView.setBackgroundResource(rockerBarBackground);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepts only when enabled and ViewDragHelper asks for it, e.g. once a drag over the
        // knob passes the touch slop.
        return mRockerBarEnabled && mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The drag helper runs first, so on a move its clamp callbacks read the pointer point the
        // edge helper stored for the previous event; the edge helper then stores the new one.
        if (mRockerBarEnabled) {
            mDragHelper.processTouchEvent(event);
            mRockerEdgeHelper.processTouchEvent(event);
        }
        // Returning false while disabled tells Android not to deliver the rest of the gesture
        // here.
        return mRockerBarEnabled;
    }

    @Override
    public void computeScroll() {
        // Runs on each draw pass. onRockerEdgeChanged fires only when the sector changes into a
        // direction, not when it returns to NONE.
        boolean changed = mRockerEdgeHelper.calcRockerEdgePosition();
        if (changed && callback != null && mRockerEdgeHelper.mLastEdgeSlide != RockerEdgeHelper.EDGE_SLIDE_NONE) {
            callback.onRockerEdgeChanged(mRockerEdgeHelper.mLastRockerAngle, mRockerEdgeHelper.mLastEdgeSlide);
        }
        // Any sector change, including a change back to NONE, restarts the one-second lock timer;
        // the timer then stops by itself once it sees NONE.
        mRockerEdgeHelper.enableEdgeLocker(changed);
        // Invalidating keeps computeScroll running while the knob's return slide settles or right
        // after a sector change.
        if (changed || mDragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRockerEdgeHelper.drawRockerBackground(canvas);
        // The cover is sized width by width, matching the square geometry used elsewhere.
        if (!mRockerBarEnabled && mRockerEdgeHelper.mRockerDisabledCoverDrawable != null) {
            mRockerEdgeHelper.mRockerDisabledCoverDrawable.setBounds(0, 0, getMeasuredWidth(), getMeasuredWidth());
            mRockerEdgeHelper.mRockerDisabledCoverDrawable.draw(canvas);
        }
    }

    public void setRockerBarEnabled(boolean enabled) {
        mRockerBarEnabled = enabled;
        // Disabling mid-drag has to end the drag here, because onTouchEvent stops forwarding
        // events and no UP would reach the edge helper; the knob slides back to the center
        // instead.
        if (!enabled && mRockerEdgeHelper.mIsDragging) {
            mRockerEdgeHelper.mIsDragging = false;
            mRockerView.setPressed(false);
            mDragHelper.cancel();
            mDragHelper.smoothSlideViewTo(mRockerView,
                    getMeasuredWidth()/2 - mRockerView.getMeasuredWidth()/2,
                    getMeasuredWidth()/2 - mRockerView.getMeasuredWidth()/2);
        }
        // postInvalidate may be called from any thread; the redraw makes the cover appear or
        // disappear.
        this.postInvalidate();
    }

    public void setRockerEdgeCallback(OnEdgeChangeCallback callback) {
        this.callback = callback;
        this.postInvalidate();
    }

    /**
     * Plain knob view carrying the sizes given to the outer constructor; mRockerBarSize sets how
     * far the knob may travel.
     */
    private static class RockerView extends View {
        int mRockerBarSize;
        int mRockerBarShadowSize;
        public RockerView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }

    /**
     * Keeps the pointer point, angle and direction sector that touch handling, computeScroll and
     * onDraw share, plus the repeating lock timer.
     */
    private class RockerEdgeHelper {
        /**
         * True from ACTION_DOWN until release, cancel or disable; a direction sector can be chosen
         * only while it is true.
         */
        boolean mIsDragging = false;
        boolean mHasCaptured = false;
        /**
         * Set by the lock runnable: true while a held sector is being reported every second.
         */
        boolean mIsEdgeLocked = false;

        RockerEdgeHelper(Context context) {
            this.mRockerEdgeArrowPaint = new Paint();
            // Starts with the default arrow color; the outer constructor then overrides it with
            // the styled color.
            this.mRockerEdgeArrowPaint.setColor(context.getResources().getColor(R.color.bg_9b));
            this.mRockerEdgeArrowPaint.setStyle(Paint.Style.STROKE);
            this.mRockerEdgeArrowPaint.setStrokeWidth(ViewUtils.dp2px(2.0f));
            this.mRockerEdgeArrowPaint.setAntiAlias(true);
            mScroller = new OverScroller(context);
        }

        void setArrowColor(int arrowColor) {
            this.mRockerEdgeArrowPaint.setColor(arrowColor);
        }

        int mRockerEdgeBackgroundDragged;
        /**
         * Each of these setters resolves its drawable once, so drawing only sets bounds and draws.
         */
        void setRockerEdgeBackgroundDragged(int res) {
            mRockerEdgeBackgroundDragged = res;
            mRockerEdgeDraggedDrawable  = getResources().getDrawable(mRockerEdgeBackgroundDragged);
        }

        int mRockerEdgeBackgroundNormal;
        void setRockerEdgeBackgroundNormal(int res) {
            mRockerEdgeBackgroundNormal = res;
            mRockerEdgeNormalDrawable  = getResources().getDrawable(mRockerEdgeBackgroundNormal);
        }

        int mRockerDisabledCover;
        Drawable mRockerDisabledCoverDrawable;
        void setRockerDisabledCover(int res) {
            mRockerDisabledCover = res;
            mRockerDisabledCoverDrawable  = getResources().getDrawable(mRockerDisabledCover);
        }

        /**
         * Maps the touch to polar form around the base center. It stores the knob's target center,
         * kept inside the circle the knob may travel, and the angle in whole degrees.
         */
        void processTouchEvent(MotionEvent event) {
            int action = event.getAction();
            int RockerEdgeRadius = getMeasuredWidth()/2; // buttonEdge半径
            int RockerBarRadius = mRockerView.mRockerBarSize/2;
            int RockerButtonRadius = mRockerView.getMeasuredWidth()/2;
            int eventX = (int) event.getX();
            int eventY = (int) event.getY();
            // Farthest the knob center may sit from the base center so that the knob stays inside
            // the base, e.g. width 300 and bar 40 give 150 - 20 = 130.
            int EdgeRockerAllowMoveRadius = RockerEdgeRadius - RockerBarRadius;
            // Top-left of a centered knob, used as the return target.
            int defaultX = RockerEdgeRadius - RockerButtonRadius;
            int defaultY = RockerEdgeRadius - RockerButtonRadius;

            double dx = eventX - RockerEdgeRadius;
            double dy = eventY - RockerEdgeRadius;
            double r = Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2));
            // acos gives 0 to π, and negating it above the center yields a clockwise angle in
            // screen coordinates, where y grows downward. With width 300, a touch at (150, 50)
            // gives dx 0, dy -100, acos(0) = π/2, negated to -π/2, which is 270 degrees, the top.
            // A touch exactly at the center gives 0/0 = NaN, which Math.round turns into angle 0.
            double theta = Math.acos(dx / r) * (eventY < RockerEdgeRadius ? -1 : 1);
            // Inside the travel circle the pointer is used as is. Outside it, the pointer is
            // projected onto that circle along the same angle, e.g. a touch at (300, 150) becomes
            // (150 + 130, 150) = (280, 150).
            if (r + RockerBarRadius <= RockerEdgeRadius) {
                mRockerEdgePointer.set(eventX, eventY);
                mLastRockerAngle = radian2Angle(theta);
            } else {
                // 校正后的x,y坐标
                int rockerX = (int) (RockerEdgeRadius + EdgeRockerAllowMoveRadius * Math.cos(theta));
                int rockerY = (int) (RockerEdgeRadius + EdgeRockerAllowMoveRadius * Math.sin(theta));
                mRockerEdgePointer.set(rockerX, rockerY);
                mLastRockerAngle = radian2Angle(theta);
            }

            // A new press starts a drag. Release or cancel sends the knob back to the center with
            // a smooth settle that computeScroll drives.
            if (action == MotionEvent.ACTION_DOWN) {
                mHasCaptured = false;
                mIsDragging = true;
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || !mRockerBarEnabled) {
                mIsDragging = false;
                mDragHelper.smoothSlideViewTo(mRockerView, defaultX, defaultY);
            }
            // For a press off the knob, ViewDragHelper found nothing to capture during its own
            // DOWN handling, so the knob is captured here and jumped to the clamped pointer. A
            // press on the knob was already captured through tryCaptureView.
            if (!mDragHelper.isViewUnder(mRockerView, eventX, eventY) && action == MotionEvent.ACTION_DOWN) {
                mDragHelper.captureChildView(mRockerView, event.getPointerId(0));
                mRockerView.offsetLeftAndRight(clampRockerPositionX() - mRockerView.getLeft());
                mRockerView.offsetTopAndBottom(clampRockerPositionY() - mRockerView.getTop());
            }
            // Redraws so that onDraw and computeScroll see the new pointer and drag state.
            postInvalidate();
        }

        /**
         * Converts radians to whole degrees in 0..359: -90 becomes 270, and -180 becomes 180.
         */
        private float radian2Angle(double radian) {
            double angle = Math.round(radian / Math.PI * 180d);
            angle = angle >= 0.0 ? angle : (360 + angle);
            return (float) angle;
        }

        private Path mRockerEdgeArrowsPath = new Path();
        private RectF mRockerEdgeEffectRect = new RectF();
        private Drawable mRockerEdgeDraggedDrawable;
        private Drawable mRockerEdgeNormalDrawable;
        int mRockerEdgeArrowRadius;
        int mRockerEdgeArrowMargin;
        /**
         * Sector codes passed to the listener as slide; calcRockerEdgePosition assigns NONE and
         * the four main directions.
         */
        static final int EDGE_SLIDE_NONE = 0;
        static final int EDGE_SLIDE_TOP = 1;
        static final int EDGE_SLIDE_BOTTOM = 5;
        static final int EDGE_SLIDE_LEFT = 7;
        static final int EDGE_SLIDE_RIGHT = 3;
        static final int EDGE_SLIDE_LEFT_TOP = 5;
        static final int EDGE_SLIDE_RIGHT_TOP = 6;
        static final int EDGE_SLIDE_RIGHT_BOTTOM = 10;
        static final int EDGE_SLIDE_LEFT_BOTTOM = 9;
        /**
         * Milliseconds a sector must be held before the first lock report and between later ones.
         */
        static final int EDGE_LOCKER_DELAY_TIME = 1000;
        int mLastEdgeSlide = EDGE_SLIDE_NONE;
        float mLastRockerAngle = 0;
        Point mRockerEdgePointer = new Point();
        OverScroller mScroller;

        /**
         * Sector borders in degrees on the clockwise screen angle: right spans 315..45 across 0,
         * bottom 45..135, left 135..225 and top 225..315.
         */
        static final float BORDER_RIGHT_T = 45f;
        static final float BORDER_TOP_T = 315f;
        static final float BORDER_LEFT_T = 225f;
        static final float BORDER_BOttom_T = 135f;

        static final float BORDER_RIGHT_TOP_L = 337.5f;
        static final float BORDER_RIGHT_TOP_H = 292.5f;

        static final float BORDER_LEFT_TOP_L = 202.5f;
        static final float BORDER_LEFT_TOP_H = 247.5f;

        static final float BORDER_LEFT_BOTTOM_L = 112.5f;
        static final float BORDER_LEFT_BOTTOM_H = 157.5f;

        static final float BORDER_RIGHT_BOTTOM_L = 67.5f;
        static final float BORDER_RIGHT_BOTTOM_H = 22.5f;

        static final String TAG = "RockerEdgeHelper";

        /**
         * Draws the pressed image turned toward the current angle while a sector is active,
         * otherwise the normal image, and then the four chevrons on top.
         */
        void drawRockerBackground(Canvas canvas) {
            int rockerEdgeDiameter = getMeasuredWidth();
            int rockerEdgeRadius = rockerEdgeDiameter/2;
            if (mLastEdgeSlide != EDGE_SLIDE_NONE) {
                mRockerEdgeEffectRect.set(0, 0, rockerEdgeDiameter, rockerEdgeDiameter);
                mRockerEdgeDraggedDrawable.setBounds(0, 0, rockerEdgeDiameter, rockerEdgeDiameter);
                // Saving and restoring keeps the rotation from tilting the arrows drawn
                // afterwards.
                int count = canvas.save();

                float start = 0f;
                // Adding 360 does not change the rotation; an angle of 270 turns the image by 630,
                // the same as 270 degrees clockwise.
                float degrees = start + (mLastRockerAngle + 360f);
                canvas.rotate(degrees, rockerEdgeRadius, rockerEdgeRadius);// 图片旋转，这里以边线中心点为坐标原点

                mRockerEdgeDraggedDrawable.draw(canvas); // 图片是圆弧形，所以这里在图片旋转时也会产生裁剪的效果
                canvas.restoreToCount(count);
            } else {
                mRockerEdgeNormalDrawable.setBounds(0, 0,
                        rockerEdgeDiameter, rockerEdgeDiameter);
                mRockerEdgeNormalDrawable.draw(canvas);
            }

            // Each chevron has its tip mRockerEdgeArrowMargin in from an edge on a center line and
            // two arms at 45 degrees, each reaching mRockerEdgeArrowRadius along both axes. They
            // are drawn left, top, right, bottom. The path is rebuilt each frame from the current
            // width.
            mRockerEdgeArrowsPath.reset();
            mRockerEdgeArrowsPath.moveTo(mRockerEdgeArrowMargin + mRockerEdgeArrowRadius, rockerEdgeRadius + mRockerEdgeArrowRadius);
            mRockerEdgeArrowsPath.lineTo(mRockerEdgeArrowMargin, rockerEdgeRadius);
            mRockerEdgeArrowsPath.lineTo(mRockerEdgeArrowMargin + mRockerEdgeArrowRadius, rockerEdgeRadius - mRockerEdgeArrowRadius);

            mRockerEdgeArrowsPath.moveTo(rockerEdgeRadius - mRockerEdgeArrowRadius, mRockerEdgeArrowMargin + mRockerEdgeArrowRadius);
            mRockerEdgeArrowsPath.lineTo(rockerEdgeRadius, mRockerEdgeArrowMargin);
            mRockerEdgeArrowsPath.lineTo(rockerEdgeRadius + mRockerEdgeArrowRadius, mRockerEdgeArrowMargin + mRockerEdgeArrowRadius);

            mRockerEdgeArrowsPath.moveTo(rockerEdgeDiameter - mRockerEdgeArrowMargin - mRockerEdgeArrowRadius, rockerEdgeRadius - mRockerEdgeArrowRadius);
            mRockerEdgeArrowsPath.lineTo(rockerEdgeDiameter - mRockerEdgeArrowMargin, rockerEdgeRadius);
            mRockerEdgeArrowsPath.lineTo(rockerEdgeDiameter - mRockerEdgeArrowMargin - mRockerEdgeArrowRadius, rockerEdgeRadius + mRockerEdgeArrowRadius);

            mRockerEdgeArrowsPath.moveTo(rockerEdgeRadius + mRockerEdgeArrowRadius, rockerEdgeDiameter - mRockerEdgeArrowMargin - mRockerEdgeArrowRadius);
            mRockerEdgeArrowsPath.lineTo(rockerEdgeRadius, rockerEdgeDiameter - mRockerEdgeArrowMargin);
            mRockerEdgeArrowsPath.lineTo(rockerEdgeRadius - mRockerEdgeArrowRadius, rockerEdgeDiameter - mRockerEdgeArrowMargin - mRockerEdgeArrowRadius);
            canvas.drawPath(mRockerEdgeArrowsPath, mRockerEdgeArrowPaint);
        }

        private Paint mRockerEdgeArrowPaint;

        /**
         * Turns the stored pointer, the knob's target center, into the knob's left edge; e.g.
         * pointer x 280 with a 40 px knob gives left 260.
         */
        int clampRockerPositionX() {
            return mRockerEdgePointer.x - mRockerView.getMeasuredWidth()/2;
        }

        int clampRockerPositionY() {
            return mRockerEdgePointer.y - mRockerView.getMeasuredHeight()/2;
        }

        /**
         * Picks the sector from the last pointer angle, but only while dragging and once the
         * knob's laid-out center is at least half the base radius from the base center (75 px for
         * a 300 px base); otherwise it picks NONE. For example, angle 100 gives BOTTOM. Returns
         * whether the sector differs from the stored one.
         */
        boolean calcRockerEdgePosition() {
            int rockerEdgeRadius = getMeasuredWidth()/2; // 边框半径
            int rockerButtonRadius = mRockerView.getMeasuredWidth()/2;
            int rockerButtonCenterX = mRockerView.getLeft() + rockerButtonRadius;
            int rockerButtonCenterY = mRockerView.getTop() + rockerButtonRadius;
            double distance = Math.sqrt(Math.pow(
                    rockerButtonCenterX - rockerEdgeRadius,2)+
                    Math.pow(rockerButtonCenterY - rockerEdgeRadius,2));
            int slide = mLastEdgeSlide;
            if (mIsDragging && !(distance < rockerEdgeRadius/2)) {
                // left
                if (this.mLastRockerAngle >= BORDER_BOttom_T && this.mLastRockerAngle < BORDER_LEFT_T) {
                    slide = EDGE_SLIDE_LEFT;
                }

                // top
                else if (this.mLastRockerAngle >= BORDER_LEFT_T && this.mLastRockerAngle < BORDER_TOP_T) {
                    slide = EDGE_SLIDE_TOP;
                }

                // right
                else if (this.mLastRockerAngle >= BORDER_TOP_T ||
                        this.mLastRockerAngle < BORDER_RIGHT_T) {
                    slide = EDGE_SLIDE_RIGHT;
                }

                // bottom
                else if (this.mLastRockerAngle >= BORDER_RIGHT_T && this.mLastRockerAngle < BORDER_BOttom_T) {
                    slide = EDGE_SLIDE_BOTTOM;}
            } else {
                slide = EDGE_SLIDE_NONE;
            }
            boolean changed = (this.mLastEdgeSlide != slide);
            this.mLastEdgeSlide = slide;
            return changed;
        }

        /**
         * Runs one second after the last sector change. If a direction is still held, it reports
         * it and reschedules itself, so the listener gets one onRockerEdgeLocked per second.
         * removeCallbacks first drops any other pending copy.
         */
        Runnable mEdgeLockerRunnable = new Runnable() {
            @Override
            public void run() {
                mIsEdgeLocked = (mLastEdgeSlide != EDGE_SLIDE_NONE);
                removeCallbacks(this);
                if (mIsEdgeLocked) {
                    if (callback != null) {
                        callback.onRockerEdgeLocked(mLastRockerAngle, mLastEdgeSlide);
                    }
                    postDelayed(this, EDGE_LOCKER_DELAY_TIME);
                }
            }
        };

        /**
         * The argument is computeScroll's changed flag; a change cancels any pending run and waits
         * a full second again.
         */
        void enableEdgeLocker(boolean dragging) {
            if (dragging) {
                removeCallbacks(mEdgeLockerRunnable);
                postDelayed(mEdgeLockerRunnable, EDGE_LOCKER_DELAY_TIME);
            }
        }
    }

    /**
     * Links ViewDragHelper to the knob: only the knob can be captured, the pressed state follows
     * capture, and the position comes from the edge helper's pointer rather than from the drag
     * delta.
     */
    private class RockerDragHelperCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == mRockerView;
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            if (capturedChild == mRockerView) {
                mRockerView.setPressed(true);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            if (releasedChild == mRockerView) {
                mRockerView.setPressed(false);
                // onRockerEnd fires on each release of the captured knob, whether or not a sector
                // was reached.
                if (callback != null) {
                    callback.onRockerEnd();
                }
            }
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            if (child == mRockerView) {
                // The proposed left and dx are ignored, so the knob goes to the clamped pointer
                // point and stays inside its travel circle.
                return mRockerEdgeHelper.clampRockerPositionX();
            }
            return 0;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            if (child == mRockerView) {
                return mRockerEdgeHelper.clampRockerPositionY();
            }
            return 0;
        }
    }

    /**
     * Listener for direction input; slide is one of the EDGE_SLIDE codes, and angle is in degrees
     * 0..359, clockwise from the right.
     */
    public interface OnEdgeChangeCallback {
        /**
         * Called from computeScroll when the sector becomes a direction, but not when it returns
         * to NONE.
         */
        void onRockerEdgeChanged(float angle, int slide);
        void onRockerEdgeLocked(float angle, int slide); // 锁定事件触发1秒后触发
        void onRockerEnd();
    }
}
