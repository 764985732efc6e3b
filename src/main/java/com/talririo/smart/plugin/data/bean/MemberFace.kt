/*
 * Pairs a member id with a face URL; every field defaults to an empty string.
 */
package com.talririo.smart.plugin.data.bean

data class MemberFace(
        var id : String="",
        var member_id : String="",
        var face_url : String=""
)
