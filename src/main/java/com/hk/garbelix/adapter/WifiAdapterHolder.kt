/*
 * Holds one Wi-Fi list row, with ButterKnife filling tvWifiName from the wifi_name view when the
 * holder is built.
 */
package com.hk.garbelix.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.hk.garbelix.R

class WifiAdapterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField
    @BindView(R.id.wifi_name)
    var tvWifiName: TextView? = null

    init {
        ButterKnife.bind(this, itemView)
    }
}
