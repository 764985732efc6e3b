/*
 * Draws one month as a grid of day cells and passes a touched day to a callback. Each draw asks
 * DayManager for the cells of the month held in calendar, translates the canvas to each cell and
 * lets the cell paint itself. Drawing and touch handling both change fields of that one Calendar
 * object.
 */
package com.talririo.smartcall.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.hk.hiseex.R;

import java.util.Calendar;
import java.util.List;

/**
 * ==============Description=================
 * 自定义日历View
 * ==========================================
 */

public class CustomCalenderView extends View {
    private Paint paint;
    private Calendar calendar;
    private DayManager dayManager;

    private Context context;
    private CallBackCalender callBackCalender;

    public void setCallBackCalender(CallBackCalender callBackCalender) {
        this.callBackCalender = callBackCalender;
    }

    public CustomCalenderView(Context context) {
        this(context, null);
    }

    public CustomCalenderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCalenderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The instance is kept, not copied, so its fields change whenever the view draws or is
     * touched.
     */
    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
        invalidate();
    }

    private void init(Context context) {
        this.context = context;
        dayManager = new DayManager();
        calendar = Calendar.getInstance();
        // Today is stored as year-month-day with a 1-based month and no zero padding, the same
        // shape DayManager builds for each cell, so month 3 day 5 ends in "-3-5".
        dayManager.setCurrent(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH));
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    /**
     * The list reaches DayManager.setVideoDays as a raw type and is matched with contains against
     * 1-based day numbers, so its entries need to be Integer values.
     */
    public void setVideo(List videoDays) {
        if (dayManager != null) {
            dayManager.setVideoDays(videoDays);
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(context.getResources().getColor(R.color.bg_db));
        //获取全部日期的集合
        List<Days> days = dayManager.getDays(context, calendar, getMeasuredWidth(), getMeasuredHeight());
        for (Days day : days) {
            canvas.save();
            //利用canvas的坐标系合理位移画布，辅助我们的绘制，这样位移后的坐标系原点就与矩形的左上角重合了
            canvas.translate(day.getLocationCol() * day.getWidth(), day.getLocationRow() * day.getHeight());
            day.draw(canvas, paint);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //Down
            float x = event.getX();
            float y = event.getY();
            // Maps the touch to a cell with the same row count and column width used for drawing;
            // on a 700-wide view, x = 250 gives column 2, which is then set as DAY_OF_WEEK 3.
            int locationRow = (int) (calendar.getActualMaximum(Calendar.WEEK_OF_MONTH) * y / getMeasuredHeight());
            int locationCol = (int) (7 * x / getMeasuredWidth());
            Log.e("info", "=========x " + x + " y " + y + " locationRow:" + locationRow + " locationCol " + locationCol);
            calendar.set(Calendar.DAY_OF_WEEK, locationCol + 1);
            calendar.set(Calendar.WEEK_OF_MONTH, locationRow + 1);
            Log.e("info", "====" + calendar.get(Calendar.DAY_OF_MONTH));

            dayManager.setSelectDay(calendar.get(Calendar.DAY_OF_MONTH));
            if (callBackCalender != null) {
                callBackCalender.callBack(calendar); //得到最终选中的日期
            }
            invalidate();
        }
        return super.onTouchEvent(event);
    }

    public interface CallBackCalender {
        public void callBack(Calendar calendar);
    }
}
