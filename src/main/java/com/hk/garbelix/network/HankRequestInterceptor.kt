/*
 * Signs outgoing GET and DELETE requests by appending a sign query parameter computed from their
 * existing query parameters, unless the path is in ApiService.NO_SIGN_URL_PATH_LIST. Other methods
 * and listed paths pass through unchanged. Because it runs as an OkHttp interceptor, the signed
 * URL is what later interceptors and the server see.
 */
package com.hk.garbelix.network

import com.elranor.base.ext.util.loge
import com.hk.garbelix.util.OssUtil
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.util.TreeMap

/**
 * url 签名
 */
class HankRequestInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val oldRequest = chain.request()
        val httpUrl: HttpUrl = oldRequest.url
        if (ApiService.NO_SIGN_URL_PATH_LIST.isNotEmpty()) {
            // The list holds paths without the leading slash, so the encoded path /a/b is compared
            // as a/b.
            val path = httpUrl.encodedPath
            if (path.contains("?")) {
                val pathList = path.split("?")
                if (pathList.isNotEmpty()) {
                    if (ApiService.NO_SIGN_URL_PATH_LIST.contains(pathList[0].replaceFirst("/", ""))) {
                        loge("不需要签名  ")
                        return chain.proceed(oldRequest)
                    }
                }
            } else {
                if (ApiService.NO_SIGN_URL_PATH_LIST.contains(path.replaceFirst("/", ""))) {
                    loge("不需要签名  ")
                    return chain.proceed(oldRequest)
                }
            }
        }
        val method = oldRequest.method
        if ("GET".equals(method, ignoreCase = true) || "DELETE".equals(method, ignoreCase = true)) {
            val builder = oldRequest.newBuilder()
            val oldUrl = httpUrl.newBuilder()
            val oldHttpUrl = oldUrl.build()
            val parameterSet = oldHttpUrl.queryParameterNames

            // A TreeMap keeps the parameters sorted by name, so ?b=2&a=1 reaches the signer as
            // {a=1, b=2}; queryParameter gives only the first value of a repeated name.
            val oldParams = TreeMap<String, Any?>()
            for (name in parameterSet) {
                val value = oldHttpUrl.queryParameter(name)
                oldParams[name] = value
            }
            // 参数签名
            val sign = OssUtil.getNormalSign(oldParams)
            oldUrl.addEncodedQueryParameter("sign", sign)
            val signedUrl = oldUrl.build()
            builder.url(signedUrl)
            return chain.proceed(builder.build())
        } else {
            return chain.proceed(oldRequest)
        }
    }
}
