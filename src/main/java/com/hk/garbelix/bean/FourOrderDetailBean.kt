/*
 * Pairs a replaceable Params object with a fixed pay_type and pkg_id.
 */
package com.hk.garbelix.bean

data class FourOrderDetailBean(
    var params: Params,
    val pay_type: Int,
    val pkg_id: Int
)
