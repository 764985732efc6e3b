/*
 * Wraps a msg string and an Int code around one ViewLightDataBean payload.
 */
package com.hk.garbelix.bean

class ViewLightBean(
    var msg: String,
    var code: Int,
    var data: ViewLightDataBean

)
