/*
 * Drives the cloud player from the LiveData of CloudPlayBackViewModel and feeds player events back
 * into it. createObserver turns the service status into either an error page or a call to
 * initCurrentDate, and each new date pauses the player and covers it with loading until a play
 * time arrives. playTimeLiveData, set by the child pages or by the 30 s steps, seeks both lenses,
 * and the player reports its position back to the timeline page. A download swaps the action bar
 * icon for a progress bar, follows downloadStateLiveData to the result screen, and always ends in
 * downloadCancelClick, which returns to mLastPageIndex. Full screen moves the player and the
 * timeline panel into the window's decor view and back.
 */
package com.hk.garbelix.fragment

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import com.elranor.base.ext.color
import com.elranor.base.ext.drawable
import com.elranor.base.ext.string
import com.elranor.base.ext.util.loge
import com.elranor.base.ext.view.gone
import com.elranor.base.ext.view.visible
import com.elranor.base.network.state.LoadState
import com.elranor.base.network.state.StateType
import com.hk.garbelix.R
import com.hk.garbelix.activity.DownLoaingSucActivity
import com.hk.garbelix.activity.WebViewActivity
import com.hk.garbelix.adapter.ElraNorPlayBackViewPagerAdapter
import com.hk.garbelix.adddvice.DeviceInfoUtil
import com.hk.garbelix.bean.AlarmTypeBean
import com.hk.garbelix.databinding.ElranorCloudFragmentLayoutBinding
import com.hk.garbelix.ext.io2Main
import com.hk.garbelix.fragment.base.BaseAppFragment
import com.hk.garbelix.util.BitmapUtil
import com.hk.garbelix.util.Constant
import com.hk.garbelix.util.DateUtil
import com.hk.garbelix.util.DeviceListManager
import com.hk.garbelix.util.ListUtil
import com.hk.garbelix.util.PathGetter
import com.hk.garbelix.util.ScreenUtils
import com.hk.garbelix.util.ToastUtil
import com.hk.garbelix.util.ViewUtils
import com.hk.garbelix.util.permission.OnPermissionResultListener
import com.hk.garbelix.util.permission.PermissionUtil
import com.hk.garbelix.viewmodel.CloudPlayBackViewModel
import com.hk.garbelix.viewmodel.ElraNorCloudViewModel
import com.hk.garbelix.widget.loadsir.base.DefaultErrorCallBack
import com.hk.garbelix.widget.loadsir.playback.NoVideoEmptyCallback
import com.hk.garbelix.widget.loadsir.playback.VideoListErrorCallback
import com.hk.garbelix.widget.loadsir.playback.VideoViewLoadingCallback
import com.hk.garbelix.widget.player.aliyun.controller.ElraNorPlayBackPrepareControlView
import com.hk.garbelix.widget.player.aliyun.controller.ElraNorPlayBackVodControlView
import com.hk.garbelix.widget.player.aliyun.videoview.ElraNorAliyunPlayBackVideoView
import com.hk.garbelix.widget.pop.CalendarPopWindow
import com.hk.videocontroller.StandardVideoController
import com.hk.zenlavex.player.BaseVideoView
import io.reactivex.Observable
import java.io.File
import kotlin.math.min
import razerdp.basepopup.BasePopupWindow

/**
 * Cloud playback page (pager position 0 of ElraNorKtPlayBackActivity): the cloud player on top
 * and, below it, a pager of the timeline, the event list and the download page. The state lives in
 * the activity's CloudPlayBackViewModel, shared with those pages. The page starts once the
 * activity has OSS access and the cloud service status; a service that was never bought or has
 * expired shows the open / renew page over the player.
 */
