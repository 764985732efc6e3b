/*
 * Builds the speed choices for a timeline mode, shows them in a RecyclerView through
 * SpeedSelectAdapter and passes selections on to an outer listener. initRecyclerView must run
 * before setCurrentSpeed, and before any clicks arrive, because both work through the adapter it
 * creates. The helper itself is the adapter's click listener. Clicking the current speed only asks
 * the listener to close the window. A different speed moves the selection and is passed on, with
 * the speed value given in place of the position.
 */
package com.evlevio.smarthome.viewer.ui.timeline.helper

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.ui.timeline.bean.SpeedSelectBean
import com.evlevio.smarthome.viewer.ui.timeline.callback.OnItemClickLisener

open class SpeedSelectHelper : OnItemClickLisener<SpeedSelectBean> {
    private var context: Context? = null
    private var adapter: SpeedSelectAdapter? = null

    /**
     * Mode 1002 yields 1, 2, 4, 8, 16, 100. Mode 1003 yields 1, 2, 4, 8, 100. Any other mode
     * yields only 1 and 100. Speed 1 starts selected.
     */
    private fun getSpeedSelectList(timeLineMode: Int): MutableList<SpeedSelectBean> {
        val list = mutableListOf<SpeedSelectBean>()
        list.add(SpeedSelectBean(1, true))
        var speedValue = 1
        for (i in 1..4) {
            when (timeLineMode) {
                1002 -> {
                    speedValue *= 2
                    list.add(SpeedSelectBean(speedValue))
                }

                1003 -> {
                    if (i <= 3) {
                        speedValue *= 2
                        list.add(SpeedSelectBean(speedValue))
                    }
                }
                else -> {}
            }
        }
        list.add(SpeedSelectBean(100))
        return list
    }

    /**
     * True when the device's reported sdkVersion is at least the fixed threshold.
     */
    fun isSupportJumpFramePlay(deviceId: String): Boolean {
        return ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo.sdkVersion >= 0x3060000

    }

    fun initRecyclerView(
        context: Context,
        recyclerView: RecyclerView,
        timeLineMode: Int,
        curentspeedValue: Int
    ) {
        // Stored before the adapter is built; curentspeedValue is not used here, so selection
        // starts at speed 1 until setCurrentSpeed is called.
        this.context = context
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val list = getSpeedSelectList(timeLineMode)
        adapter = SpeedSelectAdapter(context, list)
        adapter?.setOnClickLisener(this)
        recyclerView.adapter = adapter
    }

    override fun onFinishWindow() {
        onSpeedClickListener?.onFinishWindow()
    }

    fun setCurrentSpeed(currentSpeed: Int) {
        adapter?.apply {
            speedList?.forEach { bean ->
                bean.isSelect = currentSpeed == bean.speed
                // Matching by speed selects exactly one bean, because the generated list has no
                // repeated speeds.
                if (bean.isSelect) adapter?.curBean = bean
            }
            adapter?.notifyDataSetChanged()
        }
    }

    private var onSpeedClickListener: OnItemClickLisener<SpeedSelectBean>? = null

    fun setOnSpeedClickListener(onSpeedClickListener: OnItemClickLisener<SpeedSelectBean>) {
        this.onSpeedClickListener = onSpeedClickListener
    }

    override fun onItemClick(t: SpeedSelectBean, position: Int) {
        // Comparison is by speed, so a click on the already selected speed only closes the window.
        if (adapter?.curBean == t) {
            onSpeedClickListener?.onFinishWindow()
            return
        }
        val curentspeedValue  = t.speed
        val curentIndex = adapter?.speedList?.indexOf(adapter?.curBean)
        // Clearing the old flag before setting the new one leaves exactly one selected bean;
        // curBean is updated when the rows rebind.
        adapter?.curBean?.isSelect = false
        t.isSelect = true
        adapter?.notifyDataSetChanged()
        // The second argument carries the chosen speed, not the row position.
        onSpeedClickListener?.onItemClick(t, curentspeedValue)

    }

    companion object {
        private var instances: SpeedSelectHelper? = null
        /**
         * Creates a new helper on each call rather than sharing one.
         */
        fun getInstances(): SpeedSelectHelper {
            return SpeedSelectHelper()
        }
    }
}
