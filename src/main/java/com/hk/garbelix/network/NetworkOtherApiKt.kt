/*
 * Lazily builds the unsigned, token-free ApiService from NetworkOtherApi against the address that
 * ServerSetting.url returns.
 */
@file:JvmName("NetworkOtherApiKt")

package com.hk.garbelix.network

/**
 * 不经过Token校验的接口服务
 */
val apiOtherService: ApiService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkOtherApi.INSTANCE.getApi(ApiService::class.java, ServerSetting.url("https://web.service.example/"))
}
