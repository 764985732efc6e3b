package com.hk.garbelix.ext

import android.content.Context
import com.hk.garbelix.MyApp

/** Width of the app area in px. */
fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

/** The given share (0..1) of the screen width in px. */
fun getScreenPercentWidth(percent: Float): Int = (getScreenWidth(MyApp.myApp) * percent).toInt()
