/*
 * Wraps msg and code around a list of WhiteLightDataBean entries.
 */
package com.hk.garbelix.bean

class WhiteLightBean (
    var msg: String,
    var code: Int,
    var data: List<WhiteLightDataBean>

)
