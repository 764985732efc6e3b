/*
 * Shows event filter rows, each with a background colour, a name and a checkbox, and toggles an
 * entry when its row is tapped. The toggle writes straight into the bound EventFilterBean, so the
 * list assigned to data is itself the selection state and can be read back afterwards. Every
 * assignment to data redraws the whole list.
 */
package com.evlevio.smarthome.viewer.ui.timeline

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.evlevio.smarthome.viewer.R
import com.evlevio.smarthome.viewer.ui.timeline.bean.EventFilterBean

/**
 * 事件筛选列表adapter
 */
class EventFilterAdapter(context: Context): RecyclerView.Adapter<EventFilterAdapter.EventFilterHolder>(){
    private var context: Context? = null
    // null clears the current list instead of replacing it
    var data : MutableList<EventFilterBean>? = mutableListOf()
        set(value) {
            if (value != null) {
                field = value
            } else if (!field.isNullOrEmpty()) {
                // Clearing empties the list object the caller passed earlier, since the adapter
                // holds that same object.
                field?.clear()
            }
            notifyDataSetChanged()
        }

    init {
        this.context = context
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: EventFilterHolder, position: Int) {
        // The setter never stores null, so data is non-null here.
        val item = data!![position]
        context?.apply {
            holder.view.setBackgroundResource(item.colorRes)
            holder.event_name.text = item.eventName
            holder.event_checkbox.isChecked = item.isChecked
        }
        // Both the bean and the checkbox are updated without a notify call, so only this row
        // changes on screen.
        holder.itemView.setOnClickListener {
            item.isChecked = !item.isChecked
            holder.event_checkbox.isChecked = item.isChecked

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventFilterHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.event_filter_item_layout, parent, false)
        return EventFilterHolder(view)
    }

    class EventFilterHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        var event_checkbox = itemView.findViewById<CheckBox>(R.id.event_checkbox)
        var event_name = itemView.findViewById<AppCompatTextView>(R.id.event_name)
        var view = itemView.findViewById<View>(R.id.view)
    }

}
