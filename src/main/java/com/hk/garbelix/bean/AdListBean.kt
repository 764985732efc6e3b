/*
 * Holds a message, an integer code and a mutable list of AdListDataBean entries.
 */
package com.hk.garbelix.bean

class AdListBean(
    var msg: String,
    var code: Int,
    var data: MutableList<AdListDataBean>
)
