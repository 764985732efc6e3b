/*
 * Turns a 4G package order into a signed request and sends it through HttpManger under a payment
 * method name. deal4GOrder builds and signs the body first, then pay_type picks the method: 1
 * sends PAY_METHOD_WEICHAT and 2 sends PAY_METHOD_ALIPAY.
 */
package com.hk.garbelix.manager

import com.google.gson.Gson
import com.elranor.base.ext.util.loge
import com.hk.garbelix.bean.FourGRequestBean
import com.hk.garbelix.bean.FourOrderDetailBean
import com.hk.garbelix.http.HttpManger
import com.hk.garbelix.http.IHttpCallListener
import com.hk.garbelix.util.OssUtil
import java.util.Locale

/**
 * 处理订单支付、请求
 */
object PayManager {

    const val URL_PAY_FOURG_METHOD = "buyTrafficComboByPkgId"        //购买4G
    const val PAY_METHOD_WEICHAT = "weichat"                          //微信
    const val PAY_METHOD_ALIPAY = "alipay"                            //支付宝

    const val ORDER_PAY_METHOD_WECHAT_FLAG = 1                    //pay_type == 1
    const val ORDER_PAY_METHOD_ALIPAY_FLAG = 2                    //pay_type == 2
    const val ORDER_PAY_WEICHAT_STRING_FLAG = "partner_id"

    /**
     * Any other pay_type still builds and signs the body, then sends nothing and never calls the
     * listener.
     */
    fun deal4GOrder(fourOrderDetailBean: FourOrderDetailBean, iHttpCallListener: IHttpCallListener) {
        //1、支付方式处理
        val payType = fourOrderDetailBean.pay_type  //1 微信 2 支付宝
        //2、需要重新组合对象并签名
        val bean = buildRequestBody(fourOrderDetailBean)
        //3、开始依次执行
        when(payType) {
            ORDER_PAY_METHOD_WECHAT_FLAG -> dealOrder(bean, PAY_METHOD_WEICHAT, iHttpCallListener)
            ORDER_PAY_METHOD_ALIPAY_FLAG -> dealOrder(bean, PAY_METHOD_ALIPAY, iHttpCallListener)
        }
    }

    /**
     * amount and payFee are passed as strings. OssUtil.getSign runs over the object before sign is
     * assigned, so the signature covers the fields as built here.
     */
    private fun buildRequestBody(fourOrderDetailBean: FourOrderDetailBean) : FourGRequestBean {

        val params = fourOrderDetailBean.params
        val packageInfo = params.pkgInfo
        val gson = Gson()
        val result = FourGRequestBean(
            params.userId,
            params.iccId,
            params.aesResult,
            packageInfo.pkgId,
            packageInfo.pkgName,
            packageInfo.pkgFlowsize,
            packageInfo.pkgFpdaytype,
            packageInfo.pkgAvldays,
            packageInfo.pkgAvailmths,
            packageInfo.pkgPrice,
            packageInfo.pkgExp,
            params.amount.toString(),
            params.payFee.toString(),
            params.discountFee,
            "",
            null
        )
        //签名sign
        val sign = OssUtil.getSign(result)
        // The signature is stored lowercase, using the device's default locale.
        result.sign = sign.lowercase(Locale.getDefault())
        gson.toJson(result).loge()
        result.sign.toString().loge()
        return result
    }

    private fun dealOrder(fourGRequestBean: FourGRequestBean, method: String, iHttpCallListener: IHttpCallListener) {
        // A new HttpManger is made for each order, bound to the caller's listener.
        HttpManger(iHttpCallListener).getHankOrder(fourGRequestBean, method)
    }
}
