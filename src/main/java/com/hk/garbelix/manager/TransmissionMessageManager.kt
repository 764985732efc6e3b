/*
 * Wraps an outgoing payload in a header/body envelope, turns it into JSON with Gson and passes the
 * string to SocketUtil for sending. Both send methods increment the shared req_id before they
 * build the header. Each header carries the caller's id, that request id as text and the current
 * time in whole seconds. transmissionMessage serializes twice: first the payload on its own, then
 * the envelope that holds that string.
 */
package com.hk.garbelix.manager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hk.garbelix.bean.BaseTransmissionBean
import com.hk.garbelix.bean.TransmissionBodyBean
import com.hk.garbelix.bean.TransmissionHeaderBean
import com.hk.garbelix.bean.UserBaseTransmissionBean
import com.hk.garbelix.bean.UserTransmissionBodyBean
import com.hk.garbelix.util.SocketUtil

object TransmissionMessageManager {

    /**
     * Shared by both send methods and incremented before each use, so the first message sent
     * carries request id "2".
     */
    var req_id = 1//请求ID


    /**
     * 将消息体序列化后封装为透传消息，通过Socket发送
     */

    fun <T> transmissionMessage(id: String, license: String, msgBean: T) {
        // The payload becomes a JSON string here, which is then stored in the body as text rather
        // than as a nested object.
        val transmissionMessage = Gson().toJson(msgBean, object : TypeToken<T>() {}.type)

        //header
        req_id++
        val header =
            TransmissionHeaderBean(
                id,
                req_id.toString(),
                System.currentTimeMillis() / 1000
            )

        //body
        val body = TransmissionBodyBean(
            license,
            transmissionMessage
        )

        // The second Gson pass serializes the envelope, so the payload string from above appears
        // inside it as an escaped JSON string.
        val baseTransmissionBean = BaseTransmissionBean(header, body)
        val baseTransmissionStr =
            Gson().toJson(
                baseTransmissionBean,
                BaseTransmissionBean::class.java
            )
        //发送消息
        SocketUtil.getInstance().sendMsg(baseTransmissionStr)
    }


    /**
     * 发送使用人相关的透传消息
     */
    fun <T> transmissionUserMessage(
        id: String,
        userTransmissionBodyBean: UserTransmissionBodyBean
    ) {
        //请求ID自增
        req_id++

        //header
        val header =
            TransmissionHeaderBean(
                id,
                req_id.toString(),
                System.currentTimeMillis() / 1000
            )

        //body
        val body = userTransmissionBodyBean
        // Here the caller's body bean is used as given, so the whole envelope is serialized in one
        // Gson pass.
        val baseTransmissionBean = UserBaseTransmissionBean(header, body)
        val baseTransmissionStr =
            Gson().toJson(
                baseTransmissionBean,
                UserBaseTransmissionBean::class.java
            )
        //发送消息
        SocketUtil.getInstance().sendMsg(baseTransmissionStr)
    }


}
