package com.hk.garbelix.bean

/**
 * Detail carried in ElraNorOrderDetailBean.data; total_fee is a String, not a number.
 */
data class ElraNorOrderDataBean(
    val create_at: String,
    val describe: String,
    val no: String,
    val pay_type: Int,
    val service_type: Int,
    val sn: String,
    val status: Int,
    val total_fee: String
)
