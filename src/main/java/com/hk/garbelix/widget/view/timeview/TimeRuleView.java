package com.hk.garbelix.widget.view.timeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.hk.garbelix.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A horizontal ruler over one day (0..86400 s). The left edge shows the current time, and the
 * view spans getFullScreenSeconds() from there; dragging moves the current time (a drag to the
 * left goes later). Recorded parts are drawn as bands under the ticks.
 */
public class TimeRuleView extends View {

    /** Seconds of one day: the last time the ruler reaches. */
    private static final int MAX_TIME = 24 * 60 * 60;
    /** Default zoom: one dp per second. */
    private static final float DEFAULT_SCALE = 1f;

    /** Told when the current time changes while dragging and once when the drag ends. */
    public interface OnTimeChangedListener {
        void onTimeChanged(int time);

        void onFinalTimeChanged(int time);
    }

    /** A recorded part, in seconds of the day. */
    public static class TimePart {
        public int startTime;
        public int endTime;
    }

    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint partPaint = new Paint();
    private final List<TimePart> timePartList = new ArrayList<>();
    private OnTimeChangedListener listener;
    /** Dp per second. */
    private float scale = DEFAULT_SCALE;
    private int currentTime;
    private float lastX;

    public TimeRuleView(Context context) {
        this(context, null);
    }

    public TimeRuleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeRuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tickPaint.setColor(getResources().getColor(R.color.bg_26));
        tickPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        textPaint.setColor(getResources().getColor(R.color.bg_26));
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        partPaint.setColor(getResources().getColor(R.color.color_4BF5A623));
    }

    /** "HH:mm:ss" of a second of the day, e.g. 3725 gives "01:02:05". */
    public static String formatTimeHHmmss(int timeValue) {
        int hour = timeValue / 3600;
        int minute = timeValue % 3600 / 60;
        int second = timeValue % 60;
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", hour, minute, second);
    }

    public void setOnTimeChangedListener(OnTimeChangedListener listener) {
        this.listener = listener;
    }

    /** Zoom in dp per second; a smaller value shows more time across the view. */
    public void setScale(float scale) {
        this.scale = scale;
        invalidate();
    }

    public void setDefaultValue() {
        setScale(DEFAULT_SCALE);
    }

    public void setTimePartList(List<TimePart> list) {
        timePartList.clear();
        if (list != null) {
            timePartList.addAll(list);
        }
        invalidate();
    }

    /** Moves the left edge to the given second of the day, kept within the day. */
    public void setCurrentTime(int time) {
        currentTime = Math.max(0, Math.min(MAX_TIME, time));
        invalidate();
    }

    public int getCurrentTime() {
        return currentTime;
    }

    /** Seconds the view spans at the current zoom. */
    public int getFullScreenSeconds() {
        return (int) (getWidth() / pxPerSecond());
    }

    private float pxPerSecond() {
        return scale * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float px = pxPerSecond();
        int end = currentTime + getFullScreenSeconds();
        float height = getHeight();
        for (TimePart part : timePartList) {
            if (part.endTime < currentTime || part.startTime > end) continue;
            canvas.drawRect((part.startTime - currentTime) * px, height / 2, (part.endTime - currentTime) * px, height, partPaint);
        }
        // A tick every 10 s, a long one with its time every minute.
        for (int t = currentTime - currentTime % 10; t <= end; t += 10) {
            float x = (t - currentTime) * px;
            boolean minute = t % 60 == 0;
            canvas.drawLine(x, 0, x, minute ? height / 2 : height / 4, tickPaint);
            if (minute) {
                canvas.drawText(formatTimeHHmmss(t).substring(0, 5), x + 2, height / 2, textPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                int seconds = (int) ((lastX - event.getX()) / pxPerSecond());
                if (seconds != 0) {
                    lastX = event.getX();
                    setCurrentTime(currentTime + seconds);
                    if (listener != null) listener.onTimeChanged(currentTime);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onFinalTimeChanged(currentTime);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
