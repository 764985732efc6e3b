package com.hk.garbelix.bean

/**
 * 各订单类型数目
 * @param code 状态码
 * @param msg 提示信息
 * @param data 各订单类型数目
 *
 */
data class ElraNorOrderCountBean(
    val code: Int,
    val data: CountDataBean?,
    val msg: String
)
