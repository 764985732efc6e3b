/*
 * Static entry points for server calls. Each method builds a new HttpManger around the caller's
 * listener and forwards its arguments to one HttpManger method, so each request has its own
 * manager and reports only to that listener.
 */
package com.hk.garbelix.http;

import com.hk.garbelix.bean.CloudServiceByOrderReq;
import com.hk.garbelix.bean.FourGRequestBean;
import com.hk.garbelix.bean.GenerateUrlReq;
import com.hk.garbelix.bean.PayValidBean;
import com.hk.garbelix.bean.SuborderReqBean;
import com.hk.garbelix.bean.oss.HHH5RspBean;

/**
 * 网络请求工具类
 */


public class HttpUtil {

    /**
     * 获取分享码字符串
     */
    public static void getSharedQrCode(GenerateUrlReq req, IHttpCallListener listener) {
        HttpManger httpManger = new HttpManger(listener);
        httpManger.getQrCodeStr(req);
    }
    /**
     *  设备语言列表
     */
    public static void getDeviceTranlate(String lang, String accessToken, String did, IHttpCallListener listener) {
        HttpManger httpManger = new HttpManger(listener);
        httpManger.getDeviceTranlate(lang, accessToken, did);
    }

    /**
     * 获取设备升级信息
     */
    public static void getDeviceUpgradeInfo(String accessToken, String deviceId, IHttpCallListener listener) {
        HttpManger httpManger = new HttpManger(listener);
        httpManger.getUpdateInfo(accessToken, deviceId);
    }
    /**
     * 支付
     */
    public static void payInfo(SuborderReqBean data, IHttpCallListener listener) {
        HttpManger httpManger = new HttpManger(listener);
        httpManger.payInfo(data);
    }
    /**
     * 第二次支付
     */
    public static void payAgain(CloudServiceByOrderReq data, IHttpCallListener listener) {
        HttpManger httpManger = new HttpManger(listener);
        // payAgain and payElraNorAgain both forward to payInfoAging, so they behave the same.
        httpManger.payInfoAging(data);
    }
    public static void payElraNorAgain(CloudServiceByOrderReq data, IHttpCallListener listener) {
        HttpManger httpManger = new HttpManger(listener);
        httpManger.payInfoAging(data);
    }
    /**
     * 支付无效
     */
    public static void payInvalid(PayValidBean data, IHttpCallListener listener) {
        HttpManger httpManger = new HttpManger(listener);
        httpManger.payInvalid(data);
    }

    /**
     * 创建订单
     */
    public static void createHhOrder(HHH5RspBean data, IHttpCallListener listener) {
        HttpManger httpManger = new HttpManger(listener);
        httpManger.createOrder(data);

    }
    /**
     * 微信创建订单
     */
    public static void createWxOrder(HHH5RspBean data, IHttpCallListener listener) {
        HttpManger httpManger = new HttpManger(listener);
        httpManger.createWxOrder(data);
    }
    /**
     * 服务器创建支付宝自动续费
     */
    public static void creatAliAuto(HHH5RspBean data, IHttpCallListener listener) {
        HttpManger httpManger = new HttpManger(listener);
        httpManger.createAliAutioOrder(data);

    }
    /**
     *使用微信支付时先到服务器创建订单
     */
    public static void creatHankOrderByWetChat(FourGRequestBean data,String userID, IHttpCallListener listener) {
        HttpManger httpManger = new HttpManger(listener);
         // The user id is passed to getHankOrder together with the request bean.
         httpManger.getHankOrder(data,userID);

    }

}
