/*
 * Configures a second Retrofit client that adds only common headers and logging, so its requests
 * are neither signed nor retried on a 401. It reuses NetworkApi's 30-second timeouts but keeps its
 * own singleton and its own cookie jar instance.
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
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * 无token验证
 */
class NetworkOtherApi : BaseNetworkApi() {

    companion object {
        /**
         * One shared instance, created on first use under a lock, separate from
         * NetworkApi.INSTANCE.
         */
        val INSTANCE by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkOtherApi()
        }
    }

    val cookieJar by lazy {
        PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(appContext))
    }

    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        builder.run {
            // Keeps the session cookies across requests and restarts.
            cookieJar(this@NetworkOtherApi.cookieJar)

            //添加公共头部
            addInterceptor(HankHeaderInterceptor())

            // 自定义日志拦截器
            addInterceptor(LogInterceptor())

            connectTimeout(NetworkApi.CONNECT_TIME_OUT_SEC, TimeUnit.SECONDS)
            readTimeout(NetworkApi.READ_TIME_OUT_SEC, TimeUnit.SECONDS)
            writeTimeout(NetworkApi.WRIGHT_TIME_OUT_SEC, TimeUnit.SECONDS)
        }
        return builder
    }

    /**
     * Only a Gson converter is registered; with no RxJava2 call adapter, services built from this
     * client cannot return RxJava2 types.
     */
    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        builder.run {

            addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        }
        return builder
    }


}
