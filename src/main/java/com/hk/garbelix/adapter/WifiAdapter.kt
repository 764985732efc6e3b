/*
 * Lists Wi-Fi scan results by SSID and passes the tapped ScanResult to the given CallBack. Rows
 * use WifiAdapterHolder to find their name view.
 */
package com.hk.garbelix.adapter

import android.content.Context
import android.net.wifi.ScanResult
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hk.garbelix.R

class WifiAdapter(
    var context: Context,
    mScanList: List<ScanResult>,
    var callBack: CallBack
) : RecyclerView.Adapter<WifiAdapterHolder>() {
    /**
     * Scan results in display order, taken from the constructor argument in init.
     */
    var mScanList: List<ScanResult>


    init {
        this.mScanList = mScanList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WifiAdapterHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.layout_wifilist_item, parent, false)
        return WifiAdapterHolder(view)
    }

    override fun getItemCount(): Int {
        if (mScanList == null) {
            return 0
        }
        return mScanList.size
    }

    override fun onBindViewHolder(holder: WifiAdapterHolder, position: Int) {
        holder.tvWifiName?.setText(mScanList.get(position).SSID)
        // The click hands over the whole ScanResult, not just its SSID, so the receiver gets every
        // scanned field of the chosen network.
        holder.itemView.setOnClickListener { view: View? ->
            if (callBack != null) {
                callBack!!.callBack(mScanList.get(position))
            }
        }
    }
}
