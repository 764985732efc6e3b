/*
 * Shows the card events of one device for the date held in the activity-wide playback view model,
 * filtered by motion and human detection type values. The device id comes from the fragment
 * arguments. The list and the first query are set up on lazy load, and every query goes through
 * the shared view model. Results arrive through cardEventListStateLiveData and are applied only
 * when their date, device id and both detection types equal the fragment's current values, so
 * replies for older filters are dropped. LoadSir callbacks switch the content area between
 * loading, empty, error and success. Tapping a row sets the shared play time, and a download click
 * from the activity checks storage permission before downloading the single checked event.
 */
package com.hk.garbelix.fragment

import android.os.Bundle
import android.util.Log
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
import com.hk.garbelix.bean.CardEventWrapperBean
import com.hk.garbelix.bean.state.NormalDataUiState
import com.hk.garbelix.databinding.ElranorCloudFragmentEventListLayoutBinding
import com.hk.garbelix.util.DeviceListManager
import com.hk.garbelix.util.ListUtil
import com.hk.garbelix.util.StringUtils
import com.hk.garbelix.util.ToastUtil
import com.hk.garbelix.util.ViewUtils
import com.hk.garbelix.util.permission.OnPermissionResultListener
import com.hk.garbelix.util.permission.PermissionUtil
import com.hk.garbelix.viewmodel.CardMainPlayBackViewModel
import com.hk.garbelix.viewmodel.CardPlayBackViewModel
import com.hk.garbelix.widget.loadsir.base.DefaultErrorCallBack
import com.hk.garbelix.widget.loadsir.base.DefaultLoadingCallBack
import com.hk.garbelix.widget.loadsir.playback.NoVideoListEmptyCallback
import com.kingja.loadsir.core.LoadSir

