/*
 * Holds a page of order records plus the index where it ended.
 */
package com.hk.garbelix.bean

data class DataBean (
    val data: MutableList<ElraNorOrderDataBean>?,
    val lastIndex: Int
)
