/*
 * Lets the user pick a time range of card recordings on a timeline and start or cancel a download
 * of that range. Device id and start time come from the fragment arguments. Recordings, current
 * time and download progress come from a CardMainPlayBackViewModel shared with the activity. The
 * timeline listener keeps the chosen range in two string fields. startDownload asks for storage
 * permission first. Only after it is granted does realStartDownload hand the range to the shared
 * view model, which reports progress back through downloadStateLiveData.
 */
package com.hk.garbelix.fragment

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.evlevio.smarthome.viewer.bean.config.RecordBean
import com.elranor.base.ext.string
import com.elranor.base.ext.util.loge
import com.hk.garbelix.R
import com.hk.garbelix.bean.TimeRuleModel
import com.hk.garbelix.databinding.ElranorCardFragmentDownloadLayoutBinding
import com.hk.garbelix.util.DateUtil
import com.hk.garbelix.util.DeviceListManager
import com.hk.garbelix.util.ToastUtil
import com.hk.garbelix.util.permission.OnPermissionResultListener
import com.hk.garbelix.util.permission.PermissionUtil
import com.hk.garbelix.viewmodel.CardMainPlayBackViewModel
import com.hk.garbelix.viewmodel.ElraNorCloudDownloadViewModel
import com.hk.garbelix.widget.loadsir.base.DefaultLoadingCallBack
import com.hk.garbelix.widget.loadsir.playback.NoVideoListEmptyCallback
import com.hk.garbelix.widget.loadsir.playback.VideoListErrorCallback
import com.hk.garbelix.widget.view.timeview.DownloadViewRangeChangeListener
import com.hk.garbelix.widget.view.timeview.TimeRuleView
import com.kingja.loadsir.core.LoadSir

