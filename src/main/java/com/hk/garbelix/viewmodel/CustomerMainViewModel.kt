/*
 * Requests the problem categories, a problem list and a problem detail through HttpManger, and
 * puts each parsed result in its own LiveData. Each public method builds a new HttpManger with a
 * one-off listener and sends one request. On success, the JSONObject's string form is parsed into
 * a bean by GsonUtil. The calls chain by type: a category bean from hhData feeds
 * getCustomDetailList, and a list item from hhProblemListBean feeds getCustomListDetail.
 */
package com.hk.garbelix.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSONObject
import com.elranor.base.base.viewmodel.BaseViewModel
import com.hk.garbelix.bean.HhCommonProblemBean
import com.hk.garbelix.bean.HhProblemListBean
import com.hk.garbelix.bean.ProbleDetailBean
import com.hk.garbelix.http.HttpManger
import com.hk.garbelix.http.IHttpCallListener
import com.hk.garbelix.util.GsonUtil
import com.hk.garbelix.util.OssUtil

class CustomerMainViewModel : BaseViewModel() {
    /**
     * Created lazily; each holds the latest parsed response for observers.
     */
    val hhData: MutableLiveData<HhCommonProblemBean> by lazy { MutableLiveData<HhCommonProblemBean>() }
    val hhProblemListBean: MutableLiveData<HhProblemListBean> by lazy {MutableLiveData<HhProblemListBean>()}
    val hhProbleListDetailBean:MutableLiveData<ProbleDetailBean> by lazy {MutableLiveData<ProbleDetailBean>()}

    fun getLoadData() {
        val httpManger = HttpManger(object : IHttpCallListener {
            override fun onSuccess(key: String?, jsonObject: JSONObject?) {
                // A null jsonObject becomes the string "null" through Kotlin's toString before parsing.
                val gsonToBean =
                    GsonUtil.GsonToBean(jsonObject.toString(), HhCommonProblemBean::class.java)
                // Assigning value rather than using postValue requires this callback to run on the
                // main thread.
                hhData.value = gsonToBean
            }

            // Errors are ignored, so the LiveData keeps its previous value and observers see no
            // update.
            override fun onError() {
            }

        })
        httpManger.getProblemtag(OssUtil.getSign())
    }


    /**
     * 获取列表
     */
    fun getCustomDetailList(hhCommonProblemDataBean: HhCommonProblemBean.HhCommonProblemDataBean) {
        val httpManger = HttpManger(object : IHttpCallListener {
            override fun onSuccess(key: String?, jsonObject: JSONObject?) {
                val gsonToBean =
                    GsonUtil.GsonToBean(jsonObject.toString(), HhProblemListBean::class.java)
                hhProblemListBean.value = gsonToBean
            }

            override fun onError() {
            }

        })
        // class_id and the true flag go both into the sign helper and into the request itself.
        httpManger.getProblemList(OssUtil.getProbleListSign(hhCommonProblemDataBean.class_id,true),hhCommonProblemDataBean.class_id,true)
    }


    /**
     * 获取问题详情
     */
    fun getCustomListDetail(hhproblemListBean: HhProblemListBean.HhProblemListListBean) {
        val httpManger = HttpManger(object : IHttpCallListener {
            override fun onSuccess(key: String?, jsonObject: JSONObject?) {
                val gsonToBean =
                    GsonUtil.GsonToBean(jsonObject.toString(), ProbleDetailBean::class.java)
                hhProbleListDetailBean.value = gsonToBean
            }

            override fun onError() {
            }

        })
        httpManger.getProblemDetail(OssUtil.getProbleDetailSign(hhproblemListBean.id),hhproblemListBean.id)
    }
}
