/*
 * Shows the devices from DeviceListManager's server list as a pickable list and returns the tapped
 * one to the caller as an activity result. The caller passes its current Device under LAST_DEVICE.
 * initView reads it before initData builds the list, so initCurrentSelect can then mark the
 * matching row. Every listed device is unchecked first, and entries with a blank deviceId are
 * dropped. A tap puts the Device under DEVICE_CHOOSE_RESULT with RESULT_OK and finishes the
 * screen.
 */
package com.hk.garbelix.activity.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.elranor.base.ext.string
import com.hk.garbelix.R
import com.hk.garbelix.activity.base.BaseAppActivity
import com.hk.garbelix.adapter.ChooseDeviceAdapter
import com.hk.garbelix.bean.Device
import com.hk.garbelix.databinding.AppActivityDeviceChooseBinding
import com.hk.garbelix.util.DeviceListManager
import com.hk.garbelix.util.ListUtil
import com.hk.garbelix.util.StringUtils
import com.hk.garbelix.viewmodel.EmptyAppViewModel
import java.io.Serializable

class DeviceChooseActivity : BaseAppActivity<EmptyAppViewModel, AppActivityDeviceChooseBinding>(),
    OnItemClickListener {
    /**
     * Created in initView and emptied and nulled in onDestroy; the ?. calls tolerate the null
     * before and after.
     */
    private var mAdapter: ChooseDeviceAdapter? = null

    /**
     * Device the caller had selected, or null when LAST_DEVICE is absent; rows are matched to it
     * only by deviceId.
     */
    private var currentDevice: Device? = null

    public override fun createObserver() {
    }

    override fun layoutId(): Int {
        return R.layout.app_activity_device_choose
    }

    private fun getBundle() {
        // The extra must be a Device or absent; any other type stored under this key makes the
        // cast throw.
        currentDevice = intent.getSerializableExtra(LAST_DEVICE) as Device?
    }

    override fun initView(savedInstanceState: Bundle?) {
        getBundle()
        mTitleBar.title.set(string(this, R.string.choose_device))
        mAdapter = ChooseDeviceAdapter()
        mDatabind.rvDeviceList.adapter = mAdapter
        mAdapter?.setOnItemClickListener(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        getDeviceList()
    }

    private fun getDeviceList() {
        val devices = DeviceListManager.getInstance().getServerList()
        // With no server list the adapter keeps its empty data and no row is preselected.
        if (ListUtil.isNullOrEmpty(devices)) return
        val result = ArrayList<Device>()
        for (device in devices) {
            // Clears any check flag the device already carries, so only initCurrentSelect decides
            // which row is checked.
            device.itemChecked = false
            if (!StringUtils.isBlank(device.deviceId)) {
                result.add(device)
            }
        }
        mAdapter?.setNewInstance(result)
        // Must run after setNewInstance, since it searches the adapter's new data for the current
        // device.
        initCurrentSelect()
    }

    private fun initCurrentSelect() {
        mAdapter?.clearCheckedPositions()
        if (currentDevice != null && !StringUtils.isBlank(currentDevice!!.deviceId)) {
            // When several rows share the deviceId the last one wins, e.g. matches at 1 and 4
            // leave index 4; no match keeps -1 and nothing is checked.
            var index = -1
            mAdapter?.data?.forEachIndexed { i, device ->
                if (device.deviceId == currentDevice?.deviceId) {
                    index = i
                }
            }
            if (index >= 0) {
                mAdapter?.setItemChecked(index)
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val device = mAdapter?.getItem(position)
        device?.let {
            val intent = Intent()
            // The caller reads the chosen Device back under DEVICE_CHOOSE_RESULT.
            intent.putExtra(DEVICE_CHOOSE_RESULT, it as Serializable)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Empties the adapter's data before the reference is dropped.
        mAdapter?.setNewInstance(ArrayList())
        mAdapter = null
    }

    companion object {
        const val LAST_DEVICE = "last_device"
        const val DEVICE_CHOOSE_RESULT = "device_choose_result"
    }
}
