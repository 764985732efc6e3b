package com.hk.garbelix.bean

/**
 * 通知消息详情
 */
class UserNoticeDataBean(
    var id: String,
    var name: String,
    var title: String,
    var content: String,
    var push_count: Int,
    var strategy: Int,
    var status: Int,
    var receive_accounts: String,
    var operator: String,
    var created_at: String,
)
