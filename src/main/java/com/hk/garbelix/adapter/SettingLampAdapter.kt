/*
 * Lists lamp modes as rows of title and description with one selectable marker. It keeps the
 * chosen index in selectPosition and reports each change to a LightCallback. Rows use the nested
 * holder, whose views ButterKnife binds.
 */
package com.hk.garbelix.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.hk.garbelix.R
import com.hk.garbelix.bean.DeviceLightInfoDataBean

class SettingLampAdapter(
    var l: List<DeviceLightInfoDataBean>?, var c: Context, var callBack: LightCallback) : RecyclerView.Adapter<SettingLampAdapter.SettingLampViewHolder>() {

    /**
     * Index of the highlighted row. It starts at the first row, and since it is public it can be
     * set before the list is shown.
     */
    var selectPosition = 0 // Initial selected position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingLampViewHolder {
        val view = LayoutInflater.from(c).inflate(R.layout.adapter_setting_lamp, parent, false)
        return SettingLampViewHolder(view)
    }

    override fun onBindViewHolder(holder: SettingLampViewHolder, position: Int) {
        val lamp = l!![position]

        holder.tvTitle?.text = lamp.mode_name
        holder.tvSubTitle?.text = lamp.describe

        // Set selected state
        holder.ivSelect!!.isSelected = position == selectPosition

        holder.itemView.setOnClickListener {
            // A tap on the row that is already selected is ignored, so the callback fires only
            // when the choice changes. The full refresh redraws both the old and the new row.
            if (position != selectPosition) {
                selectPosition = position
                notifyDataSetChanged() // Refresh selected state
                callBack?.callBack(selectPosition)
            }
        }
    }

    override fun getItemCount(): Int {
        return l?.size ?: 0
    }

    class SettingLampViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @JvmField
        @BindView(R.id.tv_title)
        var tvTitle: TextView? = null

        @JvmField
        @BindView(R.id.tv_sub_title)
        var tvSubTitle: TextView? = null

        @JvmField
        @BindView(R.id.iv_select)
        var ivSelect: ImageView? = null

        /**
         * Binding in init fills the three nullable view fields before onBindViewHolder reads them.
         */
        init {
            ButterKnife.bind(this, itemView)
        }
    }

    interface LightCallback {
        fun callBack(position: Int)
    }
}
