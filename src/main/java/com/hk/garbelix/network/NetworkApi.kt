/*
 * Configures the main Retrofit client: OkHttp gets a persistent cookie jar, 30-second timeouts and
 * four application interceptors that run in the order added. A request therefore gets common
 * headers, then its signature, then token handling, then logging. Because the token interceptor
 * sits after signing, its 401 retry reuses the already signed request. Retrofit parses JSON with
 * Gson and can return RxJava2 types.
 */
package com.hk.garbelix.network

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.GsonBuilder
import com.elranor.base.base.appContext
import com.elranor.base.network.BaseNetworkApi
import com.elranor.base.network.interceptor.logging.LogInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class NetworkApi : BaseNetworkApi() {

    companion object {
        const val READ_TIME_OUT_SEC = 30L
        const val CONNECT_TIME_OUT_SEC = 30L
        const val WRIGHT_TIME_OUT_SEC = 30L

        /**
         * One shared instance, created on first use under a lock.
         */
        val INSTANCE by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkApi()
        }
    }

    /**
     * Built lazily on first access, which happens when setHttpClientBuilder installs it on the
     * client.
     */
    val cookieJar by lazy {
        PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(appContext))
    }

    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        builder.run {
            // Keeps the session cookies across requests and restarts.
            cookieJar(this@NetworkApi.cookieJar)

            //添加公共头部
            addInterceptor(HankHeaderInterceptor())

            //添加URL签名
            addInterceptor(HankRequestInterceptor())

            // Token 校验
            addInterceptor(HankTokenInterceptor())

            // 自定义日志拦截器
            addInterceptor(LogInterceptor())

            // All three limits are 30 seconds, taken from the companion constants.
            connectTimeout(CONNECT_TIME_OUT_SEC, TimeUnit.SECONDS)
            readTimeout(READ_TIME_OUT_SEC, TimeUnit.SECONDS)
            writeTimeout(WRIGHT_TIME_OUT_SEC, TimeUnit.SECONDS)
        }
        return builder
    }

    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        builder.run {

            addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))

            addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        }
        return builder
    }


}
