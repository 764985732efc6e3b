/*
 * Shows a vertical picker wheel by drawing the adapter's items itself instead of holding them as
 * children: up to seven item views are bound, measured and drawn on the canvas around currentItem,
 * shifted by scrollingOffset. Drags from the GestureDetector and frames from the Scroller (flings,
 * animated selection, settling) all feed doScroll, which turns pixel movement into changes of the
 * current item and tells the changing listeners. When a drag or fling ends, justify scrolls what
 * is left of the offset to a whole item, so the wheel comes to rest with offset 0. The row height
 * is measured once from the adapter's first item and cached until a new adapter is set.
 */
package com.hk.garbelix.widget.view.whellview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: the adapter's items scroll past a selection band in the middle, the item in the band is
 * the current one. Dragging and flinging scroll it and it settles on an item; changes and taps on items are reported
 * to the listeners.
 */
public class WheelView extends View {
    /**
     * Rows asked for in onMeasure; onDraw draws one more above and below so rows sliding in at the
     * edges show.
     */
    private static final int VISIBLE_ITEMS = 5;
    /**
     * Milliseconds for the animated selection and settling scrolls.
     */
    private static final int SCROLL_DURATION = 400;

    private WheelViewAdapter viewAdapter;
    private int currentItem;
    /** How far the items are drawn off their rest position, in px (positive: moved down). */
    private int scrollingOffset;
    /**
     * Cached row height in px; 0 means not yet measured, and setViewAdapter sets it back to 0.
     */
    private int itemHeight;
    /**
     * Last Scroller y already passed to doScroll; every fling or startScroll begins at 0, so this
     * is reset before each one and only the difference is applied.
     */
    private int lastScrollY;
    /**
     * True while a finger is down, so computeScroll does not settle the wheel in the middle of a
     * drag.
     */
    private boolean touching;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();
    /**
     * One view per drawn row (slots 0..6 for rows -3..3 around the current item), handed back to
     * the adapter as convertView for reuse.
     */
    private final View[] itemViews = new View[VISIBLE_ITEMS + 2];
    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final GestureDetector gestureDetector;

