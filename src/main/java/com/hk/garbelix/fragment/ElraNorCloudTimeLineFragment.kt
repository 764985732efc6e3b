/*
 * Shows a scrollable time line of one device's cloud recordings and keeps it in step with a
 * playback view model that the host activity shares. The device id and start time come from the
 * arguments. The observers react to date changes, list-load state, list data, player state and
 * alarm events. When a non-empty list arrives, the time line is rebuilt and the event query
 * starts, and its result is drawn as event markers. The time line's scroll callbacks update the
 * clock label and push the chosen time into the shared model. Outside callers drive the time line
 * through moveTimeLine and scrollAndRefreshTime.
 */
package com.hk.garbelix.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.evlevio.smarthome.viewer.bean.config.TimeBean
import com.evlevio.smarthome.viewer.business.impl.NativeClient
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.elranor.base.ext.color
import com.elranor.base.ext.drawable
import com.elranor.base.ext.string
import com.elranor.base.ext.util.loge
import com.elranor.base.ext.view.visible
import com.elranor.base.network.state.StateType
import com.hk.garbelix.R
import com.hk.garbelix.databinding.ElranorCloudFragmentTimelineLayoutBinding
import com.hk.garbelix.util.DeviceListManager
import com.hk.garbelix.util.ListUtil
import com.hk.garbelix.util.PreferenceUtil
import com.hk.garbelix.viewmodel.CloudPlayBackViewModel
import com.hk.garbelix.viewmodel.ElraNorCloudViewModel
import com.hk.garbelix.widget.loadsir.base.DefaultErrorCallBack
import com.hk.garbelix.widget.loadsir.base.DefaultLoadingCallBack
import com.hk.garbelix.widget.loadsir.playback.NoVideoListEmptyCallback
import com.hk.garbelix.widget.loadsir.playback.VideoListErrorCallback
import com.hk.garbelix.widget.view.timeview.PlayerBaseTimeLineView
import com.kingja.loadsir.core.LoadSir

