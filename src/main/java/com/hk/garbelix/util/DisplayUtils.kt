/*
 * Converts between dp and px using the density from the context's display metrics.
 */
package com.hk.garbelix.util

import android.content.Context
import android.util.TypedValue

/**
 * @Description:屏幕对象类
 */
class DisplayUtils {
    companion object {
        //根据手机的分辨率从 dp 的单位 转成为 px
        @JvmStatic
        fun dip2px(context: Context, dpValue: Float): Int {
            val scale = context.resources.displayMetrics.density
            // Adding 0.5 before truncating makes this round: at density 2.75, 10 dp gives 27.5 +
            // 0.5, hence 28.
            return (dpValue * scale + 0.5f).toInt()
        }

        @JvmStatic
        fun dp2px(context: Context, dpVal: Float): Int {
            // Truncates without rounding, so the same 27.5 gives 27, one less than dip2px.
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dpVal,
                context.resources.displayMetrics
            ).toInt()
        }

        @JvmStatic
        fun px2dp(context: Context, pxVal: Float): Float {
            val scale = context.resources.displayMetrics.density
            return pxVal / scale
        }
    }

}