    /**
     * Keeps the selection valid when the adapter's data changes: if the list shrank below
     * currentItem, the last item becomes current and listeners hear of it; an empty list leaves
     * currentItem as it is.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            int count = getItemsCount();
            if (count > 0 && currentItem >= count) {
                scrollingOffset = 0;
                changeCurrent(count - 1);
            }
            invalidate();
        }

        @Override
        public void onInvalidated() {
            invalidate();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        bandPaint.setColor(Color.LTGRAY);
        bandPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch stops any fling or settling scroll still running, so the finger takes
                // over at the current offset.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the previous y minus the new one, so its negation is positive when
                // the finger moves down, which moves the items down.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The fling starts at 0 and computeScroll feeds position differences, so the last
                // position must start at 0; the fling travel is capped at the height of all items
                // in either direction.
                lastScrollY = 0;
                int bound = getItemHeight() * getItemsCount();
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -bound, bound);
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Turns the tap into a row: its distance from the view's centre, less the offset,
                // divided by the row height and rounded. E.g. row 100 px, view 500 px, offset 0,
                // tap at y 380: distance 130, shift 1, so the item below the current one is
                // reported. A click does not change the current item.
                int distance = (int) e.getY() - getHeight() / 2 - scrollingOffset;
                int shift = Math.round((float) distance / getItemHeight());
                int index = currentItem + shift;
                if (index >= 0 && index < getItemsCount()) {
                    for (OnWheelClickedListener listener : new ArrayList<>(clickingListeners)) {
                        listener.onItemClicked(WheelView.this, index);
                    }
                }
                return true;
            }
        });
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        if (viewAdapter != null) {
            // The old adapter must stop notifying this wheel.
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        // The row height and the reused views belong to the old adapter's items, so both are
        // dropped and measured or created again.
        itemHeight = 0;
        java.util.Arrays.fill(itemViews, null);
        requestLayout();
        invalidate();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /** Selects item index; animated scrolls the wheel there. An index outside the items is ignored. */
    public void setCurrentItem(int index, boolean animated) {
        // Returns without notifying when the item is already centred; with the same index but a
        // nonzero offset, the call scrolls or jumps back to it.
        if (index < 0 || index >= getItemsCount() || (index == currentItem && scrollingOffset == 0)) {
            return;
        }
        if (animated) {
            lastScrollY = 0;
            scroller.forceFinished(true);
            // Distance that brings the index item to the centre, e.g. current 2, index 5, row 100
            // px, offset 0 gives -300, moving the items up three rows; doScroll then changes the
            // current item step by step and listeners hear each step.
            scroller.startScroll(0, 0, 0, (currentItem - index) * getItemHeight() - scrollingOffset, SCROLL_DURATION);
            invalidate();
        } else {
            // Jumps straight there: the offset is dropped and listeners are told once.
            scrollingOffset = 0;
            changeCurrent(index);
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    public void removeClickingListener(OnWheelClickedListener listener) {
        clickingListeners.remove(listener);
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private void changeCurrent(int index) {
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        // Listeners are called on a copy, so one may add or remove listeners from its callback.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    /** Moves the items by delta px, changing the current item each time they pass a whole item; stops at the ends. */
    private void doScroll(int delta) {
        int height = getItemHeight();
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        scrollingOffset += delta;
        // Integer division truncates toward zero, so only whole rows move the selection. E.g. row
        // 100 px, offset 0, delta 130: offset 130, shift 1, the previous item becomes current and
        // 30 px remain.
        int shift = scrollingOffset / height;
        int target = currentItem - shift;
        // Past the first or last item the selection is clamped and the whole offset dropped, so
        // the wheel cannot be pulled beyond its ends.
        if (target < 0) {
            target = 0;
            scrollingOffset = 0;
        } else if (target > count - 1) {
            target = count - 1;
            scrollingOffset = 0;
        } else {
            scrollingOffset -= shift * height;
        }
        // Also stops a partial pull downward past the first item or upward past the last.
        if ((target == 0 && scrollingOffset > 0) || (target == count - 1 && scrollingOffset < 0)) {
            scrollingOffset = 0;
        }
        changeCurrent(target);
        invalidate();
    }

    /** Settles the wheel on the nearest item once a drag or fling is over. */
    private void justify() {
        if (scrollingOffset == 0) {
            return;
        }
        int height = getItemHeight();
        // Within half a row the wheel goes back to the current item; beyond that it completes the
        // move to the neighbour. E.g. row 100 px, offset 70: delta 30 brings the offset to 100,
        // which doScroll turns into the previous item with offset 0; offset -70 gives -30 and the
        // next item.
        int delta = -scrollingOffset;
        if (Math.abs(scrollingOffset) > height / 2) {
            delta = scrollingOffset > 0 ? height - scrollingOffset : -height - scrollingOffset;
        }
        // startScroll also begins at 0, matching the differences computeScroll applies.
        lastScrollY = 0;
        scroller.startScroll(0, 0, 0, delta, SCROLL_DURATION);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            // Applies only the movement since the last frame.
            doScroll(y - lastScrollY);
            lastScrollY = y;
            // A finished scroll is settled unless a finger is still down; justify returns at once
            // when the offset is already 0, which ends the loop.
            if (scroller.isFinished() && !touching) {
                justify();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled wheel or one without an adapter still consumes the events but does nothing
        // with them.
        if (!isEnabled() || viewAdapter == null) {
            return true;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
            // Keeps a scrolling parent from taking over the vertical drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        gestureDetector.onTouchEvent(event);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            // A running fling is left to finish; computeScroll settles it afterwards because
            // touching is now false.
            if (scroller.isFinished()) {
                justify();
            }
        }
        return true;
    }

    private int getItemHeight() {
        if (itemHeight > 0) {
            return itemHeight;
        }
        int height = 0;
        if (getItemsCount() > 0) {
            // The first item stands for every row; it is measured without limits, and the row is
            // never under 40 dp.
            View view = viewAdapter.getItem(0, null, null);
            if (view != null) {
                view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = view.getMeasuredHeight();
            }
        }
        int minimum = (int) (40 * getResources().getDisplayMetrics().density);
        itemHeight = Math.max(height, minimum);
        return itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Asks for five rows plus padding; resolveSize lets an exact or smaller limit from the
        // parent win.
        int height = resolveSize(getItemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int height = getItemHeight();
        int centerTop = getHeight() / 2 - height / 2;
        // half is 3, so rows -3..3 are drawn: the five visible ones plus one partly shown at each
        // edge during a scroll.
        int half = VISIBLE_ITEMS / 2 + 1;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= count) {
                continue;
            }
            int slot = i + half;
            // The slot's previous view is passed for reuse; rows beyond the list and null views
            // are skipped.
            View view = viewAdapter.getItem(index, itemViews[slot], null);
            if (view == null) {
                continue;
            }
            itemViews[slot] = view;
            // drawn outside any parent: a reused item's setText relays out through its params
            if (view.getLayoutParams() == null) view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            view.layout(0, 0, width, height);
            int save = canvas.save();
            // Row i sits i rows below the centre row, shifted by the current scroll offset.
            canvas.translate(getPaddingLeft(), centerTop + i * height + scrollingOffset);
            view.draw(canvas);
            canvas.restoreToCount(save);
        }
        // The two lines mark the selection band around the centre row.
        canvas.drawLine(0, centerTop, getWidth(), centerTop, bandPaint);
        canvas.drawLine(0, centerTop + height, getWidth(), centerTop + height, bandPaint);
    }
}
