/*
 * Reads both date pickers only when OK is tapped and returns them to the caller as result extras;
 * leaving the screen any other way returns no dates.
 */
package com.talririo.smart.base.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.DatePicker
import com.hk.hiseex.R

/** Picks a range of days: OK returns "begin" and "end" as yyyy-MM-dd. */
class CalenderActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calender_range)
        findViewById<android.view.View>(R.id.range_ok).setOnClickListener {
            setResult(RESULT_OK, Intent().putExtra("begin", day(R.id.range_begin)).putExtra("end", day(R.id.range_end)))
            finish()
        }
    }

    /**
     * DatePicker months run 0 to 11, hence the +1: month index 2 with day 5 formats as "-03-05",
     * with the year padded to four digits.
     */
    private fun day(id: Int): String = findViewById<DatePicker>(id).let { String.format("%04d-%02d-%02d", it.year, it.month + 1, it.dayOfMonth) }
}
