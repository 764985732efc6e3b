/*
 * Payload pairing an sn string with a switch state held as text.
 */
package com.hk.garbelix.bean

class CloudSwitchDataBean (
    var sn:String,
    var switch:String
)
