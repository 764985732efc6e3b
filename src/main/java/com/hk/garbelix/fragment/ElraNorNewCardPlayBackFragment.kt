/*
 * Plays back recordings stored on a device's memory card. It works out which day to show, asks the
 * activity-scoped CardMainPlayBackViewModel for that day's records, and streams from a chosen time
 * through the SDK render view. Control runs from initData to startTimeLine, either directly or
 * once the device-wake event arrives, then through the view model's date and record LiveData into
 * playVideo and startStream. SDK callbacks report the play position and the first frame, and the
 * end of a stream chains on to the next record. A ViewPager2 holds a timeline page, an event page
 * and a download page. Full screen moves the video and timeline containers into the window's decor
 * view and back again.
 */
package com.hk.garbelix.fragment

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.bean.config.StreamBean
import com.evlevio.smarthome.viewer.bean.config.TimeBean
import com.evlevio.smarthome.viewer.business.impl.NativeClient
import com.evlevio.smarthome.viewer.callback.IChargePackageCallback
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.VODTypeEnum
import com.evlevio.smarthome.viewer.constant.VRMode
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.elranor.base.ext.color
import com.elranor.base.ext.drawable
import com.elranor.base.ext.string
import com.elranor.base.ext.util.loge
import com.elranor.base.ext.view.gone
import com.elranor.base.ext.view.visible
import com.hk.garbelix.MyApp
import com.hk.garbelix.R
import com.hk.garbelix.activity.DownLoaingSucActivity
import com.hk.garbelix.adapter.ElraNorPlayBackViewPagerAdapter
import com.hk.garbelix.adddvice.DeviceInfoUtil
import com.hk.garbelix.bean.AlarmTypeBean
import com.hk.garbelix.databinding.FragmentCardPlaybackMainBinding
import com.hk.garbelix.ext.io2Main
import com.hk.garbelix.fragment.base.BaseAppFragment
import com.hk.garbelix.message.ObjectEvent
import com.hk.garbelix.util.BitmapUtil
import com.hk.garbelix.util.Constant
import com.hk.garbelix.util.DateUtil
import com.hk.garbelix.util.DeviceListManager
import com.hk.garbelix.util.DeviceUtil
import com.hk.garbelix.util.FileUtil
import com.hk.garbelix.util.ListUtil
import com.hk.garbelix.util.PathGetter
import com.hk.garbelix.util.PreferenceUtil
import com.hk.garbelix.util.ScreenUtils
import com.hk.garbelix.util.ToastUtil
import com.hk.garbelix.util.ViewUtils
import com.hk.garbelix.util.torrelia.PersianDate
import com.hk.garbelix.util.permission.OnPermissionResultListener
import com.hk.garbelix.util.permission.PermissionUtil
import com.hk.garbelix.viewmodel.CardMainPlayBackViewModel
import com.hk.garbelix.viewmodel.CardPlayBackViewModel
import com.hk.garbelix.widget.pop.CalendarPopWindow
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.File
import java.lang.ref.WeakReference
import java.util.Date
import kotlin.math.min
import org.greenrobot.eventbus.Subscribe
import razerdp.basepopup.BasePopupWindow

/**
 * Acts as its own RadioGroup listener, so the video/event radio buttons switch ViewPager2 pages
 * through onCheckedChanged. Playback, date, download and full-screen state are spread across the
 * fields below and the shared view model, not held in one object.
 */
