/*
 * Builds the cell list for one month grid: trailing days of the previous month, every day of the
 * month in c, then next-month days that fill the last row. Each cell gets a row, a column, a
 * year-month-day string and colors chosen from the selected day, today and the video days given
 * through the setters. getDays moves c and leaves it on the last day of the month.
 */
package com.talririo.smartcall.calendar;

import android.content.Context;
import android.util.Log;

import com.hk.hiseex.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DayManager {
    private String currentDay;
    /**
     * 1-based day of the shown month; the default 0 matches no cell, so nothing is highlighted
     * until a day is set.
     */
    private int selectDay;
    private List<Integer> videoDays;

    public void setVideoDays(List<Integer> mVideoDays) {
        videoDays = mVideoDays;
    }

    public void setSelectDay(int day) {
        selectDay = day;
    }

    public void setCurrent(String current) {
        currentDay = current;
    }

    public List<Days> getDays(Context context, Calendar c, int w, int h) {
        List<Days> daysList = new ArrayList<>();
        //标准宽度/7，标准高度/当月周数，获得每个矩形宽高
        int perWidth = w / 7;
        // Row height comes from the week count of c's month, read before c is changed below.
        int perHeight = h / c.getActualMaximum(Calendar.WEEK_OF_MONTH);

        //设置 Calendar为每月1号的状态
        c.set(Calendar.DAY_OF_MONTH, 1);
        //获取每月1号在本周的位置
        int index = c.get(Calendar.DAY_OF_WEEK) - 1;
        Log.e("info", "===" + index);


        // c is on the 1st here, so stepping back one month cannot overflow the day field.
        c.add(Calendar.MONTH, -1);
        //获取上个月有多少天
        int lastMothMaxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        // index is 0 for Sunday, so a month starting on Wednesday gets 3 leading cells; with a
        // 30-day previous month they read days 28, 29 and 30 in columns 0 to 2.
        for (int i = 0; i < index; i++) {
            Days days = new Days(perWidth, perHeight);
            days.setLocationRow(0);
            days.setLocationCol(i);
            days.setText(DayConstants.CALENDAR_DAYS[lastMothMaxDay - index + i]);
            days.setTextColor(context.getResources().getColor(R.color.bg_b2));
            days.setIsCurrent(false);
            days.setTimeStr((c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + (lastMothMaxDay - index + i + 1)));
            daysList.add(days);
        }
        //获取本月有多少天
        c.set(Calendar.MONTH, c.get(Calendar.MONTH) + 1);
        // The set above also works when c is in December of the previous year: MONTH 12 rolls
        // over, under Calendar's default lenient mode, to January of the shown year.
        int currentMonthMaxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);

        for (int i = 0; i < currentMonthMaxDay; i++) {
            Days days = new Days(perWidth, perHeight);
            days.setText(DayConstants.CALENDAR_DAYS[i]);
            c.set(Calendar.DAY_OF_MONTH, i + 1);
            //获取当天日期所在当月的第几周
            days.setLocationRow(c.get(Calendar.WEEK_OF_MONTH) - 1);//减一 表示从0计数
            //获取当天日期所在当前周的第几天
            days.setLocationCol(c.get(Calendar.DAY_OF_WEEK) - 1);
            days.setTimeStr(c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH));
            // Selection wins over today's mark, which wins over the video-day color; the today
            // check works only because currentDay has the same unpadded year-month-day shape as
            // the cell string.
            if ((selectDay - 1) == (i)) {
                days.setTextColor(context.getResources().getColor(R.color.white));
                days.setBackgroundColor(context.getResources().getColor(R.color.mian_color));

                days.setPaintBakcground(true);
            } else {
                //标记今天的字体颜色
                if (currentDay.equals(days.getTimeStr())) {
                    days.setTextColor(context.getResources().getColor(R.color.bg_e645));
                    days.setIsCurrent(true);
                } else {
                    if (videoDays != null && videoDays.size() > 0) {
                        if (videoDays.contains(i + 1)) {
                            days.setTextColor(context.getResources().getColor(R.color.bg_26));
                        } else {
                            days.setTextColor(context.getResources().getColor(R.color.bg_b2));
                        }
                    } else {
                        days.setTextColor(context.getResources().getColor(R.color.bg_b2));
                    }
                }
            }
            daysList.add(days);
        }
        // 获取下月集合
        int lastDayWeek = c.get(Calendar.DAY_OF_WEEK);
        // c now sits on the month's last day; if that is a Wednesday (4), 3 cells fill columns 4
        // to 6 of its row.
        for (int i = 0; i < 7 - lastDayWeek; i++) {
            Days day = new Days(perWidth, perHeight);
            day.setLocationCol(lastDayWeek + i);
            day.setLocationRow(c.get(Calendar.WEEK_OF_MONTH) - 1);
            day.setTextColor(context.getResources().getColor(R.color.bg_b2));
            day.setText(DayConstants.CALENDAR_DAYS[i]);
            Calendar next = (Calendar) c.clone();
            next.add(Calendar.DAY_OF_MONTH, i + 1);
            day.setTimeStr(next.get(Calendar.YEAR) + "-" + (next.get(Calendar.MONTH) + 1) + "-" + next.get(Calendar.DAY_OF_MONTH));
            daysList.add(day);
        }
        return daysList;
    }
}