class ElraNorCloudTimeLineFragment :
    BasePlayBackFragment<ElraNorCloudViewModel, ElranorCloudFragmentTimelineLayoutBinding>(),
    PlayerBaseTimeLineView.PlayTimeLineListener,
    PlayerBaseTimeLineView.OnScrollListener {

    /**
     * Bundle keys written by getInstance and read back in initView.
     */
    companion object {
        private const val DEVICE_ID = "deviceId"
        private const val START_TIME = "startTime"

        /**
         * Passes the values as fragment arguments so that initView can read them after the system
         * recreates the fragment; startTime may be null and is later handed to setParam unchanged.
         */
        fun getInstance(deviceId: String, startTime: String?): ElraNorCloudTimeLineFragment {
            val fragment = ElraNorCloudTimeLineFragment()
            val bundle = Bundle()
            bundle.putString(DEVICE_ID, deviceId)
            bundle.putString(START_TIME, startTime)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var deviceId: String? = null
    private var startTime: String? = null
    /**
     * Always 0 here; it is only passed to setParam.
     */
    private val cameraIndex = 0

    private var curPlayTime: String? = null
    /**
     * Scoped to the activity, so this fragment and the other users of CloudPlayBackViewModel share
     * the same LiveData instances.
     */
    private val mPlayBackViewModel: CloudPlayBackViewModel by activityViewModels()
    /**
     * Reused as the output holder for parseTime on every scroll event instead of allocating a new
     * bean.
     */
    private val mTimeBean: TimeBean by lazy { TimeBean() }

    /**
     * Starts at 10, the same state for which the player observer calls stopFullScreen; afterwards
     * it holds the last value received.
     */
    private var lastPlayerState: Int = 10

    override fun layoutId(): Int = R.layout.elranor_cloud_fragment_timeline_layout

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        arguments?.let {
            deviceId = it.getString(DEVICE_ID)
            startTime = it.getString(START_TIME)
        }
        // The event-tag preference is stored per login account; the same flag controls face images
        // on the time line and is published to the shared model.
        val hasEventTag =
            PreferenceUtil.getEventTag(PreferenceUtil.getLoginAccount(requireContext()))
        mDatabind.timeLineView.run {
            setPlayTimeLineListener(this@ElraNorCloudTimeLineFragment)
            setShowFaceImage(hasEventTag)
        }
        mPlayBackViewModel.showEventTag.value = hasEventTag
        mDatabind.viewModel = mPlayBackViewModel
        // The mode 1003 here matches the value passed to setParam and setTimeLineEventData.
        mDatabind.timeLineView.setTimeLineMode(1003)
    }

    override fun initData() {
        super.initData()
        // The loading page stays up until one of the observers reports a state.
        mDevice = DeviceListManager.getInstance().getDeviceById(deviceId)
        showLoadingPage()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
    }

    override fun createObserver() {
        mPlayBackViewModel.apply {
            // An empty date is ignored. If the calendar list is known and lacks the date, the
            // empty page is shown without querying. If the calendar list is still null, the query
            // runs anyway.
            mCurrentDateLiveData.observe(this@ElraNorCloudTimeLineFragment) {
                "时间轴页面,监听日期改变 $it".loge()
                if (it.isNullOrEmpty()) return@observe

                showLoadingPage()

                if (calendarInfoListLiveData.value != null && !calendarInfoListLiveData.value!!.contains(
                        it
                    )
                ) {
                    showEmptyPage(true)
                    return@observe
                }
                queryVideoList()
            }

            // Maps the list-load state to a LoadSir page; LOADING also blanks the clock label.
            videoListDataStateLiveData.observe(this@ElraNorCloudTimeLineFragment) {
                if (it == null) return@observe
                Log.d("info", "==========recordList it.state " + it.state)
                if (StateType.LOADING == it.state) {
                    mDatabind.tvCurrentDate.text = ""
                    showLoadingPage()
                } else if (StateType.SUCCESS == it.state) {
                    showSuccessPage()
                } else if (StateType.EMPTY == it.state) {
                    // The expired-cloud variant is chosen only when the cloud service state is
                    // SUCCESS with code 7; every other EMPTY case shows the default empty page.
                    cloudServiceStateLiveData.value?.let {
                        if (it.state == StateType.SUCCESS && it.code == 7) {
                            showEmptyPage(false)
                            return@observe
                        }
                    }
                    showEmptyPage(true)
                } else if (StateType.ERROR == it.state) {
                    showErrorPage(it.message)
                }
            }

            // Only a non-empty list rebuilds the time line and starts the event query; an empty
            // list leaves the previous time line in place.
            timeLineVideoListLiveData.observe(this@ElraNorCloudTimeLineFragment) {
                if (it.isNullOrEmpty()) return@observe

                initTimeLineView()

                getEventListAll()
            }

            // Values other than 10 and 11 are only recorded in lastPlayerState.
            playerStateLiveData.observe(this@ElraNorCloudTimeLineFragment) {
                it?.let { playerState ->
                    lastPlayerState = playerState
                    if (playerState == 10) {
                        stopFullScreen()
                    } else if (playerState == 11) {
                        startFullScreen(playerState)
                    }
                }
            }

            alarmEventListLiveData.observe(this@ElraNorCloudTimeLineFragment) {
                if (ListUtil.isNullOrEmpty(it)) return@observe
                "设置时间轴事件展示: ${it.size}".loge()
                // The same list feeds both the event markers and the event images, the latter as a
                // mutable copy.
                mDatabind.timeLineView.setTimeLineEventData(it, 1003)
                val faceEventList = it.toMutableList()
                mDatabind.timeLineView.setEventImageView(faceEventList)
            }
        }
    }

    /**
     * A missing detection-type filter is sent as -1, so the query always gets two integers.
     */
    private fun getEventListAll() {
        val currentTime: String? = mPlayBackViewModel.mCurrentDateLiveData.value
        val motionTypeTag: Int? = mPlayBackViewModel.motionDetectionTypeChangeLiveData.value?.typeValue
        val humanTypeTag: Int? = mPlayBackViewModel.humanDetectionTypeChangeLiveData.value?.typeValue
        mPlayBackViewModel.queryEventList(deviceId, currentTime,motionTypeTag?:-1, humanTypeTag?:-1)
    }

    /**
     * Recomputed on every resume: downloading is enabled only while the time text is non-empty.
     */
    override fun onResume() {
        super.onResume()
        mPlayBackViewModel.downloadEnableLiveData.value =
            !mPlayBackViewModel.timeTextLiveData.value.isNullOrEmpty()
    }

    private fun showLoadingPage() {
        mContentLoadService?.run {
            setCallBack(DefaultLoadingCallBack::class.java, null)
            showCallback(DefaultLoadingCallBack::class.java)
        }
    }

    /**
     * With validCloud false the callback swaps the icon and first message to the expired-cloud
     * version and hides the second message. With true, the layout keeps its defaults.
     */
    private fun showEmptyPage(validCloud: Boolean) {
        mContentLoadService?.run {
            setCallBack(NoVideoListEmptyCallback::class.java
            ) { _, view ->
                if (!validCloud) {
                    view?.findViewById<ImageView>(R.id.ivVideoListEmptyIcon)?.setImageDrawable(
                        drawable(
                            R.drawable.playback_img_cloudexpiration
                        )
                    )
                    view?.findViewById<TextView>(R.id.tvEmptyMessage1)
                        ?.text = string(R.string.Cloud_Expired2)
                    view?.findViewById<TextView>(R.id.tvEmptyMessage2)?.visibility = View.GONE
                }
            }
            showCallback(NoVideoListEmptyCallback::class.java)
        }
    }

    /**
     * A null message falls back to the Item_LoadFail string, and the retry button re-runs the
     * video-list query.
     */
    private fun showErrorPage(message: String?) {
        mContentLoadService?.run {
            setCallBack(DefaultErrorCallBack::class.java) { _, view ->
                view?.findViewById<TextView>(R.id.tv_page_error)
                    ?.text = message ?: string(R.string.Item_LoadFail)
                view?.findViewById<View>(R.id.tv_page_error_retry)
                    ?.setOnClickListener {
                        reloadVideoList()
                    }
            }
            showCallback(DefaultErrorCallBack::class.java)
        }
    }

    fun reloadVideoList() {
        mPlayBackViewModel.queryVideoList()
    }

    private fun releaseTimeLine() {
        mDatabind.timeLineView.release()
    }

    /**
     * Clears the old time line state first, then sets the parameters, day, video data and current
     * time from the shared model; the scroll listener is attached last.
     */
    private fun initTimeLineView() {
        mDatabind.timeLineView.run {
            releaseTimeLine()
            setParam(deviceId, cameraIndex, startTime, 1003)
            setCurrentDay(mPlayBackViewModel.mCurrentDateLiveData.value)
            initTimeLineView()
            setTimeLineVideoList(mPlayBackViewModel.timeLineTotalData.value)
            setTimeLineVideoData(mPlayBackViewModel.timeLineVideoListLiveData.value)
            setTimeLineCurTime()
            mDatabind.llTimeLineIndicatorContainer.visible()
            setOnScrollListener(this@ElraNorCloudTimeLineFragment)
        }
    }

    /**
     * Registers the loading, error and empty pages that the show methods switch between.
     */
    override fun initLoadSir(): LoadSir {
        return LoadSir.Builder().addCallback(DefaultLoadingCallBack())
            .addCallback(VideoListErrorCallback()).addCallback(NoVideoListEmptyCallback())
            .addCallback(DefaultErrorCallBack()).build()
    }

    private fun showSuccessPage() {
        mContentLoadService?.showSuccess()
    }

    /**
     * The raw time always goes to the model. The label shows the second space-separated piece when
     * there is one, e.g. "X 08:15:30" shows "08:15:30"; a time without a space is shown whole.
     */
    override fun onPlayTimeLine(time: String?) {
        mPlayBackViewModel.playTimeLiveData.value = time
        if (time != null) {
            if (time.contains(" ")) {
                val split = time.split(" ")
                if (split.size > 1) {
                    mDatabind.tvCurrentDate.text = split[1]
                    return
                }
            }
            mDatabind.tvCurrentDate.text = time
        }
    }

    fun getAdsorbDist(): Long {
        return mDatabind.timeLineView.adsorbDist
    }

    /**
     * Converts the time to a view offset, truncates it to Int, and smooth-scrolls vertically to
     * it.
     */
    private fun scrollTo(startTime: String?) {
        if (startTime.isNullOrEmpty()) return
        val i = mDatabind.timeLineView.getPositionByTime(startTime).toInt()
        mDatabind.timeLineView.smoothScrollTo(0, i)
    }

    /**
     * parseTime fills mTimeBean, and each field is zero-padded to two digits, e.g. hour 7, minute
     * 5, second 30 gives "07:05:30". postValue hands the text to the model asynchronously.
     */
    private fun refreshCurTime(time: String?) {
        if (time.isNullOrEmpty()) return
        NativeClient.a().parseTime(time, mTimeBean)
        val hour = if (mTimeBean.hour < 10) "0" + mTimeBean.hour else mTimeBean.hour.toString()
        val min = if (mTimeBean.minute < 10) "0" + mTimeBean.minute else mTimeBean.minute.toString()
        val second = if (mTimeBean.second < 10) "0" + mTimeBean.second else mTimeBean.second.toString()
        mDatabind.tvCurrentDate.text = "$hour:$min:$second"
        mPlayBackViewModel.showTimeDateTextLiveData.postValue("$hour:$min:$second")
    }

    override fun onScrollStart() {}

    /**
     * The label follows the scroll only while isTouch is true; programmatic scrolls from
     * updateTimeStamp refresh the label themselves.
     */
    override fun onScroll(time: String, position: Int) {
        if (mDatabind.timeLineView.isTouch) {
            refreshCurTime(time)
        }
    }

    override fun onScrollStop(time: String, position: Int) {
        "时间轴停止滑动 : ${mDatabind.timeLineView.isTouch}".loge()
        timeLineViewScrollStop(position, time)
    }

    private fun timeLineViewScrollStop(position: Int, time: String) {
        // Edge handling applies only once the view has a scale position map; otherwise the
        // scrolled time is shown directly.
        if (!mDatabind.timeLineView.scalePosMap.isNullOrEmpty()) {
            //滑动停止
            val pos = position.toFloat()
            // At or above topPos the label snaps to the time part of latestTime. At or below
            // bottomPos it shows 00:00:00.
            if (pos <= mDatabind.timeLineView.topPos) {
                val latestTime: String = mDatabind.timeLineView.latestTime
                // Trailing empty tokens are dropped; split[1] requires latestTime to contain a
                // space.
                val split = latestTime.split(" ").dropLastWhile { it.isEmpty() }
                mDatabind.tvCurrentDate.text = split[1]
                mPlayBackViewModel.showTimeDateTextLiveData.postValue(split[1])
            } else if (pos >= mDatabind.timeLineView.bottomPos) {
                mDatabind.tvCurrentDate.text = "00:00:00"
                mPlayBackViewModel.showTimeDateTextLiveData.postValue("00:00:00")
            } else {
                refreshCurTime(time)
            }
        } else {
            refreshCurTime(time)
        }
        curPlayTime = time

        // With setValue, active observers are notified synchronously, so stream-stop observers run
        // before the new play time is published.
        mPlayBackViewModel.stopVideoStreamFlag.value = true
        //滑动一定要需要更新
        mPlayBackViewModel.playTimeLiveData.value = time
    }

    private var curTimeStamp: Long = 0

    /**
     * Does nothing while the user is touching the time line, so playback progress never moves a
     * drag in progress.
     */
    private fun updateTimeStamp(crrentDate: String?, time: String) {
        if (!mDatabind.timeLineView.isTouch) {
            // Caps the stamp at 86,400,000 ms, one day, before it is formatted.
            if (curTimeStamp > 86400000) curTimeStamp = 86400000
            curPlayTime =
                crrentDate + " " + ZJUtil.generateTime(curTimeStamp)
            scrollTo(time)
            refreshCurTime(time)
        }
    }

    private fun startFullScreen(playerState: Int) {
        mDatabind.timeLineView.changeScaleTextColor(color(R.color.color_white))
    }

    private fun stopFullScreen() {
        mDatabind.timeLineView.changeScaleTextColor(color(R.color.bg_26))
    }

    /**
     * Entry point for playback progress; a null or empty date is ignored.
     */
    fun moveTimeLine(crrentDate: String?, time: String) {
        if (crrentDate.isNullOrEmpty()) return
        updateTimeStamp(crrentDate, time)
    }

    /**
     * Unlike moveTimeLine, this runs even while the user is touching the time line.
     */
    fun scrollAndRefreshTime(playTime: String?) {
        scrollTo(playTime)
        refreshCurTime(playTime)
    }

    /**
     * Releases the time line view's resources after the base class teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        mDatabind.timeLineView.destroy()
    }
}