class ElraNorNewCardPlayBackFragment : BaseAppFragment<CardPlayBackViewModel, FragmentCardPlaybackMainBinding>(),
        RadioGroup.OnCheckedChangeListener {

    /**
     * Scoped to the activity, so the child timeline, event and download pages see the same date,
     * record list, download state and isFullScreen flag as this fragment.
     */
    private val mPlayBackViewModel: CardMainPlayBackViewModel by activityViewModels()
    /**
     * Starts at -1 so that the first reported position, in whole seconds, always differs from it
     * and gets through the de-duplication in timeStampChangedCallback.
     */
    private var mCurrentPosition: Long = -1
    /**
     * The page to return to when a download ends or is cancelled. pageChangeCallback only ever
     * stores 0 or 1 here.
     */
    internal var mLastPageIndex: Int = 0
    /**
     * Stays 0 until the post in initView runs after layout. showScreenShotAnim and
     * changeRenderGroupSize read these values when the view is not in full screen.
     */
    private var mVideoContainerHeight = 0
    private var mVideoContainerWidth = 0
    private var currentAlarmType: AlarmTypeBean? = null

    /**
     * Counts taps on the render view inside the 200 ms window. VideoClickRunnable reads it to tell
     * a single tap from a double tap and then sets it back to 0.
     */
    internal var clickNum = 0
    /**
     * These four callbacks are built in initData and handed to initStream and startRecordStream.
     * They must exist before startTimeLine runs, which initData guarantees by assigning them
     * before it can call startTimeLine.
     */
    var timeStampChangedCallback: ZJMediaRenderView.TimeStampChangedCallback? = null
    var firstVideoFrameShowCallback: ZJMediaRenderView.FirstVideoFrameShowCallback? = null
    var playCallback: ZJMediaRenderView.PlayCallback? = null
    var streamChannelCreatedCallback: ZJMediaRenderView.StreamChannelCreatedCallback? = null
    /**
     * The next three fields come from the arguments in onCreate. An empty startDateTime means that
     * no start time was given.
     */
    private var deviceId: String? = ""
    private var startDateTime: String? = ""
    private var isGunBallDevice: Boolean = false
    /**
     * onPlayTimeLine only starts playback while this flag is false.
     */
    private var pauseVideo: Boolean = false

    /**
     * Assigned only in initData, after the offline and missing-card early returns. The
     * download-complete observer launches it, so that path relies on initData having got this far.
     */
    private lateinit var downloadSuccessLauncher: ActivityResultLauncher<Intent>

    /**
     * Runs when the download-success screen returns, whatever its result. Passing false restores
     * playback and the previous page without asking the view model to cancel anything.
     */
    private val downloadSuccessCallback: ActivityResultCallback<ActivityResult> by lazy {
        ActivityResultCallback {
            downloadCancelClick(false)
        }
    }

    /**
     * Created disabled. startFullScreen enables it and stopFullScreen disables it, so the back key
     * is only intercepted while in full screen; otherwise the activity's normal back handling
     * applies.
     */
    val backPressCallback: OnBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            onBackKeyClick()
        }
    }

    companion object {
        private const val CARD_PLAYBACK_DEVICE_ID = "card_playback_device_id"
        private const val CARD_PLAYBACK_IS_GUNBALL = "card_playback_is_gunball"
        private const val CARD_PLAYBACK_START_TIME = "card_playback_start_time"
        /**
         * startDateTime may be null. Bundle.getString with a default gives back the default for a
         * stored null, so onCreate reads it as "" and the later TextUtils.isEmpty checks treat
         * null and empty the same way.
         */
        fun newInstance(
            deviceId: String,
            startDateTime: String?,
            isGunBall: Boolean
        ): ElraNorNewCardPlayBackFragment {
            val bundle = Bundle().apply {
                putBoolean(CARD_PLAYBACK_IS_GUNBALL, isGunBall)
                putString(CARD_PLAYBACK_DEVICE_ID, deviceId)
                putString(CARD_PLAYBACK_START_TIME, startDateTime)
            }
            return ElraNorNewCardPlayBackFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each argument falls back to false or "" when it is missing, so the fragment can be
        // created without going through newInstance.
        isGunBallDevice = arguments?.getBoolean(CARD_PLAYBACK_IS_GUNBALL, false) ?: false
        deviceId = arguments?.getString(CARD_PLAYBACK_DEVICE_ID, "")
        startDateTime = arguments?.getString(CARD_PLAYBACK_START_TIME, "")
    }

    // 下载页（索引2）不记为上次页面，下载结束后回到之前的页面
    private val pageChangeCallback by lazy {
        // Runs on every page change, including the setCurrentItem calls made by this class. Moving
        // to page 2 hides the date controls and shows the download progress group.
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position != 2) {
                    mLastPageIndex = position
                }
                showOrHideDateChangeViews(position != 2)
            }
        }
    }

    override fun layoutId(): Int = R.layout.fragment_card_playback_main

    /**
     * Wires the data-binding host and view model, builds the three pages, records the container
     * size, attaches the control buttons and decides whether the forward/rewind buttons appear.
     * initEvent runs last.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.host = this
        mDatabind.cardPlayerViewModel = mPlayBackViewModel
        initTimeLineViewPager()
        // Posting defers the read until after layout, when measuredWidth and measuredHeight are no
        // longer 0.
        mDatabind.videoViewContainer.post {
            mVideoContainerHeight = mDatabind.videoViewLoadSirContainer.measuredHeight
            mVideoContainerWidth = mDatabind.videoViewLoadSirContainer.measuredWidth
        }
        mDatabind.viewControl.btnSpeed.visibility = View.GONE
        // Each tap posts its own delayed runnable. The first one to run sees the full count for
        // the 200 ms window and resets it. For example, taps at 0 ms and 100 ms leave clickNum at
        // 2 when the first runnable fires at 200 ms, and the second runnable then sees 0 and does
        // nothing.
        mDatabind.hmMediaRenderView.setOnVideoClickListener {
            clickNum += 1
            handler.postDelayed(ElraNorNewCardPlayBackFragment.VideoClickRunnable(this),
                200L
            )
        }
        mDatabind.viewControl.btnPlay.setOnClickListener { changeVideoStatus() }
        mDatabind.viewControl.btnMute.setOnClickListener { changeVideoMute() }
        mDatabind.viewControl.btnFullScreen.setOnClickListener { changeFullScreen() }
        // Registering with this fragment as lifecycle owner means the callback is only active
        // while the fragment is at least STARTED, and it is removed automatically when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
        // This button saves a screenshot directly. screenShotClick is the path that asks for
        // storage permission first.
        mDatabind.viewControl.root.findViewById<ImageView>(R.id.btnScreenShot).setOnClickListener {
            startScreenShot()
        }
        mDatabind.viewControl.ivBackLand.findViewById<ImageView>(R.id.ivBackLand).setOnClickListener {
            onBackKeyClick()
        }
        mDatabind.viewControl.btnForward.setOnClickListener {
            forward()
        }
        mDatabind.viewControl.btnRewind.setOnClickListener {
            replay()
        }
        // hasJDDevice becomes true if any server entry passes either DeviceUtil check, on chn or
        // on license. That flag is passed as the fallback to PreferenceUtil.getForward for the
        // logged-in account.
        val serverList = DeviceListManager.getInstance()
            .serverList
        var hasJDDevice = false

        //判断是否显示快进快退
        serverList?.forEach {
            if ((it.chn != null && DeviceUtil.isChnJD(it.chn)) || it.license != null && DeviceUtil.isLicenseJD(
                    it.license
                )
            ) {
                hasJDDevice = true
                loge("有晨星设备")
            }
        }
        if (PreferenceUtil.getForward(
                PreferenceUtil.getLoginAccount(
                    MyApp.myApp
                ), hasJDDevice
            )
        ) {
            mDatabind.viewControl.groupForward.visible()
        } else {
            mDatabind.viewControl.groupForward.gone()
        }

        initEvent()

    }


    /**
     * Sets up the video/event radio group and the two detection filters. Each filter toggles its
     * own selected state and publishes an AlarmTypeBean: motion uses type 1, human uses type 2,
     * and AlarmTypeBean("", -1) means the filter is cleared.
     */
    private fun initEvent() {
        //录像类型回调
        mDatabind.dateChangeContainer.rgVideoEventChoose.setOnCheckedChangeListener(this)
        mDatabind.dateChangeContainer.rlMotionDetection.setOnClickListener {
            // ViewUtils.isClickFast drops rapid repeat taps, so the selected state and the
            // LiveData value cannot flip twice from one double tap.
            if (!ViewUtils.isClickFast()) {
                mDatabind.dateChangeContainer.rlMotionDetection.isSelected =
                    !mDatabind.dateChangeContainer.rlMotionDetection.isSelected
                if (mDatabind.dateChangeContainer.rlMotionDetection.isSelected) {
                    mPlayBackViewModel.motionDetectionTypeChangeLiveData.value =
                        AlarmTypeBean(string(R.string.MSG_MOTION_DETECATION), 1)

                } else {
                    mPlayBackViewModel.motionDetectionTypeChangeLiveData.value = AlarmTypeBean("", -1)
                }
            }
        }

        mDatabind.dateChangeContainer.rlHumanDetection.setOnClickListener {
            if (!ViewUtils.isClickFast()) {
                mDatabind.dateChangeContainer.rlHumanDetection.isSelected =
                    !mDatabind.dateChangeContainer.rlHumanDetection.isSelected
                if (mDatabind.dateChangeContainer.rlHumanDetection.isSelected) {
                    mPlayBackViewModel.humanDetectionTypeChangeLiveData.value = AlarmTypeBean(
                            string(R.string.MSG_HUMAN_DETECATION), 2
                    )

                } else {
                    mPlayBackViewModel.humanDetectionTypeChangeLiveData.value = AlarmTypeBean("", -1)
                }
            }
        }
    }

    /**
     * Order matters here. The offline and no-card checks return before any SDK object is created.
     * The callbacks are built before startTimeLine can call initHmGLMediaView. The record instance
     * is stored before any data is loaded.
     */
    override fun initData() {
        if (DeviceInfoUtil.getDeviceState(
                context,
                deviceId
            ) == DeviceStatusEnum.OFFLINE.intValue()
        ) {
            mDatabind.viewOffline.root.visibility = View.VISIBLE
            return
        }
        // Reuses the offline view for the missing-card case, with the format-card text hidden and
        // the no-card icon and messages shown instead.
        if (!DeviceInfoUtil.getInstance().isHasTfCard(deviceId)){
            mDatabind.viewOffline.root.visibility = View.VISIBLE
            mDatabind.viewOffline.root.findViewById<TextView>(R.id.tv_fromat_sdcard).visibility = View.GONE
            mDatabind.viewOffline.root.findViewById<TextView>(R.id.tv_empty_content).text = getString(R.string.MSG_NO_SDCARD)
            mDatabind.viewOffline.root.findViewById<TextView>(R.id.tv_emtpty_msg).setCompoundDrawablesWithIntrinsicBounds(null,resources.getDrawable(R.drawable.replay_icon_sdabnormal_nw),null,null)
            mDatabind.viewOffline.root.findViewById<TextView>(R.id.tv_emtpty_msg).text = getString(R.string.NOT_FIND_SDCARD)
            return
        }
        val deviceById = DeviceListManager.getInstance().getDeviceById(deviceId)
        mDatabind.viewControl.tvTitle.text = deviceById.deviceName
        mDatabind.viewControl.tvTitleLand.text = deviceById.deviceName
        downloadSuccessLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), downloadSuccessCallback
        )
        // The timestamp is in milliseconds. Dividing by 1000 gives whole seconds, so the UI only
        // updates once a second. For example, 3,600,650 and 3,600,900 both give 3600, and the
        // second one is dropped. For a positive timestamp, 650 ms is taken off before display, so
        // 3,600,650 becomes a curTimeStamp of 3,600,000.
        timeStampChangedCallback = ZJMediaRenderView.TimeStampChangedCallback { timestamp ->
            val tempCurrentPosition: Long = (timestamp / 1000).toInt().toLong()
            if (tempCurrentPosition == mCurrentPosition) {
                return@TimeStampChangedCallback
            }
            mCurrentPosition = tempCurrentPosition
            if (timestamp > 0) {
                handler.post {
                    curTimeStamp = timestamp - 650
                    updateTimeStamp()
                }
            }
        }
        // startPlay(true) hides the loading view and enables screenshots. revFirstFrame marks the
        // stream as playing for changeVideoStatus. Voice activation and showing the controls are
        // posted through handler.
        firstVideoFrameShowCallback = ZJMediaRenderView.FirstVideoFrameShowCallback {
            Log.e("info", "===========onFirstVideoFrameShow")
            startPlay(true)
            revFirstFrame = true
            handler.post {
                mDatabind.hmMediaRenderView.activateVoice()
                recvFirstVideoFrame()
            }
        }
        // Only the TEARDOWN and CLOSE stream events are handled. playEnd then pauses and moves on
        // to the next record, which keeps playback continuous across recordings.
        playCallback = ZJMediaRenderView.PlayCallback { vodType, playState ->
            if (vodType == VODTypeEnum.TEARDOWN || vodType == VODTypeEnum.CLOSE) {
                handler.post { playEnd() }
            }
        }
        streamChannelCreatedCallback = ZJMediaRenderView.StreamChannelCreatedCallback {

        }
        // A new record instance is stored for each initData run, so the view-model code that loads
        // records uses the handle for this deviceId.
        mPlayBackViewModel.zjViewerRecord.value = ZJViewerSdk.getInstance().newRecordInstance(deviceId)
        // A sleeping low-battery device gets a wake request and a loading message, but the
        // timeline does not start here. onEventMainThread starts it when a type-11 event for this
        // deviceId arrives. hasWakeUp stops that event from starting it a second time.
        if (DeviceInfoUtil.getInstance().isLowBatterSleep(
                MyApp.myApp.applicationContext,
                deviceId
            )
        ) {
            showLoading(getString(R.string.MSG_WAKEUP_DEVICE))
            DeviceInfoUtil.getInstance().wakeDevice(deviceId, { _, _, _ -> })
        } else {
            hasWakeUp = true
            startTimeLine()
        }
        // On gun-ball devices, camId 1 turns off the gesture detector, gesture PTZ and gesture
        // zoom, and any other camId turns them on. The 3D-position switch is always left off.
        if (isGunBallDevice) {
            mDatabind.hmMediaRenderView.setOnInnerGLSurfaceViewChangedListener { camId ->
                mDatabind.hmMediaRenderView.setSupportGestureDetector(1 != camId)
                mDatabind.hmMediaRenderView.enableGesturePtz(1 != camId)
                mDatabind.hmMediaRenderView.enableGestureZoom(1 != camId)
                mDatabind.hmMediaRenderView.set3DPositionSwitch(false)
            }
        }
    }

    /**
     * Clamps the position to 86,400,000 ms, one full day, builds curPlayTime from currentDate plus
     * the SDK's formatted time, and moves the timeline. Once that time passes finalTimeStamp at
     * speed 1, playback pauses and the no-video view appears.
     */
    private fun updateTimeStamp() {
        if (curTimeStamp > 24 * 60 * 60 * 1000) {
            curTimeStamp = 24 * 60 * 60 * 1000.toLong()
        }
        curPlayTime = currentDate + " " + ZJUtil.generateTime(curTimeStamp)
        handler.post { elranorCloudTimeLineFragment?.moveTimeLine(currentDate, curPlayTime!!) }
        if (NativeClient.a().dateToStamp(curPlayTime) > finalTimeStamp && timeLineSpeed == 1) {
            pauseVideo()
            showNoVideoView()
        }
    }

    /**
     * Becomes true when the timeline has been started, directly or from the wake event, so
     * startTimeLine runs only once per wake.
     */
    private var hasWakeUp = false

    var currentDate: String? = null
    var createTime: String? = null
    /**
     * Set to currentDate followed by " 24:00:00" in startTimeLine.
     */
    protected var latestTime: String? = null
    /**
     * playVideo snaps a time to the start of a record that begins less than this many milliseconds
     * later. At 0 no gap is small enough, so nothing snaps.
     */
    protected var adsorbDist: Long = 0
    private var elranorCloudTimeLineFragment: ElraNorCardTimeLineFragment? = null
    private var elranorCloudDownloadFragment: ElraNorCardDownloadFragment? = null
    private var elranorCloudEventListFragment: ElraNorCardEventListFragment? = null
    var hasDrawTimeLine = false
    private lateinit var viewpagerAdapter: ElraNorPlayBackViewPagerAdapter
    /**
     * The list order is the page index used everywhere else: 0 is the timeline, 1 the event list
     * and 2 the download page.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    private var isPlayVoice = true

    /**
     * Makes setTimeLineCurTime choose a start time only once per day. release() clears it when the
     * date changes.
     */
    private var hasSetCurTime = false
    /**
     * Only used as a fallback: its first event's createTime serves as a start time when there are
     * no records.
     */
    var timeLineEventList: List<EventBean?> = ArrayList()
    private val mTimeBean = TimeBean()
    private var curHour = -1

    /**
     * playVideo's end-of-records check, updateTimeStamp's stop check and onPlayTimeLine all act
     * only when this equals 1.
     */
    private var timeLineSpeed = 1
    private var curPlayTime: String? = ""
    private var curTimeStamp: Long = 0
    /**
     * Taken from the endTime of record 0 in playVideo. forward() refuses to jump at or past it,
     * and updateTimeStamp stops playback after it.
     */
    private var finalTimeStamp: Long = 0
    /**
     * startStream clears it. VideoClickRunnable shows the no-video view instead of the controls
     * while it is true.
     */
    private var noVideo = false

    /**
     * Filled asynchronously by getDeviceChargePackage in startTimeLine. It stays null if that call
     * fails or has not returned yet.
     */
    private var chargePackageList: List<ChargePackageBean>? = null

    /**
     * Set to 0 for the video radio button and 1 for the event radio button.
     */
    private var videoAlarmIndex = 0



    /**
     * Sends message 1000 to handler, then picks and plays the start time for the day.
     */
    private fun onGetRecordSuccess(s: Boolean) {
        handler.sendEmptyMessage(1000)
        setTimeLineCurTime()
    }

    /**
     * Picks where playback starts for the current day. A given startDateTime wins. Otherwise it
     * uses the last 15 minutes of record 0. Failing that, the first timeline event, and failing
     * that, the current clock time on currentDate.
     */
    private fun setTimeLineCurTime() {
        if (!hasSetCurTime) {
            hasSetCurTime = true
            var curTime: String
            if (TextUtils.isEmpty(startDateTime)) {
                val records = mPlayBackViewModel.cardRecordListData.value
                if (records != null && records.size > 0) {
                    val tempStartTime = records[0].startTime
                    val tempEndTime = records[0].endTime
                    val tempStartTimeStamp =
                        com.hk.garbelix.util.DateUtil.dateToStamp(tempStartTime)
                    val tempFinalTimeStamp =
                        com.hk.garbelix.util.DateUtil.dateToStamp(tempEndTime)
                    // Record 0 must parse to non-zero stamps and last at least 900,000 ms. For
                    // example, a record from 08:00:00 to 09:00:00 starts at 08:45:00, while one
                    // from 08:00:00 to 08:10:00 starts at 08:00:00.
                    curTime = if (tempStartTimeStamp != 0L &&
                        tempFinalTimeStamp != 0L && tempFinalTimeStamp - tempStartTimeStamp >= 15 * 60 * 1000
                    ) {
                        DateUtil.parseTime(tempFinalTimeStamp - 15 * 60 * 1000,
                            "yyyy-MM-dd HH:mm:ss")
                    } else {
                        tempStartTime
                    }
                } else if (timeLineEventList.isNotEmpty()) {
                    curTime = (timeLineEventList[0] as EventBean).createTime
                } else {
                    curTime =
                        currentDate + " " + ZJUtil.parseTimeFormater("HH:mm:ss")
                }
            } else {
                curTime = startDateTime!!
            }
            // If the chosen time belongs to another day, its clock part is kept and put on
            // currentDate. A value with no space in it is left unchanged.
            if (!curTime.contains(currentDate!!)) {
                val split =
                    curTime.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                if (split.size > 1) {
                    curTime = currentDate + " " + split[1]
                }
            }
            Log.e(
                "HMTimeLineViewBase",
                "22222setTimeLineCurTime: curTime:$curTime  mGivenTime = $startDateTime  currentDay = $currentDate"
            )
            locateCurTime(curTime)
        }
    }

    /**
     * Parses the time into mTimeBean only to keep curHour up to date. Playback is then handed to
     * onPlayTimeLine even when the string is empty, and onPlayTimeLine shows the no-video view in
     * that case.
     */
    protected fun locateCurTime(currentTime: String) {
        if (!TextUtils.isEmpty(currentTime)) {
            NativeClient.a().parseTime(currentTime, mTimeBean)
            curHour = mTimeBean.hour
            handler.postDelayed({ }, 500)
        }
        Log.i("HMTimeLineViewBase", "locateCurTime: currentTime:$currentTime")
        onPlayTimeLine(currentTime)
    }

    /**
     * Pauses any current stream first, then either shows the no-video view for an empty time or
     * records the time as curPlayTime and tries to play it.
     */
    fun onPlayTimeLine(time: String) {
        if (!pauseVideo && timeLineSpeed == 1) {
            pauseVideo()
            if (TextUtils.isEmpty(time)) {
                showNoVideoView()
            } else {
                curPlayTime = time
                playVideo(time)
            }
        }
    }

    /**
     * Needs a non-empty record list. Record 0's endTime becomes finalTimeStamp, so any time later
     * than that goes straight to the no-video view. Otherwise the records are searched for one
     * containing the time.
     */
    fun playVideo(playTime: String) {
        var playTime = playTime
        Log.e("info", "========================playVideo$playTime")
        if (TextUtils.isEmpty(playTime)) {
            showNoVideoView()
        } else if (mPlayBackViewModel.cardRecordListData.value != null && mPlayBackViewModel.cardRecordListData.value!!.isNotEmpty()) {
            val curTimeStamp: Long = NativeClient.a().dateToStamp(playTime)
            finalTimeStamp = NativeClient.a()
                .dateToStamp(mPlayBackViewModel.cardRecordListData.value!![0].endTime)
            if (curTimeStamp > finalTimeStamp) {
                showNoVideoView()
            } else {
                // Walks from the last index down to 0 and stops at the first record where the time
                // falls in [start, end), or lies less than adsorbDist before its start. In the
                // second case playTime moves to that start, for example 09:59:58 becomes 10:00:00
                // when adsorbDist is 5000.
                val len = mPlayBackViewModel.cardRecordListData.value!!.indices.reversed()
                        .any {
                            val startTimeStamp = NativeClient.a().dateToStamp(
                                mPlayBackViewModel.cardRecordListData
                                    .value!![it].startTime
                            )
                            val endTimeStamp = NativeClient.a()
                                .dateToStamp(mPlayBackViewModel.cardRecordListData.value!![it].endTime)
                            if ((curTimeStamp < startTimeStamp) && startTimeStamp - curTimeStamp < adsorbDist) {
                                playTime = mPlayBackViewModel.cardRecordListData.value!![it].startTime
                                return@any true
                            } else if (curTimeStamp >= startTimeStamp && curTimeStamp < endTimeStamp) {
                                return@any true
                            }
                            false
                        }
                // On a match the timeline page scrolls to the time that will actually play, which
                // may be the snapped start, before the stream starts from it.
                if (len) {
                    elranorCloudTimeLineFragment?.scrollAndRefreshTime(playTime)
                    startStream(playTime)
                } else {
                    showNoVideoView()
                }
            }
        }else{
            if(timeLineEventList.isEmpty()){
                showNoVideoView()
             }
        }

    }

    /**
     * Shows the loading view and hides the no-video view through startPlay(false), then streams
     * from startTime with the position callback attached. The first-frame callback later switches
     * the loading view off.
     */
    private fun startStream(startTime: String) {
        Log.e("info", "========================playVideo startStream$startTime")
        startPlay(false)
        mDatabind.hmMediaRenderView.startRecordStream(startTime, timeStampChangedCallback)
        noVideo = false
    }

    /**
     * Goes through handler so that callers from SDK callbacks and from RxJava are all handled the
     * same way. Screenshots stay disabled until startPlay(true) runs again.
     */
    private fun showNoVideoView() {
        handler.post {
            pauseVideo()
            mDatabind.viewLoad.root.visibility = View.GONE
            mDatabind.actionContainer.ivScreenShotIcon.isEnabled = false
            mDatabind.noVideoView.visibility = View.VISIBLE
        }
    }

    private fun playEnd() {
        pauseVideo()
        playNext()
    }

    /**
     * Looks for the record that comes after curPlayTime. Scanning from the last index down, it
     * takes the first record whose start is later than the current time; with record 0 as the
     * latest, as playVideo treats it, that is the nearest one after. When none is found, the
     * no-video view is shown.
     */
    private fun playNext() {
        if (TextUtils.isEmpty(curPlayTime)) return
        val records = mPlayBackViewModel.cardRecordListData.value
        if (records == null || records.isEmpty()) {
            showNoVideoView()
            return
        }
        val curStamp = NativeClient.a().dateToStamp(curPlayTime)
        var nextTime = ""
        for (i in records.indices.reversed()) {
            val recordStartTime = mPlayBackViewModel.cardRecordListData.value!![i].startTime
            if (NativeClient.a().dateToStamp(recordStartTime) > curStamp) {
                nextTime = recordStartTime
                break
            }
        }
        if (TextUtils.isEmpty(nextTime)) {
            showNoVideoView()
            return
        }
        curPlayTime = nextTime
        scrollTo(nextTime)
        startStream(nextTime)
    }

    private fun scrollTo(startTime: String) {
        elranorCloudTimeLineFragment?.scrollAndRefreshTime(startTime)
    }

    /**
     * Runs on handler after the first frame. It shows the controls, marks play as active and
     * applies the stored mute preference again, because a new stream is not muted according to
     * isPlayVoice by itself.
     */
    private fun recvFirstVideoFrame() {
        mDatabind.viewControl.root.visibility = View.VISIBLE
        mDatabind.viewControl.root.findViewById<ImageView>(R.id.btnPlay).isSelected = true
        setVideoMuteState(isPlayVoice)
    }



    /**
     * Works out currentDate and publishes it, which triggers the date observer, then initialises
     * the render view and asks the view model for the day's card records. It also fetches the
     * charge packages in the background.
     */
    fun startTimeLine() {
        loge("开始请求时间轴数据")
        val isGunBallDevice: Boolean = DeviceInfoUtil.getInstance().isGunBallDevice(deviceId)
        // Gun-ball devices get screen mode 3 and all other devices get mode 0. The gun-ball flag
        // is read again from DeviceInfoUtil here rather than taken from the arguments.
        mDatabind.hmMediaRenderView.setVideoScreenMode(if (isGunBallDevice) {
            3
        } else {
            0
        })
        mDatabind.hmMediaRenderView.setGunAndBallCamera(isGunBallDevice)
        if (TextUtils.isEmpty(startDateTime)) {
            // In RTL locales, today's date is built from PersianDate's Gregorian year, month and
            // day, padded to two digits, so month 3 and day 7 become 03 and 07 in the yyyy-MM-dd
            // text.
            if (ZJUtil.isRtl()) {
                val persianDate = PersianDate(Date())
                val grgYear: Int = persianDate.getGrgYear()
                val grgMonth: Int = persianDate.getGrgMonth()
                val grgDay: Int = persianDate.getGrgDay()
                currentDate =
                    (grgYear.toString() + "-" + (if (grgMonth < 10) "0$grgMonth" else grgMonth
                        .toString()) + "-"
                            + if (grgDay < 10) "0$grgDay" else grgDay.toString())
            } else {
                currentDate = ZJUtil.date2String("yyyy-MM-dd")
            }
        } else {
            if (ZJUtil.isRtl()) {
                try {
                    // Takes the text before the first space as the date. If that throws, it falls
                    // back to today's date, built the same way as above.
                    currentDate = startDateTime!!.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()[0]
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (ZJUtil.isRtl()) {
                        val persianDate = PersianDate(Date())
                        val grgYear: Int = persianDate.getGrgYear()
                        val grgMonth: Int = persianDate.getGrgMonth()
                        val grgDay: Int = persianDate.getGrgDay()
                        currentDate =
                            (grgYear.toString() + "-" + (if (grgMonth < 10) "0$grgMonth" else grgMonth.toString()) + "-"
                                    + if (grgDay < 10) "0$grgDay" else grgDay.toString())
                    } else {
                        currentDate = ZJUtil.date2String("yyyy-MM-dd")
                    }
                }
            } else {
                currentDate = ZJUtil.dateString2dateString(
                    startDateTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"
                )
            }
        }
      // Setting the LiveData runs the date observer, which pauses playback, calls release() and
      // shows the loading view. Picking a new day from the calendar or the arrows goes through the
      // same path.
      mPlayBackViewModel.mCurrentDateLiveData.value = currentDate
        loge("initData中设置日期 $currentDate")
        latestTime = "$currentDate 24:00:00"
        initHmGLMediaView()
        mPlayBackViewModel.getCardData(currentDate!!)
        ZJViewerSdk.getInstance().chargeInstance.getDeviceChargePackage(deviceId, object : IChargePackageCallback {
                override fun onSuccess(
                    c: List<ChargePackageBean>,
                    autoPayStatus: Int
                ) {
                    chargePackageList = c
                }

                override fun onError(i: Int) {}
            })
    }

    /**
     * Fisheye devices get the SideHemisphereCamber VR mode whatever their stream list holds; every
     * other device gets VRMode.None. initStream receives the three callbacks built in initData.
     */
    private fun initHmGLMediaView() {
        var vrMode: VRMode? = null
        if (ZJUtil.isFishCamera(deviceId)) {
            vrMode = VRMode.SideHemisphereCamber
            val list: MutableList<StreamBean>? = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).camInfo
                .streamerList
            if (null != list && list.size > 0) {
                vrMode = VRMode.SideHemisphereCamber
            }
        } else {
            vrMode = VRMode.None
        }
        mDatabind.hmMediaRenderView.initStream(
            deviceId,
            vrMode,
            DeviceInfoUtil.getInstance().isGunBallDevice(deviceId),
            streamChannelCreatedCallback,
            firstVideoFrameShowCallback,
            playCallback
        )
        mDatabind.hmMediaRenderView.setSmoothMode(true)
        mDatabind.hmMediaRenderView.enableGestureZoom(true)
        mDatabind.hmMediaRenderView.setSupportGestureDetector(true)
        mDatabind.hmMediaRenderView.enableGesturePtz(true)
        mDatabind.hmMediaRenderView.set3DPositionSwitch(false)
        mDatabind.hmMediaRenderView.orientationChanged(2)
    }



    /**
     * Only logs; all loading starts from initData and the observers.
     */
    override fun lazyLoadData() {
        loge("懒加载设置日期")
    }

    /**
     * Connects the view model's LiveData to playback and download UI. Observers use this fragment
     * as lifecycle owner, so they only run while it is active.
     */
    override fun createObserver() {
        // A new day resets playback: the stream pauses, release() lets setTimeLineCurTime choose a
        // start again, the loading view shows and the label changes to MM-dd. A day missing from a
        // non-null calendar list shows no video and disables download. A null list counts as
        // having the day.
        mPlayBackViewModel.mCurrentDateLiveData.observe(this) {
            if (it.isNullOrEmpty()) return@observe
            currentDate = mPlayBackViewModel.mCurrentDateLiveData.value
            pauseVideo()
            release()
            mDatabind.viewLoad.root.visibility = View.VISIBLE
            mDatabind.viewControl.root.visibility = View.GONE
            mDatabind.dateChangeContainer.tvSelectedDate.text =
                DateUtil.dateString2dateString(it, "yyyy-MM-dd", "MM-dd")
            mDatabind.actionContainer.ivScreenShotIcon.isEnabled = false
            if (mPlayBackViewModel.calendarInfoListLiveData.value?.contains(it) == false) {
                showNoVideoView()
                setDownloadEnable(false)
            } else {
                setDownloadEnable(true)
            }
        }
        mPlayBackViewModel.stopVideoStreamFlag.observe(this) {
            if (it == true) {
                pauseVideo()
            }
        }
        // Times picked on the child pages arrive here and go straight to playVideo, skipping the
        // pause and speed checks in onPlayTimeLine.
        mPlayBackViewModel.playTimeLiveData.observe(this) {
            if (it.isNullOrEmpty()) return@observe
            playVideo(it)
        }
        mPlayBackViewModel.downloadEnableLiveData.observe(this) {
            setDownloadEnable(it)
        }
        mPlayBackViewModel.cardRecordListData.observe(this) {
            setDownloadEnable(!ListUtil.isNullOrEmpty(it))
        }
        // State 3 is ignored. Otherwise progress is completeIndex * 100 / sum in integer maths,
        // capped at 100, so 3 of 8 shows 37. When completeIndex reaches sum, the success screen
        // opens with the output paths and a video type of 1.
        mPlayBackViewModel.downloadStateLiveData.observe(this) {
            if (it == null || it.downloadState == 3) return@observe
            // A failed download (2) leaves the progress view as a finished one does.
            if (it.downloadState == 2) {
                downloadCancelClick(false)
                return@observe
            }
            mDatabind.actionContainer.downloadProgress.setProp(
                min(
                    100,
                    it.completeIndex * 100 / it.sum
                )
            )
            if (it.completeIndex >= it.sum) {
                /** 这里传递视频下载成功*/
                downloadSuccessLauncher.launch(
                    Intent(
                        requireContext(),
                        DownLoaingSucActivity::class.java
                    ).putStringArrayListExtra(
                        Constant.PIC_STR, ArrayList(it.outPaths)
                    )
                        .putExtra(Constant.VIDEO_TYPE, 1)
                )

            }
        }
        // Any true value shows the progress group in place of the download icon.
        mPlayBackViewModel.downloadProgressEvent.observe(this) {
            if (it == true) {
                showDownloadProgressGroup()
            }
        }
        // Called with true, so the view model's cancelDownload runs as well as the UI reset.
        mPlayBackViewModel.cancelDownloadClickLiveData.observe(this) {
            if (it == true) {
                downloadCancelClick(true)
            }
        }
    }

    /**
     * The result comes from the current page, not from the argument. Page 0 enables download when
     * records exist, page 1 follows downloadEnableLiveData with null counting as false, and on
     * page 2 the icon stays disabled.
     */
    private fun setDownloadEnable(enable: Boolean) {
        mDatabind.actionContainer.ivDownloadVideoIcon.isEnabled = false
        if (mDatabind.dateChangeContainer.vpTimeLineContainer.currentItem == 0) {
            mDatabind.actionContainer.ivDownloadVideoIcon.isEnabled =
                !ListUtil.isNullOrEmpty(mPlayBackViewModel.cardRecordListData.value)
        } else if (mDatabind.dateChangeContainer.vpTimeLineContainer.currentItem == 1) {
            mDatabind.actionContainer.ivDownloadVideoIcon.isEnabled =
                mPlayBackViewModel.downloadEnableLiveData.value ?: false
        }
    }

    /**
     * The pages are created with the same deviceId and start time as this fragment. deviceId!!
     * throws if the arguments gave null.
     */
    private fun initTimeLineViewPager() {
        elranorCloudTimeLineFragment = ElraNorCardTimeLineFragment.getInstance(deviceId!!, startDateTime)
        elranorCloudEventListFragment = ElraNorCardEventListFragment.getInstance(deviceId!!, startDateTime)
        elranorCloudDownloadFragment = ElraNorCardDownloadFragment.getInstance(deviceId!!, startDateTime)
        fragments.add(elranorCloudTimeLineFragment!!)
        fragments.add(elranorCloudEventListFragment!!)
        fragments.add(elranorCloudDownloadFragment!!)
        viewpagerAdapter = ElraNorPlayBackViewPagerAdapter(lifecycle, childFragmentManager, fragments)
        mDatabind.dateChangeContainer.vpTimeLineContainer.adapter = viewpagerAdapter
        // Pages change only through setCurrentItem calls here, never by swiping.
        mDatabind.dateChangeContainer.vpTimeLineContainer.isUserInputEnabled = false
        mDatabind.dateChangeContainer.vpTimeLineContainer.setCurrentItem(0, false)
        // A limit of 2 keeps all three pages alive next to whichever one is shown.
        mDatabind.dateChangeContainer.vpTimeLineContainer.offscreenPageLimit = 2
        mDatabind.dateChangeContainer.vpTimeLineContainer.registerOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * The show branch does not bring back the calendar icon; changeTextViewColor(false) does that
     * when the view leaves full screen off page 2. The hide branch shows the download progress
     * group.
     */
    internal fun showOrHideDateChangeViews(show: Boolean) {
        if (show) {
            mDatabind.dateChangeContainer.ivDayBefore.visible()
            mDatabind.dateChangeContainer.tvSelectedDate.visible()
            mDatabind.dateChangeContainer.ivDayAfter.visible()
            mDatabind.dateChangeContainer.rgVideoEventChoose.visible()
            mDatabind.actionContainer.ivDownloadVideoIcon.visible()
            mDatabind.actionContainer.downloadProgressGroup.gone()
        } else {
            mDatabind.dateChangeContainer.ivDayBefore.gone()
            mDatabind.dateChangeContainer.ivCalendarIcon.gone()
            mDatabind.dateChangeContainer.tvSelectedDate.gone()
            mDatabind.dateChangeContainer.ivDayAfter.gone()
            mDatabind.dateChangeContainer.rgVideoEventChoose.gone()
            showDownloadProgressGroup()
        }
    }

    private fun showDownloadProgressGroup() {
        mDatabind.actionContainer.ivDownloadVideoIcon.gone()
        mDatabind.actionContainer.downloadProgressGroup.visible()
    }

    /**
     * Only updates the date LiveData; the observer and the view model do the reload.
     * calendarNextDayClick works the same way.
     */
    fun calendarPreDayClick() {
        val preDay = DateUtil.getPreDay(mPlayBackViewModel.mCurrentDateLiveData.value)
        mPlayBackViewModel.mCurrentDateLiveData.value = preDay
    }

    /**
     * In full screen the popup width comes from the screen height, otherwise from the screen
     * width, minus 30 dp in both cases. The height wraps its content.
     */
    fun calendarClick() {
        val calendarInfoListLiveData = mPlayBackViewModel.mSchemeDateListLiveData.value
        val currentDateInfo = mPlayBackViewModel.mCurrentDateLiveData.value
        var calendarPopWindow: CalendarPopWindow? = null
        val isFullScreen = mPlayBackViewModel.isFullScreen
        if (isFullScreen.value == true) {
            calendarPopWindow = CalendarPopWindow(
                this,
                calendarInfoListLiveData,
                currentDateInfo,
                ScreenUtils.getScreenHeightNew(requireContext()) - ScreenUtils.dp2px(requireContext(), 30),
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        } else {
            calendarPopWindow = CalendarPopWindow(
                this,
                calendarInfoListLiveData,
                currentDateInfo,
                ScreenUtils.getScreenWidthNew(requireContext()) - ScreenUtils.dp2px(requireContext(), 30),
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        }
        calendarPopWindow.setPopupGravity(Gravity.CENTER)
        calendarPopWindow.setOutSideDismiss(true)
        calendarPopWindow.setPriority(BasePopupWindow.Priority.HIGH)
        calendarPopWindow.showPopupWindow()
        // Only a non-empty date that differs from the current one is published, so choosing the
        // same day does not reset playback.
        calendarPopWindow.setOnCalendarDateChangeListener(object : CalendarPopWindow.CalendarDateChangeListener {
            override fun onCalendarDateChange(date: String?) {
                if(!date.isNullOrEmpty() && date != mPlayBackViewModel.mCurrentDateLiveData.value){
                    mPlayBackViewModel.mCurrentDateLiveData.value = date
                }
            }

        })
    }


    fun calendarNextDayClick() {
        val nextDay = DateUtil.getNextDay(mPlayBackViewModel.mCurrentDateLiveData.value)
        mPlayBackViewModel.mCurrentDateLiveData.value = nextDay
    }

    /**
     * Asks for the storage permissions first and takes the screenshot only once they are granted.
     * A denial does nothing.
     */
    fun screenShotClick() {
        val pers: String =
            string(R.string.PERMISSION_STORGE)
        val screenShot = object : OnPermissionResultListener {
            override fun onPermissionGranted() {
                startScreenShot()
            }

            override fun onPermissionDenied() {}
        }
        PermissionUtil.requestNormalPermission(
            this, pers, screenShot, PermissionUtil.getStoragePermissions()
                .toTypedArray()
        )
    }

    /**
     * Capturing and saving happen inside the Observable's map. A gun-ball device saves one PNG per
     * captured image with suffixes _0, _1 and so on, and the Uri of the last one is reported.
     */
    private fun startScreenShot() {
        val outPutPath =
            PathGetter.getHiseexGouPhotos(requireContext()) + File.separator + DateUtil.getTime() + ".png"
        io2Main(Observable.just(outPutPath).map {
            var uri: Uri? = null
            if (isGunBallDevice) {
                val bitmaps = mDatabind.hmMediaRenderView.captureVideoImages()
                var i = 0
                for (p in bitmaps) {
                    val path = (PathGetter.getHiseexGouPhotos(requireContext()) + File.separator + DateUtil.getTime()
                            + "_" + i++ + ".png")
                    uri = BitmapUtil.savePicAndUpdateAlbum(requireContext(), p, path)
                    FileUtil.savePic(context, p, path)
                }
            } else {
                val bitmap = mDatabind.hmMediaRenderView.captureVideoImage()
                bitmap?.let {
                    uri = BitmapUtil.savePicAndUpdateAlbum(requireContext(), it, outPutPath)
                    FileUtil.savePic(context, it, outPutPath)
                }
            }
            // If no bitmap was captured, uri is null. RxJava 2's map does not accept a null
            // result, so the stream ends in onError rather than onNext.
            return@map uri
        }).subscribe(object : Observer<Uri?> {
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(t: Uri) {
                showScreenShotAnim(t)
            }

            // 截图为空或保存出错时提示保存失败
            override fun onError(e: Throwable) {
                showScreenShotAnim(null)
            }

            override fun onComplete() {}
        })
    }

    /**
     * A null Uri only shows the failure toast. Otherwise the preview is sized to the screen in
     * full screen, or to the container size measured in initView.
     */
    internal fun showScreenShotAnim(path: Uri?) {
        if (path == null) {
            ToastUtil.showToast(requireContext(),string(R.string.SNAPSHOT_SAVE_FAILT))
            return
        }
        ToastUtil.showToast(requireContext(),string(R.string.SAVED_PHOTOS))
        mDatabind.screenshotPopView.visibility = View.GONE
        var screenWidth: Int
        var screenHeight: Int
        if (mPlayBackViewModel.isFullScreen.value == true) {
            screenWidth =
                ScreenUtils.getScreenWidthNew(
                    requireContext()
                )
            screenHeight =
                ScreenUtils.getScreenHeightNew(
                    requireContext()
                )
            loge("屏幕宽高 : $screenWidth  $screenHeight")
        } else {
            screenWidth = mVideoContainerWidth
            screenHeight = mVideoContainerHeight
        }
        mDatabind.screenshotPopView.setPath(
            path,
            screenWidth,
            screenHeight,
            4,
            true
        )
        mDatabind.screenshotPopView.visibility = View.VISIBLE
    }

    /**
     * From page 0 it opens the download page, pauses playback and raises rangeSeekFlagLiveData.
     * From page 1 it signals an event download. On page 2 only the progress is reset.
     */
    fun downloadIconClick() {
        val cur: Int = mDatabind.dateChangeContainer.vpTimeLineContainer.currentItem
        mDatabind.actionContainer.downloadProgress.setProp(0)
        when (cur) {
            0 -> {
                mDatabind.dateChangeContainer.vpTimeLineContainer.setCurrentItem(2, false)
                pauseVideo()
                mPlayBackViewModel.rangeSeekFlagLiveData.value = true
            }
            1 -> {
                 mPlayBackViewModel.eventDownloadClick.value = true
            }

        }
    }

    /**
     * Resumes the stream, swaps the progress group back for the icon and returns to
     * mLastPageIndex. showToast decides whether the view model's cancelDownload is called.
     */
    fun downloadCancelClick(showToast: Boolean) {
        resumeVideo()
        mDatabind.actionContainer.ivDownloadVideoIcon.visible()
        mDatabind.actionContainer.downloadProgressGroup.gone()
        mDatabind.dateChangeContainer.vpTimeLineContainer.setCurrentItem(mLastPageIndex, false)
        if (showToast) {
            mPlayBackViewModel.cancelDownload()
        }
    }

    override fun onResume() {
        super.onResume()
        resumeVideo()
    }

    /**
     * Marks the stream as playing without waiting for a new first frame, so the next
     * changeVideoStatus call will pause it.
     */
    private fun resumeVideo() {
        revFirstFrame = true
        mDatabind.hmMediaRenderView.resumeRecordStream()
        mDatabind.viewControl.root.findViewById<ImageView>(R.id.btnPlay).isSelected = true
        mDatabind.btnPlayCenter.visibility = View.GONE
    }

    /**
     * Drops the page references and unregisters the page callback, then destroys the render view
     * and removes every pending handler message and runnable, including queued
     * VideoClickRunnables.
     */
    override fun onDestroy() {
        fragments.clear()
        elranorCloudDownloadFragment = null
        elranorCloudTimeLineFragment = null
        elranorCloudEventListFragment = null
        mDatabind.dateChangeContainer.vpTimeLineContainer.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroy()
        mDatabind.hmMediaRenderView.destroy()
        handler?.removeCallbacksAndMessages(null)
        release()
    }

    override fun onPause() {
        super.onPause()
        pauseVideo()
    }

    private var revFirstFrame = false

    /**
     * With true, the video is shown as playing and screenshots are enabled. With false, the
     * loading view appears and screenshots are disabled. Both cases hide the no-video view and the
     * centre play button.
     */
    private fun startPlay(start: Boolean) {
        mDatabind.viewLoad.root.visibility =  if (start) View.GONE else View.VISIBLE
        mDatabind.viewControl.root.findViewById<ImageView>(R.id.btnPlay).isSelected = start
        mDatabind.actionContainer.ivScreenShotIcon.isEnabled = start
        mDatabind.noVideoView.visibility = View.GONE
        mDatabind.btnPlayCenter.visibility = View.GONE
    }

    /**
     * Clearing revFirstFrame is what makes the next changeVideoStatus resume playback instead of
     * pausing it.
     */
    private fun pauseVideo() {
        revFirstFrame = false
        mDatabind.hmMediaRenderView.pauseRecordStream()
        mDatabind.viewControl.root.findViewById<ImageView>(R.id.btnPlay).isSelected = false
    }

    /**
     * revFirstFrame works as the "is playing" flag. Pausing from here also shows the centre play
     * button, which calls gotocenterPlay.
     */
    fun changeVideoStatus() {
        if (revFirstFrame) {
            pauseVideo()
            mDatabind.btnPlayCenter.visibility = ( View.VISIBLE)
        } else {
            revFirstFrame = true
            mDatabind.hmMediaRenderView.resumeRecordStream()
            mDatabind.viewControl.root.findViewById<ImageView>(R.id.btnPlay).isSelected = true
            mDatabind.btnPlayCenter.visibility = View.GONE
        }
    }

    /**
     * isPlayVoice flips after the render view changes, so it always matches the sound the user now
     * hears.
     */
    fun changeVideoMute() {
        if (isPlayVoice) {
            mDatabind.hmMediaRenderView.startMute()
            mDatabind.viewControl.btnMute.isSelected = (true)
        } else {
            mDatabind.hmMediaRenderView.stopMute()
            mDatabind.viewControl.btnMute.isSelected = (false)
        }
        isPlayVoice = !isPlayVoice
    }

    private fun setVideoMuteState(isPlay: Boolean) {
        if (isPlay) {
            mDatabind.hmMediaRenderView.stopMute()
            mDatabind.viewControl.btnMute.isSelected = (false)
        } else {
            mDatabind.hmMediaRenderView.startMute()
            mDatabind.viewControl.btnMute.isSelected = (true)
        }
        isPlayVoice = isPlay
    }

    fun gotocenterPlay() {
        mDatabind.btnPlayCenter.visibility = View.GONE
        revFirstFrame = true
        mDatabind.hmMediaRenderView.resumeRecordStream()
        mDatabind.viewControl.root.findViewById<ImageView>(R.id.btnPlay).isSelected = true
    }

    /**
     * Only clears hasSetCurTime, so the next setTimeLineCurTime call chooses a start time again.
     */
    fun release() {
        hasSetCurTime = false
    }

    /**
     * Orientation, the system bars and the view moves are all driven from the old isFullScreen
     * value, and the flag only flips at the end. isFullScreen must already hold a value, because
     * of the !!.
     */
    fun changeFullScreen() {
        val activity = activity
        activity?.requestedOrientation =
            if (mPlayBackViewModel.isFullScreen.value == true) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        val decorView = decorView ?: return
        if (mPlayBackViewModel.isFullScreen.value == true) {
            stopFullScreen()
            showSysBar(decorView)
        } else {
            hideSysBar(decorView)
            startFullScreen()
        }
        mPlayBackViewModel.isFullScreen.value = !mPlayBackViewModel.isFullScreen.value!!
    }

    /**
     * Moves the video container and the timeline from their normal parents into the decor view, so
     * they cover the whole window. The indexOfChild checks stop a second call from removing a view
     * that is not there or adding it twice.
     */
    fun startFullScreen() {
        mDatabind.viewControl.root.findViewById<ImageView>(R.id.btnScreenShot).visibility = (View.VISIBLE)
        mDatabind.viewControl.root.findViewById<Group>(R.id.titleContainerLandGroup).visibility = (View.VISIBLE)
        mDatabind.viewControl.root.findViewById<TextView>(R.id.tvTitle).visibility = (View.GONE)
        mDatabind.hmMediaRenderView.orientationChanged(2)
        backPressCallback.isEnabled = true
        mDatabind.screenshotPopView.reset()
        if (activity != null) {
            val decorView = requireActivity().window.decorView
            if (null != mDatabind.videoViewLoadSirContainer && (mDatabind.videoViewContainer as ViewGroup)
                    .indexOfChild(mDatabind.videoViewLoadSirContainer) != -1
            ) {
                mDatabind.videoViewContainer.removeView(mDatabind.videoViewLoadSirContainer)
                (decorView as ViewGroup).addView(mDatabind.videoViewLoadSirContainer)
            }
            if ((mDatabind.verticalTimeLineContainer as ViewGroup)
                    .indexOfChild(mDatabind.timeLineContainer) != -1
            ) {
                mDatabind.verticalTimeLineContainer.removeView(mDatabind.timeLineContainer)
                (decorView as ViewGroup).addView(mDatabind.timeLineContainer)
            }
            mDatabind.ivPullOutIcon.isSelected = (false)
            mDatabind.ivPullOutIcon.visible()
            mDatabind.innerContainer.visible()
            mDatabind.viewPullOut.gone()
            // In full screen the timeline becomes a 360 dp panel at the end edge over the video,
            // with a translucent black background.
            val frameLayoutParams  = mDatabind.timeLineContainer.layoutParams as FrameLayout.LayoutParams
            frameLayoutParams.width = ScreenUtils.dp2px(requireContext(), 360)
            frameLayoutParams.gravity = Gravity.END
                mDatabind.timeLineContainer.layoutParams = frameLayoutParams
            val color = color(R.color.black_translate_86)
            mDatabind.innerContainer.setBackgroundColor(color)
            changeTextViewColor(true)
            // Called while isFullScreen is still false, so changeRenderGroupSize takes its
            // screen-size branch.
            changeRenderGroupSize()
        }
    }

    /**
     * Switches the date row between light full-screen styling and normal styling. The normal
     * branch also hides the pull-out handle and shows the calendar icon again, except on page 2.
     */
    private fun changeTextViewColor(full: Boolean) {
        if (full) {
            mDatabind.dateChangeContainer.tvSelectedDate.setTextColor(color(R.color.color_white))
            mDatabind.dateChangeContainer.ivCalendarIcon.gone()
            mDatabind.dateChangeContainer.ivDayBefore.setImageDrawable(
                drawable(R.drawable.playback_left_arrow_icon_fullscreen_selector)
            )
            mDatabind.dateChangeContainer.ivDayAfter.setImageDrawable(
                drawable(R.drawable.playback_right_arrow_icon_fullscreen_selector)
            )
        } else {
            mDatabind.ivPullOutIcon.gone()
            mDatabind.viewPullOut.gone()
            mDatabind.innerContainer.visible()
            mDatabind.dateChangeContainer.tvSelectedDate.setTextColor(color(R.color.bg_26))
            if (mDatabind.dateChangeContainer.vpTimeLineContainer.currentItem != 2) {
                mDatabind.dateChangeContainer.ivCalendarIcon.visible()
            }
            mDatabind.dateChangeContainer.ivDayBefore.setImageDrawable(
                drawable(R.drawable.playback_left_arrow_icon_selector)
            )
            mDatabind.dateChangeContainer.ivDayAfter.setImageDrawable(
                drawable(R.drawable.playback_right_arrow_icon_selector)
            )
        }
    }

    /**
     * Because it runs before the flag flips, a true isFullScreen means the view is leaving full
     * screen and gets the measured container size back. False means it is entering full screen and
     * gets the long screen side by the short one.
     */
    private fun changeRenderGroupSize() {
        if (mPlayBackViewModel.isFullScreen.value == true) {
            mDatabind.hmMediaRenderView?.setLayoutParam(
                FrameLayout.LayoutParams(mVideoContainerWidth, mVideoContainerHeight)
            )
        } else {
            mDatabind.hmMediaRenderView.setLayoutParam(FrameLayout.LayoutParams(
                ScreenUtils.getScreenMaxSide(requireContext()),
                ScreenUtils.getScreenMinSide(requireContext())
            ))
        }
    }

    /**
     * Never actually null: requireActivity throws when there is no activity, so changeFullScreen's
     * null check does not stop it.
     */
    protected val decorView: ViewGroup?
        get() {
            val activity: Activity = requireActivity()
            val window = activity.window
            return window.decorView as ViewGroup
        }

    /**
     * Clears the hide-navigation and immersive-sticky flags and the window's FLAG_FULLSCREEN,
     * undoing hideSysBar.
     */
    fun showSysBar(decorView: ViewGroup) {
        var systemUiVisibility = decorView.systemUiVisibility
        systemUiVisibility = systemUiVisibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION.inv()
        systemUiVisibility = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            systemUiVisibility and View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY.inv()
        } else {
            systemUiVisibility
        }
        decorView.systemUiVisibility = systemUiVisibility
        val activity = activity
        if (activity != null) {
            val window = activity.window
            window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    /**
     * Adds hide-navigation, and on KitKat and later immersive-sticky, so the bars stay hidden
     * until a swipe. FLAG_FULLSCREEN hides the status bar as well.
     */
    fun hideSysBar(decorView: ViewGroup) {
        var systemUiVisibility = decorView.systemUiVisibility
        systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        systemUiVisibility = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            systemUiVisibility or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        } else {
            systemUiVisibility
        }
        decorView.systemUiVisibility = systemUiVisibility
        val activity: Activity = requireActivity()
        activity.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    /**
     * In full screen this toggles between the timeline panel and the pull-out handle. The icon's
     * selected state records that the panel was hidden.
     */
    fun slideMenuClick() {
        val slideStatus = mDatabind.innerContainer.visibility == View.VISIBLE
        mDatabind.ivPullOutIcon.isSelected = (slideStatus)
        if (slideStatus) {
            mDatabind.innerContainer.gone()
            mDatabind.viewPullOut.visible()
        } else {
            mDatabind.innerContainer.visible()
            mDatabind.viewPullOut.gone()
        }
    }

    /**
     * Does the reverse of startFullScreen: it puts the containers back into their normal parents,
     * gives the timeline full width again, clears the background and disables the back callback.
     */
    private fun stopFullScreen() {
        mDatabind.viewControl.root.findViewById<ImageView>(R.id.btnScreenShot).visibility = View.GONE
        mDatabind.viewControl.root.findViewById<Group>(R.id.titleContainerLandGroup).visibility = View.GONE
        mDatabind.viewControl.root.findViewById<TextView>(R.id.tvTitle).visibility = View.VISIBLE
        mDatabind.hmMediaRenderView.orientationChanged(1)
        mDatabind.screenshotPopView.reset()
        backPressCallback.isEnabled = false
        if (activity != null) {
            val decorView = requireActivity().window.decorView
            if (null != mDatabind.videoViewLoadSirContainer && (decorView as ViewGroup)
                    .indexOfChild(mDatabind.videoViewLoadSirContainer) != -1
            ) {
                decorView.removeView(mDatabind.videoViewLoadSirContainer)
                mDatabind.videoViewContainer.addView(mDatabind.videoViewLoadSirContainer)
            }
            if ((decorView as ViewGroup)
                    .indexOfChild(mDatabind.timeLineContainer) != -1
            ) {
                decorView.removeView(mDatabind.timeLineContainer)
                mDatabind.verticalTimeLineContainer.addView(mDatabind.timeLineContainer)
            }
            val frameLayoutParams  = mDatabind.timeLineContainer.layoutParams as FrameLayout.LayoutParams
            frameLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            frameLayoutParams.gravity = Gravity.CENTER
            mDatabind.timeLineContainer.layoutParams = frameLayoutParams
            val color = color( R.color.transparent)
            mDatabind.innerContainer.setBackgroundColor(color)
            changeTextViewColor(false)
            changeRenderGroupSize()
        }
    }

    /**
     * Only handles leaving full screen. The callback that calls it is disabled outside full screen
     * anyway.
     */
    private fun onBackKeyClick() {
        loge("云回放 点击返回键:" + backPressCallback.isEnabled)
        if (mPlayBackViewModel.isFullScreen.value == true) {
            changeFullScreen()
        }
    }


    /**
     * The video button shows the timeline page and hides the alarm-type filters. The event button
     * shows the event page and the filters. Any other id changes nothing.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (mDatabind.dateChangeContainer.rbVideo.id == checkedId) {
            //视频录像
            mDatabind.dateChangeContainer. alarmTypeGroup.gone()
            videoAlarmIndex = 0
            mDatabind.dateChangeContainer.vpTimeLineContainer.setCurrentItem(0, false)
        } else if (mDatabind.dateChangeContainer.rbEvent.id == checkedId) {
            //事件录像
            videoAlarmIndex = 1
            mDatabind.dateChangeContainer. alarmTypeGroup.visible()
            mDatabind.dateChangeContainer.vpTimeLineContainer.setCurrentItem(1, false)
        }
    }

    /**
     * Type-11 events whose message equals this deviceId mean the device has woken. The first one
     * clears the loading view and starts the timeline; later ones only dismiss loading.
     */
    @Subscribe
    fun onEventMainThread(event: ObjectEvent<*>?) {
        try {
            if (event != null) {
                if (event.type == 11) {
                    if (event.message == deviceId) {
                        dismissLoading()
                        if (!hasWakeUp) {
                            startTimeLine()
                            hasWakeUp = true
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Jumps 30 s back. It takes the first record, in list order, that starts at or before the
     * target: inside that record it plays the target itself, and past its end it plays that
     * record's start. If every record starts later, it plays the start of the last one. For
     * example, 10:00:20 goes back to 09:59:50, and with records [10:05–10:10, 09:50–09:59] that
     * plays 09:50:00.
     */
    private fun replay() {
        if (TextUtils.isEmpty(curPlayTime)) return
        val records = mPlayBackViewModel.cardRecordListData.value
        if (records == null || records.isEmpty()) {
            showNoVideoView()
            return
        }
        pauseVideo()
        val replayStamp: Long = NativeClient.a().dateToStamp(curPlayTime) - 30 * 1000
        var noRecord = false
        var playTime: String? = ""
        val recordLen: Int = mPlayBackViewModel.cardRecordListData.value!!.size
        for (i in 0 until recordLen) {
            val recordStartTime: String = mPlayBackViewModel.cardRecordListData.value!![i].startTime
            playTime = recordStartTime
            val recordEndTime: String = mPlayBackViewModel.cardRecordListData.value!![i].endTime
            val recordStartTimeStamp: Long = NativeClient.a().dateToStamp(recordStartTime)
            val recordEndTimeStamp: Long = NativeClient.a().dateToStamp(recordEndTime)
            if (replayStamp >= recordStartTimeStamp) {
                if (replayStamp <= recordEndTimeStamp) {
                    playTime = NativeClient.a().stampToDate(replayStamp)
                }
                noRecord = false
                break
            } else {
                noRecord = true
                continue
            }
        }
        if (noRecord) {
            playTime = mPlayBackViewModel.cardRecordListData.value!![recordLen - 1].startTime
        }
        if (TextUtils.isEmpty(playTime)) {
            showNoVideoView()
        } else {
            scrollTo(playTime!!)
            startStream(playTime!!)
        }
    }

    /**
     * Jumps 30 s ahead, unless that reaches finalTimeStamp. It takes the first record, in list
     * order, that starts at or before the target: inside that record it plays the target,
     * otherwise the start of the record just before it in the list. For example, from 09:58:50 to
     * 09:59:20, with records [10:05–10:10, 09:50–09:59], it plays 10:05:00.
     */
    private fun forward() {
        if (TextUtils.isEmpty(curPlayTime)) return
        val records = mPlayBackViewModel.cardRecordListData.value
        if (records == null || records.isEmpty()) {
            showNoVideoView()
            return
        }
        val forwardStamp = NativeClient.a().dateToStamp(
            curPlayTime
        ) + 30 * 1000
        if (forwardStamp >= finalTimeStamp) return
        pauseVideo()
        val recordLen = mPlayBackViewModel.cardRecordListData.value!!.size
        var playTime = ""
        for (i in 0 until recordLen) {
            val records = mPlayBackViewModel.cardRecordListData.value!![i]
            val recordStartTime = records.startTime
            val recordEndTime = records.endTime
            val recordStartTimeStamp =
                NativeClient.a().dateToStamp(recordStartTime)
            val recordEndTimeStamp =
                NativeClient.a().dateToStamp(recordEndTime)
            if (forwardStamp >= recordStartTimeStamp) {
                if (forwardStamp <= recordEndTimeStamp) {
                    playTime = NativeClient.a().stampToDate(forwardStamp)
                    break
                } else {
                    if (i - 1 >= 0) {
                        playTime = mPlayBackViewModel.cardRecordListData.value!![i - 1].startTime
                        break
                    }
                }
            }
        }
        if (TextUtils.isEmpty(playTime)) {
            showNoVideoView()
        } else {
            scrollTo(playTime)
            startStream(playTime)
        }
    }

    /**
     * Holds the fragment only through a WeakReference, so a queued tap runnable does not keep it
     * alive. One tap turns gestures on and then shows the no-video view, or shows the controls
     * with playback paused, or hides the controls. Two taps turn the gesture detector off.
     */
    class VideoClickRunnable internal constructor(frg: ElraNorNewCardPlayBackFragment) :
            Runnable {
        private val weakRef: WeakReference<ElraNorNewCardPlayBackFragment>?
        override fun run() {
            val frg = weakRef!!.get() ?: return
            if (frg.clickNum == 1) {
                frg.mDatabind.hmMediaRenderView.setSupportGestureDetector(true)
                if (frg.noVideo) {
                    frg.showNoVideoView()
                } else if (frg.mDatabind.viewLoad.root.visibility == View.GONE && frg.mDatabind.viewControl.root.visibility == View.GONE) {
                    frg.pauseVideo()
                    frg.mDatabind.viewControl.root.visibility = ( View.VISIBLE)
                } else {
                    frg.mDatabind.viewControl.root.visibility = (View.GONE)
                }
            } else if (frg.clickNum == 2) {
                frg.mDatabind.hmMediaRenderView.setSupportGestureDetector(false)
            }
            frg.clickNum = 0
        }

        init {
            weakRef = WeakReference(frg)
        }
    }
}
