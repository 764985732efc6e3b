/*
 * Shows the card-playback timeline for one device and keeps it in step with a view model shared
 * with the activity. A date chosen in CardMainPlayBackViewModel puts up the loading page and is
 * checked against the calendar list; every date after the first that passes this check asks the
 * view model for card data. The record list that comes back rebuilds the timeline view and starts
 * an event query, and the results are drawn as event marks and images. The view model's load state
 * switches the LoadSir page between loading, success, empty and error. Timeline callbacks write
 * the anchor time back into playTimeLiveData and the time label, and callers can push a play time
 * in through moveTimeLine and scrollAndRefreshTime.
 */
package com.hk.garbelix.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.bean.config.TimeBean
import com.evlevio.smarthome.viewer.business.impl.NativeClient
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.elranor.base.ext.color
import com.elranor.base.ext.string
import com.elranor.base.ext.util.loge
import com.elranor.base.ext.view.visible
import com.elranor.base.network.state.StateType
import com.hk.garbelix.R
import com.hk.garbelix.databinding.ElranorCardFragmentTimelineLayoutBinding
import com.hk.garbelix.util.DeviceListManager
import com.hk.garbelix.util.ListUtil
import com.hk.garbelix.util.PreferenceUtil
import com.hk.garbelix.util.StringUtils
import com.hk.garbelix.viewmodel.CardMainPlayBackViewModel
import com.hk.garbelix.viewmodel.ElraNorCloudViewModel
import com.hk.garbelix.widget.loadsir.base.DefaultErrorCallBack
import com.hk.garbelix.widget.loadsir.base.DefaultLoadingCallBack
import com.hk.garbelix.widget.loadsir.playback.NoVideoListEmptyCallback
import com.hk.garbelix.widget.loadsir.playback.VideoListErrorCallback
import com.hk.garbelix.widget.view.timeview.PlayerBaseTimeLineView
import com.kingja.loadsir.core.LoadSir

/**
 * 时间轴页面
 * 日期更改需要重置时间轴
 */
class ElraNorCardTimeLineFragment : BasePlayBackFragment<ElraNorCloudViewModel, ElranorCardFragmentTimelineLayoutBinding>(), PlayerBaseTimeLineView.PlayTimeLineListener, PlayerBaseTimeLineView.OnScrollListener {
    companion object {
        private const val DEVICE_ID = "deviceId"
        private const val START_TIME = "startTime"
        /**
         * Stores deviceId and the optional startTime in the arguments, where initView reads them
         * back; an instance built any other way ends up with both fields null.
         */
        fun getInstance(deviceId: String, startTime: String?): ElraNorCardTimeLineFragment {
            val cardTimeLineFragment = ElraNorCardTimeLineFragment()
            val args = Bundle()
            args.putString(DEVICE_ID, deviceId)
            args.putString(START_TIME, startTime)
            cardTimeLineFragment.arguments = args
            return cardTimeLineFragment
        }
    }

    /**
     * Scoped to the activity, so every fragment of that activity sees the same dates, records and
     * play time that this fragment reads and writes.
     */
    private val mCardBackViewModel: CardMainPlayBackViewModel by activityViewModels()
    /**
     * The first date that passes the calendar check only clears this flag and fetches nothing. A
     * first date rejected as missing from the calendar returns before reaching the flag, so the
     * flag stays true.
     */
    private var isFirstDateChange = true
    private var cameraIndex = 0
    private var deviceId: String? = null
    private var startTime //开始时间（时分秒）
            : String? = null
    private var curPlayTime: String? = null
    /**
     * Capped at 86,400,000 ms (one day) in updateTimeStamp before it is formatted into
     * curPlayTime.
     */
    private var curTimeStamp: Long = 0
    /**
     * Reused by refreshCurTime as the target that parseTime fills, so each call overwrites the
     * previous hour, minute and second.
     */
    private val mTimeBean: TimeBean by lazy { TimeBean() }
    override fun layoutId(): Int {
        return R.layout.elranor_card_fragment_timeline_layout
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        deviceId = arguments?.getString(DEVICE_ID)
        startTime = arguments?.getString(START_TIME)
        mDatabind.timeLineView.setPlayTimeLineListener(this)
        mDatabind.viewModel = mCardBackViewModel
        val showEventImage = PreferenceUtil.getEventTag(PreferenceUtil.getLoginAccount(requireContext()))
        //若开启了事件标签，则获取事件图片，用于播放视频时时间轴显示封面图
        mDatabind.timeLineView.showFaceImage = showEventImage
        mCardBackViewModel.showEventTag.value = showEventImage
        // The same mode value 1002 is also passed to setParam and setTimeLineEventData.
        mDatabind.timeLineView.setTimeLineMode(1002)

    }

