/*
 * Five integer counts: all, waiting, paid, cancelled and refunded.
 */
package com.hk.garbelix.bean

data class CountDataBean(
    val all_num: Int,
    val wait_num: Int,
    val paid_num: Int,
    val cancel_num: Int,
    val refund_num: Int
)
