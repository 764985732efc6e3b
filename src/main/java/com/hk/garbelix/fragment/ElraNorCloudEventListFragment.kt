/*
 * Shows the cloud playback event list for one device and syncs it with a CloudPlayBackViewModel
 * shared with the host activity. The device id comes from the fragment arguments. On lazy load the
 * fragment shows the loading page, builds the adapter and queries events for the current date.
 * Observers then map the load state to LoadSir pages, fill the adapter, and set whether download
 * is enabled. A change to either detection type queries the list again. Clicking an item publishes
 * that event's time, and a download click goes through a storage permission request before the
 * download starts.
 */
package com.hk.garbelix.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.elranor.base.ext.string
import com.elranor.base.ext.util.loge
import com.elranor.base.network.state.LoadState
import com.elranor.base.network.state.StateType
import com.hk.garbelix.R
import com.hk.garbelix.adapter.ElraNorEventListAdapter
import com.hk.garbelix.databinding.ElranorCloudFragmentEventListLayoutBinding
import com.hk.garbelix.util.DeviceListManager
import com.hk.garbelix.util.StringUtils
import com.hk.garbelix.util.ToastUtil
import com.hk.garbelix.util.permission.OnPermissionResultListener
import com.hk.garbelix.util.permission.PermissionUtil
import com.hk.garbelix.viewmodel.CloudPlayBackViewModel
import com.hk.garbelix.viewmodel.ElraNorCloudViewModel
import com.hk.garbelix.widget.loadsir.base.DefaultErrorCallBack
import com.hk.garbelix.widget.loadsir.base.DefaultLoadingCallBack
import com.hk.garbelix.widget.loadsir.playback.NoVideoListEmptyCallback
import com.kingja.loadsir.core.LoadSir

