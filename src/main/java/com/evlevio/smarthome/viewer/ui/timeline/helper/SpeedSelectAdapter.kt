/*
 * Shows a vertical list of playback speeds, each row a label plus an icon that is visible only for
 * the selected bean. Binding records the selected bean in curBean, which the helper reads to spot
 * repeat clicks. Row clicks go to the listener given to setOnClickLisener, along with the bean and
 * its position.
 */
package com.evlevio.smarthome.viewer.ui.timeline.helper

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.R
import com.evlevio.smarthome.viewer.ui.timeline.bean.SpeedSelectBean
import com.evlevio.smarthome.viewer.ui.timeline.callback.OnItemClickLisener

class SpeedSelectAdapter(context: Context, speedList: List<SpeedSelectBean>) :
    RecyclerView.Adapter<SpeedSelectAdapter.SppedselectViewHolder>() {

    private var context: Context? = context
    var speedList: List<SpeedSelectBean>? = speedList
    var curBean: SpeedSelectBean? = null
    private var lisener: OnItemClickLisener<SpeedSelectBean>? = null

    override fun getItemCount(): Int = speedList?.size ?: 0
    fun setOnClickLisener(lisener: OnItemClickLisener<SpeedSelectBean>) {
        this.lisener = lisener
    }

    override fun onBindViewHolder(holder: SppedselectViewHolder, position: Int) {
        speedList?.apply {
            get(position)?.apply {
                // Most speeds show as a multiplier such as "4x". Speed 1 uses the common label
                // string and 100 uses the smart tips string, with an empty label when context is
                // null.
                var multipleStr = "${speed}x"
                val selectBean = this
                if (selectBean.isSelect) {
                    // curBean is only assigned here, never cleared, so it keeps its old value if
                    // no bound bean is selected.
                    curBean = selectBean
                }
                when (speed) {
                    1 -> multipleStr = context?.getString(R.string.speed_playback_common_label) ?: ""
                    100 -> multipleStr =
                        context?.getString(R.string.speed_playback_smart_tips) ?: ""

                }
                holder.multipleTv.text = multipleStr
                // INVISIBLE keeps the icon's space, so labels stay aligned whether or not a row is
                // selected.
                holder.selectIcon.visibility = if (selectBean.isSelect) View.VISIBLE else View.INVISIBLE
                // The position captured is the one at bind time.
                holder.itemView.setOnClickListener {
                    lisener?.onItemClick(selectBean, position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SppedselectViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.speed_select_item_layout, parent, false)
        return SppedselectViewHolder(view)
    }


    class SppedselectViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var selectIcon: ImageView = view.findViewById<ImageView>(R.id.select_icon)
        var multipleTv: TextView = view.findViewById(R.id.multiple_tv)
    }
}
