/*
 * Exposes two methods to JavaScript in a WebView. Each builds a bean from app singletons, turns it
 * into a JSON string with GsonUtil, passes it to loge and returns it. Neither method keeps state,
 * so calls can come in any order.
 */
package com.hk.garbelix.action

import android.webkit.JavascriptInterface
import com.elranor.base.ext.util.loge
import com.hk.garbelix.adddvice.DeviceInfoUtil
import com.hk.garbelix.bean.UserInfoBean
import com.hk.garbelix.util.DeviceListManager
import com.hk.garbelix.util.GsonUtil

/**
 * javascript 与android 通信的接口
 */
class HankJavaScriptInterface {

    /**
     * 获取用户信息
     */
    @JavascriptInterface
    fun getUserInfo(): String {
        // The user's nickname, mobile and email are read from DeviceInfoUtil on every call.
        val json = GsonUtil.GsonString(
                UserInfoBean(
                DeviceInfoUtil.getInstance().currentUserNickName,
                DeviceInfoUtil.getInstance().currentMoblie,
                DeviceInfoUtil.getInstance().currentEmail
        )
        )
        json.loge()
        return json
    }

    /**
     * 获取设备信息
     */
    @JavascriptInterface
    fun getDeviceInfoByLicense(deviceId: String): String {
        val mDevice = DeviceListManager.getInstance().getDeviceById(deviceId);
        val json = GsonUtil.GsonString(mDevice)
        json.loge()
        return json
    }
}
