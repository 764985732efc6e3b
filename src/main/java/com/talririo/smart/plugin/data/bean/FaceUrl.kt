/*
 * Holds a code and an icon_url; msg and request_id default to empty.
 */
package com.talririo.smart.plugin.data.bean

data class FaceUrl(
    var code: Int,
    var msg: String = "",
    var request_id: String = "",
    var icon_url: String
)
