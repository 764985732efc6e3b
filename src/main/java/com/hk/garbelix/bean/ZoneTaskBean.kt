/*
 * Data class pairing a cid string with a ZoneBean, and its equality compares both.
 */
package com.hk.garbelix.bean

data class ZoneTaskBean(
    var  cid:String,
    var zoneBean:ZoneBean
) {
}
