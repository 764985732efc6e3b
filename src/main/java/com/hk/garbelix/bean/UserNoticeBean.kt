package com.hk.garbelix.bean

/**
 * 推送的消息列表
 */
class UserNoticeBean(var code: Int, var msg: String, var data: List<UserNoticeDataBean>)
