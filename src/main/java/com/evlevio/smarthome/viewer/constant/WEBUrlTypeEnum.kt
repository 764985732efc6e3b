/*
 * Pairs each H5 page command code with an enum constant: intValue returns the stored code, and
 * valueOfInt maps a code back to its constant. Codes run without gaps from 0x01 to 0x1e, and
 * UNKNOWN, holding -1, stands for any code with no page. Adding a page needs both a new constant
 * and a matching branch in valueOfInt, because the lookup is written out by hand rather than
 * derived from the constants' values.
 */
package com.evlevio.smarthome.viewer.constant

/**
 * H5 的url指令
 */
enum class WEBUrlTypeEnum (private var value: Int){
    //URI没找到
    UNKNOWN (-1),
    //常见问题
    ZJ_URL_FAQ (0x01),
    //隐私政策
    ZJ_URL_PRIVACYSTATEMENT (0x02),
    //用户协议
    ZJ_URL_USRAGREEMENT (0x03),
    //联系我们
    ZJ_URL_CONTACTUS (0X04),
    //视频课程
    ZJ_URL_NETWORKCOURSE (0X05),
    //关注微信
    ZJ_URL_FOLLOWWECHR (0X06),
    //订单列表
    ZJ_URL_ORDERLIST (0X07),
    //线上商城
    ZJ_URL_ONLINESHOP (0X08),
    //算法商城
    ZJ_URL_ALGORITHMSTORE (0X09),
    //算法设置页面
    ZJ_URL_ALGORITHMSETTINGPAGE (0X0a ),
    //AI + IoT 商城
    ZJ_URL_AIIOTSHOP (0X0b ),
    //云录像
    ZJ_URL_CLOUDRECORD (0X0c ),
    //人脸抓拍套餐
    ZJ_URL_FACEPACKAGE (0X0d ),
    //电信定制人脸套餐
    ZJ_URL_CT_FACEPACKAGE (0X0e ),
    //短信套餐
    ZJ_URL_SMSPACKAGE (0X0f ),
    //4G流量包命令
    ZJ_URL_CT_QUERY4GFLOW (0X10 ),
    //初始化4G流量包
    ZJ_URL_INIT4GPACKGE (0X11 ),
    //4G流量使用记录
    ZJ_URL_4GFLOWHISTORY (0X12 ),
    //AI事件统计
    ZJ_URL_EVENTSTATS (0X13 ),
    //鸟类详情 展示页
    ZJ_URL_BIRDDETAIL (0X14 ),
    //鸟类服务卡
    ZJ_URL_BIRDPACKAGE (0X15 ),
    //无4G专属设备列表页
    ZJ_URL_NO4GDEVSETTINGPAGE (0X16 ),
    //语音助手使用介绍端
    ZJ_URL_VOICE_ASSISTANT(0X17),
    //清除广告服务
    ZJ_URL_REMOVE_AD_PACKAGES(0X18),
    //数据充值
    ZJ_URL_DATA_RECHARGE(0X19),
    //关于我们
    ZJ_URL_ABOUT_PAGE(0X1a),
    //用户电信连接管理
    ZJ_URL_CT_MANAGER(0X1b),
    //取消电信自动连接
    ZJ_URL_CT_CANCEL_AUTO_CT(0X1c),
    //facebook登录
    ZJ_URL_FACEBOOK_LOGIN(0X1d),

    /**
     * Last constant; the semicolon on the next line ends the constant list so that member
     * functions can follow.
     */
    ZJ_URL_TWITTER_LOGIN(0X1e)
    ;

    fun intValue():Int {
        return value
    }

    /**
     * Declared on each constant rather than in a companion object, so it is called through any
     * constant, for example UNKNOWN.valueOfInt(0x0a), which gives ZJ_URL_ALGORITHMSETTINGPAGE; the
     * receiver has no effect on the result.
     */
    fun valueOfInt(value : Int):WEBUrlTypeEnum {
        return when (value) {
            0x01 -> ZJ_URL_FAQ
            0x02 -> ZJ_URL_PRIVACYSTATEMENT
            0x03 -> ZJ_URL_USRAGREEMENT
            0X04 -> ZJ_URL_CONTACTUS
            0X05 -> ZJ_URL_NETWORKCOURSE
            0X06 -> ZJ_URL_FOLLOWWECHR
            0X07 -> ZJ_URL_ORDERLIST
            0X08 -> ZJ_URL_ONLINESHOP
            0X09 -> ZJ_URL_ALGORITHMSTORE
            0X0a -> ZJ_URL_ALGORITHMSETTINGPAGE
            0X0b -> ZJ_URL_AIIOTSHOP
            0X0c -> ZJ_URL_CLOUDRECORD
            0X0d -> ZJ_URL_FACEPACKAGE
            0X0e -> ZJ_URL_CT_FACEPACKAGE
            0X0f -> ZJ_URL_SMSPACKAGE
            0X10 -> ZJ_URL_CT_QUERY4GFLOW
            0X11 -> ZJ_URL_INIT4GPACKGE
            0X12 -> ZJ_URL_4GFLOWHISTORY
            0X13 -> ZJ_URL_EVENTSTATS
            0X14 -> ZJ_URL_BIRDDETAIL
            0X15 -> ZJ_URL_BIRDPACKAGE
            0X16 -> ZJ_URL_NO4GDEVSETTINGPAGE
            0X17 -> ZJ_URL_VOICE_ASSISTANT
            0X18 -> ZJ_URL_REMOVE_AD_PACKAGES
            0X19 -> ZJ_URL_DATA_RECHARGE
            0X1a -> ZJ_URL_ABOUT_PAGE
            0X1b -> ZJ_URL_CT_MANAGER
            0X1c -> ZJ_URL_CT_CANCEL_AUTO_CT
            0X1d -> ZJ_URL_FACEBOOK_LOGIN
            0X1e -> ZJ_URL_TWITTER_LOGIN
            else -> {
                // Zero, negative values and values above 0x1e, including -1 itself, all land here.
                UNKNOWN
            }

        }
    }

}
