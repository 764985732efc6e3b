/*
 * Immutable cloud-recording properties: Duration defaults to 30 and all other fields default to 0.
 */
package com.evlevio.smarthome.viewer.bean.prop

data class CloudRecordProp(
    val Duration: Int = 30,/*录制时长*/
    val LoopDays: Int = 0,
    val RecordType: Int = 0,
    val StorageList: Int = 0,
    val StreamID: Int = 0
)
