/*
 * Lets the user pick a time range on a cloud recording timeline and download the recordings in it.
 * The device id and start time come from getInstance through the fragment arguments and are read
 * back in initView. initData wires a range listener that keeps the chosen start and end as
 * strings, updates the range labels and enables the buttons. The activity-scoped
 * CloudPlayBackViewModel is shared with the activity and feeds the timeline, the current time and
 * the download state that createObserver reacts to. startDownload first asks for storage
 * permission; realStartDownload then needs a range to have been chosen.
 */
package com.hk.garbelix.fragment

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.evlevio.smarthome.viewer.bean.config.RecordBean
import com.elranor.base.ext.string
import com.elranor.base.ext.util.loge
import com.hk.garbelix.R
import com.hk.garbelix.bean.TimeRuleModel
import com.hk.garbelix.databinding.ElranorCloudFragmentDownloadLayoutBinding
import com.hk.garbelix.util.DateUtil
import com.hk.garbelix.util.DeviceListManager
import com.hk.garbelix.util.ToastUtil
import com.hk.garbelix.util.permission.OnPermissionResultListener
import com.hk.garbelix.util.permission.PermissionUtil
import com.hk.garbelix.viewmodel.CloudPlayBackViewModel
import com.hk.garbelix.viewmodel.ElraNorCloudDownloadViewModel
import com.hk.garbelix.widget.loadsir.base.DefaultLoadingCallBack
import com.hk.garbelix.widget.loadsir.playback.NoVideoListEmptyCallback
import com.hk.garbelix.widget.loadsir.playback.VideoListErrorCallback
import com.hk.garbelix.widget.view.timeview.DownloadViewRangeChangeListener
import com.hk.garbelix.widget.view.timeview.TimeRuleView
import com.kingja.loadsir.core.LoadSir

/**
 *   class    ElraNorCloudDownloadFragment
 *   describe 视频下载
 */
