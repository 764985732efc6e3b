/*
 * Holds a message, an integer code and one AdConfgDataBean payload.
 */
package com.hk.garbelix.bean

class AdConfgBean(
    var msg: String,
    var code: Int,
    var data: AdConfgDataBean)
