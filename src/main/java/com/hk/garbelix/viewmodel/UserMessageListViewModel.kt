/*
 * Loads a user's system messages and service notices over HTTP and publishes each reply to its own
 * LiveData for the message center. Callers set userIdLiveData first, because both queries read its
 * current value when they start. Each query builds a new HttpManger with a listener. The listener
 * turns the JSON reply into a bean with Gson and publishes it only when the bean's code is 200.
 */
package com.hk.garbelix.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSONObject
import com.hk.garbelix.bean.ServerNoticeBean
import com.hk.garbelix.bean.UserNoticeBean
import com.hk.garbelix.http.HttpManger
import com.hk.garbelix.http.IHttpCallListener
import com.hk.garbelix.repository.BaseAppRepository
import com.hk.garbelix.util.GsonUtil
import com.hk.garbelix.viewmodel.base.BaseAppViewModel

/**
 * @description : 消息中心列表
 */
class UserMessageListViewModel : BaseAppViewModel<BaseAppRepository>(){

    val userIdLiveData: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    /**
     * A null value means the last system-message query failed or returned a code other than 200.
     */
    val messageListStateLiveData: MutableLiveData<UserNoticeBean?> by lazy {
        MutableLiveData<UserNoticeBean?>()
    }

    val serverNoticeListStateLiveData: MutableLiveData<ServerNoticeBean?> by lazy {
        MutableLiveData<ServerNoticeBean?>()
    }

    private var pageIndex = 1

    fun queryUserMessageList(){

        val mHttpManger = HttpManger(object : IHttpCallListener {
            override fun onSuccess(key: String?, jsonObject: JSONObject?) {
                val bean = GsonUtil.GsonToBean(jsonObject.toString(), UserNoticeBean::class.java) as UserNoticeBean
                // A non-200 code and a transport error both publish null, so observers cannot tell
                // the two apart from this LiveData.
                if(bean.code == 200){
                    messageListStateLiveData.value = bean
                }else{
                    messageListStateLiveData.value = null
                }
            }

            override fun onError() {
                messageListStateLiveData.value = null
            }

        })
        // If userIdLiveData has never been set, its value is null and the request is sent with
        // null.
        mHttpManger.getSystetemMsg(userIdLiveData.value)
    }

    /**
     * 服务消息列表
     */
    fun queryServiceNoticeList(){
        val mHttpManger = HttpManger(object : IHttpCallListener {
            override fun onSuccess(key: String?, jsonObject: JSONObject?) {
                val bean = GsonUtil.GsonToBean(jsonObject.toString(), ServerNoticeBean::class.java) as ServerNoticeBean
                // This follows the same 200 check as the message list, but the result goes to a
                // separate LiveData, so the two queries never overwrite each other.
                if(bean.code == 200){
                    serverNoticeListStateLiveData.value = bean
                }else{
                    serverNoticeListStateLiveData.value = null
                }
            }

            override fun onError() {
                serverNoticeListStateLiveData.value = null
            }

        })
        mHttpManger.getServerNotice(userIdLiveData.value)
    }

    companion object{
        private const val MESSAGE_PAGE_LIMIT = 10
    }
}
