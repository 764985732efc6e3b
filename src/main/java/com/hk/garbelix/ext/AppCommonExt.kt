/*
 * Helpers for showing toasts through ToastUtil and for signing request parameters. The toast
 * variants without a Context use the application instance. signParams joins every key and value in
 * ascending key order and appends a fixed suffix. It then MD5-hashes that string, lowercases the
 * hash and stores it back into the same map under sign.
 */
package com.hk.garbelix.ext

import android.content.Context
import androidx.annotation.StringRes
import com.elranor.base.ext.string
import com.hk.garbelix.MyApp
import com.hk.garbelix.util.MD5Util
import com.hk.garbelix.util.OssUtil
import com.hk.garbelix.util.ToastUtil
import java.util.Locale
import java.util.TreeMap

/**
 * toast ex
 */
fun Any.toast(@StringRes id:Int) = ToastUtil.showToast(MyApp.myApp, string(id))
fun Any.toast(message: String) = ToastUtil.showToast(MyApp.myApp, message)
fun toast(context: Context, @StringRes id: Int) = ToastUtil.showToast(context, context.getString(id))
fun toast(context: Context, message: String) = ToastUtil.showToast(context, message)

/**
 * 参数签名， 将参数排序，生成key 的拼接字符串
*/
@Suppress("UNCHECKED_CAST")
fun <V> Any.signParams(params: MutableMap<String, V>): MutableMap<String, V>{
    val stringBuilder = StringBuilder()
    if (params is TreeMap<String, V>){
        params.forEach { postion ->
            val key = postion.key
            val value = postion.value
            stringBuilder.append(key)
            stringBuilder.append(value)
        }
    }else{
        // Copying into a TreeMap sorts the entries by key, so {b=2, a=1} yields the string a1b2,
        // the same as the TreeMap branch.
        val sourceMaps: MutableMap<String, V> = TreeMap(params)
        sourceMaps.forEach { postion ->
            val key = postion.key
            val value = postion.value
            stringBuilder.append(key)
            stringBuilder.append(value)
        }
    }
    stringBuilder.append("YOUR_SIGN_SECRET")
    var signStr = MD5Util.MD5(stringBuilder.toString().toByteArray()).lowercase(Locale.getDefault())
    signStr = OssUtil.tolowerCase(signStr)
    // Any existing sign entry was included in the hashed string above and is overwritten here; the
    // map passed in is changed in place and returned.
    params["sign"] = signStr as V
    return params
}
