/*
 * Plain class of nine mutable fields, not a data class, so equality compares object identity.
 */
package com.hk.garbelix.bean

class AdListDataBean(
    var receive_accounts: String,
    var agent_name: String,
    var name: String,
    var advertising_id: String,
    var created_at: String,
    var id: Int,
    var strategy: Int,
    var position_id: Int,
    var status: Int)
