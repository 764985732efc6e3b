/*
 * Holds a license String alongside log_url; both are mutable and declared non-null.
 */
package com.hk.garbelix.bean

data class LogEventBean(
        var license: String,
        //上传日志的文件接口地址
        var log_url: String,
)
