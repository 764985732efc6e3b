package com.hk.garbelix.util

import com.hk.garbelix.MyApp
import com.hk.garbelix.network.CommonHeader
import java.lang.reflect.ParameterizedType

object CommonUtil {

    /** The app id the backend knows the app by: its package name. */
    fun getPackageName(): String = MyApp.myApp.packageName

    /** The phoneMode header code of a phone maker (realme counts as OPPO, as for push). */
    fun getPhoneMode(manufacturer: String): String {
        return when (manufacturer.lowercase()) {
            "huawei", "honor" -> CommonHeader.HeaderValue.HTTP_HEADER_PHONE_MODE_HUAWEI
            "oppo", "realme" -> CommonHeader.HeaderValue.HTTP_HEADER_PHONE_MODE_OPPO
            "vivo" -> CommonHeader.HeaderValue.HTTP_HEADER_PHONE_MODE_VIVO
            "xiaomi" -> CommonHeader.HeaderValue.HTTP_HEADER_PHONE_MODE_XIAOMI
            else -> CommonHeader.HeaderValue.HTTP_HEADER_PHONE_MODE_OTHER
        }
    }

    /** The first type argument of obj's generic superclass (the repository or view model class it declares). */
    @Suppress("UNCHECKED_CAST")
    fun <T> getClass(obj: Any): Class<T> {
        return (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<T>
    }

    @JvmName("getClassOf")
    fun <T, K : Any> getClass(obj: K): Class<T> = getClass<T>(obj as Any)
}
