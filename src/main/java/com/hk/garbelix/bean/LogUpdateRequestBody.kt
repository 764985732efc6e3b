/*
 * Holds a request body of four mutable strings plus an Int app_type, compared by value.
 */
package com.hk.garbelix.bean

data class LogUpdateRequestBody(
    var user_id: String,
    var sn: String,
    var app_type:Int,
    var log_url:String,
    var sign: String
)
