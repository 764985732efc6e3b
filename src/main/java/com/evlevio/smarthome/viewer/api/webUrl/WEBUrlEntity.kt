/*
 * Looks up a web page URL for a given type from the native user layer. If the SDK has not been
 * initialized yet, it first loads the "business" native library and initializes NativeUser.
 */
package com.evlevio.smarthome.viewer.api.webUrl

import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.impl.ZJViewerSdkImpl
import com.evlevio.smarthome.viewer.business.impl.NativeUser
import com.evlevio.smarthome.viewer.constant.WEBUrlTypeEnum

object WEBUrlEntity {

    fun getWebUrl(webUrlType: WEBUrlTypeEnum): String {
        // The check runs on every call, so each call made before SDK init runs init() again.
        if (!ZJViewerSdkImpl.isInitSdk) {
            System.loadLibrary("business")
            NativeUser.getInstance().init()
        }
        val webUrl = NativeUser.getInstance().GetWebPageUrlByType(webUrlType.intValue())
        ZJLog.d("WEBUrlEntity", "getWebPageUrlByType = $webUrl")
        return webUrl
    }
}
