/*
 * Serializable data class with three light flags stored as Ints, plus chip_type, power_dissipation
 * and sn strings.
 */
package com.hk.garbelix.bean

import java.io.Serializable

data class ViewNighDatatBean (
    var chip_type: String,
    var is_white_light: Int,
    var is_red_light: Int,
    var black_light: Int,
    var power_dissipation: String,
    var sn:String

):Serializable
