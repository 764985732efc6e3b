/*
 * Draws a tinted, bordered rectangle with a corner square, and turns drags into new layout params.
 * The down event chooses between moving and resizing; each move turns raw screen deltas into whole
 * pixels, and moveBy clamps the result to the parent's size before it sets the margins and size.
 */
package com.hk.garbelix.widget.view.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The detection rectangle over the snapshot: dragging inside moves it, dragging its bottom right
 * corner resizes it, both kept inside the parent frame. getCornerRects gives its edges in the
 * parent's pixels.
 */
public class EffectLayout extends FrameLayout {

    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint();
    private final float handle;
    private float lastX;
    private float lastY;
    private boolean resizing;

    public EffectLayout(Context context) {
        this(context, null);
    }

    public EffectLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EffectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A FrameLayout skips onDraw by default; this turns it on so the fill and border are
        // drawn.
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        // The touch zone is 24 dp; the corner square drawn is half that, and moveBy's smallest
        // size is twice that, 48 dp.
        handle = 24 * density;
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2 * density);
        border.setColor(Color.parseColor("#FF2F7CF6"));
        fill.setColor(Color.parseColor("#332F7CF6"));
    }

    /** The rectangle's edges in the parent frame. */
    public RectF getCornerRects() {
        return new RectF(getLeft(), getTop(), getRight(), getBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the rectangle's edge, so insetting by half its width keeps the
        // whole border inside the view.
        float inset = border.getStrokeWidth() / 2;
        canvas.drawRect(0, 0, getWidth(), getHeight(), fill);
        canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, border);
        canvas.drawRect(getWidth() - handle / 2, getHeight() - handle / 2, getWidth(), getHeight(), border);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view itself moves during the drag,
                // which would shift coordinates taken relative to the view.
                lastX = event.getRawX();
                lastY = event.getRawY();
                // A press within handle of both the right and bottom edges resizes; any other
                // press moves the rectangle.
                resizing = event.getX() > getWidth() - handle && event.getY() > getHeight() - handle;
                return true;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) (event.getRawX() - lastX);
                int dy = (int) (event.getRawY() - lastY);
                // Only the whole-pixel part of each delta is used up, so the fractions carry over
                // to the next event instead of being lost.
                lastX += dx;
                lastY += dy;
                moveBy(dx, dy);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveBy(int dx, int dy) {
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        int parentW = parent.getWidth();
        int parentH = parent.getHeight();
        // New params start from the current size; when resizing, the margins keep the current
        // position.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(getWidth(), getHeight());
        int left = getLeft();
        int top = getTop();
        int min = (int) (handle * 2);
        if (resizing) {
            // The width grows by dx but stays between the minimum and the parent's right edge:
            // with parent 1000, left 700, width 250 and dx 100, it becomes min(350, 300) = 300.
            lp.width = Math.max(min, Math.min(getWidth() + dx, parentW - left));
            lp.height = Math.max(min, Math.min(getHeight() + dy, parentH - top));
        } else {
            // Moving keeps left within 0..parentW-width: with parent 1000, width 300, left 650 and
            // dx 100, left becomes 700.
            left = Math.max(0, Math.min(left + dx, parentW - getWidth()));
            top = Math.max(0, Math.min(top + dy, parentH - getHeight()));
        }
        // Position is held in the top-left margins, which the parent frame uses to lay this view
        // out.
        lp.setMargins(left, top, 0, 0);
        setLayoutParams(lp);
    }
}
