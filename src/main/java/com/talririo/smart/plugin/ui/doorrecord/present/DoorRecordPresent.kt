package com.talririo.smart.plugin.ui.doorrecord.present

import android.content.Context
import com.talririo.smart.plugin.adapter.DoorReorcAdapter
import com.talririo.smart.plugin.data.DataManager
import com.talririo.smart.plugin.data.bean.DoorAccess
import com.talririo.smart.plugin.ui.doorrecord.iview.DoorRecordView

/**
 * Loads a door device's records between two days (yyyy-MM-dd), those of a name when one is given, a page at a time
 * into the adapter; keeps the list from before a search to bring it back when the search is cancelled.
 */
class DoorRecordPresent(context: Context?, private val view: DoorRecordView) {
    var cid = ""
    var start_time = ""
    var end_time = ""
    var name = ""
    val adapter = DoorReorcAdapter()
    private val records = mutableListOf<DoorAccess>()
    private var saved: List<DoorAccess>? = null
    private var savedTotal = 0
    private var total = 0
    private var loading = false

    init {
        adapter.loadMore = { if (!loading && records.size < total) loadData() }
    }

    /** The next load starts from the first record. */
    fun clearSearchData() {
        records.clear()
        total = 0
    }

    fun loadData() {
        if (records.isEmpty()) view.loadBegin()
        loading = true
        DataManager.getInstance().getDoorAccessList(cid, start_time, end_time, name, records.size.toLong(), PAGE) { rsp, code ->
            loading = false
            if (code != 200 || rsp == null) {
                view.loadFails()
                return@getDoorAccessList
            }
            records.addAll(rsp.datas)
            total = rsp.count
            adapter.setData(records)
            if (records.isEmpty()) view.emptyData() else view.loadSuccess()
        }
    }

    /** Keeps the list shown before a search. */
    fun saveData() {
        saved = ArrayList(records)
        savedTotal = total
    }

    /** The search is cancelled: the list from before it, with no name. */
    fun restoreData() {
        name = ""
        records.clear()
        saved?.let { records.addAll(it) }
        total = savedTotal
        adapter.setData(records)
        if (records.isEmpty()) view.emptyData() else view.loadSuccess()
    }

    companion object {
        const val PAGE = 20
    }
}
