/*
 * Collects integer event identifiers as compile-time constants, covering camera detections,
 * storage and power notices, gestures, touch calls, cloud services and 433 sub-devices. Values
 * cluster by numeric range rather than by declaration order: detections start at 100000, device
 * and TF card notices sit at 1012xx, gestures at 1034xx, touch-call codes at 1037xx, recognition
 * features at 2000xx, cloud services at 3000xx, and sub-device codes run from 0 to 4100. Many 433
 * sensors share one pattern: the alarm code is a base such as 701, low power adds 15 (716) and
 * recovery adds 16 (717).
 */
package com.evlevio.smarthome.viewer.constant

import kotlin.annotation.AnnotationRetention

object EventTypeID {
    /**
     * With source retention, the EventType annotation exists only at compile time. An Int marked
     * with it can still carry any value, so callers must check it against these constants
     * themselves.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class EventType
    //cmd_id
    const val UNKNOWN = -1 //未知事件
    /**
     * Sentinel for all event types; 44444444 is far above every other constant here, so it never
     * equals a real event ID.
     */
    const val ALL: Int = 44444444 // 所有类型事件
    /**
     * The TF card and storage notices 101203 to 101206 share a block with low power 101201 and
     * power-on 101202, which are declared further down out of numeric order.
     */
    const val INSERT_TF_CARD: Int = 101203// 摄像机模组提醒录像设备插入TF卡
    const val PULL_OUT_TF_CARD: Int = 101204// 拔出TF卡
    const val INSUFFICIENT_DISK: Int = 101206// 存储空间不足
    /**
     * Base of the detection block; the fence, car, face and crossing events declared later extend
     * it up to 100021.
     */
    const val MOTION: Int = 100000 // 移动侦测事件
    const val HUMAN_DETECT: Int = 100001 // 人形侦测事件
    const val POWERON:Int = 101202 // 设备开机提醒
    const val LOW_POWER_ALARM: Int = 101201 // 电量过低
    const val TF_CARD_ANOMALY:Int = 101205 // TF卡异常
    const val FACE: Int = 100002 // 人脸事件
    /**
     * These area human events, 100010 and 100011, are separate IDs from the fence human events
     * 100005 and 100006, so a check against one pair does not match the other.
     */
    const val MOTION_EVENT_FENCE_IN: Int = 100010 // 区域人形侦测，人形入区域
    const val MOTION_EVENT_FENCE_OUT: Int = 100011 // 区域人形侦测，人形出区域
    /**
     * Fence motion in and out take 100003 and 100004, between FACE at 100002 and the fence human
     * pair.
     */
    const val FENCE_MOTION_IN = 100003 // 围栏移动侦测，进入区域
    const val FENCE_MOTION_OUT = 100004 // 围栏移动侦测，出区域
    const val MOTION_EVENT_CAR: Int = 100009 // 车辆停靠
    /**
     * 100100 falls outside the 1000xx detection run, so a range test that stops at 100021 would
     * miss it.
     */
    const val INNER_DOORBELL: Int = 100100 // 内门门铃有人打电话过来
    const val FENCE_HUMAN_IN: Int = 100005 // 围栏人形侦测，人形进入
    const val FENCE_HUMAN_OUT: Int = 100006 // 围栏人形侦测，人形出区域
    const val FENCE_FACE_IN: Int = 100007 // 围栏人脸侦测，人脸入区域
    const val FENCE_FACE_OUT: Int = 100008 // 围栏人脸侦测，人脸出区域
    /**
     * 101600 differs from STAY_REMINDER at 100021, which covers a human staying, so the two stay
     * events are separate codes.
     */
    const val STAY = 101600 // 停留
    /**
     * 强拆告警
     */
    const val FORCE_REMOVE = 101500
    /**
     * 人形出现
     */
    const val HUMANOID_CROSSING:Int = 100018 //人形出现
    /**
     * 面板宠物识别
     */
    const val PET_IDENTIFICATION = 102900
    /**
     * 人脸检测
     */
    const val FACE_DETECTION = 100015
    /**
     * 车牌识别
     */
    const val LICENSE_PLATE_RECOGNITION = 100016
    /**
     * 物体跨越警戒线
     */
    const val MOVING_OBJECT_CROSSED_THE_LINE = 100017
    /**
     * 人脸穿越
     */
    const val FACE_CROSSING: Int = 100019
    /**
     * 门磁告警
     */
    const val ALARM_BEER = 1000
    /**
     * 可视猫眼触发警报
     */
    const val DOORBELL = 3400
    /**
     * 可视猫眼摁门铃呼叫
     */
    const val DOORBELL_IOT = 3401
    /**
     * 可视猫眼低电量
     */
    const val DOORBELL_LOW_POWER_433 = 3403
    /**
     * 可视猫眼电量恢复
     */
    const val DOORBELL_LOW_POWER_RECOVERY_433 = 3405
    /**
     * 可视猫眼来电
     */
    const val DOORBELL_RING_433 = 3408
    /**
     * 433门磁开
     */
    const val DOOR_MAGNETIC_OPEN_433 = 101
    /**
     * 433门磁关
     */
    const val DOOR_MAGNETIC_CLOSE_433 = 102
    /**
     * 433门磁低电量
     */
    const val DOOR_LOW_CURRENT_433 = 116
    /**
     * 433门磁电量恢复
     */
    const val DOOR_MAGNETIC_LOW_RESTORY_433 = 117
    /**
     * 433人体警戒
     */
    const val HUMAN_IR_ALARM_433 = 701
    /**
     * 433人体低电量
     */
    const val HUMAN_IR_LOW_POWER_433 = 716
    /**
     * 433人体电量恢复
     */
    const val HUMAN_IR_LOW_POWER_RECOVERY_433 = 717
    /**
     * 433插座开
     */
    const val SOCKET_OPEN_433 = 601
    /**
     * 433插座关
     */
    const val SOCKET_CLOSE_433 = 602
    /**
     * 433温湿度传感器
     */
    const val TEMP_HUMI = 4100
    /**
     * 开关量
     */
    const val MULTI_SWITCH = 1200
    /**
     * 开关/辐射器（双路或者四路）
     */
    const val MULTI_CTR = 3200
    /**
     * 烟感传感器
     */
    const val SMOKE_ALARM_433 = 201
    /**
     * 433烟感低电量
     */
    const val LOW_SMOKE_SENSING_POWER_433 = 216
    /**
     * 433烟感电量恢复
     */
    const val SMOKE_LOW_POWER_RECOVERY_433 = 217
    /**
     * 433燃气传感器
     */
    const val GAS_ALARM_433 = 301
    /**
     * 433燃气传感器低电量
     */
    const val LOW_GAS_ALARM_SENSING_POWER_433 = 316
    /**
     * 433燃气传感器低电量恢复
     */
    const val SMOKE_GAS_ALARM_RECOVERY_433 = 317
    /**
     * 433水浸报警
     */
    const val WATER_ALARM_433 = 801
    /**
     * 433水浸低电量
     */
    const val WATER_LOW_POWER_433 = 816
    /**
     * 433水浸电量恢复
     */
    const val WATER_LOW_POWER__RECOVERY_433 = 817
    /**
     * 680紧急按钮报警
     */
    const val ERG_ALARM_433 = 901
    /**
     * 680紧急按钮低电量
     */
    const val ERG_LOW_POWER_433 = 916
    /**
     * 680紧急按钮电量恢复
     */
    const val ERG_LOW_POWER_RECOVERY_433 = 917
    /**
     * 433报警
     */
    const val CMD_ALARM_433 = 4001
    /**
     * 433低电量
     */
    const val CMD_LOW_POWER_433 = 4016
    /**
     * 433电量恢复
     */
    const val CMD_LOW_POWER_RECOVERY_433 = 4017
    /**
     * 窗帘马达
     */
    const val CURTAIN = 500
    /**
     * 灯光路数
     */
    const val LIGHT_SWITCH = 400
    /**
     *433CO气体
     */
    const val CO_SENSOR = 4000
    /**
     * 摄像机面板上的远端控制器
     */
    const val REMOTE_CTRLER=0
    /**
     * 可视猫眼开锁（意图锁、指纹锁、人脸锁）
     */
    const val INTEL_LOCK = 3300
    /**
     * 智能空调
     */
    const val JCAK_HVAC = 1100
    /**
     * 窗帘马达（433马达）
     */
    const val SHUTTER_MOTOR = 1300
    /**
     * 标准版防跌落的event_id
     */
    const val FALL_DETECTION = 102400
    /**
     * 标准版防火的event_id
     */
    const val FLAME_DETECTION = 102500
    /**
     * 气流传感器
     */
    const val AIRFLOW_SENSOR = 2500
    /**
     * 标准版电池阀
     */
    const val BATTERY_VALVE = 2400
    /**
     * 标准版红外传感器
     */
    const val INFRARED_SENSOR = 2300
    /**
     * 玻璃破碎传感器
     */
    const val GLASS_BROKEN_SENSOR = 2000
    /**
     * 标准版哭声检测
     */
    const val CRY_DETECTION = 102800
    /**
     * 包裹识别
     */
    const val PARCEL_DETECTION = 200006
    /**
     * 鸟类识别
     */
    const val BIRD_RECOGNITION = 200002
    /**
     * 未确定
     */
    const val TO_BE_DETERMINED = 200000
    /**
     * 鸟类检测
     */
    const val BIRD_DETECTION = 200001
    /**
     * 松鼠识别
     */
    const val SQUIRREL_DETECTION = 200003
    /**
     * 文字识别
     */
    const val CHARACTER_RECOGNITION = 200004
    /**
     * 车辆识别
     */
    const val ELECTRIC_VEHICLE = 100020
    /**
     * 客流统计
     */
    const val FLOW_STATISTICS = 200005

