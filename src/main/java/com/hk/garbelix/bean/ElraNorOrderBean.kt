/*
 * Pairs a nullable list of ElraNorOrderDataBean entries with an integer lastIndex.
 */
package com.hk.garbelix.bean

data class ElraNorOrderBean(
    val data: List<ElraNorOrderDataBean>?,
    val lastIndex: Int
)
