package com.talririo.smart.base

import com.google.gson.Gson
import com.talririo.smartcall.entity.msg.dp.RobotAddressV2
import io.reactivex.functions.Consumer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The plugin's HTTP layer: services on the service's web server (RobotAddressV2), JSON in and out, as RxJava calls. */
object RetrofitCore {
    private val retrofit by lazy {
        Retrofit.Builder().baseUrl(RobotAddressV2.get().finalAddress + "/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    fun <T> service(service: Class<T>): T = retrofit.create(service)
}

/** The answer every call gets: its code (200 for success) and the server's message. */
open class BaseResponse {
    var code: Int = 0
    var msg: String? = null
}

/** A JSON body of the pairs (a null value is left out). */
fun getRequestBodyByPair(vararg pairs: Pair<String, Any?>): RequestBody =
    Gson().toJson(mapOf(*pairs)).toRequestBody("application/json; charset=utf-8".toMediaType())

/** Hands a parsed answer to the block. */
class DataConsume<T>(private val block: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) = block(t)
}

/** Hands a failed call to the block as no answer and its HTTP status (-1 when no answer came). */
class NetError(private val block: (Any?, Int) -> Unit) : Consumer<Throwable> {
    override fun accept(e: Throwable) = block(null, (e as? HttpException)?.code() ?: -1)
}
