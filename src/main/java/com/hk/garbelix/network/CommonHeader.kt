/*
 * Holds the HTTP header names, and a few fixed header values, that HankHeaderInterceptor attaches
 * to each request. HeardKey holds the names and HeaderValue holds the codes sent as values.
 */
package com.hk.garbelix.network

/**
 * Http请求头
 */
object CommonHeader {

    /**
     * The wire names differ from the constant names in places; for example, the device id is sent
     * under "IMIE".
     */
    object HeardKey {
        //对应调度平台、app用户标识；
        const val HTTP_HEADER_AUTHORIZATION = "Authorization"

        //平台、"android" "ios"
        const val HTTP_HEADER_PHONE_OS = "phoneOS"

        //对应调度平台的appid
        const val HTTP_HEADER_APP_ID = "appID"

        //手机制造商
        const val HTTP_HEADER_PHONE_MODE = "phoneMode"

        //app显示语言
        const val HTTP_HEADER_LANGUAGE = "language"

        //系统版本号
        const val HTTP_HEADER_SYSTEM_VERSION = "systemVersion"

        //设备号：androidId或uuid
        const val HTTP_HEADER_MOBILE_DEVICE_ID = "IMIE"

        //app版本号
        const val HTTP_HEADER_APP_VERSION_NAME = "appVersion"
    }

    /**
     * Values are numeric codes sent as strings.
     */
    object HeaderValue {
        /**
         * Shares the code "2" with the HUAWEI phoneMode value, but they go in separate headers, so
         * the two do not clash.
         */
        const val HTTP_HEADER_PHONE_OS_ANDROID = "2"

        /**
         * The phoneMode codes run from 2 to 6, with 6 for any other maker; no code 1 is defined
         * here.
         */
        const val HTTP_HEADER_PHONE_MODE_HUAWEI = "2"
        const val HTTP_HEADER_PHONE_MODE_OPPO = "3"
        const val HTTP_HEADER_PHONE_MODE_VIVO = "4"
        const val HTTP_HEADER_PHONE_MODE_XIAOMI = "5"
        const val HTTP_HEADER_PHONE_MODE_OTHER = "6"
    }
}