class ElraNorCloudEventListFragment :
    BasePlayBackFragment<ElraNorCloudViewModel, ElranorCloudFragmentEventListLayoutBinding>(),
    OnItemClickListener {

    /**
     * Read from the arguments in initView and sent with every query; the adapter gets "" when it
     * is null.
     */
    private var deviceId: String? = null

    private var startTime: String? = null

    private var mAdapter: ElraNorEventListAdapter? = null
    /**
     * Detection filters sent with each query; they stay -1 until the matching change LiveData
     * delivers a non-null value.
     */
    private var mMotionDetectionType = -1

    private var mHumanDetectionType = -1

    private val mPlayBackViewModel by activityViewModels<CloudPlayBackViewModel>()

    //标明第一次显示事件列表
    private var firstIntVideoList = true

    /**
     * Last applied player state; -1 at start, so the first value of 10 or 11 is always applied.
     */
    private var mPlayerState = -1

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        deviceId = arguments?.getString(DEVICE_ID)
        startTime = arguments?.getString(START_TIME)

    }

    private fun initRecyclerView() {
        // The first flag reflects mPlayerState at this moment; later player state changes reach
        // the adapter through changeScreenState instead.
        mAdapter = ElraNorEventListAdapter(11 == mPlayerState, deviceId ?: "", false)
        mDatabind.rvEventList.layoutManager = LinearLayoutManager(requireContext(),
            LinearLayoutManager.VERTICAL,
            false)
        mDatabind.rvEventList.adapter = mAdapter
        mAdapter?.setOnItemClickListener(this)
    }

    override fun initData() {
        super.initData()
        val device = DeviceListManager.getInstance().getDeviceById(deviceId)
        mDevice = device
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        showLoadingPage()
        initRecyclerView()

        // The current date may still be null here; the query is sent anyway.
        queryEventList(mPlayBackViewModel.mCurrentDateLiveData.value)

    }

    override fun createObserver() {
        super.createObserver()

        // Each LoadState maps to one LoadSir page; other state values leave the page as it is.
        mPlayBackViewModel.alarmEventListState.observe(this) {
            when {
                StateType.LOADING == it.state -> {
                    showLoadingPage()
                }
                StateType.SUCCESS == it.state -> {
                    showSuccessPage()
                }
                StateType.EMPTY == it.state -> {
                    showEmptyPage()
                }
                StateType.ERROR == it.state -> {
                    showErrorPage(it.message)
                }
            }
        }

        mPlayBackViewModel.alarmEventAdapterListLiveData.observe(this) {

            // Set before the empty check, so an empty or null list disables download, and any
            // non-empty list enables it.
            mPlayBackViewModel.downloadEnableLiveData.value = !(it == null || it.isEmpty())

            if (it == null || it.isEmpty()) {
                return@observe
            }
            "获取到Adapter数据  ${it.size}".loge()


            // Clears the checked item before new data replaces the list, so an old checked index
            // cannot select a row in the new list.
            mAdapter?.let {
                it.resetCheckedItem()
            }

            mAdapter?.setNewInstance(it)

        }


        // Stores the new filter, then queries again for the current date together with the other
        // filter's last value.
        mPlayBackViewModel.humanDetectionTypeChangeLiveData.observe(this) {
            if (it == null) {
                return@observe
            }
            mHumanDetectionType = it.typeValue
            "告警类型改变,查询事件列表1".loge()
            queryEventList(mPlayBackViewModel.mCurrentDateLiveData.value)

        }


        // Same flow as the human filter: store the value, then query again.
        mPlayBackViewModel.motionDetectionTypeChangeLiveData.observe(this) {
            if (it == null) {
                return@observe
            }
            mMotionDetectionType = it.typeValue
            "告警类型改变,查询事件列表2".loge()
            queryEventList(mPlayBackViewModel.mCurrentDateLiveData.value)

        }

        mPlayBackViewModel.playerStateLiveData.observe(this) {
            if (it == null) {
                return@observe
            }

            onPlayerStateChange(it)
        }


        "开始监听日期改变".loge()
        // Only moves the state to LOADING; the query itself is not started in this observer.
        mPlayBackViewModel.mCurrentDateLiveData.observe(this) { date ->
            "日期改变 $date".loge()

            if (date == null) {
                return@observe
            }

            "日期改变,查询事件列表  ${mPlayBackViewModel.calendarInfoListLiveData.value == null || mPlayBackViewModel.calendarInfoListLiveData.value!!.isEmpty()}".loge()

            // With calendar info loaded, a date missing from it shows the empty page at once. For
            // example, if the list holds only two other dates, this date shows empty and nothing
            // loads. A null calendar list falls through to loading.
            if (mPlayBackViewModel.calendarInfoListLiveData.value != null && mPlayBackViewModel.calendarInfoListLiveData.value?.contains(
                    date) == false) {
                showEmptyPage()
                return@observe
            }

            "日期改变，查询事件".loge()
            mPlayBackViewModel.alarmEventListState.value = LoadState(StateType.LOADING)

        }

        // Only an explicit true triggers a download; false or null is ignored.
        mPlayBackViewModel.eventDownloadClick.observe(this) { observer ->
            if (true == observer) {
                checkAndDownloadEvent()
            }
        }
    }


    override fun onResume() {
        super.onResume()


        // Recomputed on resume with the same rule as the list observer, so the download button
        // matches the list already held in the view model.
        mPlayBackViewModel.downloadEnableLiveData.value = !(mPlayBackViewModel.alarmEventAdapterListLiveData.value == null || mPlayBackViewModel.alarmEventAdapterListLiveData.value!!.isEmpty())

    }


    private fun checkAndDownloadEvent() {
        // A missing adapter counts as position -1, so it also shows the "nothing selected" toast.
        if ((mAdapter?.getSingleCheckedPosition() ?: -1) < 0) {
            ToastUtil.showToast(requireContext(), string(R.string.event_download_null))
            return
        }
        PermissionUtil.requestNormalPermission(this@ElraNorCloudEventListFragment,
            string(R.string.PERMISSION_STORGE), object : OnPermissionResultListener {
                override fun onPermissionGranted() {
                    realStartDownload()
                }

                // Denial does nothing; the user must click download again.
                override fun onPermissionDenied() {

                }
            }, PermissionUtil.getStoragePermissions().toTypedArray())

    }

    private fun realStartDownload() {
        // Both the checked item and its eventBean must be non-null. The progress flag is raised
        // before the download starts.
        val elranorEventListItemBean = mAdapter?.getSingleCheckedItem()
        if (null != elranorEventListItemBean) {
            val eventBean = elranorEventListItemBean.eventBean
            if (null != eventBean) {
                mPlayBackViewModel.downloadProgressEvent.value = true
                mPlayBackViewModel.startDownloadEvent(eventBean)
            }
        }
    }

    private fun queryEventList(date: String?) {
        mPlayBackViewModel.queryEventList(deviceId, date, mMotionDetectionType, mHumanDetectionType)
    }

    private fun onPlayerStateChange(playerState: Int) {
        // A repeated state is ignored. Values other than 10 and 11 are still recorded but do not
        // change the adapter.
        if (mPlayerState == playerState) {
            return
        }
        when (playerState) {
            10 -> {
                mAdapter?.changeScreenState(false)
            }
            11 -> {
                mAdapter?.changeScreenState(true)
            }
        }
        mPlayerState = playerState
    }

    private fun showErrorPage(errorMessage: String?) {

        // Fills the error view when it is shown. A blank message falls back to the default error
        // text, and retry queries the current date again.
        mContentLoadService?.setCallBack(DefaultErrorCallBack::class.java) { _, view ->
            val errorText = view?.findViewById<TextView>(R.id.tv_page_error)
            errorText?.text =
                if (StringUtils.isBlank(errorMessage)) resources.getString(R.string.root_res_page_error) else errorMessage
            val errorRetryBtn = view?.findViewById<View>(R.id.tv_page_error_retry)
            errorRetryBtn?.setOnClickListener {
                queryEventList(mPlayBackViewModel.mCurrentDateLiveData.value)
            }
        }
        mContentLoadService?.showCallback(DefaultErrorCallBack::class.java)
    }

    private fun showEmptyPage() {
        // The empty callback needs no setup, so the view lambda is empty.
        mContentLoadService?.setCallBack(NoVideoListEmptyCallback::class.java) { context, view -> }
        mContentLoadService?.showCallback(NoVideoListEmptyCallback::class.java)
    }

    private fun showSuccessPage() {

        // Shows the real content, which is the RecyclerView, in place of any callback page.
        mContentLoadService?.showSuccess()

    }

    private fun showLoadingPage() {
        mContentLoadService?.setCallBack(DefaultLoadingCallBack::class.java) { _, _ -> }
        mContentLoadService?.showCallback(DefaultLoadingCallBack::class.java)
    }

    override fun layoutId(): Int {
        return R.layout.elranor_cloud_fragment_event_list_layout
    }

    companion object {

        private const val DEVICE_ID = "deviceId"
        private const val START_TIME = "startTime"


        /**
         * Use this factory so initView finds the device id and start time under the keys below.
         */
        fun getInstance(deviceId: String, startTime: String?): ElraNorCloudEventListFragment {
            return ElraNorCloudEventListFragment().apply {

                val bundle = Bundle()
                bundle.putString(DEVICE_ID, deviceId)
                bundle.putString(START_TIME, startTime)
                arguments = bundle
            }
        }
    }

    /**
     * Every callback class passed to showCallback above is registered here; a class left out could
     * not be shown.
     */
    override fun initLoadSir(): LoadSir {
        return LoadSir.Builder()
            .addCallback(DefaultLoadingCallBack())
            .addCallback(NoVideoListEmptyCallback())
            .addCallback(DefaultErrorCallBack())
            .build()
    }

    /**
     * Publishes the clicked event's createTime to the shared view model, for observers such as the
     * player to act on.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        mAdapter?.getItem(position)?.let {
            "当前事件时间: ${it.eventBean.createTime}".loge()
            mPlayBackViewModel.playTimeLiveData.value = it.eventBean.createTime
        }
    }
}
