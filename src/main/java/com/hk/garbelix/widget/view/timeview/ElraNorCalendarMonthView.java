/*
 * Draws each day cell of a haibin CalendarView month page: the day number, a circle behind the
 * selected day, a small dot below the number for days with a scheme, and an outline ring around
 * today. Sizes are dp values turned into pixels by ScreenUtils.dip2px: a 12 dp selection circle, a
 * 3 dp scheme dot and a 14 dp ring with a 1 dp stroke. Days outside the allowed range are drawn
 * with the other-month paint.
 */
package com.hk.garbelix.widget.view.timeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.hk.garbelix.R;
import com.hk.garbelix.util.ScreenUtils;

public class ElraNorCalendarMonthView extends MonthView {
    private Paint currentDayPaint;

    public ElraNorCalendarMonthView(Context context) {
        super(context);
        initCurrentDayPaint();
    }

    /**
     * Radius of the selection circle; the scheme dot and today's ring are placed relative to it.
     */
    private int circleRadius;
    private void initCurrentDayPaint(){
        circleRadius=ScreenUtils.dip2px(getContext(),12);


        this.currentDayPaint=new Paint();
        currentDayPaint.setAntiAlias(true);
        currentDayPaint.setColor(getContext().getResources().getColor(R.color.mian_color));
        currentDayPaint.setStyle(Paint.Style.STROKE);
        currentDayPaint.setStrokeWidth(ScreenUtils.dip2px(getContext(),1));
    }

    @Override
    protected void onPreviewHook() {
        // Turns off fake bold on every day text paint and sets the scheme dot radius before any
        // cell is drawn.
        mCurMonthTextPaint.setFakeBoldText(false);
        mOtherMonthTextPaint.setFakeBoldText(false);
        mSchemeTextPaint.setFakeBoldText(false);
        mSelectTextPaint.setFakeBoldText(false);
        mCurDayTextPaint.setFakeBoldText(false);
        mCurDayLunarTextPaint.setFakeBoldText(false);

        schemeRadius=ScreenUtils.dip2px(getContext(),3);

    }

    /**
     * 每个item开始的回调 ， 常见于在每轮重新显示前，需要做重置操作的清除
     *
     * @param p
     * @param q
     */
    @Override
    protected void onLoopStart(int p, int q) {

    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = (x + mItemWidth / 2);
        int cy = y + mItemHeight / 2;
        int radius = circleRadius;
        canvas.drawCircle(cx, cy, radius, mSelectedPaint);
        // Returning false tells the library not to call onDrawScheme for the selected day, so
        // onDrawText draws that day's dot itself.
        return false;
    }

    private int schemeRadius;
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // The dot's centre lies schemeRadius + circleRadius + 3 dp below the cell centre, 18 dp in
        // all, so its top sits 3 dp outside the 12 dp selection circle.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight/2+schemeRadius + circleRadius+ScreenUtils.dip2px(getContext(),3), schemeRadius, mSchemePaint);

    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = mTextBaseLine+y;
        int cx = x + mItemWidth / 2;
        if (isSelected) {
            String selectedText=String.valueOf(calendar.getDay());
            canvas.drawText(selectedText, cx, baselineY, mSelectTextPaint);
            if(hasScheme){
                canvas.drawCircle(cx, y + mItemHeight/2+schemeRadius + circleRadius+ScreenUtils.dip2px(getContext(),3), schemeRadius, mSchemePaint);
            }
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            /**是否在范围内的日期*/
            if(!isInRange(calendar)){
                // Out-of-range days take the other-month paint even when they fall in the current
                // month.
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mOtherMonthTextPaint);
            }else{
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                        calendar.isCurrentDay() ? mCurDayTextPaint :
                                calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            }
        }
        if(calendar.isCurrentDay()){
            // Today's ring is 2 dp larger than the selection circle, so it still shows around that
            // circle when today is selected.
            canvas.drawCircle(cx, y + mItemHeight/2, circleRadius+ScreenUtils.dip2px(getContext(),2), currentDayPaint);
        }
    }
}
