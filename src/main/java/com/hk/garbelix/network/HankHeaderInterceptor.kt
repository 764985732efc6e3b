/*
 * An OkHttp interceptor that copies each outgoing request, adds the token, platform, device,
 * locale, system version, app version and package headers, and then passes the copy down the
 * chain. Values are read fresh on every request, so a changed token or locale applies from the
 * next call on.
 */
package com.hk.garbelix.network

import android.os.Build
import com.elranor.base.ext.util.loge
import com.hk.garbelix.MyApp
import com.hk.garbelix.network.CommonHeader.HeardKey
import com.hk.garbelix.network.CommonHeader.HeaderValue
import com.hk.garbelix.util.CommonUtil
import com.hk.garbelix.util.PreferenceUtil
import com.hk.garbelix.util.Utils
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.util.Locale

/**
 * 处理网络请求-Header
 */
class HankHeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // The token is read from preferences on each request, so a new login takes effect without
        // rebuilding the client.
        val token = PreferenceUtil.getToken()
        loge("请求头添加的Token")
        // OkHttp's addHeader appends rather than replaces, so a request that already has an
        // Authorization header will carry both.
        builder.addHeader(HeardKey.HTTP_HEADER_AUTHORIZATION, token)
        builder.addHeader("platform", "Android")
        builder.addHeader(HeardKey.HTTP_HEADER_PHONE_MODE, CommonUtil.getPhoneMode(Build.MANUFACTURER))
        // Only the lowercase language code is sent, with no region; for example, a zh_CN locale
        // gives "zh".
        val language = Locale.getDefault().language
        builder.addHeader(HeardKey.HTTP_HEADER_LANGUAGE, language)
        builder.addHeader(HeardKey.HTTP_HEADER_SYSTEM_VERSION, Build.VERSION.RELEASE)
        // The device id is sent under the header name "IMIE".
        builder.addHeader(HeardKey.HTTP_HEADER_MOBILE_DEVICE_ID, Utils.getAndroidId())
        builder.addHeader(HeardKey.HTTP_HEADER_PHONE_OS, HeaderValue.HTTP_HEADER_PHONE_OS_ANDROID)
        builder.addHeader(
            HeardKey.HTTP_HEADER_APP_VERSION_NAME,
            Utils.getAppVersionName(MyApp.myApp)
        )
        builder.addHeader(HeardKey.HTTP_HEADER_APP_ID, CommonUtil.getPackageName())
        // The rebuilt request goes on down the chain, and the original request object is left
        // unchanged.
        return chain.proceed(builder.build())
    }
}
