package com.evlevio.smarthome.viewer.constant

/**
 * 套餐类型
 */
enum class ChargePackageTypeEnum(val value: Int) {
    /**
     * Codes 13, 15 to 21 and 24 are unassigned. Add any new constant to
     * EnumUtils.chargePckTypeOfInt as well.
     */
    UNKNOWN(0),
    EVENT_CLOUD(1),//事件云套餐
    DAY_CLOUD(2),//天云套餐
    BIRD_RECOGNITION(3),//鸟类识别
    SQUIRREL_RECOGNITION(4),//松鼠识别
    ZONE_ENTER(5),//区域入侵
    ZONE_LEAVE(6),//离开区域提醒
    STAY_REMINDER(7),//逗留提醒
    FLOW_STATISTICS(8),//客流统计
    FACE_DETECTION(9),//人脸检测
    FACE_RECOGNITION(10),//人脸识别
    GESTURE_CALL(11),//手势通话
    REGULAR_REMINDER(12),//定时提醒
    SMS(14),//sms
    ALEXA(22),//ALEXA
    GOOLE_HOME(23),//GoogleHome
    DELETE_AD(25),//删除广告
}