    override fun initData() {
        super.initData()
        // Relies on deviceId having been read from the arguments in initView; the loading page
        // stays up until a load state or date arrives.
        mDevice = DeviceListManager.getInstance().getDeviceById(deviceId)
        showLoadingPage()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
    }

    override fun createObserver() {
        mCardBackViewModel.mCurrentDateLiveData.observe(this) {
            loge("时间轴页面,监听日期改变 $it")
            // Null or empty dates are ignored and leave the current page as it is.
            if (it.isNullOrEmpty()){
                return@observe
            }
            showLoadingPage()
            // 获取日历情况
            if (mCardBackViewModel.calendarInfoListLiveData.value != null && mCardBackViewModel.calendarInfoListLiveData.value?.contains(it) == false) {
                loge("日期数据为空")
                showEmptyPage()
                return@observe
            }
            //首次加载日期
            if (isFirstDateChange) {
                isFirstDateChange = false
                return@observe
            } else {
                val currentDate = mCardBackViewModel.mCurrentDateLiveData.value
                // The `!!` holds because the emitted value already passed the null and empty check
                // above.
                mCardBackViewModel.getCardData(currentDate!!)
            }
        }

        mCardBackViewModel.mCurrentDateLiveData.observe(this) { }
        // Each non-null record list rebuilds the timeline before the event query is made for the
        // same date, so events land on the fresh timeline.
        mCardBackViewModel.cardRecordListData.observe(this) {
            if (null == it) return@observe
            initTimeLineViewNew()
            getEventListAll()
        }
        mCardBackViewModel.videoListDataStateLiveData.observe(this) {
            if (it == null) return@observe
            Log.d("info", "==========recordList it.state " + it.state)
            if (StateType.LOADING == it.state) {
                // Clears the time label so a stale time is not shown while loading.
                mDatabind.tvCurrentDate.setText("")
                showLoadingPage()
            } else if (StateType.SUCCESS == it.state) {
                showSuccessPage()
            } else if (StateType.EMPTY == it.state) {
                loge("加载数据为空")
                showEmptyPage()
            } else if (StateType.ERROR == it.state) {
                showErrorPage(it.message)
            }

        }

        mCardBackViewModel.isFullScreen.observe(this) {
            if (it) {
                startFullScreen()
            } else {
                stopFullScreen()
            }
        }

        mCardBackViewModel.alarmEventListLiveData.observe(this) {
            // An empty or null event list returns early and leaves the previous marks in place.
            if (ListUtil.isNullOrEmpty(it)) return@observe
            loge("卡回放设置时间轴事件展示")
            mDatabind.timeLineView.setTimeLineEventData(it, 1002)
            // setEventImageView receives its own list object, separate from the one handed to
            // setTimeLineEventData; the EventBean items are shared.
            val eventsCopy: MutableList<EventBean> = ArrayList()
            eventsCopy.addAll(it)
            mDatabind.timeLineView.setEventImageView(eventsCopy)
        }

        mCardBackViewModel.cardImageMapLiveData.observe(this) {
            if (null == it) {
                return@observe
            }
            // The map is keyed by date; only a non-empty entry for the current date is applied,
            // otherwise the previous images remain.
            if (!StringUtils.isBlank(mCardBackViewModel.mCurrentDateLiveData.value)) {
                if (null != it[mCardBackViewModel.mCurrentDateLiveData.value]) {
                    if (it[mCardBackViewModel.mCurrentDateLiveData.value]?.size != 0) {
                        mDatabind.timeLineView.setImageNameMap(it[mCardBackViewModel.mCurrentDateLiveData.value])
                    }
                }
            }
        }
        mCardBackViewModel.getCardRecordData.observe(this) {
        }
    }

