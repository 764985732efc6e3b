/*
 * Shows a month calendar in a popup, lets the user pick one day up to today, and reports it as a
 * yyyy-MM-dd string. On construction it inflates the layout, moves the calendar to the current
 * month or to the month of the preset selectedDate, fixes the selectable range and routes all
 * button and calendar callbacks to this class. Month changes from swiping or the arrows come back
 * through onMonthChange, which refreshes the year and month labels and the forward arrow. Confirm
 * reads the calendar's selected day, formats it through selectedDate and passes it to the listener
 * before dismissing.
 */
package com.hk.garbelix.widget.pop

import android.view.View

import androidx.fragment.app.Fragment

import com.evlevio.smarthome.viewer.util.ZJUtil
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.elranor.base.ext.util.loge
import com.elranor.base.view.pop.BaseProjectPopupWindow
import com.hk.garbelix.R
import com.hk.garbelix.databinding.PopCalendarChooseLayoutBinding

import java.text.SimpleDateFormat

/**
 * schemeDates are handed straight to the calendar view as marked days; selectedDate is parsed as
 * yyyy-MM-dd only to choose the first month and day shown; width and height go to the base popup.
 */
class CalendarPopWindow(
    fragment: Fragment,
    var schemeDates: Map<String, Calendar>?,
    var selectedDate: String?,
    width: Int = 0,
    height: Int = 0
) : BaseProjectPopupWindow<PopCalendarChooseLayoutBinding>(fragment, width, height),
    CalendarView.OnMonthChangeListener,
    CalendarView.OnCalendarSelectListener,
    View.OnClickListener {

    /**
     * Cleared in onDestroy so the popup keeps no reference to the caller after it is gone.
     */
    private var listener: CalendarDateChangeListener? = null

    init {
        // The layout is set before initViewAndData, which works only through the mDataBinding
        // views.
        setContentView(createPopupById(getLayoutId()))
        initViewAndData()
    }

    private fun initViewAndData() {

        mDataBinding?.apply {
            // year and month start as the current month and keep those values unless selectedDate
            // parses.
            calendarView.scrollToCurrent()
            var year = calendarView.curYear
            var month = calendarView.curMonth
            if (!selectedDate.isNullOrEmpty()) {
                try {
                    val date =
                        SimpleDateFormat("yyyy-MM-dd").parse(selectedDate)
                    val calendar = java.util.Calendar.getInstance()
                     calendar.setTime(date)
                     year = calendar.get(java.util.Calendar.YEAR)
                     // java.util.Calendar counts months from 0 to 11 while the calendar view uses
                     // 1 to 12, so a MONTH value of 2 becomes 3.
                     month = calendar.get(java.util.Calendar.MONTH) + 1
                    val day = calendar.get(java.util.Calendar.DAY_OF_MONTH)
                    "获取日期 $year  $month  $day  $selectedDate".loge()
                    calendarView.scrollToCalendar(year, month, day, true)
                }catch (e:Exception){}

            }

            // The forward arrow is enabled only when the shown year and month differ from the
            // current month.
            arrowRightBtn?.isEnabled = year != calendarView?.curYear || month != calendarView?.curMonth
            calendarYearText.text = year.toString()
            calendarMonthText.text = month.toString()
            calendarView.setOnlyCurrentMode()
            // Only days from 2000-01-01 up to today are selectable; later days are outside the
            // range.
            calendarView.setRange(
                2000, 1, 1, calendarView.curYear,
                calendarView.curMonth,
                calendarView.curDay
            )
            calendarView.setSelectSingleMode()

            calendarView.setOnMonthChangeListener(this@CalendarPopWindow)
            calendarView.setOnCalendarSelectListener(this@CalendarPopWindow)

            arrowLeftBtn.setOnClickListener(this@CalendarPopWindow)
            arrowRightBtn.setOnClickListener(this@CalendarPopWindow)
            todayText.setOnClickListener(this@CalendarPopWindow)
            if (schemeDates != null) {
                calendarView.setSchemeDate(schemeDates)
            }
            tvCancel.setOnClickListener(this@CalendarPopWindow)
            tvConfirm.setOnClickListener(this@CalendarPopWindow)
        }
    }


    override fun getLayoutId() = R.layout.pop_calendar_choose_layout


    override fun onDestroy() {
        super.onDestroy()
        listener = null
    }

    /**
     * Keeps the labels and forward arrow in step after every scroll; on the current month the
     * arrow is disabled, so the user cannot page past the end of the range.
     */
    override fun onMonthChange(year: Int, month: Int) {
        mDataBinding?.calendarYearText?.text = year.toString()
        mDataBinding?.calendarMonthText?.text = month.toString()
        mDataBinding?.arrowRightBtn?.isEnabled =
            year != mDataBinding?.calendarView?.curYear || month != mDataBinding?.calendarView?.curMonth
    }

    override fun onCalendarOutOfRange(calendar: Calendar) {

    }

    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {

    }


    /**
     * The RTL branch takes calendar.toString() as yyyyMMdd and slices characters 0-4, 4-6 and 6-8
     * into year, month and day joined by dashes, returning an empty string if slicing throws; the
     * other branch converts the same text from yyyyMMdd to yyyy-MM-dd through
     * ZJUtil.dateString2dateString.
     */
    private fun selectedDate(calendar: Calendar): String {
        val selected: String
        selected = if (ZJUtil.isRtl()) {
            try {
                val calendarStr = calendar.toString()
                val year = calendarStr.substring(0, 4)
                val month = calendarStr.substring(4, 6)
                val day = calendarStr.substring(6, 8)
                "$year-$month-$day"
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
                ""
            }
        } else {
            ZJUtil.dateString2dateString(
                calendar.toString(),
                "yyyyMMdd",
                "yyyy-MM-dd"
            )
        }
        return selected
    }

    override fun onClick(view: View?) {
        val viewId = view?.id
        when {
            viewId == mDataBinding?.arrowLeftBtn?.id -> {
                mDataBinding?.calendarView?.scrollToPre(true)
            }

            viewId == mDataBinding?.arrowRightBtn?.id -> {
                mDataBinding?.calendarView?.scrollToNext(true)
            }

            viewId == mDataBinding?.todayText?.id -> {
                mDataBinding?.calendarView?.scrollToCurrent()
                // This runs after scrollToCurrent, so the view ends on the month of the selected
                // day.
                mDataBinding?.calendarView?.scrollToSelectCalendar()
            }

            viewId == mDataBinding?.tvCancel?.id -> {
                dismiss()
            }

            viewId == mDataBinding?.tvConfirm?.id -> {
                // With no selected day, confirm returns early: the popup stays open and the
                // listener is not called.
                val calendar = mDataBinding?.calendarView?.selectedCalendar ?: return
                listener?.onCalendarDateChange(selectedDate(calendar))
                dismiss()
            }
            else -> {
            }
        }
    }

    fun setOnCalendarDateChangeListener(listener: CalendarDateChangeListener?) {
        this.listener = listener
    }

    /**
     * date is the yyyy-MM-dd text built by selectedDate, which can be empty.
     */
    interface CalendarDateChangeListener {
        fun onCalendarDateChange(date: String?)
    }

}
