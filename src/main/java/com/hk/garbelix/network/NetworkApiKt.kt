/*
 * Builds the signed, token-checked ApiService once, lazily, from NetworkApi against
 * ApiService.SERVICE_URL.
 */
@file:JvmName("NetworkApiKt")

package com.hk.garbelix.network

/*
    获取retrofit实例 + 双次惰性检查.
 */
val apiService: ApiService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(ApiService::class.java, ApiService.SERVICE_URL)
}
