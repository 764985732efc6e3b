package com.talririo.smart.plugin.ui.doorrecord.iview

/** What the door-record list hears of its presenter. */
interface DoorRecordView {
    fun netError()

    fun emptyData()

    fun loadBegin()

    fun loadSuccess()

    fun loadFails()
}
