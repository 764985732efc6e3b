/*
 * Groups orderSn, phone, a Double total, an Int payType and a token in one mutable holder.
 */
package com.hk.garbelix.bean

class MallWxBean(var orderSn: String, var phone: String, var total: Double, var payType: Int,var token: String)