class ElraNorCloudDownloadFragment :
    BasePlayBackFragment<ElraNorCloudDownloadViewModel, ElranorCloudFragmentDownloadLayoutBinding>() {

    companion object {
        private const val DEVICE_ID = "deviceId"
        private const val START_TIME = "startTime"

        /**
         * startTime may be null and is put in the bundle as is; both keys are read back only in
         * initView.
         */
        fun getInstance(deviceId: String, startTime: String?): ElraNorCloudDownloadFragment {
            val fragment = ElraNorCloudDownloadFragment()
            val bundle = Bundle()
            bundle.putString(DEVICE_ID, deviceId)
            bundle.putString(START_TIME, startTime)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var deviceId: String? = null
    private var startTime: String? = null

    //下载时间段
    private var downloadStartTime = ""
    /**
     * Both stay empty until onRangeChange first fires, and realStartDownload refuses to start
     * while either is empty.
     */
    private var downloadEndTime = ""

    //使用activityViewModels，与Activity共享数据
    private val mPlayBackViewModel: CloudPlayBackViewModel by activityViewModels()

    /**
     * Arguments are read here, before initData looks up the device by deviceId.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        deviceId = arguments?.getString(DEVICE_ID)
        startTime = arguments?.getString(START_TIME)
        mDatabind.host = this
        mDatabind.playerViewModel = mPlayBackViewModel
        mDatabind.downloadTimeView.setTimerViewModel(TimeRuleModel.TIME_RULE_MODEL_CLOUD)
    }

    override fun initData() {
        super.initData()
        val deviceById = DeviceListManager.getInstance().getDeviceById(deviceId)
        mDevice = deviceById
        // The success page is shown at once, without waiting for the video list.
        showSuccessPage()
        mDatabind.downloadTimeView.setDownloadViewRangeChangeListener(object : DownloadViewRangeChangeListener {

            override fun onRangeChange(minTime: Int, maxTime: Int) {
                // minTime and maxTime are seconds; only the formatted strings are kept for the
                // download request.
                downloadStartTime = DateUtil.formatSeconds2String(minTime)
                downloadEndTime = DateUtil.formatSeconds2String(maxTime)
                mDatabind.tvDownloadSelectedRange.text =
                    TimeRuleView.formatTimeHHmmss(minTime) + "-" + TimeRuleView.formatTimeHHmmss(maxTime)
                // The duration is the difference of the two ends, so a range from 3600 to 3900
                // passes 300 seconds.
                mDatabind.tvDownloadSelectedDuration.text = DateUtil.formatTimeMinAndSec(maxTime - minTime)
            }

            override fun onRangeFinalChange(minTime: Int, maxTime: Int) {

            }

            // Start and cancel share one flag, so both are enabled or disabled together.
            override fun containsRangeCallback(contains: Boolean) {
                mDatabind.btnDownloadStart.isEnabled = contains
                mDatabind.btnDownloadCancel.isEnabled = contains
            }
        })
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
    }

    override fun createObserver() {
        // A null or empty list is ignored, so the timeline keeps whatever it drew last; otherwise
        // the current value is read back from the LiveData.
        mPlayBackViewModel.timeLineVideoListLiveData.observe(this) {
            // 更新录像片段显示
            if (it.isNullOrEmpty()) return@observe
            initTimeLineView(mPlayBackViewModel.timeLineVideoListLiveData.value)
        }
        //移动滑动刻度显示
        mPlayBackViewModel.rangeSeekFlagLiveData.observe(this) {
            // The emitted flag value is not used; any emission re-syncs the time view to
            // showTimeDateTextLiveData.
            this.mDatabind.downloadTimeView.setCurrentTime(mPlayBackViewModel.showTimeDateTextLiveData.value)
        }

        mPlayBackViewModel.downloadStateLiveData.observe(this) {
            if (it == null) return@observe
            // A failed download (2) says so. Every other state except 3 is logged as progress.
            // The success toast fires once completeIndex reaches sum, which also happens at once
            // when sum is 0.
            if (it.downloadState == 2) {
                ToastUtil.showToast(requireContext(), string(R.string.download_fail))
            } else if (it.downloadState != 3) {
                "当前正在下载  ${it.completeIndex}  ${it.sum}".loge()
                // With sum 3, the toast shows once completeIndex reaches 3, and again on any later
                // emission in the same state.
                if (it.completeIndex >= it.sum) {
                    ToastUtil.showToast(requireContext(), string(R.string.download_and_save_success))
                }
            }
        }
    }


    /**
     * 初始化时间线
     */
    private fun initTimeLineView(videoList: List<RecordBean>?) {
        // Called only from the list observer, so videoList is never empty here; the current time
        // is set after the list.
        this.mDatabind.downloadTimeView.setVideoList(videoList)
        this.mDatabind.downloadTimeView.setCurrentTime(mPlayBackViewModel.showTimeDateTextLiveData.value)
    }


    private fun showLoadingPage() {
        mContentLoadService?.setCallBack(
            DefaultLoadingCallBack::class.java,
            null
        )
        mContentLoadService?.showCallback(DefaultLoadingCallBack::class.java)
    }

    private fun showEmptyPage() {
        mContentLoadService?.setCallBack(
            NoVideoListEmptyCallback::class.java,
            null
        )
        mContentLoadService?.showCallback(NoVideoListEmptyCallback::class.java)
    }

    private fun showSuccessPage() {
        mContentLoadService?.showSuccess()
    }

    /**
     * 配置Loadsir页面
     */
    override fun initLoadSir(): LoadSir {
        // Every callback class passed to setCallBack or showCallback in this fragment is
        // registered here.
        return LoadSir.Builder()
            .addCallback(DefaultLoadingCallBack())
            .addCallback(VideoListErrorCallback())
            .addCallback(NoVideoListEmptyCallback())
            .build()
    }

    override fun layoutId(): Int = R.layout.elranor_cloud_fragment_download_layout

    /**
     * On denial nothing happens and the user gets no message.
     */
    fun startDownload() {
        val rational: String = string(R.string.PERMISSION_STORGE)
        PermissionUtil.requestNormalPermission(
            this, rational,
            object : OnPermissionResultListener {
                override fun onPermissionGranted() {
                    realStartDownload()
                }

                override fun onPermissionDenied() {

                }
            },
            PermissionUtil.getStoragePermissions().toTypedArray()
        )
    }

    /**
     * 开始下载
     */
    private fun realStartDownload() {
        // Guards against starting before the user has moved the range at least once.
        if (downloadStartTime.isEmpty() || downloadEndTime.isEmpty()) {
            ToastUtil.showToast(requireContext(), string(R.string.download_time_error))
            return
        }
        ToastUtil.showToast(requireContext(), string(R.string.Downing))
        // Clears the cancel flag that downloadCancel sets to true before the view model starts the
        // new download.
        mPlayBackViewModel.cancelDownloadClickLiveData.value = false
        mPlayBackViewModel.startDownload(this.downloadStartTime, this.downloadEndTime)
    }

    /**
     * 取消下载
     */
    fun downloadCancel() {
        ToastUtil.showToast(requireContext(), string(R.string.download_cancel))
        // Only the shared flag is set; this fragment stops nothing itself, and the view model sees
        // the cancel through the flag.
        mPlayBackViewModel.cancelDownloadClickLiveData.value = true
    }
}
