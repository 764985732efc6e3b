package com.hk.garbelix.activity.account

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.hk.garbelix.R
import com.hk.garbelix.activity.BaseActivity
import com.hk.garbelix.adapter.SendLogAdapter
import com.hk.garbelix.adddvice.DeviceInfoUtil
import com.hk.garbelix.bean.DeviceStatuBean
import com.hk.garbelix.bean.LogEventBean
import com.hk.garbelix.callback.OssTempDataCallback
import com.hk.garbelix.config.TaskExcutor
import com.hk.garbelix.databinding.ActivitySendLogBinding
import com.hk.garbelix.ext.toast
import com.hk.garbelix.util.Constant
import com.hk.garbelix.util.ThreadPoolUtils
import com.hk.garbelix.util.s3.AwsS3Util
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Sends the app log and the logs of the chosen cameras. Row 0 of DEVICE_LIST is the app log; a
 * ticked camera first copies its log to the phone (SendLogAdapter). Each upload goes to the log
 * store and is then reported to the backend.
 */
class SendLogActivity : BaseActivity() {

    private lateinit var binding: ActivitySendLogBinding
    private lateinit var adapter: SendLogAdapter
    private val list = ArrayList<DeviceStatuBean>()
    private var pending = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_send_log)
        binding = ActivitySendLogBinding.bind(findViewById(R.id.ll_send_log))
        setTitle(getString(R.string.account_send_log))
        val devices: ArrayList<DeviceStatuBean>? = intent.getParcelableArrayListExtra(Constant.DEVICE_LIST)
        if (devices.isNullOrEmpty()) {
            list.add(DeviceStatuBean(getString(R.string.ACCOUNT_HELP_APP_LOG), 5, 0, "", "", ""))
        } else {
            list.addAll(devices)
        }
        adapter = SendLogAdapter(this, list)
        binding.rvContent.layoutManager = LinearLayoutManager(this)
        binding.rvContent.adapter = adapter
        binding.cbContent.setOnClickListener {
            list.forEach { it.isSelect = binding.cbContent.isChecked }
            adapter.notifyDataSetChanged()
        }
        adapter.setCallBack { binding.cbContent.isChecked = list.all { it.isSelect } }
        setRightBtn(R.string.account_send) { send() }
        EventBus.getDefault().register(this)
    }

    private fun send() {
        val chosen = list.filter { it.isSelect }
        if (chosen.isEmpty()) {
            toast(R.string.account_send_log_choose)
            return
        }
        // One upload per chosen camera, each with the app log; the app log alone when no camera is chosen.
        val licenses = chosen.filter { it !== list[0] }.map { DeviceInfoUtil.getInstance().getLicense(it.deviceId) ?: "" }
            .ifEmpty { listOf("") }
        mProgressDialog?.showDialog(R.string.upload_tip)
        TaskExcutor.getTempOssData(object : OssTempDataCallback {
            override fun getOssTempDataSuccess() {
                pending = licenses.size
                ThreadPoolUtils.execute {
                    for (license in licenses) {
                        try {
                            AwsS3Util.uploadLog(license, LOG_DIR)
                        } catch (e: Exception) {
                            runOnUiThread { finishOne(false) }
                        }
                    }
                }
            }

            override fun getOssTempDataFail() {
                mProgressDialog?.dismissDialog()
                toast(R.string.RET_EUPLOADFILE)
            }
        })
    }

    /** An upload is stored: report it to the backend. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogUploaded(event: LogEventBean) {
        TaskExcutor.getOSSStSUpdateData(event.license, event.log_url)
        finishOne(true)
    }

    private fun finishOne(ok: Boolean) {
        if (pending <= 0) return
        pending--
        if (!ok) pending = 0
        if (pending == 0) {
            mProgressDialog?.dismissDialog()
            toast(if (ok) R.string.account_send_log_done else R.string.RET_EUPLOADFILE)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        private const val LOG_DIR = "app_logs"
    }
}
