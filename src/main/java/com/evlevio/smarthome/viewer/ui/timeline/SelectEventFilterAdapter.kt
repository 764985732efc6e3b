/*
 * Shows the selected event filters as removable chips, styled from each EventFilterBean's select
 * resources. Tapping a chip unchecks its bean, reports it to the registered OnItemClickCallback,
 * then rebuilds data from the beans still checked. The data setter copies the given items into the
 * adapter's own list instead of keeping the caller's list, then redraws everything.
 */
package com.evlevio.smarthome.viewer.ui.timeline

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evlevio.smarthome.viewer.R
import com.evlevio.smarthome.viewer.ui.timeline.bean.EventFilterBean
import com.evlevio.smarthome.viewer.ui.timeline.callback.OnItemClickCallback

/**
 * 选择事件的 筛选按钮的adapter
 */
class SelectEventFilterAdapter(context: Context): RecyclerView.Adapter<SelectEventFilterAdapter.SelectEventFilterHolder>() {
    private var context: Context? = null
    /**
     * Null until setOnItemClickListener is called; taps still uncheck and remove the chip without
     * it.
     */
    private var listener: OnItemClickCallback<EventFilterBean>? = null
    var data : MutableList<EventFilterBean> = mutableListOf()
        set(value) {
            // The old contents are cleared first, so value must be a different list from the one
            // held; passing the held list itself leaves it empty.
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }
    init {
        this.context = context
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun setOnItemClickListener(listener: OnItemClickCallback<EventFilterBean>){
        this.listener = listener
    }

    override fun onBindViewHolder(holder: SelectEventFilterHolder, position: Int) {
        val item = data[position]
        holder.itemView.setBackgroundResource(item.selectEventBGRes)
        holder.event_name.text = item.eventName
        holder.event_name.setTextColor(item.selectTextColorRes)
        holder.close_event_im.setImageResource((item.selectCloseImgRes))
        holder.itemView.setOnClickListener {
            item.isChecked = false
            // The callback runs before the rebuild, so it sees the bean already unchecked while
            // data still contains it.
            listener?.onItemClick(item)

            // filter yields a new list, which the setter copies in; with three chips and the
            // middle one tapped, two remain and the whole list redraws.
            data = data.filter { it.isChecked } as MutableList<EventFilterBean>
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectEventFilterHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.select_event_filter_item_layout, parent, false)
        return SelectEventFilterHolder(view)
    }

    class SelectEventFilterHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        var event_name = itemView.findViewById<TextView>(R.id.event_name)
        var close_event_im = itemView.findViewById<ImageView>(R.id.close_event_im)
    }
}
