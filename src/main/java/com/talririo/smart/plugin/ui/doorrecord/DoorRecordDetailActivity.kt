/*
 * Reads the tapped record and the device id from the intent extras, fills in the header, and for a
 * recognized person pages through that person's records with DataManager. records gathers every
 * page received and is handed whole to the adapter; total is the server's count, and requesting
 * blocks a second request while one is in flight. The adapter calls loadMore when its last row
 * binds, and load asks for PAGE more records starting at records.size.
 */
package com.talririo.smart.plugin.ui.doorrecord

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.hk.garbelix.activity.setting.BaseActivity
import com.hk.hiseex.R
import com.talririo.smart.base.help.LoadingAndFailLayoutHelper
import com.talririo.smart.plugin.adapter.DoorReorcAdapter
import com.talririo.smart.plugin.data.DataManager
import com.talririo.smart.plugin.data.bean.DoorAccess
import com.talririo.smart.plugin.widget.RecyclerItemDocor

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A door record (a tap in DoorRecordFragment): the face seen ("info", a DoorAccess; a tap shows it on the whole
 * screen), whom ("hasReco": a registered person, else a stranger), when, and whether the door opened
 * ("hasAuthorized"); under it that person's passages through the device's door ("cid"; "alias" is the title), a page
 * at a time as the list reaches its end.
 */
@Route(path = "/home/doorrecord")
class DoorRecordDetailActivity : BaseActivity() {
    private val adapter = DoorReorcAdapter()
    private val records = mutableListOf<DoorAccess>()
    private var total = 0
    /**
     * Empty until initView reads the intent, so a missing extra leaves blank fields and a time of
     * 0.
     */
    private var info = DoorAccess()
    private var cid = ""
    private var requesting = false
    private var loading: LoadingAndFailLayoutHelper<FrameLayout>? = null

    override fun layoutRes(): Int {
        return R.layout.home_door_record_detail
    }

    override fun initView() {
        info = intent.getParcelableExtra("info") ?: DoorAccess()
        cid = intent.getStringExtra("cid") ?: ""
        val alias = intent.getStringExtra("alias")
        // An absent or empty alias falls back to the device id as the title.
        initTilte(if (alias.isNullOrEmpty()) cid else alias)
        val face = findViewById<ImageView>(R.id.record_detail_face)
        Glide.with(this).load(info.face_url).placeholder(R.drawable.avatar_place).error(R.drawable.avatar_place).into(face)
        face.setOnClickListener { ARouter.getInstance().build("/home/showPic").withString("face_url", info.face_url).navigation(this) }
        val hasReco = intent.getBooleanExtra("hasReco", false)
        findViewById<TextView>(R.id.record_detail_name).text = if (hasReco) info.person_name else getString(R.string.MESSAGES_STRANGER)
        // info.time is in seconds; times 1000 gives the milliseconds Date expects.
        findViewById<TextView>(R.id.record_detail_time).text = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(info.time * 1000)) +
            "  " + getString(if (intent.getBooleanExtra("hasAuthorized", false)) R.string.scm_door_opened else R.string.scm_door_closed)
        // a stranger has no passages of his own to list
        if (!hasReco) return
        val list = findViewById<RecyclerView>(R.id.record_detail_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        list.addItemDecoration(RecyclerItemDocor(this))
        loading = LoadingAndFailLayoutHelper(findViewById(R.id.record_detail_content))
        adapter.setAutoRefresh(true)
        // Fetches only while fewer records are held than the server's count: with total 45 the
        // third page (records 40 to 44) is the last, and once 45 are held the last row's binding
        // requests nothing.
        adapter.loadMore = { if (records.size < total) load() }
        load()
    }

    private fun load() {
        if (requesting) return
        requesting = true
        // The loading cover is shown only for the first page; later pages load beneath the visible
        // list.
        if (records.isEmpty()) loading?.loadBegin()
        // The offset is the number already held, so each page starts where the previous one ended.
        DataManager.getInstance().getDoorAccessMemberDetail(cid, info.person_id, records.size.toLong(), PAGE) { rsp, code ->
            requesting = false
            if (code != 200 || rsp == null) {
                // A failure on any page, even a later one, covers the list with the retry text;
                // tapping it calls load again from the same offset.
                loading?.loadFails(View.OnClickListener { load() })
                return@getDoorAccessMemberDetail
            }
            records.addAll(rsp.datas)
            total = rsp.count
            // Hands over the whole grown list; the adapter copies it and redraws every row.
            adapter.setData(records)
            loading?.loadSuccess()
        }
    }

    companion object {
        const val PAGE = 20
    }
}