    private fun onGetRecordSuccess(it: Boolean?) {
        if (true == it) {
            mDatabind.timeLineView.setTimeLineCurTime()
        }
    }

    private fun getEventListAll() {
        val model = mCardBackViewModel
        val deviceId = deviceId
        val date = model.mCurrentDateLiveData.value
        // -1 is sent when no motion or human detection type has been chosen.
        val move: Int = model.motionDetectionTypeChangeLiveData.value?.typeValue ?: -1
        val human: Int = model.humanDetectionTypeChangeLiveData.value?.typeValue ?: -1
        model.queryEventList(deviceId,date,move,human)
    }

    /**
     * 初始化时间轴
     */
    private fun initTimeLineViewNew() {
        Log.e("info", "============CloudPlayBackViewModel initTimeLineViewNew")
        val timelineView = mDatabind.timeLineView
        // Clears the previous state first. Parameters and the day are set before initTimeLineView,
        // and the records and current time after it. The scroll listener is only attached here, so
        // scroll callbacks start after the first record list.
        releaseTimeLine()
        timelineView.setParam(deviceId, cameraIndex, startTime, 1002)
        timelineView.setCurrentDay(mCardBackViewModel.mCurrentDateLiveData.value)
        timelineView.initTimeLineView()
        timelineView.setTimeLineVideoList(mCardBackViewModel.cardRecordListData.value)
        timelineView.setTimeLineVideoData(mCardBackViewModel.cardRecordListData.value)
        timelineView.setTimeLineCurTime()
        mDatabind.llTimeLineIndicatorContainer.visible()
        timelineView.setOnScrollListener(this)
    }

    //加载中
    private fun showLoadingPage() {
        mContentLoadService?.setCallBack(DefaultLoadingCallBack::class.java, null)
        mContentLoadService?.showCallback(DefaultLoadingCallBack::class.java)
    }

    //无数据
    private fun showEmptyPage() {
        // Hides the second message line of the empty layout each time the page is shown.
        mContentLoadService?.setCallBack(NoVideoListEmptyCallback::class.java) { context, view ->
            view?.findViewById<TextView>(R.id.tvEmptyMessage2)?.visibility = View.GONE
        }
        mContentLoadService?.showCallback(NoVideoListEmptyCallback::class.java)
    }

    //加载失败
    private fun showErrorPage(message: String?) {
        // Falls back to Item_LoadFail when no message is given; the retry button calls
        // reloadVideoList.
        mContentLoadService?.setCallBack(DefaultErrorCallBack::class.java) { context, view ->
            view?.findViewById<TextView>(R.id.tv_page_error)
                ?.setText(message ?: string(R.string.Item_LoadFail))
            view?.findViewById<View>(R.id.tv_page_error_retry)?.setOnClickListener { reloadVideoList() }
        }
        mContentLoadService?.showCallback(DefaultErrorCallBack::class.java)
    }

    private fun releaseTimeLine() {
        mDatabind.timeLineView.release()
    }


    override fun initLoadSir(): LoadSir {
        // Each callback class passed to setCallBack or showCallback in this fragment is registered
        // here.
        return LoadSir.Builder().addCallback(DefaultLoadingCallBack())
            .addCallback(VideoListErrorCallback()).addCallback(
                NoVideoListEmptyCallback()
            )
            .addCallback(DefaultErrorCallBack())
            .build()
    }

    //加载成功
    private fun showSuccessPage() {
        mContentLoadService?.showSuccess()
    }

    //锚点位置实时时间
    override fun onPlayTimeLine(time: String?) {
        // Every anchor update is published, even a null time.
        mCardBackViewModel.playTimeLiveData.value = time

        //  time = 格式("2021-01-01","10:10:10")
        time?.let {
            // Example: "2021-01-01 10:10:10" shows "10:10:10"; a string with no space is shown
            // whole.
            val values = it.split(" ") //格式("2021-01-01","10:10:10")
            if (values != null && values.size > 1) {
                mDatabind.tvCurrentDate.text = values[1]   //格式("10:10:10")
            } else {
                mDatabind.tvCurrentDate.text = it
            }
        }
    }


    fun getAdsorbDist(): Long {
        return mDatabind.timeLineView.adsorbDist
    }

