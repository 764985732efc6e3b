/*
 * Answers device questions from Build fields and system resources. Each brand check lowercases
 * Build.BRAND with the default locale and compares it to a fixed name, giving false for a null
 * brand, while isHarmonyOs uses reflection and treats any failure as false. isAllScreenDevice
 * measures the real display once and caches the answer in two companion flags, and instance lazily
 * supplies one shared object.
 */
package com.evlevio.smarthome.viewer.util

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.WindowManager
import java.util.Locale
import kotlin.LazyThreadSafetyMode

class PhoneUtils {
    // 获取状态栏高度
    fun getStatusBarHeight(context: Context): Int {
        return context.resources.getDimensionPixelSize(
                context.resources.getIdentifier(
                        "status_bar_height", "dimen", "android"
                )
        )
    }


    fun isHuawei() = Build.BRAND?.run {
        lowercase(Locale.getDefault()) == "huawei" || lowercase(
                Locale.getDefault()
        ) == "honor"
    } ?: false

    fun isHarmonyOs() = try {
        val buildExClass = Class.forName("com.huawei.system.BuildEx")
        // A missing class or method lands in the catch below and yields false.
        val osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass)
        "harmony".equals(osBrand.toString(), ignoreCase = true)
    } catch (e: Throwable) {
        false
    }

    fun isVIVO() = Build.BRAND?.run {
        lowercase(Locale.getDefault()) == "vivo"
    } ?: false

    fun isOPPO() = Build.BRAND?.run {
        lowercase(Locale.getDefault()) == "oppo"
    } ?: false

    fun isMeizu() = Build.BRAND?.run {
        lowercase(Locale.getDefault()) == "meizu"
    } ?: false

    fun isXiaomi() = Build.BRAND?.run {
        lowercase(Locale.getDefault()) == "xiaomi"
    } ?: false

    fun isSamsung() = Build.BRAND?.run {
        lowercase(Locale.getDefault()) == "samsung"
    } ?: false

    fun isSmartisan() = Build.BRAND?.run {
        lowercase(Locale.getDefault()) == "smartisan"
    } ?: false

    fun isLeTV() = Build.BRAND?.run {
        lowercase(Locale.getDefault()) == "letv"
    } ?: false

    companion object {
        var mHasCheckAllScreen = false

        var mIsAllScreenDevice = false

        @JvmStatic
        fun isAllScreenDevice(context: Context): Boolean {
            // After the first call the cached answer is returned, whatever the context or current
            // orientation.
            if (mHasCheckAllScreen) {
                return mIsAllScreenDevice
            }
            // Marking the check as done first means API levels below 21 also cache false.
            mHasCheckAllScreen = true
            mIsAllScreenDevice = false
            if (Build.VERSION.SDK_INT < 21) {
                return mIsAllScreenDevice
            } else {
                val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val display = windowManager.defaultDisplay
                val size = Point()
                display.getRealSize(size)
                val width: Float
                val height: Float
                // Sides are ordered so the ratio is long side over short side in either
                // orientation: 1080x2160 gives 2.0, so true, while 1080x1920 gives about 1.78, so
                // false.
                if (size.x < size.y) {
                    width = size.x.toFloat()
                    height = size.y.toFloat()
                } else {
                    width = size.y.toFloat()
                    height = size.x.toFloat()
                }
                if (height / width >= 1.97f) {
                    mIsAllScreenDevice = true
                }
            }
            return mIsAllScreenDevice
        }

        @JvmStatic
        val instance: PhoneUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PhoneUtils()
        }
    }
}
