/*
 * Starts Bugly crash reporting with a user strategy whose app channel is fixed, passing false as
 * the library's debug flag.
 */
package com.hk.garbelix.util

import android.content.Context

import com.tencent.bugly.crashreport.CrashReport

/**
 * @Description:bugly相关
 */
object BugCenter {
    /**
     *  bugly初始化
     */
    fun init(context: Context){
        val strategy = CrashReport.UserStrategy(context)
        strategy.appChannel = "Camview"
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy)
    }

}
