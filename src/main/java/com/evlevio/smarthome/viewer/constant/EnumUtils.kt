/*
 * Converts raw integer codes into ChargePackageTypeEnum and PayModeTypeEnum constants, returning
 * each enum's UNKNOWN for any code not listed, so callers never get an exception or null.
 */
package com.evlevio.smarthome.viewer.constant

object EnumUtils {

    //将数值转换为对应的枚举
    fun chargePckTypeOfInt(value: Int): ChargePackageTypeEnum {
        // Maps by explicit cases rather than searching the enum's values, so each case must match
        // the value declared on its constant. Codes 13, 15 to 21 and 24 are absent and fall to
        // UNKNOWN, as does 0.
        when (value) {
            1 -> return ChargePackageTypeEnum.EVENT_CLOUD//事件云套餐
            2 -> return ChargePackageTypeEnum.DAY_CLOUD//天云套餐
            3 -> return ChargePackageTypeEnum.BIRD_RECOGNITION//鸟类识别
            4 -> return ChargePackageTypeEnum.SQUIRREL_RECOGNITION//松鼠识别
            5 -> return ChargePackageTypeEnum.ZONE_ENTER//区域入侵
            6 -> return ChargePackageTypeEnum.ZONE_LEAVE//离开区域提醒
            7 -> return ChargePackageTypeEnum.STAY_REMINDER//逗留提醒
            8 -> return ChargePackageTypeEnum.FLOW_STATISTICS//客流统计
            9 -> return ChargePackageTypeEnum.FACE_DETECTION//人脸检测
            10 -> return ChargePackageTypeEnum.FACE_RECOGNITION//人脸识别
            11 -> return ChargePackageTypeEnum.GESTURE_CALL//手势通话
            12 -> return ChargePackageTypeEnum.REGULAR_REMINDER//定时提醒
            14 -> return ChargePackageTypeEnum.SMS//Sms
            22 -> return ChargePackageTypeEnum.ALEXA//ALEXA
            23 -> return ChargePackageTypeEnum.GOOLE_HOME//GoogleHome
            25 -> return ChargePackageTypeEnum.DELETE_AD//删除广告
            else -> return ChargePackageTypeEnum.UNKNOWN
        }
    }

    /**
     * Follows the same pattern for payment modes: for example, 11 gives H5ALIPAY and 22 gives
     * H5WEIXIN, while 6, 7 or 10 give UNKNOWN.
     */
    fun payModeOfInt(value: Int): PayModeTypeEnum {
        when (value) {
            1 -> return PayModeTypeEnum.ALIPAY//支付宝
            2 -> return PayModeTypeEnum.WEIXIN//微信
            3 -> return PayModeTypeEnum.PAYPAL//PayPal
            4 -> return PayModeTypeEnum.GOOGLE//GooglePlay
            5 -> return PayModeTypeEnum.IOSPAY//IOSPay
            8 -> return PayModeTypeEnum.PAYSSION//paysion
            9 -> return PayModeTypeEnum.ZARINPAL//zarin
            11 -> return PayModeTypeEnum.H5ALIPAY//H5 AliPay
            22 -> return PayModeTypeEnum.H5WEIXIN//H5 WeChat
            100 -> return PayModeTypeEnum.COUPON//优惠券
            else -> return PayModeTypeEnum.UNKNOWN
        }
    }
}
