/*
 * Mutable holder for one notice entry: id, context text, status and creation time.
 */
package com.hk.garbelix.bean

/**
 * created_at is kept as a raw String, not parsed.
 */
class ServerNoticeDataBean(var id: Int,var context:String,var statusMsg:String,var created_at:String){

}
