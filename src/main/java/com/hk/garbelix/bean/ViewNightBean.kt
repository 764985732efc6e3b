/*
 * Serializable wrapper of msg, code and one ViewNighDatatBean, which must also be Serializable for
 * this to serialize.
 */
package com.hk.garbelix.bean

import java.io.Serializable

data class ViewNightBean (
    var msg: String,
    var code: Int,
    var data: ViewNighDatatBean
):Serializable
