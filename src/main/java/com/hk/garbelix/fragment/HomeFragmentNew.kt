/*
 * Home screen that loads the device list through pull-to-refresh. initData starts a refresh,
 * onRefresh asks HomeViewModel for all devices, and the deviceListStateLiveData observer ends the
 * refresh by outcome. A LoadSir service over contentContainer, kept under
 * NO_DEVICE_LIST_LOADSIR_TAG, switches between the empty-list page and the real content. The
 * fragment also asks for EventBus registration.
 */
package com.hk.garbelix.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.hk.garbelix.R
import com.hk.garbelix.databinding.FragmentHomeBinding
import com.hk.garbelix.fragment.base.BaseAppFragment
import com.hk.garbelix.message.ObjectEvent
import com.hk.garbelix.util.ViewUtils
import com.hk.garbelix.viewmodel.request.HomeViewModel
import com.hk.garbelix.widget.loadsir.playback.NoDeviceListCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.Subscribe

/**
 * Description:首页界面
 */
class HomeFragmentNew : BaseAppFragment<HomeViewModel, FragmentHomeBinding>(), OnRefreshListener {
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Registered under the tag so the two show methods can find the same service again later.
        addViewLoadSirService(NO_DEVICE_LIST_LOADSIR_TAG, mDatabind.contentContainer, NoDeviceListCallback())
        mDatabind.srfContent.setEnableLoadMoreWhenContentNotFull(false)
        // Blocks touches on the content while a refresh runs. Load-more is turned off, so the list
        // is only reloaded by pull-to-refresh.
        mDatabind.srfContent.setDisableContentWhenLoading(true)
        mDatabind.srfContent.setOnRefreshListener(this@HomeFragmentNew)
        mDatabind.srfContent.setEnableLoadMore(false)
    }

    override fun initData() {
        // Runs the refresh animation and fires onRefresh, which starts the first device query.
        mDatabind.srfContent.autoRefresh()
    }

    override fun createObserver() {
        mViewModel.deviceListStateLiveData.observe(this as LifecycleOwner, Observer {
            // On success the refresh ends with no-more-data, since the whole list comes in one
            // query; on failure it ends unsuccessfully.
            if (it.isSuccess) {
                it.listData
                mDatabind.srfContent.finishRefreshWithNoMoreData()
            } else {
                mDatabind.srfContent.finishRefresh(false)
            }
        })
    }

    private fun showEmptyDeviceListPage() {
        // Returns null if no service was registered under the tag, in which case nothing happens.
        val viewLoadSirService = getViewLoadSirService(NO_DEVICE_LIST_LOADSIR_TAG)
        viewLoadSirService?.setCallBack(
            NoDeviceListCallback::class.java
        ) { context: Context?, view: View? ->
            view?.findViewById<View>(R.id.tv_add_device)?.apply {
                setOnClickListener {
                    // Filters double taps so the add-device action does not run twice.
                    if (!ViewUtils.isClickFast()) {
                        clickAddDevice()
                    }
                }
            }
        }
    }

    private fun showDeviceListSuccess() {
        val viewLoadSirService = getViewLoadSirService(NO_DEVICE_LIST_LOADSIR_TAG)
        viewLoadSirService?.showSuccess()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.queryAllDeviceList()
    }

    /**
     * Receives ObjectEvent posts because needEventBus returns true; the body does nothing with
     * them yet.
     */
    @Subscribe
    fun onEventMainThread(event: ObjectEvent<*>) {
    }

    private fun clickAddDevice(){

    }

    override fun needEventBus(): Boolean {
        return true
    }

    override fun layoutId(): Int {
        return R.layout.fragment_home
    }

    override fun lazyLoadData() {

    }

    companion object {
        private const val NO_DEVICE_LIST_LOADSIR_TAG = "no_device_list_loadsir_tag"
    }
}
