// Stand-in for CalendarView (com.haibin.calendarview), which no registry serves: only what the app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.Collections;
import java.util.Map;

/**
 * A month calendar with a week bar: it shows one month at a time, moves between months within the
 * set range, marks the scheme days and lets the user select one day. The layout may name the
 * MonthView subclass that draws the days with the attribute month_view.
 */
public class CalendarView extends LinearLayout {

    private final MonthView monthView;
    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private int showYear;
    private int showMonth;
    private int minKey = 0;
    private int maxKey = Integer.MAX_VALUE;
    private Map<String, Calendar> schemes = Collections.emptyMap();
    boolean onlyCurrentMode;
    Calendar selected;
    private OnCalendarSelectListener onCalendarSelectListener;
    private OnMonthChangeListener onMonthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        showYear = curYear;
        showMonth = curMonth;
        selected = Calendar.of(curYear, curMonth, curDay);

        // The week bar always starts on Sunday. The library can also start the week on Monday or
        // Saturday, which this stub lacks.
        LinearLayout weekBar = new LinearLayout(context);
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
        for (int i = 1; i <= 7; i++) {
            TextView tv = new TextView(context);
            tv.setText(names[i]);
            tv.setGravity(Gravity.CENTER);
            weekBar.addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // One month view is reused for every month, and months change only through these methods
        // or a tap on another month's day. The library pages months in a pager the user can swipe.
        monthView = createMonthView(context, attrs);
        monthView.calendarView = this;
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        monthView.setup(showYear, showMonth);
    }

    private static MonthView createMonthView(Context context, AttributeSet attrs) {
        int attr = context.getResources().getIdentifier("month_view", "attr", context.getPackageName());
        String className = null;
        if (attrs != null && attr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
            className = a.getString(0);
            a.recycle();
        }
        if (className != null) {
            try {
                return (MonthView) Class.forName(className).getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("month_view " + className, e);
            }
        }
        return new DefaultMonthView(context);
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    /** Only days from min to max (inclusive) can be selected and shown. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minKey = minYear * 10000 + minMonth * 100 + minDay;
        maxKey = maxYear * 10000 + maxMonth * 100 + maxDay;
        monthView.invalidate();
    }

    /** Marks the days whose "yyyyMMdd" is a key of the map. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates == null ? Collections.<String, Calendar>emptyMap() : schemeDates;
        monthView.invalidate();
    }

    /** Leaves out the days of the previous and next months. */
    public void setOnlyCurrentMode() {
        onlyCurrentMode = true;
        monthView.invalidate();
    }

    /** One selected day at a time (the only mode this view has). */
    public void setSelectSingleMode() {
        // This only redraws. The library also has multiple and range selection modes, which this
        // stub lacks.
        monthView.invalidate();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        onCalendarSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        onMonthChangeListener = listener;
    }

    /**
     * smoothScroll is ignored here and the month changes at once. The library animates the move
     * when it is true.
     */
    public void scrollToPre(boolean smoothScroll) {
        int y = showMonth == 1 ? showYear - 1 : showYear;
        int m = showMonth == 1 ? 12 : showMonth - 1;
        showMonth(y, m);
    }

    public void scrollToNext(boolean smoothScroll) {
        int y = showMonth == 12 ? showYear + 1 : showYear;
        int m = showMonth == 12 ? 1 : showMonth + 1;
        showMonth(y, m);
    }

    /** Shows today's month and selects today. */
    public void scrollToCurrent() {
        scrollToCalendar(curYear, curMonth, curDay, false);
    }

    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        Calendar target = Calendar.of(year, month, day);
        if (!isInRange(target)) {
            return;
        }
        showMonth(year, month);
        select(target, false);
    }

    public void scrollToSelectCalendar() {
        showMonth(selected.getYear(), selected.getMonth());
    }

    boolean isInRange(Calendar day) {
        int key = day.toKey();
        return key >= minKey && key <= maxKey;
    }

    boolean hasScheme(Calendar day) {
        return schemes.containsKey(day.toString());
    }

    void onDayClicked(Calendar day) {
        if (!isInRange(day)) {
            if (onCalendarSelectListener != null) {
                onCalendarSelectListener.onCalendarOutOfRange(day);
            }
            return;
        }
        if (day.getYear() != showYear || day.getMonth() != showMonth) {
            showMonth(day.getYear(), day.getMonth());
        }
        select(day, true);
    }

    private void select(Calendar day, boolean isClick) {
        selected = Calendar.of(day.getYear(), day.getMonth(), day.getDay());
        selected.setCurrentMonth(true);
        monthView.invalidate();
        if (onCalendarSelectListener != null) {
            onCalendarSelectListener.onCalendarSelect(selected, isClick);
        }
    }

    /** Moves to a month that overlaps the range; reports the change. */
    private void showMonth(int year, int month) {
        int first = year * 10000 + month * 100 + 1;
        int last = year * 10000 + month * 100 + 31;
        if (last < minKey || first > maxKey || (year == showYear && month == showMonth)) {
            return;
        }
        showYear = year;
        showMonth = month;
        monthView.setup(year, month);
        if (onMonthChangeListener != null) {
            onMonthChangeListener.onMonthChange(year, month);
        }
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }
}
