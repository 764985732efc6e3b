/*
 * Central store of server and H5 URL templates and HTTP header names, plus builders that fill the
 * templates with String.format. The var templates are joined from ApiService base URLs once, at
 * object initialization, while the two privacy getters re-read ApiService.enableProduction on
 * every access. The builders take the user id from PreferenceUtil and the nickname from UserUtil.
 * The customer-service builders serialize a CustomizableCustomServiceBean to JSON and URL-encode
 * it into the template.
 */
package com.hk.garbelix.util

import com.evlevio.smarthome.viewer.util.ZJUtil
import com.elranor.base.ext.util.loge
import com.hk.garbelix.MyApp
import com.hk.garbelix.adddvice.DeviceInfoUtil
import com.hk.garbelix.bean.CustomizableCustomServiceBean
import com.hk.garbelix.bean.Device
import com.hk.garbelix.network.ApiService
import com.hk.garbelix.network.ServerSetting
import java.net.URLEncoder

/**
 * @Description:
 * 存放url路径
 */
object HankPlatformURL {

    /**
     * OSS上传 endPoint
     */
    val ALIYUN_OSS_ENDPOINT = ServerSetting.url("http://camview-oss.example/")

    /**
     * 4G 套餐购买H5跳转路径
     * ICCID 订单iccid
     * NAME 订单设备名称
     * USER_ID 用户ID
     * aesResult 设备license的AES加密结果
     */
    var FOUR_G_ORDER_URL =
        ApiService.SERVICE_H5_URL + "#/cardPackage?ICC_ID=%s&NAME=%s&USER_ID=%s&aesResult=%s"

    /**
     * H5订单页公司id
     */
    const val COMPANY_ID = "YOUR_COMPANY_ID"

    /**
     * H5订单页APP_ID
     */
    const val APP_ID = "YOUR_APP_ID"

    /**
     * 云套餐订单H5跳转路径
     * COMPANY_ID 公司ID
     * APP_ID 应用APP_ID
     * USER_ID 订单的 userId
     * language 当前语言
     */
    var HANK_CLOUD_ORGER_URL =
        ApiService.SERVICE_H5_URL + "#/order?COMPANY_ID=%s&APP_ID=%s&USER_ID=%s&language=%d"

    /**
     * 云客服
     */
    var HANK_CLOUD_CUSTOM_SERVICE: String =
        ApiService.SERVICE_CUSTOM_URL + "customer_service/chatIndex?deviceId=%s&lang=%s"

    /**
     * 4G 云存套餐购买
     * ICCID 外部传入的ICCID
     */
    val TIANCEHN_CLOUD_4G_URL = "http://safety.uvrm2m.com/great/index.html?iccid=%s"

    /**
     * 第三方客服
     */
    val THIRD_CUSTOM_SERVICE_URL =
        "https://ykf-webchat02.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=&urlTitle=&language=%s&customField=%s "
    /**
     * Language codes for the first %s of the third-party chat template; both builders below pass
     * the Chinese one.
     */
    const val THIRD_CUSTOM_SERVICE_LANG_CHINESE = "ZHCN"
    const val THIRD_CUSTOM_SERVICE_LANG_ENGLISH = "EN"

    const val FOUR_G_H5_WEB_URL = "https://jsbridge/HK/buyTrafficComboByPkgId"

    const val HTTP_HEADER_AUTHORIZATION = "Authorization"
    const val HTTP_HEADER_PLATFORM_FLAG = "platform"
    const val HTTP_HEADER_PLATFORM = "Android"

    /**
     * Computed on every read, so changing ApiService.enableProduction switches between the
     * production and test host.
     */
    val USER_PRIVACY_PROTOCOLS: String
        get() {
            val url = if (ApiService.enableProduction) {
                "http://cdnpub.camview.example/hank_app/privace.html";
            } else {
                "http://cdntestpub.camview.example/hank_app/privace.html";
            }
            return url;
        }

    val USER_PRIVACY_PROTOCOLS2: String
        get() {
            val url = if (ApiService.enableProduction) {
                "http://cdnpub.camview.example/hank_app/user.html";
            } else {
                "http://cdntestpub.camview.example/hank_app/user.html";
            }
            return url;
        }

