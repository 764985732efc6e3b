/*
 * Mutable response wrapper holding a status code, a message and a non-null list of
 * HomePopuDataBean entries.
 */
package com.hk.garbelix.bean

class HomePopuBean (
    var code: Int,
    var msg: String,
    var data: List<HomePopuDataBean>
)
