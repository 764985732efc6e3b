/*
 * Common settings screen with two ButterKnife-bound toggles for events and forwarding, plus a row
 * that opens MsgSettingActivity. Each toggle's initial state is read from preferences for the
 * logged-in account and written back on every change. The forward state also depends on whether
 * any server-list device passes the JD channel or license check.
 */
package com.hk.garbelix.activity.account

import android.content.Intent
import android.os.Bundle
import android.widget.CompoundButton
import butterknife.BindView
import butterknife.OnClick
import com.elranor.base.ext.util.loge
import com.hk.garbelix.R
import com.hk.garbelix.activity.BaseActivity
import com.hk.garbelix.activity.MsgSettingActivity
import com.hk.garbelix.util.DeviceListManager
import com.hk.garbelix.util.DeviceUtil
import com.hk.garbelix.util.PreferenceUtil
import com.hk.garbelix.widget.view.NewConfigItemLayout

class ComonSettingActivity : BaseActivity() {

    @JvmField
    @BindView(R.id.ncil_event_setting)
    var ncilEvent: NewConfigItemLayout? = null

    @JvmField
    @BindView(R.id.ncil_playback_model)
    var ncilForWard: NewConfigItemLayout? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initData, which uses the bound toggles.
        setContentView(R.layout.activity_common_setting)
        setTitle(getString(R.string.common_set))
        initData()
    }

    fun gotoSetting() {}

    @OnClick(R.id.ncil_msg_setting)
    fun setMsgSetting() {
        startActivity(Intent(this, MsgSettingActivity::class.java))
    }

    /**
     * Listeners are attached only after both initial states are set, so setting those states
     * cannot fire them and re-save the values.
     */
    fun initData() {
        ncilEvent?.setChecked(PreferenceUtil.getEventTag(PreferenceUtil.getLoginAccount(this)))
        var jd = false
        val devices = DeviceListManager.getInstance().getServerList()
        if (devices != null) {
            val iterator = devices.iterator()
            // jd becomes true if any device has a chn passing isChnJD or a license passing
            // isLicenseJD; null fields count as no match. A null or empty list leaves it false,
            // and later matches don't change it.
            while (true) {
                if (iterator.hasNext()) {
                    val next = iterator.next()
                    if ((next.chn == null || !DeviceUtil.isChnJD(next.chn)) && (next.license == null || !DeviceUtil.isLicenseJD(next.license))) {
                    } else {
                        loge("有火豹设备")
                        jd = true
                    }
                } else {
                    break
                }
            }
        }
        // The account together with the device-scan result decides the initial forward state.
        val isForward: Boolean =
            PreferenceUtil.getForward(PreferenceUtil.getLoginAccount(this), jd)
        ncilForWard?.setChecked(isForward)
        ncilEvent?.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                PreferenceUtil.setEventTag(PreferenceUtil.getLoginAccount(this@ComonSettingActivity), isChecked)
            }
        })
        ncilForWard?.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                PreferenceUtil.setForward(PreferenceUtil.getLoginAccount(this@ComonSettingActivity), isChecked)
            }
        })
    }
}