    fun getTianChen4GURl(iccid: String? = null): String {
        // A null iccid, which is the default, is formatted as the text null.
        return String.format(TIANCEHN_CLOUD_4G_URL, iccid)
    }

    fun getFourCompleteURL(device: Device): String {
        // The license is looked up twice by deviceId. The value from BeanUtil.getNewPwd is passed
        // with the license to OssUtil.getAesString, and the result fills aesResult.
        val newPwd = BeanUtil.getNewPwd(DeviceInfoUtil.getInstance().getDeviceBean(device.deviceId).license)
        val realDeviceLicense = OssUtil.getAesString(DeviceInfoUtil.getInstance().getDeviceBean(device.deviceId).license, newPwd)
        val userId = PreferenceUtil.getLoginAccount(MyApp.myApp.applicationContext)
        // Arguments fill ICC_ID, NAME, USER_ID and aesResult in that order and are inserted
        // without URL encoding.
        return String.format(
            FOUR_G_ORDER_URL,
            device.simCardInfo,
            device.deviceName,
            userId,
            realDeviceLicense
        )
    }

    fun getCloudOrderUrl(): String {
        val userId = PreferenceUtil.getLoginAccount(MyApp.myApp.applicationContext)
        // The template's language slot is %d, so ZJUtil.getCurLanguage() must yield an integer, or
        // String.format throws IllegalFormatConversionException.
        return String.format(
            HANK_CLOUD_ORGER_URL,
            COMPANY_ID,
            APP_ID,
            userId,
            ZJUtil.getCurLanguage()
        )
    }

    /**
     * 云客服第三方
     * @param license        设备license
     * @param simInfo        sim卡额外信息
     * @param serviceStart   服务开始时间
     * @param serviceEnd     服务结束时间
     * @param isOurPlatform  为true时时间以秒为单位，0表示无
     * @param valueText      附加信息
     */
    fun getCloudCustomServiceUrl(
        license: String,
        simInfo: String?,
        serviceStart: Long,
        serviceEnd: Long,
        isOurPlatform: Boolean,
        valueText: String
    ): String {
        val userName = UserUtil.blurredUserNick(UserUtil.getUserNick())
        val simExpireTime: String
        val serviceLifeTime: String

        // For our platform the times are seconds, multiplied by 1000 for DateUtil, and 0 prints as
        // 00, so start 0 and end 0 give 00--00; otherwise the times are taken as milliseconds with
        // no zero check.
        if (isOurPlatform) {
            simExpireTime = (if (serviceStart == 0L) "00" else DateUtil.stampToDate(serviceStart * 1000)) + "--"
            serviceLifeTime = if (serviceEnd == 0L) "00" else DateUtil.stampToDate(serviceEnd * 1000)
        } else {
            simExpireTime = (DateUtil.stampToDate(serviceStart)) + "--"
            serviceLifeTime = DateUtil.stampToDate(serviceEnd)
        }
        val customerServiceStr: String = simExpireTime+serviceLifeTime

        // The JSON carries the blurred nickname, the license, the SIM info, the joined time range
        // and valueText.
        val mJson = GsonUtil.GsonString(CustomizableCustomServiceBean(userName, license, simInfo, customerServiceStr, valueText))
        loge(mJson)
        // The JSON string goes into customField URL-encoded, and the chat language is always ZHCN.
        return String.format(THIRD_CUSTOM_SERVICE_URL, THIRD_CUSTOM_SERVICE_LANG_CHINESE,URLEncoder.encode(mJson, "UTF-8").replace("+", "%20"))
    }

    /**
     * Builds the same chat URL as the longer overload, with license, SIM info and time range left
     * empty.
     */
    fun getCloudCustomServiceUrl(valueText: String): String {
        val userName = UserUtil.blurredUserNick(UserUtil.getUserNick())
        val mJson = GsonUtil.GsonString(CustomizableCustomServiceBean(userName, "", "", "",valueText))
        loge(mJson)
        // URLEncoder form-encodes spaces as +, so each + is swapped for %20; a literal + in the
        // JSON was already encoded as %2B and is unaffected.
        return String.format(THIRD_CUSTOM_SERVICE_URL, THIRD_CUSTOM_SERVICE_LANG_CHINESE,URLEncoder.encode(mJson, "UTF-8").replace("+", "%20"))
    }
}