class ElraNorCloudFragment : BaseAppFragment<ElraNorCloudViewModel, ElranorCloudFragmentLayoutBinding>(),
    RadioGroup.OnCheckedChangeListener, ElraNorPlayBackVodControlView.VodControlViewClickListener,
    ElraNorAliyunPlayBackVideoView.OnInfoChangeListener {

    /**
     * Resolved lazily on first use, through the store and factory built from this fragment.
     */
    private val mPlayBackViewModel: CloudPlayBackViewModel by createViewModelLazy(
        CloudPlayBackViewModel::class, CloudActivityViewModelStore(this), CloudActivityViewModelFactory(this)
    )

    /**
     * The last page other than the download page; downloadCancelClick returns to it.
     */
    var mLastPageIndex: Int = 0

    /**
     * Filled from the arguments in onCreate, before initView passes them to the child pages.
     */
    private var deviceId: String? = ""
    private var startDateTime: String? = ""
    private var isGunBallDevice: Boolean = false
    /**
     * Measured once after the first layout in initView; used as the screenshot preview size
     * outside full screen.
     */
    private var mVideoContainerHeight = 0
    private var mVideoContainerWidth = 0
    /**
     * Changed only by changeFullScreen; it decides back key handling, the calendar width, the
     * preview size and the variant of the no-video page.
     */
    private var isFullScreen = false
    /**
     * Sound starts on; onMuteViewClick flips this flag and derives the mute state of both players
     * from it.
     */
    private var isPlayVoice = true
    private var vodControlView: ElraNorPlayBackVodControlView? = null

    private var elranorCloudTimeLineFragment: ElraNorCloudTimeLineFragment? = null
    private var elranorCloudEventListFragment: ElraNorCloudEventListFragment? = null
    private var elranorCloudDownloadFragment: ElraNorCloudDownloadFragment? = null
    /**
     * The order of this list fixes the page indexes 0, 1 and 2 that setDownloadEnable,
     * downloadIconClick and onCheckedChanged switch on.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    private lateinit var viewpagerAdapter: ElraNorPlayBackViewPagerAdapter
    /**
     * The same instance is registered in initTimeLineViewPager and unregistered in onDestroy; a
     * new instance would not unregister the first.
     */
    private val pageChangeCallback by lazy { ElraNorCloudPageChangeCallback(this) }

    /**
     * Any result of the result screen, whatever its code, resets the download views without the
     * cancel toast.
     */
    private lateinit var downloadSuccessLauncher: ActivityResultLauncher<Intent>

    /**
     * Enabled only in full screen, where the back key leaves full screen.
     */
    private val backPressCallback: OnBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            onBackKeyClick()
        }
    }

    companion object {
        private const val CLOUD_PLAYBACK_DEVICE_ID = "cloud_playback_device_id"
        private const val CLOUD_PLAYBACK_IS_GUNBALL = "cloud_playback_is_gunball"
        private const val CLOUD_PLAYBACK_START_TIME = "cloud_playback_start_time"
        /**
         * Tag under which the load pages over the player area are registered and looked up.
         */
        private const val VIDEO_LOADSIR_TAG = "cloud_video_loadsir"

        /**
         * startDateTime may be null; it is passed unchanged to all three child pages.
         */
        fun getInstance(deviceId: String, startDateTime: String?, isGunBall: Boolean): ElraNorCloudFragment {
            return ElraNorCloudFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(CLOUD_PLAYBACK_IS_GUNBALL, isGunBall)
                    putString(CLOUD_PLAYBACK_DEVICE_ID, deviceId)
                    putString(CLOUD_PLAYBACK_START_TIME, startDateTime)
                }
            }
        }
    }

    override fun layoutId(): Int = R.layout.elranor_cloud_fragment_layout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the device counts as a single-lens one.
        isGunBallDevice = arguments?.getBoolean(CLOUD_PLAYBACK_IS_GUNBALL, false) ?: false
        deviceId = arguments?.getString(CLOUD_PLAYBACK_DEVICE_ID, "")
        startDateTime = arguments?.getString(CLOUD_PLAYBACK_START_TIME, "")
        // Registered in onCreate because an activity result launcher has to be registered before
        // the fragment is started.
        downloadSuccessLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            downloadCancelClick(false)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.host = this
        mDatabind.playerViewModel = mPlayBackViewModel
        initTimeLineViewPager()
        initVideoView()
        // The post runs after layout, when the measured size is known; read directly in initView
        // it would still be 0.
        mDatabind.videoViewContainer.post {
            mVideoContainerHeight = mDatabind.videoViewLoadSirContainer.measuredHeight
            mVideoContainerWidth = mDatabind.videoViewLoadSirContainer.measuredWidth
        }
        // Tied to this fragment's lifecycle; the callback starts disabled, so the back key reaches
        // the activity until full screen turns it on.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
        // Registers the loading, no-video, service-error and general-error pages over
        // videoViewParent; showing loading right away keeps the player covered until the service
        // state arrives.
        addViewLoadSirService(
            VIDEO_LOADSIR_TAG, mDatabind.videoViewParent, VideoViewLoadingCallback(),
            NoVideoEmptyCallback(), VideoListErrorCallback(), DefaultErrorCallBack()
        )
        showVideoLoading()
        initEvent()
    }

    private fun initVideoView() {
        // Null when the device is not in the device list; it is only used as the controller's
        // title.
        val deviceName = DeviceListManager.getInstance().getDeviceById(deviceId)?.deviceName
        val controller = StandardVideoController(requireContext())
        val prepareView = ElraNorPlayBackPrepareControlView(requireContext())
        prepareView.setOnMidPlayButtonClickListener { changeVideoStatus() }
        vodControlView = ElraNorPlayBackVodControlView(requireContext()).apply {
            setOnVodControlViewClickListener(this@ElraNorCloudFragment)
            setVideoTitle(deviceName)
        }
        controller.addControlComponent(prepareView, vodControlView)
        mDatabind.videoView.setVideoController(controller)
        mDatabind.videoView.setOnInfoChangeListener(this)
        mDatabind.videoView.addOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayerStateChanged(playerState: Int) {
                // The player state goes to the ViewModel, where the other pages can read it.
                mPlayBackViewModel.playerStateLiveData.value = playerState
            }

            override fun onPlayStateChanged(playState: Int) {
                // The screenshot icon is enabled only while the main player is in STATE_PLAYING.
                mDatabind.actionContainer.ivScreenShotIcon.isEnabled = playState == BaseVideoView.STATE_PLAYING
            }
        })
        // The second lens of a gun-ball device plays beside the first.
        if (isGunBallDevice) {
            // Play, pause and resume touch the second view only for gun-ball devices; mute always
            // sets both views.
            mDatabind.secondVideoView.visible()
        } else {
            mDatabind.secondVideoView.gone()
        }
    }

    private fun initEvent() {
        mDatabind.dateChangeContainer.rgVideoEventChoose.setOnCheckedChangeListener(this)
        // Selecting a filter sends its type (1 motion, 2 human); deselecting sends -1.
        mDatabind.dateChangeContainer.rlMotionDetection.setOnClickListener {
            // isClickFast drops a fast repeat tap; otherwise the tap flips the selection and
            // publishes the filter, or -1 when it is deselected.
            if (!ViewUtils.isClickFast()) {
                val view = mDatabind.dateChangeContainer.rlMotionDetection
                view.isSelected = !view.isSelected
                mPlayBackViewModel.motionDetectionTypeChangeLiveData.value = if (view.isSelected)
                    AlarmTypeBean(string(R.string.MSG_MOTION_DETECATION), 1) else AlarmTypeBean("", -1)
            }
        }
        mDatabind.dateChangeContainer.rlHumanDetection.setOnClickListener {
            if (!ViewUtils.isClickFast()) {
                val view = mDatabind.dateChangeContainer.rlHumanDetection
                view.isSelected = !view.isSelected
                mPlayBackViewModel.humanDetectionTypeChangeLiveData.value = if (view.isSelected)
                    AlarmTypeBean(string(R.string.MSG_HUMAN_DETECATION), 2) else AlarmTypeBean("", -1)
            }
        }
    }

    /**
     * Page order: 0 timeline, 1 event list, 2 download. Swiping is off; all three stay alive.
     */
    private fun initTimeLineViewPager() {
        elranorCloudTimeLineFragment = ElraNorCloudTimeLineFragment.getInstance(deviceId!!, startDateTime)
        elranorCloudEventListFragment = ElraNorCloudEventListFragment.getInstance(deviceId!!, startDateTime)
        elranorCloudDownloadFragment = ElraNorCloudDownloadFragment.getInstance(deviceId!!, startDateTime)
        fragments.add(elranorCloudTimeLineFragment!!)
        fragments.add(elranorCloudEventListFragment!!)
        fragments.add(elranorCloudDownloadFragment!!)
        viewpagerAdapter = ElraNorPlayBackViewPagerAdapter(lifecycle, childFragmentManager, fragments)
        mDatabind.dateChangeContainer.vpTimeLineContainer.adapter = viewpagerAdapter
        // Swiping is off, so the page changes only through the setCurrentItem calls in this class.
        mDatabind.dateChangeContainer.vpTimeLineContainer.isUserInputEnabled = false
        mDatabind.dateChangeContainer.vpTimeLineContainer.setCurrentItem(0, false)
        // A limit of 2 keeps both other pages alive next to the current one, so their observers
        // keep running.
        mDatabind.dateChangeContainer.vpTimeLineContainer.offscreenPageLimit = 2
        mDatabind.dateChangeContainer.vpTimeLineContainer.registerOnPageChangeCallback(pageChangeCallback)
    }

    override fun initData() {
    }

    override fun createObserver() {
        mPlayBackViewModel.cloudServiceStateLiveData.observe(this) {
            // LOADING covers the player, ERROR shows the error page, SUCCESS hands the status code
            // on; other states change nothing.
            if (it == null) return@observe
            when (it.state) {
                StateType.LOADING -> showVideoLoading()
                StateType.ERROR -> showVideoError(it.message)
                StateType.SUCCESS -> onCloudServiceState(it.code, it.message)
                else -> {}
            }
        }
        mPlayBackViewModel.mCurrentDateLiveData.observe(this) {
            if (it.isNullOrEmpty()) return@observe
            // The date header turns yyyy-MM-dd into MM-dd.
            mDatabind.dateChangeContainer.tvSelectedDate.text =
                DateUtil.dateString2dateString(it, "yyyy-MM-dd", "MM-dd")
            // Each new date pauses and covers the player; playTimeLiveData later removes the cover
            // through playVideo.
            pauseVideo()
            showVideoLoading()
            // The result is false only when the calendar list is loaded and lacks the date; a
            // missing list gives null and the loading page stays.
            if (mPlayBackViewModel.calendarInfoListLiveData.value?.contains(it) == false) {
                showNoVideoView()
            }
        }
        mPlayBackViewModel.videoListDataStateLiveData.observe(this) {
            if (it == null) return@observe
            when (it.state) {
                StateType.EMPTY -> showNoVideoView()
                StateType.ERROR -> showVideoError(it.message)
                else -> {}
            }
        }
        mPlayBackViewModel.videoDataListRspListLiveData.observe(this) {
            // Each lens gets its own playlist data.
            mDatabind.videoView.setAlarM3u8Data(it)
        }
        mPlayBackViewModel.secondVideoDataListRspListLiveData.observe(this) {
            mDatabind.secondVideoView.setAlarM3u8Data(it)
        }
        mPlayBackViewModel.playTimeLiveData.observe(this) {
            if (it.isNullOrEmpty()) return@observe
            // Every non-empty time seeks the player, whether it comes from a child page or from
            // stepPlayTime.
            playVideo(it)
        }
        mPlayBackViewModel.stopVideoStreamFlag.observe(this) {
            if (it == true) pauseVideo()
        }
        mPlayBackViewModel.timeLineVideoListLiveData.observe(this) {
            // The enabled state depends on the current page too, so both sources lead to the same
            // full recomputation.
            setDownloadEnable()
        }
        mPlayBackViewModel.downloadEnableLiveData.observe(this) {
            setDownloadEnable()
        }
        mPlayBackViewModel.downloadProgressEvent.observe(this) {
            if (it == true) showDownloadProgressGroup()
        }
        mPlayBackViewModel.cancelDownloadClickLiveData.observe(this) {
            if (it == true) downloadCancelClick(true)
        }
        mPlayBackViewModel.downloadStateLiveData.observe(this) {
            // State 3 is skipped completely, so the progress bar keeps its last value.
            if (it == null || it.downloadState == 3) return@observe
            // A failed download (2) leaves the progress view as a finished one does.
            if (it.downloadState == 2) {
                downloadCancelClick(false)
                return@observe
            }
            // The percentage is completeIndex * 100 / sum in integer math, capped at 100; for 3 of
            // 8 that is 300 / 8 = 37, and a sum of 0 or less shows 100.
            mDatabind.actionContainer.downloadProgress.setProp(
                if (it.sum <= 0) 100 else min(100, it.completeIndex * 100 / it.sum)
            )
            // State 4 is the end of the whole download (every channel); the result screen gets the
            // merged files of all channels.
            if (it.downloadState == 4) {
                // When the result screen closes, the launcher callback from onCreate runs
                // downloadCancelClick(false).
                downloadSuccessLauncher.launch(
                    Intent(requireContext(), DownLoaingSucActivity::class.java)
                        .putStringArrayListExtra(Constant.PIC_STR, ArrayList(mPlayBackViewModel.imgStrs))
                        .putExtra(Constant.VIDEO_TYPE, 0)
                )
            }
        }
    }

    /**
     * Codes from queryCloudServiceStatus: 5 never bought, 6 ends within three days, 7 expired,
     * 8 active. Expired and never-bought services show the renew / open page over the player, and
     * the timeline below has no recordings to load (its empty page, the expired one for 7).
     */
    private fun onCloudServiceState(code: Int, message: String?) {
        // Setting EMPTY reaches the observer in createObserver at once and shows the no-video
        // page; the service error shown next replaces it, so this order leaves the error page in
        // front.
        if (code == 5 || code == 7) mPlayBackViewModel.videoListDataStateLiveData.value = LoadState(state = StateType.EMPTY)
        when (code) {
            // Type 0 goes with code 5 and type 1 with code 7.
            5 -> showCloudServiceError(0)
            7 -> {
                showCloudServiceError(1)
                loge("云存储已到期 $message")
            }
            else -> mPlayBackViewModel.initCurrentDate()
        }
    }

    private fun showVideoLoading() {
        getViewLoadSirService(VIDEO_LOADSIR_TAG)?.showCallback(VideoViewLoadingCallback::class.java)
    }

    private fun showVideoSuccess() {
        getViewLoadSirService(VIDEO_LOADSIR_TAG)?.showSuccess()
    }

    private fun showNoVideoView() {
        // Paused before the cover goes up, and the screenshot icon is turned off since there is no
        // frame to save.
        pauseVideo()
        mDatabind.actionContainer.ivScreenShotIcon.isEnabled = false
        getViewLoadSirService(VIDEO_LOADSIR_TAG)?.run {
            // A new transport is set each time so the page matches the current full screen state.
            setCallBack(NoVideoEmptyCallback::class.java, CloudNoVideoTransport(isFullScreen, this@ElraNorCloudFragment))
            showCallback(NoVideoEmptyCallback::class.java)
        }
    }

    private fun showVideoError(message: String?) {
        getViewLoadSirService(VIDEO_LOADSIR_TAG)?.run {
            // The message from the failed state is handed to the error page.
            setCallBack(DefaultErrorCallBack::class.java, CloudLoadErrorTransport(message, this@ElraNorCloudFragment))
            showCallback(DefaultErrorCallBack::class.java)
        }
    }

    private fun showCloudServiceError(serviceErrorType: Int) {
        getViewLoadSirService(VIDEO_LOADSIR_TAG)?.run {
            setCallBack(VideoListErrorCallback::class.java, CloudServiceErrorTransport(serviceErrorType, this@ElraNorCloudFragment))
            showCallback(VideoListErrorCallback::class.java)
        }
    }

    /**
     * Plays the given "yyyy-MM-dd HH:mm:ss" on both lenses; the player reports no video when the
     * time lies in no playlist.
     */
    private fun playVideo(time: String) {
        // The cover is removed before seeking so the player can be seen.
        showVideoSuccess()
        mDatabind.videoView.setCurrentData(time)
        if (isGunBallDevice) {
            mDatabind.secondVideoView.setCurrentData(time)
        }
    }

    private fun pauseVideo() {
        mDatabind.videoView.pause()
        if (isGunBallDevice) mDatabind.secondVideoView.pause()
    }

    private fun resumeVideo() {
        mDatabind.videoView.resume()
        if (isGunBallDevice) mDatabind.secondVideoView.resume()
    }

    private fun changeVideoStatus() {
        // The main player's state decides the action for both lenses.
        if (mDatabind.videoView.isPlaying) pauseVideo() else resumeVideo()
    }

    override fun currentPositionCallBack(currentTime: String?) {
        // The reported time moves the timeline of the current date; empty reports are ignored.
        if (currentTime.isNullOrEmpty()) return
        elranorCloudTimeLineFragment?.moveTimeLine(mPlayBackViewModel.mCurrentDateLiveData.value, currentTime)
    }

    override fun noVideoCallback() {
        showNoVideoView()
    }

    override fun onMuteViewClick(view: View) {
        isPlayVoice = !isPlayVoice
        mDatabind.videoView.isMute = !isPlayVoice
        mDatabind.secondVideoView.isMute = !isPlayVoice
        // The icon is selected while sound is off.
        view.isSelected = !isPlayVoice
    }

    override fun onPlayViewClick(view: View) {
        changeVideoStatus()
    }

    override fun onFullScreenViewClick(view: View) {
        changeFullScreen()
    }

    /** Steps 30 s forward on the timeline. */
    override fun onForWard(v: View) {
        stepPlayTime(30)
    }

    /** Steps 30 s back on the timeline. */
    override fun onReWind(v: View) {
        stepPlayTime(-30)
    }

    private fun stepPlayTime(seconds: Int) {
        // Without a current date or a shown time nothing moves.
        val current = mPlayBackViewModel.mCurrentDateLiveData.value ?: return
        val shown = mPlayBackViewModel.showTimeDateTextLiveData.value ?: return
        // The date and the shown time are joined, parsed to milliseconds and shifted by seconds *
        // 1000; 30 gives 30000 ms, so a shown 10:00:00 becomes 10:00:30.
        val stamp = DateUtil.dateToStamp("$current $shown") + seconds * 1000L
        val time = DateUtil.stampToDate(stamp, DateUtil.DATE_FOMAT)
        // The timeline scrolls first; setting playTimeLiveData then seeks the player through its
        // observer.
        elranorCloudTimeLineFragment?.scrollAndRefreshTime(time)
        mPlayBackViewModel.playTimeLiveData.value = time
    }

    /**
     * Only an explicit true shows the date and filter views; the download page hides them.
     */
    fun showOrHideDateChangeViews(show: Boolean) {
        val date = mDatabind.dateChangeContainer
        if (show) {
            date.ivDayBefore.visible()
            date.tvSelectedDate.visible()
            date.ivDayAfter.visible()
            date.ivCalendarIcon.visible()
            date.rgVideoEventChoose.visible()
            mDatabind.actionContainer.ivDownloadVideoIcon.visible()
            // Showing does not restore the alarm filters; onCheckedChanged decides about those.
            mDatabind.actionContainer.downloadProgressGroup.gone()
        } else {
            date.ivDayBefore.gone()
            date.ivCalendarIcon.gone()
            date.tvSelectedDate.gone()
            date.ivDayAfter.gone()
            date.rgVideoEventChoose.gone()
            date.alarmTypeGroup.gone()
            // When the views are hidden, the progress bar takes the place of the download icon.
            showDownloadProgressGroup()
        }
    }

    private fun showDownloadProgressGroup() {
        mDatabind.actionContainer.ivDownloadVideoIcon.gone()
        mDatabind.actionContainer.downloadProgressGroup.visible()
    }

    /**
     * Page 0 needs a timeline with video, page 1 follows downloadEnableLiveData; other pages
     * leave the icon disabled.
     */
    private fun setDownloadEnable() {
        val icon = mDatabind.actionContainer.ivDownloadVideoIcon
        // Depends on the current page, so callers run it again after each page change.
        icon.isEnabled = when (mDatabind.dateChangeContainer.vpTimeLineContainer.currentItem) {
            0 -> !ListUtil.isNullOrEmpty(mPlayBackViewModel.timeLineVideoListLiveData.value)
            1 -> mPlayBackViewModel.downloadEnableLiveData.value ?: false
            else -> false
        }
    }

    fun calendarPreDayClick() {
        // Setting the date starts the whole reload through the date observer.
        mPlayBackViewModel.mCurrentDateLiveData.value = DateUtil.getPreDay(mPlayBackViewModel.mCurrentDateLiveData.value)
    }

    fun calendarNextDayClick() {
        mPlayBackViewModel.mCurrentDateLiveData.value = DateUtil.getNextDay(mPlayBackViewModel.mCurrentDateLiveData.value)
    }

    fun calendarClick() {
        // Popup width is the screen width minus 30 dp, or in full screen the screen height minus
        // 30 dp.
        val width = (if (isFullScreen) ScreenUtils.getScreenHeightNew(requireContext())
        else ScreenUtils.getScreenWidthNew(requireContext())) - ScreenUtils.dp2px(requireContext(), 30)
        val calendarPopWindow = CalendarPopWindow(
            this, mPlayBackViewModel.mSchemeDateListLiveData.value,
            mPlayBackViewModel.mCurrentDateLiveData.value, width, ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        calendarPopWindow.setPopupGravity(Gravity.CENTER)
        calendarPopWindow.setOutSideDismiss(true)
        calendarPopWindow.setPriority(BasePopupWindow.Priority.HIGH)
        calendarPopWindow.showPopupWindow()
        calendarPopWindow.setOnCalendarDateChangeListener(object : CalendarPopWindow.CalendarDateChangeListener {
            override fun onCalendarDateChange(date: String?) {
                // Picking the date already shown is ignored, so the player is not paused and
                // reloaded for nothing.
                if (!date.isNullOrEmpty() && date != mPlayBackViewModel.mCurrentDateLiveData.value) {
                    mPlayBackViewModel.mCurrentDateLiveData.value = date
                }
            }
        })
    }

    /**
     * Page 0 switches to the download page and pauses; page 1 downloads the checked event.
     */
    fun downloadIconClick() {
        // The progress is reset to 0 before a new download starts.
        mDatabind.actionContainer.downloadProgress.setProp(0)
        when (mDatabind.dateChangeContainer.vpTimeLineContainer.currentItem) {
            0 -> {
                mDatabind.dateChangeContainer.vpTimeLineContainer.setCurrentItem(2, false)
                pauseVideo()
                // Page 0 moves to the download page; this flag goes to the ViewModel for the child
                // pages.
                mPlayBackViewModel.rangeSeekFlagLiveData.value = true
            }
            // Page 1 stays where it is and asks the ViewModel to download the checked event; page
            // 2 does nothing.
            1 -> mPlayBackViewModel.eventDownloadClick.value = true
        }
    }

    /** The cancel icon of the action bar: stops the download and leaves the download page. */
    fun downloadCancelClick() {
        // The cancel goes through the ViewModel so the child pages see it too; the observer in
        // createObserver then runs downloadCancelClick(true).
        mPlayBackViewModel.cancelDownloadClickLiveData.value = true
    }

    /**
     * Common end of every download, whether cancelled, failed or closed from the result screen;
     * only a cancel shows the toast.
     */
    private fun downloadCancelClick(cancelled: Boolean) {
        if (cancelled) {
            ToastUtil.showToast(requireContext(), string(R.string.download_cancel))
        }
        resumeVideo()
        mDatabind.actionContainer.ivDownloadVideoIcon.visible()
        mDatabind.actionContainer.downloadProgressGroup.gone()
        // Returns to the page remembered in mLastPageIndex, not always to page 0.
        mDatabind.dateChangeContainer.vpTimeLineContainer.setCurrentItem(mLastPageIndex, false)
    }

    /** Screenshots wait for storage permission; a denial does nothing. */
    fun screenShotClick() {
        PermissionUtil.requestNormalPermission(this, string(R.string.PERMISSION_STORGE), object : OnPermissionResultListener {
            override fun onPermissionGranted() {
                startScreenShot()
            }

            override fun onPermissionDenied() {}
        }, PermissionUtil.getStoragePermissions().toTypedArray())
    }

    private fun startScreenShot() {
        // The file name is DateUtil.getTime() plus .png in the photo folder.
        val outPutPath = PathGetter.getHiseexGouPhotos(requireContext()) + File.separator + DateUtil.getTime() + ".png"
        // The frame is read from the player's texture; no frame yet ends in the observer's error.
        val bitmap = findTextureView(mDatabind.videoView)?.bitmap
        // The bitmap is taken before the save is scheduled; the map only writes it and updates the
        // album, and CloudScreenShotObserver gets the result.
        io2Main(Observable.just(outPutPath).map {
            BitmapUtil.savePicAndUpdateAlbum(requireContext(), bitmap!!, it)
        }).subscribe(CloudScreenShotObserver(this))
    }

    /**
     * Depth-first search that returns the first TextureView under the view, or null when there is
     * none.
     */
    private fun findTextureView(view: View): TextureView? {
        if (view is TextureView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findTextureView(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    fun showScreenShotAnim(path: Uri?) {
        if (path == null) {
            ToastUtil.showToast(requireContext(), string(R.string.SNAPSHOT_SAVE_FAILT))
            return
        }
        ToastUtil.showToast(requireContext(), string(R.string.SAVED_PHOTOS))
        // Full screen uses the screen size; otherwise the container size measured in initView is
        // used.
        val width = if (isFullScreen) ScreenUtils.getScreenWidthNew(requireContext()) else mVideoContainerWidth
        val height = if (isFullScreen) ScreenUtils.getScreenHeightNew(requireContext()) else mVideoContainerHeight
        mDatabind.screenshotPopView.setPath(path, width, height, 4, true)
        mDatabind.screenshotPopView.visibility = View.VISIBLE
    }

    /** Retry of the error page: asks for OSS access again, which reloads the whole page. */
    fun onReload() {
        mPlayBackViewModel.checkSocketConnect()
    }

    /** The open / renew button of the no-cloud page opens the device's cloud store. */
    fun onNoCloudViewClick() {
        startActivity(
            Intent(requireContext(), WebViewActivity::class.java)
                .putExtra("web_url", DeviceInfoUtil.getInstance().getCloudByDevice(deviceId))
                .putExtra("page_title", string(R.string.CLOUD_SERVICE_OLD))
                .putExtra("CIDINFO", DeviceListManager.getInstance().getDeviceById(deviceId))
        )
    }

    fun onBackKeyClick() {
        if (isFullScreen) changeFullScreen()
    }

    /**
     * In full screen the player and the timeline panel move into the window's decor view; the
     * panel becomes 360 dp on the end side. Leaving full screen moves them back.
     */
    private fun changeFullScreen() {
        // Without an activity nothing is toggled, so isFullScreen stays in step with the
        // orientation.
        val activity = activity ?: return
        val decorView = activity.window.decorView as ViewGroup
        isFullScreen = !isFullScreen
        activity.requestedOrientation = if (isFullScreen) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // The back callback is on only in full screen, so there the back key leaves full screen.
        backPressCallback.isEnabled = isFullScreen
        mDatabind.screenshotPopView.reset()
        mPlayBackViewModel.hideTitleLineLiveData.value = isFullScreen
        val player = mDatabind.videoViewLoadSirContainer
        val timeLine = mDatabind.timeLineContainer
        if (isFullScreen) {
            mDatabind.videoView.startFullScreen()
            // A view can have only one parent, so it is removed before it is added; the
            // indexOfChild check lets each move happen only once.
            if (mDatabind.videoViewContainer.indexOfChild(player) != -1) {
                mDatabind.videoViewContainer.removeView(player)
                decorView.addView(player)
            }
            if (mDatabind.verticalTimeLineContainer.indexOfChild(timeLine) != -1) {
                mDatabind.verticalTimeLineContainer.removeView(timeLine)
                decorView.addView(timeLine)
            }
            (timeLine.layoutParams as FrameLayout.LayoutParams).apply {
                width = ScreenUtils.dp2px(requireContext(), 360)
                gravity = Gravity.END
                timeLine.layoutParams = this
            }
            // Unselected means the panel is showing; slideMenuClick flips it.
            mDatabind.ivPullOutIcon.isSelected = false
            mDatabind.ivPullOutIcon.visible()
            mDatabind.innerContainer.visible()
            mDatabind.viewPullOut.gone()
            mDatabind.innerContainer.setBackgroundColor(color(R.color.black_translate_86))
            mDatabind.dateChangeContainer.tvSelectedDate.setTextColor(color(R.color.color_white))
            mDatabind.dateChangeContainer.ivDayBefore.setImageDrawable(drawable(R.drawable.playback_left_arrow_icon_fullscreen_selector))
            mDatabind.dateChangeContainer.ivDayAfter.setImageDrawable(drawable(R.drawable.playback_right_arrow_icon_fullscreen_selector))
        } else {
            mDatabind.videoView.stopFullScreen()
            // The reverse moves run only when the views are actually in the decor view.
            if (decorView.indexOfChild(player) != -1) {
                decorView.removeView(player)
                mDatabind.videoViewContainer.addView(player)
            }
            if (decorView.indexOfChild(timeLine) != -1) {
                decorView.removeView(timeLine)
                mDatabind.verticalTimeLineContainer.addView(timeLine)
            }
            (timeLine.layoutParams as FrameLayout.LayoutParams).apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                gravity = Gravity.CENTER
                timeLine.layoutParams = this
            }
            // Outside full screen the pull-out controls are hidden and the panel is always
            // visible.
            mDatabind.ivPullOutIcon.gone()
            mDatabind.viewPullOut.gone()
            mDatabind.innerContainer.visible()
            mDatabind.innerContainer.setBackgroundColor(color(R.color.transparent))
            mDatabind.dateChangeContainer.tvSelectedDate.setTextColor(color(R.color.bg_26))
            mDatabind.dateChangeContainer.ivDayBefore.setImageDrawable(drawable(R.drawable.playback_left_arrow_icon_selector))
            mDatabind.dateChangeContainer.ivDayAfter.setImageDrawable(drawable(R.drawable.playback_right_arrow_icon_selector))
        }
    }

    /**
     * Hides or shows the full-screen timeline panel; the pull-out icon is selected while it is
     * hidden.
     */
    fun slideMenuClick() {
        // The icon becomes selected when the panel is hidden, and the pull-out strip takes its
        // place.
        val shown = mDatabind.innerContainer.visibility == View.VISIBLE
        mDatabind.ivPullOutIcon.isSelected = shown
        if (shown) {
            mDatabind.innerContainer.gone()
            mDatabind.viewPullOut.visible()
        } else {
            mDatabind.innerContainer.visible()
            mDatabind.viewPullOut.gone()
        }
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Video records use page 0 and hide the alarm type filters; events use page 1 and show
        // them.
        if (mDatabind.dateChangeContainer.rbVideo.id == checkedId) {
            mDatabind.dateChangeContainer.alarmTypeGroup.gone()
            mDatabind.dateChangeContainer.vpTimeLineContainer.setCurrentItem(0, false)
        } else if (mDatabind.dateChangeContainer.rbEvent.id == checkedId) {
            mDatabind.dateChangeContainer.alarmTypeGroup.visible()
            mDatabind.dateChangeContainer.vpTimeLineContainer.setCurrentItem(1, false)
        }
        // The download icon depends on the page, so it is recomputed after every switch.
        setDownloadEnable()
    }

    override fun onPause() {
        super.onPause()
        // Playback stops whenever the fragment is paused, on both lenses.
        pauseVideo()
    }

    override fun onDestroy() {
        // The same callback instance registered in initTimeLineViewPager is removed, and the child
        // page references are dropped.
        mDatabind.dateChangeContainer.vpTimeLineContainer.unregisterOnPageChangeCallback(pageChangeCallback)
        fragments.clear()
        elranorCloudTimeLineFragment = null
        elranorCloudEventListFragment = null
        elranorCloudDownloadFragment = null
        super.onDestroy()
        // Both players are released, including the second one of a single-lens device.
        mDatabind.videoView.release()
        mDatabind.secondVideoView.release()
    }
}
