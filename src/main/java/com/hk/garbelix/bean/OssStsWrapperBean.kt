/*
 * Wraps msg and code around an OSSSTSBean payload held in data.
 */
package com.hk.garbelix.bean

import com.hk.garbelix.bean.oss.OSSSTSBean

data class OssStsWrapperBean(var msg: String, var code: Int, var data: OSSSTSBean)
