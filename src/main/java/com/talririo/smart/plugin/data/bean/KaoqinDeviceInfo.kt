/*
 * Describes one device by status, cid, version, device and group names, and face_total alongside
 * face_used.
 */
package com.talririo.smart.plugin.data.bean

data class KaoqinDeviceInfo(
    var status: Int,
    var cid: String,
    var version: String,
    var device_name: String,
    var group_name: String,
    var face_total: Int,
    var face_used: Int
)