    //相应点移动到中心位置
    private fun scrollTo(startTime: String?) {
        // Null or empty times are ignored. The position from getPositionByTime is truncated to Int
        // and used as the y offset, with x fixed at 0.
        val time = startTime ?: return
        if (time.isEmpty()) return
        val dateTime = mDatabind.timeLineView.getPositionByTime(startTime)
        val position = dateTime.toInt()
        mDatabind.timeLineView.smoothScrollTo(0, position)
    }


    //刷新当前时间
    private fun refreshCurTime(time: String?) {
        if (time == null || time.isEmpty()) return
        // Each field is zero-padded to two digits: hour 9, minute 5 and second 30 give "09:05:30".
        // The label is set directly and the view model gets the same text via postValue.
        NativeClient.a().parseTime(time, mTimeBean)
        val hour = if (mTimeBean.getHour() < 10) "0" + mTimeBean.getHour() else "" + mTimeBean.getHour()
        val minute = if (mTimeBean.getMinute() < 10) "0" + mTimeBean.getMinute() else "" + mTimeBean.getMinute()
        val second = if (mTimeBean.getSecond() < 10) "0" + mTimeBean.getSecond() else "" + mTimeBean.getSecond()

        mDatabind.tvCurrentDate.text = "$hour:$minute:$second"

        mCardBackViewModel.showTimeDateTextLiveData.postValue("$hour:$minute:$second")
    }

    override fun onScrollStart() {}
    // 滑动中
    override fun onScroll(time: String, position: Int) {
        // Only a user drag updates the label while scrolling; programmatic moves through scrollTo
        // call refreshCurTime themselves.
        if (mDatabind.timeLineView.isTouch) {
            refreshCurTime(time)
        }
    }

    // 滑动结束
    override fun onScrollStop(time: String, position: Int) {
        loge("时间轴停止滑动 : ${mDatabind.timeLineView.isTouch}  $time")
        // The stop time becomes the play time in the view model; position is passed on but not
        // used.
        timeLineViewScrollStop(position,time)
    }

    private fun timeLineViewScrollStop(position: Int, time: String) {
        mCardBackViewModel.playTimeLiveData.value = time
    }

    private fun updateTimeStamp(crrentDate: String?, time: String?) {
        //非拖动，计算当前时间偏移
        if (!mDatabind.timeLineView.isTouch) {
            // 1000 * 60 * 60 * 24 = 86,400,000 ms, so the formatted offset never goes past one
            // day.
            if (curTimeStamp > 1000.toLong() * 60 * 60 * 24) {
                curTimeStamp = 1000.toLong() * 60 * 60 * 24
            }
            // Pushed times are applied only when the user is not touching the timeline, so a drag
            // in progress is not overridden.
            curPlayTime = "$crrentDate ${ZJUtil.generateTime(curTimeStamp)}"
            scrollTo(time)
            refreshCurTime(time)
        }
    }

    //接收日历数据显示/隐藏下载按钮
    override fun onResume() {
        super.onResume()
        // The download button is enabled only when the record list is non-empty, checked again on
        // every resume.
        mCardBackViewModel.downloadEnableLiveData.value = !ListUtil.isNullOrEmpty(mCardBackViewModel.cardRecordListData.value)
    }

    private fun startFullScreen() {
        // Scale text turns white in full screen and goes back to bg_26 in stopFullScreen.
        mDatabind.timeLineView.changeScaleTextColor(color(R.color.color_white))
    }

    private fun stopFullScreen() {
        mDatabind.timeLineView.changeScaleTextColor(color(R.color.bg_26))
    }

    fun moveTimeLine(crrentDate: String?, time: String){ //时间轴区间滑动
        // A null or empty date drops the update before any touch check.
        if (crrentDate.isNullOrEmpty()){
            return
        }
        updateTimeStamp(crrentDate, time)
    }

    fun scrollAndRefreshTime(playTime: String?){ //移动
        // Unlike moveTimeLine, this scrolls and refreshes even while the user is touching the
        // timeline.
        scrollTo(playTime)
        refreshCurTime(playTime)
    }


    internal fun reloadVideoList() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // The timeline view is destroyed only after super.onDestroy has run.
        mDatabind.timeLineView.destroy()
    }
}
