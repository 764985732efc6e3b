package com.hk.garbelix.bean

/**
 * 某个订单详情
 * @param code 状态码
 * @param msg 提示信息
 * @param data 某个订单详情
 *
 */
data class ElraNorOrderDetailBean(
    val code: Int,
    val data: ElraNorOrderDataBean?,
    val msg: String
)
