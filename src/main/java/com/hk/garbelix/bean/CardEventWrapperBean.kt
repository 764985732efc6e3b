/*
 * Groups a list of items of any type with date, device id and two detection-type integers.
 */
package com.hk.garbelix.bean

data class CardEventWrapperBean<T>(
    var date: String?,
    var deviceId: String?,
    var motionDetectionType: Int,
    var humanDetectionType: Int,
    var list: List<T>
)
