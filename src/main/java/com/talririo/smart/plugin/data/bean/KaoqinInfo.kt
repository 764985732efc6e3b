package com.talririo.smart.plugin.data.bean

/** A person's attendance on a day: who, the face's picture, and the check-in time (s). */
data class KaoqinInfo(
    var person_id: String = "",
    var person_name: String = "",
    var face_url: String = "",
    var time: Long = 0
)