    /**
     * 天云定时事件
     */
    const val TIMING_CAPTURE_SETTINGS = 300000
    /**
     * 行为提醒
     */
    const val TIMING_REMINDER_SETTING = 300001
    /**
     * 手势拍照事件
     */
    const val GESTURE_CAPTURE = 300002
    /**
     * 智能停留，人形
     */
    const val STAY_REMINDER = 100021
    /**
     * 云存储服务（一键录像，报警录像等）
     */
    const val CLOUD_STORAGE_SERVICE = 300004
    /**
     * 面板云台 WebRTC建立alexa告警
     */
    const val WEBRTC_ALEXA = 300005
    /**
     * 面板云台 WebRTC建立GoogleHome告警
     */
    const val WEBRTC_GOOGLE_HOME = 300006
    /**
     * 手势通话
     */
    const val CLOUD_GESTURE_CALL = 300003
    /**
     * 触摸通话的暗号，手机端选择的“收到电话”
     */
    const val TOUCHCALL = 103700
    /**
     * 手势比心
     */
    const val SIGNLANGUAGE_FINGER_HEART = 103406
    /**
     * 手势下8字
     */
    const val SIGNLANGUAGE_LOWER_EIGHT = 103404
    /**
     * 手势OK
     */
    const val SIGNLANGUAGE_OK = 103401
    /**
     * 手势拍照
     */
    const val SIGNLANGUAGE_PALM = 103402
    /**
     * 手势嘘声
     */
    const val SIGNLANGUAGE_SHH = 103405
    /**
     * 手势竖大拇指
     */
    const val SIGNLANGUAGE_THUMB_UP = 103407
    /**
     * 手势大拇指向下
     */
    const val SIGNLANGUAGE_THUMB_DOWN = 103408
    /**
     * 手势上8字
     */
    const val SIGNLANGUAGE_UPPER_EIGHT = 103403
    /**
     * 触摸通话的暗号，手机端选择的“接听电话”
     */
    const val VIDEO_CALL_ANSWER = 103701
    /**
     * 触摸通话的暗号，手机端选择的“挂断电话”
     */
    const val VIDEO_CALL_HANG_UP = 103702
}