class ElraNorCardEventListFragment :
    BasePlayBackFragment<CardPlayBackViewModel, ElranorCloudFragmentEventListLayoutBinding>(),
    OnItemClickListener {

    private var deviceId: String? = null
    private var startTime: String? = null
    /**
     * Set only in lazyLoadData; until then a date change pushes no loading state.
     */
    private var hasLazyLoad: Boolean = false
    private var mAdapter: ElraNorEventListAdapter? = null
    private var firstIntVideoList: Boolean = true

    /**
     * Starts at -1 until motionDetectionTypeChangeLiveData delivers a value. It is sent unchanged
     * in each query and compared against every incoming list state.
     */
    private var mMotionDetectionType: Int = -1

    /**
     * Same role as mMotionDetectionType, updated from humanDetectionTypeChangeLiveData.
     */
    private var mHumanDetectionType: Int = -1

    //观察主页面的数据
    private val mCardPlayBackViewModel: CardMainPlayBackViewModel by activityViewModels()

    companion object {
        private const val DEVICE_ID = "deviceId"
        private const val START_TIME = "startTime"

        // startTime may be null; both values go into the arguments bundle and are read back in
        // initView.
        fun getInstance(deviceId: String, startTime: String?): ElraNorCardEventListFragment {
            val fragment = ElraNorCardEventListFragment()
            val bundle = Bundle()
            bundle.putString(DEVICE_ID, deviceId)
            bundle.putString(START_TIME, startTime)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun layoutId(): Int {
        return R.layout.elranor_cloud_fragment_event_list_layout
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        deviceId = arguments?.getString(DEVICE_ID)
        startTime = arguments?.getString(START_TIME)
    }

    private fun initRecyclerView() {
        // The full-screen flag falls back to false when the shared value is not set yet, and later
        // changes reach the adapter through the isFullScreen observer.
        mAdapter = ElraNorEventListAdapter(
            mCardPlayBackViewModel.isFullScreen.value ?: false,
            deviceId ?: "",
            true
        )
        mDatabind.rvEventList.layoutManager =
            LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )

        mDatabind.rvEventList.adapter = mAdapter

        // The fragment itself receives row clicks in onItemClick.
        mAdapter?.setOnItemClickListener(this)
    }

    override fun initData() {
        super.initData()
        // The lookup result is kept in mDevice, which the base class declares.
        val device = DeviceListManager.getInstance().getDeviceById(deviceId)
        this.mDevice = device
    }

    /**
     * Runs the first query when the fragment is first shown. The adapter is created here, before
     * the query, because the success branch of the state observer writes into mAdapter and does
     * nothing while it is null.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        hasLazyLoad = true
        loge("懒加载初始化,开始时间 ${mCardPlayBackViewModel.mCurrentDateLiveData.value}")
        showLoadingPage()
        initRecyclerView()

        queryEventList(mCardPlayBackViewModel.mCurrentDateLiveData.value)
    }

    override fun createObserver() {
        super.createObserver()
        //监听下载点击
        mCardPlayBackViewModel.eventDownloadClick.observe(this){
            if(it == true){
                checkAndDownloadEvent()
            }
        }

        //监听日期切换
        loge("开始监听日期改变")
        // Does not query by itself; after lazy load it posts a LOADING state stamped with the new
        // date and the current types, so the state observer switches to the loading page.
        mCardPlayBackViewModel.mCurrentDateLiveData.observe(this) { currentDate ->
            loge("日期改变 $currentDate")
            if (currentDate==null){
                return@observe
            }
            if (hasLazyLoad) {
                mCardPlayBackViewModel.cardEventListStateLiveData.value = NormalDataUiState(LoadState(StateType.LOADING),
                    CardEventWrapperBean(currentDate, deviceId, mMotionDetectionType, mHumanDetectionType, ArrayList())
                )
            }
        }

        //监听全屏变化
        mCardPlayBackViewModel.isFullScreen.observe(this) { fullScreen ->
            mAdapter?.changeScreenState(fullScreen)
        }

        // Each type change stores the new value and queries again for the current date, so the
        // replies carry the new type and pass the matching checks below.
        mCardPlayBackViewModel.humanDetectionTypeChangeLiveData.observe(this) { detectionTypeInfo ->
            if(detectionTypeInfo==null){
                return@observe
            }
            mHumanDetectionType = detectionTypeInfo.typeValue
            loge("告警类型改变,查询事件列表1")
            queryEventList(mCardPlayBackViewModel.mCurrentDateLiveData.value)

        }

        mCardPlayBackViewModel.motionDetectionTypeChangeLiveData.observe(this) { detectionTypeInfo ->
            if(detectionTypeInfo==null){
                return@observe
            }
            mMotionDetectionType = detectionTypeInfo.typeValue
            loge("告警类型改变,查询事件列表2")
            queryEventList(mCardPlayBackViewModel.mCurrentDateLiveData.value)

        }

        // Each branch applies a state only if date, device id and both detection types equal the
        // current values. Example: human type changes from -1 to 2 while a reply stamped with -1
        // is in flight; that reply fails the match and the page waits for the one stamped with 2.
        mCardPlayBackViewModel.cardEventListStateLiveData.observe(this) {
            if (it == null||it.loadingState==null) {
                return@observe
            }
            if (StateType.LOADING == it.loadingState.state) {
                if (mCardPlayBackViewModel.mCurrentDateLiveData.value == it.data?.date &&
                    deviceId == it.data?.deviceId
                ) {
                    if(it.data!=null &&
                        mMotionDetectionType == it.data!!.motionDetectionType
                        && mHumanDetectionType == it.data!!.humanDetectionType){
                        showLoadingPage()
                    }

                }
            } else if (StateType.ERROR == it.loadingState.state) {
                if (mCardPlayBackViewModel.mCurrentDateLiveData.value == it.data?.date &&
                    deviceId == it.data?.deviceId
                ) {
                    if(it.data!=null &&
                        mMotionDetectionType == it.data!!.motionDetectionType
                        && mHumanDetectionType == it.data!!.humanDetectionType){
                        showErrorPage(string(R.string.Item_LoadFail))
                    }
                }
            } else if (StateType.EMPTY == it.loadingState.state) {
                if (mCardPlayBackViewModel.mCurrentDateLiveData.value == it.data?.date &&
                    deviceId == it.data?.deviceId
                ) {
                    if(it.data!=null &&
                        mMotionDetectionType == it.data!!.motionDetectionType
                        && mHumanDetectionType == it.data!!.humanDetectionType){
                        // With no events there is nothing to download, so the activity's download
                        // control is disabled.
                        mCardPlayBackViewModel.downloadEnableLiveData.value = false
                        showEmptyPage()
                    }

                }
            } else if (StateType.SUCCESS == it.loadingState.state) {
                if (mCardPlayBackViewModel.mCurrentDateLiveData.value == it.data?.date &&
                    deviceId == it.data?.deviceId
                ) {
                    if(it.data!=null &&
                        mMotionDetectionType == it.data!!.motionDetectionType
                        && mHumanDetectionType == it.data!!.humanDetectionType){
                        showSuccessPage()
                        if (!ListUtil.isNullOrEmpty(it.data!!.list)) {
                            mCardPlayBackViewModel.downloadEnableLiveData.value = true
                            // The checked item is cleared before the list is replaced, so an old
                            // checked position cannot point into the new data.
                            mAdapter?.resetCheckedItem()
                            mAdapter?.setNewInstance(it.data!!.list.toMutableList())
                        } else {
                            // Download stays disabled, and the adapter is not given new items in
                            // this case.
                            mCardPlayBackViewModel.downloadEnableLiveData.value = false
                        }
                    }
                }
            }
        }

        mCardPlayBackViewModel.videoListDataStateLiveData.observe(this) {
            if (it == null) {
                return@observe
            }
            // This observer only logs the record list state.
            Log.d("info", "==========recordList it.state ${it.state}")
        }
    }

    //检查权限并开始下载
    private fun checkAndDownloadEvent() {
        // A null adapter counts as position -1, so it is handled the same as no checked row and
        // only shows a toast.
        if((mAdapter?.getSingleCheckedPosition()?:-1)<0){
            ToastUtil.showToast(requireContext(),string(R.string.event_download_null))
            return
        }
        //检查写入权限
        val message = string(R.string.PERMISSION_STORGE)
        val onPermissionResultListener: OnPermissionResultListener =
            object : OnPermissionResultListener {
                override fun onPermissionGranted() {
                    //开始事件下载
                    realStartDownload()
                }

                // Denial does nothing; the download request is dropped.
                override fun onPermissionDenied() {

                }
            }
        PermissionUtil.requestNormalPermission(
            this, message, onPermissionResultListener, PermissionUtil.getStoragePermissions().toTypedArray()
        )
    }

    /**
     * Returns quietly when nothing is checked or the checked item has no event bean. The progress
     * flag is raised before the view model starts downloading the event's time range from
     * createTime to endTime.
     */
    private fun realStartDownload(){
        val singleCheckedInfo = mAdapter?.getSingleCheckedItem()?:return
        val eventBean = singleCheckedInfo.eventBean?:return
        mCardPlayBackViewModel.downloadProgressEvent.value = true
        mCardPlayBackViewModel.realStartDownload(eventBean.createTime,eventBean.endTime)
    }

    /**
     * The query always uses the view model's current date, whatever is passed as date, together
     * with the device id and both detection type values.
     */
    private fun queryEventList(date:String?){
        mCardPlayBackViewModel.queryEventList(deviceId,mCardPlayBackViewModel.mCurrentDateLiveData.value,mMotionDetectionType,mHumanDetectionType)
    }

    private fun showErrorPage(errorMessage: String) {
        mContentLoadService?.setCallBack(
            DefaultErrorCallBack::class.java
        ) { context, view ->
            val errorTextView = view?.findViewById<TextView>(R.id.tv_page_error)
            // A blank message falls back to the generic page error text.
            errorTextView?.text = if (StringUtils.isBlank(errorMessage)) {
                resources.getString(R.string.root_res_page_error)
            } else {
                errorMessage
            }
            view?.findViewById<View>(R.id.tv_page_error_retry)?.setOnClickListener {
                // isClickFast filters repeated taps, so one tap on retry sends one query.
                if (!ViewUtils.isClickFast()) {
                    queryEventList(mCardPlayBackViewModel.mCurrentDateLiveData.value)
                }
            }
        }
        mContentLoadService?.showCallback(
            DefaultErrorCallBack::class.java
        )
    }

    private fun showEmptyPage() {

        mContentLoadService?.setCallBack(
            NoVideoListEmptyCallback::class.java
        ) { _, view ->
            val tvEmptyInfo2 = view?.findViewById<TextView>(R.id.tvEmptyMessage2)
            // The empty page shows only its first message line here.
            tvEmptyInfo2?.visibility = View.GONE
        }

        mContentLoadService?.showCallback(
            NoVideoListEmptyCallback::class.java
        )
    }

    private fun showSuccessPage() {
        // showSuccess shows the content registered through the binding, so the list becomes
        // visible.
        mContentLoadService?.showSuccess()
    }

    /**
     * The setup block is empty; the loading callback is shown without changes.
     */
    private fun showLoadingPage() {
        mContentLoadService?.setCallBack(
            DefaultLoadingCallBack::class.java
        ) { context, view ->

        }
        mContentLoadService?.showCallback(
            DefaultLoadingCallBack::class.java
        )
    }

    /**
     * showCallback can only switch to callbacks registered here, so all three page states used
     * above must appear in this builder.
     */
    override fun initLoadSir(): LoadSir {
        return LoadSir.Builder()
            .addCallback(DefaultLoadingCallBack())
            .addCallback(NoVideoListEmptyCallback())
            .addCallback(DefaultErrorCallBack())
            .build()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Returns without changing anything when the position has no item.
        val eventInfo = mAdapter?.getItem(position) ?: return
        loge("当前事件时间: ${eventInfo.eventBean.createTime}")
        // The activity receives the event's createTime as the time to play from.
        mCardPlayBackViewModel.playTimeLiveData.value = eventInfo.eventBean.createTime
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the adapter reference so that later observer calls through mAdapter become no-ops.
        mAdapter = null
    }
}
