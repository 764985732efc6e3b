/*
 * Keeps its own copy of the records, replaced whole by setData, and binds each row from it; a row
 * tap hands that row's DoorAccess to the listener. With autoRefresh on, binding the last row calls
 * loadMore, which the owner sets to fetch the next page and pass the longer list back through
 * setData.
 */
package com.talririo.smart.plugin.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.hk.hiseex.R
import com.talririo.smart.plugin.data.bean.DoorAccess
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The door records: the face, the name (or Stranger), the time and whether the door opened; the last row asks for more. */
class DoorReorcAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val records = mutableListOf<DoorAccess>()
    /**
     * Off by default, so a list that never pages gets no loadMore calls.
     */
    private var autoRefresh = false
    private var listener: ItemClickListener? = null
    var loadMore: () -> Unit = {}

    interface ItemClickListener {
        fun onClick(doorAccess: DoorAccess)
    }

    fun setAutoRefresh(auto: Boolean) {
        autoRefresh = auto
    }

    fun setItemCliclListener(listener: ItemClickListener) {
        this.listener = listener
    }

    fun setData(list: List<DoorAccess>) {
        records.clear()
        // Copies the items, so the caller may keep growing its own list and pass it again; each
        // call redraws every row.
        records.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.door_record_item, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val r = records[position]
        val v = holder.itemView
        val context = v.context
        // person_type 0 shows the Stranger text even when a name is set.
        v.findViewById<TextView>(R.id.record_name).text = if (r.person_type == 0) context.getString(R.string.MESSAGES_STRANGER) else r.person_name
        // time is in seconds, scaled by 1000 to milliseconds for Date and shown in the device's
        // time zone and locale.
        v.findViewById<TextView>(R.id.record_time).text = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(r.time * 1000)) +
            "  " + context.getString(if (r.access_type != 0) R.string.scm_door_opened else R.string.scm_door_closed)
        Glide.with(v).load(r.face_url).placeholder(R.drawable.avatar_place).error(R.drawable.avatar_place).into(v.findViewById<ImageView>(R.id.record_face))
        v.setOnClickListener { listener?.onClick(r) }
        // Fires each time the last row binds, including rebinds after setData, so loadMore must
        // itself skip repeat or needless requests.
        if (autoRefresh && position == records.size - 1) loadMore()
    }

    override fun getItemCount() = records.size
}
