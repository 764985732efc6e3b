package com.talririo.smartcall.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.talririo.smartcall.oss.CloudVideo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A timeline of recorded video that the finger scrolls: the pieces the adapter gives are drawn as bars around the
 * current time (the middle line); listeners hear the time while it scrolls and when it settles, and, with selection
 * enabled, the span selected around the middle.
 */
public class HistoryWheelView extends View {
    private HistoryDataAdapter adapter;
    private HistoryListener historyListener;
    private final List<SelectionChangeListener> selectionListeners = new ArrayList<>();
    private long currentTime = System.currentTimeMillis();
    private boolean selection;
    private int selectionLeftDp = -1;
    private int selectionRightDp = 120;
    private float lastX;
    private boolean locked;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** What the timeline shows: the recorded pieces, and how many seconds a pixel is. */
    public abstract static class HistoryDataAdapter {
        private int precision = 60;
        private int precisionInterval = 10;
        private final List<View> views = new ArrayList<>();

        public abstract Collection<CloudVideo> getDataSet();

        /** Redraws the timelines showing this adapter. */
        public void notifyDataSetChanged() {
            for (View v : views) v.invalidate();
        }

        public int getPrecision() {
            return precision;
        }

        public void setPrecision(int precision) {
            this.precision = precision;
        }

        public void setPrecisionInterval(int precisionInterval) {
            this.precisionInterval = precisionInterval;
        }
    }

    public interface HistoryListener {
        /** The timeline settled on a time (ms). */
        void onHistoryTimeChanged(long time);

        /** The timeline is being scrolled past a time (ms). */
        void onScrolling(long time);
    }

    public interface SelectionChangeListener {
        void onSelectionChanged(SelectionTime selectionTime);
    }

    /** The selected span: its times (ms) and where it is drawn (px). */
    public static class SelectionTime {
        public long startTime;
        public long endTime;
        public float rectLeft;
        public float rectRight;
    }

    public HistoryWheelView(Context context) {
        super(context);
    }

    public HistoryWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataAdapter(HistoryDataAdapter adapter) {
        if (this.adapter != null) this.adapter.views.remove(this);
        this.adapter = adapter;
        if (adapter != null) adapter.views.add(this);
        invalidate();
    }

    public void setHistoryListener(HistoryListener listener) {
        historyListener = listener;
    }

    public void addSelectionChangedListener(SelectionChangeListener listener) {
        selectionListeners.add(listener);
    }

    public long getCurrentTime() {
        return currentTime;
    }

    /** Where the middle line is in the played list (ms from its start, the pieces' lengths added one after another). */
    public long getRelativeTime() {
        return getRelativeTime(currentTime);
    }

    /** Where a time (ms) is in the played list; 0 before its first piece. */
    public long getRelativeTime(Long time) {
        long played = 0;
        if (adapter != null && adapter.getDataSet() != null) {
            for (CloudVideo v : adapter.getDataSet()) {
                if (time < v.begin * 1000) break;
                if (time < (v.begin + v.duration) * 1000) return played + time - v.begin * 1000;
                played += v.duration * 1000L;
            }
        }
        return played;
    }

    /** Moves the middle line to a place of the played list (ms from its start); returns the time (ms) shown there. */
    public long setRelativeTime(long relativeTime) {
        if (adapter != null && adapter.getDataSet() != null) {
            long left = relativeTime;
            for (CloudVideo v : adapter.getDataSet()) {
                if (left < v.duration * 1000L) {
                    currentTime = v.begin * 1000 + left;
                    break;
                }
                left -= v.duration * 1000L;
            }
        }
        invalidate();
        if (selection) notifySelection();
        return currentTime;
    }

    public boolean isLocked() {
        return locked;
    }

    /** Moves the middle line to a time (ms); notify says whether the listener hears it where it settles (a hidden wheel does not scroll). */
    public void scrollToPosition(long time, boolean notify) {
        currentTime = time;
        invalidate();
        if (selection) notifySelection();
        if (notify && isShown() && historyListener != null) historyListener.onHistoryTimeChanged(time);
    }

    /** As scrollToPosition, to the start of the piece holding the time when there is one. */
    public void snapScrollToPosition(long time, boolean notify) {
        if (adapter != null && adapter.getDataSet() != null) {
            for (CloudVideo v : adapter.getDataSet()) {
                if (time >= v.begin * 1000 && time < (v.begin + v.duration) * 1000) {
                    time = v.begin * 1000;
                    break;
                }
            }
        }
        scrollToPosition(time, notify);
    }

    public void enableSelection(boolean enable) {
        selection = enable;
        if (enable) notifySelection();
        invalidate();
    }

    /** The selection's edges (dp from the middle line; negative is before it). */
    public void setSelectionParameter(int left, int right) {
        selectionLeftDp = left;
        selectionRightDp = right;
        if (selection) notifySelection();
    }

    public SelectionTime getSelectionTime() {
        SelectionTime st = new SelectionTime();
        float density = getResources().getDisplayMetrics().density;
        float middle = getWidth() / 2f;
        st.rectLeft = middle + selectionLeftDp * density;
        st.rectRight = middle + selectionRightDp * density;
        st.startTime = currentTime + (long) (selectionLeftDp * density * msPerPixel());
        st.endTime = currentTime + (long) (selectionRightDp * density * msPerPixel());
        return st;
    }

    private void notifySelection() {
        SelectionTime st = getSelectionTime();
        for (SelectionChangeListener l : selectionListeners) l.onSelectionChanged(st);
    }

    private float msPerPixel() {
        return (adapter == null ? 60 : adapter.precision) * 1000f / Math.max(1, adapter == null ? 10 : adapter.precisionInterval);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                locked = true;
                return true;
            case MotionEvent.ACTION_MOVE:
                currentTime -= (long) ((event.getX() - lastX) * msPerPixel());
                lastX = event.getX();
                invalidate();
                if (historyListener != null) historyListener.onScrolling(currentTime);
                if (selection) notifySelection();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                locked = false;
                if (historyListener != null) historyListener.onHistoryTimeChanged(currentTime);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float middle = getWidth() / 2f;
        paint.setColor(Color.parseColor("#4D9DE5"));
        if (adapter != null && adapter.getDataSet() != null) {
            for (CloudVideo v : adapter.getDataSet()) {
                float left = middle + (v.begin * 1000 - currentTime) / msPerPixel();
                float right = left + v.duration * 1000 / msPerPixel();
                if (right >= 0 && left <= getWidth()) canvas.drawRect(left, getHeight() / 3f, right, getHeight() * 2 / 3f, paint);
            }
        }
        if (selection) {
            SelectionTime st = getSelectionTime();
            paint.setColor(0x332E9D4F);
            canvas.drawRect(st.rectLeft, 0, st.rectRight, getHeight(), paint);
        }
        paint.setColor(Color.RED);
        canvas.drawLine(middle, 0, middle, getHeight(), paint);
    }
}
