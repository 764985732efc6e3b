/*
 * Maps values linearly onto the width between the two thumb radii, draws the track, the selected
 * span and two thumbs, and turns drags into value deltas. A down event picks which end moves. Each
 * move shifts it through move(), which clamps against the range and the gaps. The listener hears
 * every move, and the final values on release or cancel.
 */
package com.hk.garbelix.widget.view.timeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.hk.garbelix.R;

/**
 * A bar with two thumbs over minValue..maxValue. The selection keeps at least gap and at most
 * maxGap between its ends; dragging inside it moves both ends. Set the range with the chained
 * setters, then apply(), which selects minValue..minValue+maxGap (within the range).
 */
public class RangeSeekbar extends View {

    /**
     * Which part a drag moves; set on down and cleared on up or cancel.
     */
    private static final int NONE = 0;
    private static final int MIN_THUMB = 1;
    private static final int MAX_THUMB = 2;
    private static final int BOTH = 3;

    private final Paint barPaint = new Paint();
    private final Paint rangePaint = new Paint();
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private float minValue;
    private float maxValue;
    private float gap;
    /**
     * The selection width has no upper limit until setMaxGap is called.
     */
    private float maxGap = Float.MAX_VALUE;
    /**
     * The selection; changeMinMaxStartValue and move keep both ends inside minValue..maxValue.
     */
    private float selectedMin;
    private float selectedMax;
    private int pressed = NONE;
    private float lastX;
    private OnRangeSeekbarChangeListener listener;

    public RangeSeekbar(Context context) {
        this(context, null);
    }

    public RangeSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The 8 dp thumb radius also sets the track's inset at each end and its thickness, two
        // thirds of the radius.
        thumbRadius = 8 * getResources().getDisplayMetrics().density;
        barPaint.setColor(getResources().getColor(R.color.color_4BF5A623));
        rangePaint.setColor(getResources().getColor(R.color.color_F5A623));
        thumbPaint.setColor(getResources().getColor(R.color.color_F5A623));
    }

    public RangeSeekbar setMinValue(float minValue) {
        this.minValue = minValue;
        return this;
    }

    public RangeSeekbar setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    public RangeSeekbar setGap(float gap) {
        this.gap = gap;
        return this;
    }

    public RangeSeekbar setMaxGap(float maxGap) {
        this.maxGap = maxGap;
        return this;
    }

    /** Takes the chained settings and selects from minValue as far as maxGap allows. */
    public void apply() {
        // With range 0..100 and maxGap 30, this selects 0..30; with maxGap above 100 it selects
        // the whole range. Only maxGap limits this first selection.
        changeMinMaxStartValue(minValue, minValue + Math.min(maxGap, maxValue - minValue));
    }

    /** Selects min..max, kept within the range; the listener is not told. */
    public void changeMinMaxStartValue(float min, float max) {
        // min is clamped into the range first, then max into selectedMin..maxValue, so a reversed
        // pair collapses: (80, 20) in 0..100 gives 80..80.
        selectedMin = Math.max(minValue, Math.min(min, maxValue));
        selectedMax = Math.max(selectedMin, Math.min(max, maxValue));
        invalidate();
    }

    public Number getSelectedMinValue() {
        return selectedMin;
    }

    public Number getSelectedMaxValue() {
        return selectedMax;
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        this.listener = listener;
    }

    private float usableWidth() {
        // At least 1, so toValue never divides by zero before layout, while the width is still 0.
        return Math.max(1, getWidth() - 2 * thumbRadius);
    }

    private float toX(float value) {
        float span = maxValue - minValue;
        // An empty or reversed range puts every value at the left thumb position. With width 216,
        // radius 8 and range 0..100, value 50 maps to 8 + 0.5 * 200 = 108.
        return thumbRadius + (span <= 0 ? 0 : (value - minValue) / span * usableWidth());
    }

    private float toValue(float dx) {
        // This converts a pixel distance, not a position, so there is no minValue offset: 20 px on
        // the 200 px track of 0..100 is 10.
        return dx / usableWidth() * (maxValue - minValue);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        float half = thumbRadius / 3;
        canvas.drawRect(thumbRadius, cy - half, getWidth() - thumbRadius, cy + half, barPaint);
        canvas.drawRect(toX(selectedMin), cy - half, toX(selectedMax), cy + half, rangePaint);
        canvas.drawCircle(toX(selectedMin), cy, thumbRadius, thumbPaint);
        canvas.drawCircle(toX(selectedMax), cy, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The min thumb is tested first, so where the two thumbs overlap a press takes the
                // min thumb; each touch zone reaches twice the radius on either side.
                if (Math.abs(x - toX(selectedMin)) <= 2 * thumbRadius) {
                    pressed = MIN_THUMB;
                } else if (Math.abs(x - toX(selectedMax)) <= 2 * thumbRadius) {
                    pressed = MAX_THUMB;
                } else if (x > toX(selectedMin) && x < toX(selectedMax)) {
                    pressed = BOTH;
                } else {
                    pressed = NONE;
                    // Returning false on down means no later events of this gesture reach this
                    // view.
                    return false;
                }
                lastX = x;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressed == NONE) return false;
                // lastX moves with the finger even when a clamp stops the thumb, so deltas are per
                // event and the finger can run ahead of the thumb.
                move(toValue(x - lastX));
                lastX = x;
                if (listener != null) {
                    listener.onActionMove();
                    // The listener hears every move, even when clamping left the values unchanged.
                    listener.valueChanged(selectedMin, selectedMax);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressed == NONE) return false;
                pressed = NONE;
                if (listener != null) listener.finalValue(selectedMin, selectedMax);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Moves the pressed end (or both) by delta, keeping the gaps and the range. */
    private void move(float delta) {
        if (pressed == BOTH) {
            // The width is held, so the selection slides as one piece and stops at either end of
            // the range.
            float width = selectedMax - selectedMin;
            selectedMin = Math.max(minValue, Math.min(selectedMin + delta, maxValue - width));
            selectedMax = selectedMin + width;
        } else if (pressed == MIN_THUMB) {
            float low = Math.max(minValue, selectedMax - maxGap);
            // The min end stays at least gap below the max end, but never below minValue or more
            // than maxGap below the max end; when these limits cross, low wins.
            selectedMin = Math.max(low, Math.min(selectedMin + delta, selectedMax - gap));
        } else if (pressed == MAX_THUMB) {
            float high = Math.min(maxValue, selectedMin + maxGap);
            // This mirrors the min end: at least gap above selectedMin, at most maxGap above it
            // and at most maxValue, with high winning when the limits cross.
            selectedMax = Math.min(high, Math.max(selectedMax + delta, selectedMin + gap));
        }
        invalidate();
    }
}
