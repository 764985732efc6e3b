/*
 * Shows and changes a device's cloud storage switch and clears its cloud records through
 * HttpManger, with this activity as the listener for every request. On start it shows a progress
 * dialog and fetches the current switch state. Replies come back to onSuccess keyed by request
 * name, and onError closes any open dialog and shows a network toast. Every request is signed with
 * OssUtil using the device license.
 */
package com.hk.garbelix.activity

import android.os.Bundle
import android.widget.CompoundButton
import butterknife.BindView
import butterknife.OnClick
import com.alibaba.fastjson.JSONObject
import com.elranor.base.ext.string
import com.hk.garbelix.R
import com.hk.garbelix.bean.CloudSwitchBean
import com.hk.garbelix.http.HttpManger
import com.hk.garbelix.http.IHttpCallListener
import com.hk.garbelix.util.GsonUtil
import com.hk.garbelix.util.OssUtil
import com.hk.garbelix.util.ToastUtil
import com.hk.garbelix.widget.dialog.ClearDialog
import com.hk.garbelix.widget.dialog.NotifyDialog
import com.hk.garbelix.widget.view.SwitchButton

class CloudSettingActivity : BaseActivity(), IHttpCallListener {

    @JvmField
    @BindView(R.id.sb_cloud_setting)
    var sbBtn: SwitchButton? = null
    /**
     * Kept as a field so that onSuccess and onError can dismiss the same dialog that clearRecord
     * shows.
     */
    var clearDialog = ClearDialog()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cloud_setting)
        initData()
    }

    fun initData() {
        setTitle(getString(R.string.CLOUD_SETTING))
        // Toggling sends "on" or "off" for device.license. The reply arrives in onSuccess as
        // REQ_CLOUD_SWITCH_SET, which only dismisses the progress dialog.
        sbBtn?.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { view, isChecked ->
            mProgressDialog.showDialog(R.string.LOADING)
            HttpManger(this).setCloudSwitchStatu(
                OssUtil.setCloudSign(device.license, if (isChecked) "on" else "off"),
                device.license,
                if (isChecked) "on" else "off"
            )

        })
        mProgressDialog.showDialog(R.string.LOADING)
        HttpManger(this).getCloudSwitchStatu(OssUtil.getCloudSign(device.license), device.license)
    }

    /**
     * Asks for confirmation first. Only on OK does it show the clear dialog and send the clear
     * request, whose reply closes that dialog in onSuccess or onError.
     */
    @OnClick(R.id.btn_clear)
    fun clearRecord() {
        val mDialog = NotifyDialog(this)
        mDialog.setButtonText(getString(R.string.OK), getString(R.string.CANCEL))
        mDialog.show(getString(R.string.CLOUD_CLEAR_TIP), {
            clearDialog.show(supportFragmentManager, "clear")
            HttpManger(this).clearCloudRecord(OssUtil.getCloudSign(device.license), device.license)

            mDialog.dismiss()
        }, {
            mDialog.dismiss()
        })

    }

    /**
     * The progress dialog is dismissed for every key, including ones not matched below.
     */
    override fun onSuccess(key: String?, o: JSONObject?) {
        mProgressDialog.dismissDialog()
        when (key) {
            "REQ_CLOUD_CLEAR" -> {
                var responseBean = GsonUtil.GsonToBean(o.toString(), CloudSwitchBean::class.java)
                clearDialog.dismiss()
                // Only code 200 counts as success. A null bean or any other code shows the network
                // error toast instead.
                if (responseBean != null && responseBean.code == 200) {
                    val mDialog = NotifyDialog(this)
                    mDialog.setButtonText(getString(R.string.SURE), "")
                    mDialog.setTitle(getString(R.string.TIPS))
                    mDialog!!.hideNegButton()
                    mDialog.show(getString(R.string.clear_cloud_video_success_message), {
                        finish()
                    }, null)

                } else {
                    ToastUtil.showToast(this, string(this, R.string.BAD_NET))
                }

            }
            "REQ_CLOUD_SWITCH_STATUS" -> {

                var responseBean = GsonUtil.GsonToBean(o.toString(), CloudSwitchBean::class.java)
                if (responseBean != null && responseBean.code == 200) {
                    // The switch shows on only for the exact string "on". A non-200 reply leaves
                    // it unchanged.
                    sbBtn?.setChecked(responseBean.data.switch.equals("on"), false)
                }
            }
            "REQ_CLOUD_SWITCH_SET" -> {
            }
        }

    }

    override fun onError() {
        mProgressDialog.dismissDialog()
        // Errors can also come from the switch requests, when the clear dialog was never shown, so
        // it is dismissed only if added.
        if (clearDialog.isAdded) {
            clearDialog.dismiss()
        }
        ToastUtil.showToast(this, string(this, R.string.BAD_NET))
    }
}
