package com.talririo.smart.base.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {
    /** The day of a time (ms) as yyyy-MM-dd. */
    fun yMdFormat(time: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(time))
}
