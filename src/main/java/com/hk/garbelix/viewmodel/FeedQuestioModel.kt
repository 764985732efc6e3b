/*
 * Posts a suggestion text to the server and reports the outcome on two separate flags.
 * feedQuestionSuc becomes true only for a parsed response with code 200. feedQuestionError becomes
 * true for any other response or a transport error. Neither flag is ever set to false.
 */
package com.hk.garbelix.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSONObject
import com.elranor.base.base.viewmodel.BaseViewModel
import com.hk.garbelix.bean.base.ApiResponse
import com.hk.garbelix.http.HttpManger
import com.hk.garbelix.http.IHttpCallListener
import com.hk.garbelix.util.GsonUtil

class FeedQuestioModel:BaseViewModel() {
    val feedQuestionError by lazy { MutableLiveData<Boolean>() }
    val feedQuestionSuc by lazy { MutableLiveData<Boolean>() }
    fun gotoSubmit(userId: String,content:String,sign:String){
        // sign is passed before content to postSuggestContent, the reverse of this method's
        // parameter order.
        HttpManger(object : IHttpCallListener{
            override fun onSuccess(key: String?, json: JSONObject?) {
                val basebean = GsonUtil.GsonToBean(
                    json.toString(),
                    ApiResponse::class.java
                )
                if (basebean?.code == 200){
                    feedQuestionSuc.value = true
                }else{
                    feedQuestionError.value = true
                }
            }

            override fun onError() {
                feedQuestionError.value = true
            }
        }).postSuggestContent(userId,sign,content)
    }
}
