/*
 * Selects which recording time policy applies: cloud, local, or all recording.
 */
package com.evlevio.smarthome.viewer.constant

enum class RecordTypeTimeEnum {
    CLOUD_RECORD_TIME_POLICY,//云录制的时间策略
    LOCAL_RECORD_TIME_POLICY,//本地录制的时间策略
    ALL_RECORD_TIME_POLICY,//全部录制的时间策略
}
