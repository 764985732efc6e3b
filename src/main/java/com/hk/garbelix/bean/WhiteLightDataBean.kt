/*
 * Pairs a non-null sn string with a Boolean status.
 */
package com.hk.garbelix.bean

class WhiteLightDataBean (

    var  sn:String,
    var  status:Boolean
)
