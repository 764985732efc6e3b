package com.evlevio.smarthome.viewer.constant

/**
 * 支付方式
 */
enum class PayModeTypeEnum(val value: Int) {
    /**
     * The codes have gaps, so EnumUtils.payModeOfInt must list any new constant too.
     */
    UNKNOWN(0),
    ALIPAY(1),//支付宝
    WEIXIN(2),//微信
    PAYPAL(3),//PayPal
    GOOGLE(4),//GooglePlay
    IOSPAY(5),//IOSPay
    PAYSSION(8),//paysion
    ZARINPAL(9),//zarin
    H5ALIPAY(11),//H5 AliPay
    H5WEIXIN(22),//H5 WeChat
    COUPON(100)//优惠券
}
