/*
 * Sends each request and, when the server answers with HTTP 401, obtains a fresh token and replays
 * the request once with a new Authorization header. Paths in
 * ApiService.NO_CHECK_TOKEN_URL_PATH_LIST skip this handling entirely. The refresh runs under the
 * interceptor's own lock: a thread first reuses a stored token that differs from the one its
 * request carried, and otherwise logs in again synchronously through apiService with the saved
 * account and freshly signed parameters. If no token is obtained, the original 401 response goes
 * back to the caller.
 */
package com.hk.garbelix.network

import android.os.Build
import com.elranor.base.ext.util.loge
import com.hk.garbelix.MyApp
import com.hk.garbelix.bean.base.ApiResponse
import com.hk.garbelix.ext.signParams
import com.hk.garbelix.http.OAuthException
import com.hk.garbelix.util.MD5Util
import com.hk.garbelix.util.PreferenceUtil
import com.hk.garbelix.util.StringUtils
import com.hk.garbelix.util.Utils
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Call
import java.io.IOException
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 添加token检测和Token失效重新获取
 */
class HankTokenInterceptor : Interceptor {

    /**
     * Set while a login is in flight and cleared when it ends, whether it succeeded or failed, so
     * a later 401 can start another.
     */
    private val mIsTokenExpired = AtomicBoolean(false)

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val oldRequest = chain.request()
        val httpUrl = oldRequest.url
        // 不需要token检查的Url
        if (ApiService.NO_CHECK_TOKEN_URL_PATH_LIST.isNotEmpty()) {
            val path = httpUrl.encodedPath
            if (path.contains("?")) {
                val pathList = path.split("?")
                if (pathList.isNotEmpty()) {
                    if (ApiService.NO_CHECK_TOKEN_URL_PATH_LIST.contains(pathList[0].replaceFirst("/", ""))) {
                        loge("不需要校验Token  ")
                        val request = chain.request()
                        return chain.proceed(request)
                    }
                }
            } else {
                if (ApiService.NO_CHECK_TOKEN_URL_PATH_LIST.contains(path.replaceFirst("/", ""))) {
                    loge("不需要校验Token  ")
                    val request = chain.request()
                    return chain.proceed(request)
                }
            }
        }

        // ...到这步说明请求需要校验Token
        val response = chain.proceed(oldRequest)

        if (isTokenExpired(response)) {
            loge("Token已经过期,需要重新登录获取")
            // Under the lock, a thread that waited while another refreshed finds a stored token
            // different from its own header and reuses it instead of logging in a second time.
            val mNewToken = synchronized(this) {
                val storedToken = PreferenceUtil.getToken()
                if (!StringUtils.isEmpty(storedToken) && storedToken != oldRequest.header("Authorization")) {
                    storedToken
                } else {
                    getNewToken().also { if (!StringUtils.isEmpty(it)) PreferenceUtil.setToken(it) }
                }
            }
            loge("重新登录获取Token")
            // 使用新的Token，创建新的请求
            if (!StringUtils.isEmpty(mNewToken)) {
                PreferenceUtil.setToken(mNewToken)
                // chain.request() is the request as it reached this interceptor, so the retry
                // keeps the headers and signature added by earlier interceptors and only
                // Authorization is replaced.
                val request = chain.request().newBuilder()
                request.removeHeader("Authorization")
                val builder = request.addHeader("Authorization", mNewToken!!).build()
                // 关闭之前的请求
                response.close()
                return chain.proceed(builder)
            }
        }
        return response
    }


    /**
     * Logs in with the stored account, an MD5 of the stored password and device details, and
     * returns the new token, an empty string when the reply carries none, or null on any caught
     * failure.
     */
    @Synchronized
    private fun getNewToken():String?{
        var mNewToken: String? = null
        val compareAndSet = mIsTokenExpired.compareAndSet(false, true)
        if (compareAndSet) {
            loge("compareAndSet 返回true")
            try {
                val params: TreeMap<String, Any?> = TreeMap<String, Any?>()
                params["account"] = PreferenceUtil.getLoginAccount(MyApp.myApp)
                params["passwdMD5"] =
                    MD5Util.lowerCaseMD5(PreferenceUtil.getUnencodePWD(MyApp.myApp))
                val token = PreferenceUtil.getHuaweiToken(MyApp.myApp)
                params["appkey"] = token
                params["os"] = 2
                params["vendor"] = Utils.getBrandType()
                params["os_version"] = Build.VERSION.RELEASE
                params["app_version"] = Utils.getAppVersionName(MyApp.myApp).toString()
                params["IMEI"] = Utils.getAndroidId()

                // 参数签名
                signParams(params)

                // 同步请求
                val body = get(apiService.uploadLoginInfoCall(params))
                loge("401 后重新获取的Token")
                // The flag is reset whether or not a token came back, so a later 401 logs in again.
                // 重置为false
                mIsTokenExpired.set(false)

                mNewToken = body.token ?: ""
            } catch (e: OAuthException) {
                loge("请求异常  " + e.code)
                mIsTokenExpired.set(false)
            } catch (e: Exception) {
                loge("22请求异常  " + e.message)
                mIsTokenExpired.set(false)
            }
        } else {
            loge("compareAndSet 返回false")
            mNewToken = PreferenceUtil.getToken()
        }
        return mNewToken
    }


    /**
     * Executes the call synchronously on the current thread and unwraps responseData. A body code
     * other than 200 throws OAuthException with that code, while a missing body or data and any
     * other exception become OAuthException with code 0.
     */
    @Throws(OAuthException::class)
    private fun <T> get(call: Call<ApiResponse<T>>): T {
        val t: T
        try {
            val response = call.execute()
            val body = response.body()
            if (null != body && 200 != body.code) {
                throw OAuthException(body.code, body.responseMsg)
            }
            t = body?.responseData ?: throw OAuthException(0, "ErrorConnectFailed")
        } catch (e: OAuthException) {
            throw e
        } catch (e: Exception) {
            throw OAuthException(0, e.message)
        }
        return t
    }

    /**
     * 根据Response，判断Token是否失效
     */
    private fun isTokenExpired(response: Response): Boolean {
        // Only the HTTP status is checked; the body is not read here, so it stays unconsumed for
        // the caller.
        return 401 == response.code

    }

    private fun loginAgain() {

    }
}
