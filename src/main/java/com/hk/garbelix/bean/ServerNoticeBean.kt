/*
 * Response wrapper pairing code and msg with a list of ServerNoticeDataBean.
 */
package com.hk.garbelix.bean

/**
 * Each list element carries one notice's id, text, status and created_at.
 */
class ServerNoticeBean(var code:Int,var msg:String,var data:List<ServerNoticeDataBean>){

}
