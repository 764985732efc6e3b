/*
 * Response holding a message, an integer code and a CloudSwitchDataBean payload.
 */
package com.hk.garbelix.bean

class CloudSwitchBean (
    var msg:String,
    var code:Int,
    var data:CloudSwitchDataBean

)