class ElraNorCardDownloadFragment :
    BasePlayBackFragment<ElraNorCloudDownloadViewModel, ElranorCardFragmentDownloadLayoutBinding>() {
    /**
     * Read from the arguments in initView, so it is still null during any earlier use.
     */
    private var deviceId: String? = null
    private var startTime: String? = null
    /**
     * Both strings stay empty until the timeline first reports a range, and realStartDownload
     * refuses to download while either is empty.
     */
    private var downloadStartTime: String = ""
    private var downloadEndTime: String = ""
    /**
     * Scoped to the activity, so record list, playback time and download state are the same
     * instance other screens of that activity see.
     */
    private val mCardPlayBackViewModel: CardMainPlayBackViewModel by activityViewModels()

    companion object {
        private const val DEVICE_ID = "deviceId"
        private const val START_TIME = "startTime"

        // Values travel in the arguments Bundle, so a fragment the system recreates still finds
        // them in initView. startTime may be null.
        fun getInstance(deviceId: String, startTime: String?): ElraNorCardDownloadFragment {
            val cloudDownloadFragment = ElraNorCardDownloadFragment()
            val args = Bundle()
            args.putString(DEVICE_ID, deviceId)
            args.putString(START_TIME, startTime)
            cloudDownloadFragment.arguments = args
            return cloudDownloadFragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        deviceId = arguments?.getString(DEVICE_ID)
        startTime = arguments?.getString(START_TIME)
        // Gives the layout binding this fragment and the shared view model, so bound views can
        // reach startDownload, downloadCancel and the view model's data.
        mDatabind.host = this
        mDatabind.cardPlaybackViewModel = mCardPlayBackViewModel
        mDatabind.downloadTimeView.setTimerViewModel(TimeRuleModel.TIME_RULE_MODEL_CARD)
    }

    override fun initData() {
        super.initData()
        //设备信息
        val deviceById = DeviceListManager.getInstance().getDeviceById(deviceId)
        mDevice = deviceById
        // The content shows at once, without waiting for the record list to arrive.
        showSuccessPage()
        mDatabind.downloadTimeView.setDownloadViewRangeChangeListener(object : DownloadViewRangeChangeListener {
            override fun onRangeChange(
                minTime: Int,
                maxTime: Int
            ) {
                // The stored strings come from DateUtil.formatSeconds2String, while the label uses
                // TimeRuleView.formatTimeHHmmss. For a range of 3600 to 3900 seconds, the duration
                // text is built from 300 seconds.
                downloadStartTime = DateUtil.formatSeconds2String(minTime)
                downloadEndTime = DateUtil.formatSeconds2String(maxTime)
                mDatabind.tvDownloadSelectedRange.text =
                    TimeRuleView.formatTimeHHmmss(minTime) + "-" + TimeRuleView.formatTimeHHmmss(
                        maxTime
                    )
                val durationString = DateUtil.formatTimeMinAndSec(maxTime - minTime)
                mDatabind.tvDownloadSelectedDuration.text = durationString
            }

            override fun containsRangeCallback(contains: Boolean) {
                // Start and cancel are enabled or disabled together, following the timeline's
                // report of whether the range contains recordings.
                mDatabind.btnDownloadStart.isEnabled = contains
                mDatabind.btnDownloadCancel.isEnabled = contains
            }

            // Nothing is done here, since onRangeChange has already stored every intermediate
            // range.
            override fun onRangeFinalChange(
                minTime: Int,
                maxTime: Int
            ) {
            }
        })
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
    }

    override fun createObserver() {
        mCardPlayBackViewModel.cardRecordListData.observe(
            this
        ) { videoList ->
            if (videoList.isNullOrEmpty()) {
                return@observe
            }
            initTimeLineView(mCardPlayBackViewModel.cardRecordListData.value)
        }
        mCardPlayBackViewModel.rangeSeekFlagLiveData.observe(
            this
        ) {
            // Every emission of the seek flag moves the timeline to the shared model's current
            // time text. The flag's own value is not read.
            mDatabind.downloadTimeView.setCurrentTime(
                mCardPlayBackViewModel.showTimeDateTextLiveData.value
            )
        }
        mCardPlayBackViewModel.downloadStateLiveData.observe(
            this
        ) { mScrDownloadState ->
            if (mScrDownloadState == null) {
                // A null state has nothing to report, so no toast or log follows.
                return@observe
            }
            // A failed download (2) says so. Every other state but 3 is logged; the toast fires
            // once completeIndex reaches sum, which a sum of 0 meets at once.
            if (mScrDownloadState.downloadState == 2) {
                ToastUtil.showToast(requireContext(), string(R.string.download_fail))
            } else if (mScrDownloadState.downloadState != 3) {
                "当前正在下载  ${mScrDownloadState.completeIndex}  ${mScrDownloadState.sum}".loge()
                if (mScrDownloadState.completeIndex >= mScrDownloadState.sum) {
                    ToastUtil.showToast(
                        requireContext(),
                        string(R.string.download_and_save_success)
                    )
                }
            }
        }
    }


    private fun initTimeLineView(videoList: List<RecordBean>?) {
        // The list is set before the current time, so the position is applied against the new
        // recordings.
        mDatabind.downloadTimeView.setVideoList(videoList)
        mDatabind.downloadTimeView.setCurrentTime(
            mCardPlayBackViewModel.showTimeDateTextLiveData.value
        )
    }

    private fun showLoadingPage() {
        // setCallBack and showCallback only work with callback classes registered in initLoadSir.
        mContentLoadService?.setCallBack(DefaultLoadingCallBack::class.java, null)
        mContentLoadService?.showCallback(DefaultLoadingCallBack::class.java)
    }

    private fun showEmptyPage() {
        mContentLoadService?.setCallBack(NoVideoListEmptyCallback::class.java, null)
        mContentLoadService?.showCallback(NoVideoListEmptyCallback::class.java)
    }

    private fun showSuccessPage() {
        mContentLoadService?.showSuccess()
    }

    /**
     * Registers the loading, error and empty pages that mContentLoadService can switch between.
     */
    override fun initLoadSir(): LoadSir {
        return LoadSir.Builder()
            .addCallback(DefaultLoadingCallBack())
            .addCallback(VideoListErrorCallback())
            .addCallback(NoVideoListEmptyCallback()).build()
    }

    fun startDownload() {
        // Nothing happens if the permission is denied. If it is granted, realStartDownload checks
        // the range and starts.
        PermissionUtil.requestNormalPermission(
            this,
            string(R.string.PERMISSION_STORGE),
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

    private fun realStartDownload() {
        if (downloadStartTime.isEmpty() || downloadEndTime.isEmpty()) {
            ToastUtil.showToast(requireContext(), string(R.string.download_time_error))
            return
        }
        ToastUtil.showToast(requireContext(), string(R.string.Downing))
        // Cleared before the download starts. downloadCancel sets it to true again after
        // cancelling.
        mCardPlayBackViewModel.cancelDownloadClickLiveData.value = false
        mCardPlayBackViewModel.startDownload(downloadStartTime, downloadEndTime)
    }

    fun downloadCancel() {
        // Cancels first, then records that the user chose to cancel.
        mCardPlayBackViewModel.cancelDownload()
        mCardPlayBackViewModel.cancelDownloadClickLiveData.value = true
    }

    override fun layoutId(): Int {
        return R.layout.elranor_card_fragment_download_layout
    }

}
