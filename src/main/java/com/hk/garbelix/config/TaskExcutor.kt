/*
 * Gets temporary OSS STS credentials and reports uploaded log files to the server. getTempOssData
 * reads cached credentials and reuses them while the expire window has not run out. Otherwise it
 * asks HttpManger for new ones, checks the code, sets the start time and passes the credentials to
 * SocketUtil before calling back. getOSSStSUpdateData builds and signs a request body from the
 * saved login account and sends it, only logging the result. A null callback gets no news.
 */
package com.hk.garbelix.config

import com.alibaba.fastjson.JSONObject
import com.elranor.base.ext.util.loge
import com.hk.garbelix.MyApp
import com.hk.garbelix.bean.LogUpdateRequestBody
import com.hk.garbelix.bean.OssStsWrapperBean
import com.hk.garbelix.callback.OssTempDataCallback
import com.hk.garbelix.http.HttpManger
import com.hk.garbelix.http.IHttpCallListener
import com.hk.garbelix.util.GsonUtil
import com.hk.garbelix.util.OssUtil
import com.hk.garbelix.util.PreferenceUtil
import com.hk.garbelix.util.SocketUtil

object TaskExcutor {

    fun getTempOssData(
        ossTempDataCallback: OssTempDataCallback?,
    ) {
        // the util APPConfig holds the cached STS credentials, not this package's APPConfig
        val ossStsBean = com.hk.garbelix.util.APPConfig.getOssStsBean()
        val currentTimeMillis = System.currentTimeMillis()
        if (ossStsBean != null) {
            // A null start time counts as 0, so the credentials count as expired unless expire is
            // very large.
            val tempStartTime = ossStsBean.tempStartTime?:0
            // expire is in seconds: with expire 900 and a start time 10 minutes ago, 600000 <
            // 900000, so the credentials are reused.
            if (currentTimeMillis - tempStartTime < (ossStsBean.expire * 1000)) {
                loge("oss鉴权未失效,继续使用")
                ossTempDataCallback?.getOssTempDataSuccess()
                return
            }
        }
            loge("oss鉴权已经失效,请求鉴权")
            HttpManger(object:IHttpCallListener{
                override fun onSuccess(key:String,data: JSONObject) {
                    val ossStsWrapperBean = GsonUtil.GsonToBean(data.toString(), OssStsWrapperBean::class.java)
                    // A parse failure or any code other than 200 calls the fail callback.
                    if ((ossStsWrapperBean!=null)&&(200 == ossStsWrapperBean.code)) {
                        loge("报警页面,请求oss授权成功")
                        val ossStsData = ossStsWrapperBean.data
                        // Setting the start 60 s back ends the local reuse window one minute
                        // before the server's expiry; with expire 3600, reuse stops after about
                        // 3540 s.
                        ossStsData.tempStartTime = System.currentTimeMillis()-1000*60
                        SocketUtil.initOssHelperAndS3Client(ossStsData.accessKeyId,ossStsData.accessKey,ossStsData.securityToken,ossStsData.enpoint,ossStsData.bucket,ossStsData.expire)
                        ossTempDataCallback?.getOssTempDataSuccess()
                    } else {
                        ossTempDataCallback?.getOssTempDataFail()
                    }
                }

                override fun onError() {
                    ossTempDataCallback?.getOssTempDataFail()

                }

            }).getOSSStSData()

    }

    fun getOSSStSUpdateData(license:String,log_url:String){
        val loginAccount = PreferenceUtil.getLoginAccount(MyApp.myApp)
        val  ossBody: LogUpdateRequestBody = LogUpdateRequestBody(loginAccount,license,1,log_url,"")
        // The sign is worked out while the body's sign field still holds the empty value it was
        // built with.
        val sign = OssUtil.getLogUpdateRequestBodySign(ossBody)
        ossBody.sign =sign
        HttpManger(object:IHttpCallListener{
            override fun onSuccess(key:String?,data: JSONObject?) {
                loge(data.toString())
                loge("上报日志成功")
            }

            // Failures are only logged, so the caller never learns the report failed.
            override fun onError() {
                loge("上报日志出错")
            }

        }).getOSSStSUpdateData(ossBody)

    }

}
