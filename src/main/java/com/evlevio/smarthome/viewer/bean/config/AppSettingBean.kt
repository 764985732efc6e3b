/*
 * Holds the viewer's app-wide settings as mutable integers and passes them between Android
 * components through a Parcel. writeToParcel writes all eleven ints in constructor order, and
 * CREATOR.createFromParcel reads them back by position into the constructor, so the two lists must
 * always match in order and count. getScreenSplit packs the three split-screen values into a
 * separate ScreenSplitBean.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcel
import android.os.Parcelable

data class AppSettingBean(
    var jpgReSampleFlag: Int = 0,           // 是否开启抽帧
    var resampleHeight: Int = 0,            // 抽帧分辨率高度
    var resamplewidth: Int = 0,             // 抽帧分辨率宽度
    var lampFlag: Int = 0,                  // 是否打开手机闪光灯
    var lightMaxTime: Int = 0,              // 白光在主界面显示的最大时间
    var lightLevelMode: Int = 0,            // 主界面是否显示报警灯
    var ClickAlarmFlag: Int = 0,            // 是否点击了报警灯
    var priorStreamID: Int = 1,             // 默认流, 1, 高清  0, 标清
    var splitScreenOpenFlag: Int = 0,       // 是否开启分屏
    var splitScreenCamID: Int = 0,          // 分频下显示的摄像头ID
    var shownPrecent: Int = 70              // 分屏下显示的界面比例
):Parcelable {

    /**
     * Builds a new ScreenSplitBean from the current Int values on each call.
     */
    fun getScreenSplit():ScreenSplitBean{
        return ScreenSplitBean(splitScreenOpenFlag, splitScreenCamID, shownPrecent)
    }

    /**
     * This order is the parcel format; a new field must be appended here and in createFromParcel
     * at the same position. The flags argument is not used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(jpgReSampleFlag)
        parcel.writeInt(resampleHeight)
        parcel.writeInt(resamplewidth)
        parcel.writeInt(lampFlag)
        parcel.writeInt(lightMaxTime)
        parcel.writeInt(lightLevelMode)
        parcel.writeInt(ClickAlarmFlag)
        parcel.writeInt(priorStreamID)
        parcel.writeInt(splitScreenOpenFlag)
        parcel.writeInt(splitScreenCamID)
        parcel.writeInt(shownPrecent)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppSettingBean> {
        /**
         * Values are matched by position only, so the eighth int read becomes priorStreamID; a
         * reordering on either side would silently swap settings.
         */
        override fun createFromParcel(parcel: Parcel): AppSettingBean {
            return AppSettingBean(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AppSettingBean?> {
            return arrayOfNulls(size)
        }
    }
}
