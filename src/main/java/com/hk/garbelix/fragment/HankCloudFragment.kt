/*
 * Hosts a cloud timeline for one device. getInstance stores the device id and start time as
 * arguments. initView reads them back, and initData then looks up the device, calls OssHelper with
 * the device license and today's date, and sets up the timeline view.
 */
package com.hk.garbelix.fragment

import android.os.Bundle
import com.elranor.base.base.viewmodel.BaseViewModel
import com.hk.garbelix.R
import com.hk.garbelix.bean.Device
import com.hk.garbelix.databinding.HankCloudFragmentLayoutBinding
import com.hk.garbelix.fragment.base.BaseAppFragment
import com.hk.garbelix.util.DateUtil
import com.hk.garbelix.util.DeviceListManager
import com.hk.garbelix.util.oss.OssHelper

class HankCloudFragment : BaseAppFragment<BaseViewModel, HankCloudFragmentLayoutBinding>() {

    /**
     * Assigned only in initData; reading it earlier throws because it is lateinit.
     */
    private lateinit var mDevice: Device
    /**
     * Stays 0 here, so the timeline is always set up for the first camera.
     */
    private var cameraIndex = 0
    private var deviceId: String? = null
    private var startTime: String? = null

    override fun layoutId(): Int {
        return R.layout.hank_cloud_fragment_layout
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The keys must match those written by getInstance; without arguments both fields stay
        // null.
        deviceId = arguments?.getString("deviceId")
        startTime = arguments?.getString("startTime")
    }

    override fun createObserver() {

    }

    override fun initData() {
        // Needs deviceId from initView, so initView must run before initData.
        mDevice = DeviceListManager.getInstance().getDeviceById(deviceId)
        // The date is the current time formatted with DateUtil.DATE_FOMAT_2, so a run just after
        // midnight uses the new day.
        OssHelper.getInstance().getRealPrefix(mDevice.license, "00", DateUtil.parseTime(System.currentTimeMillis(), DateUtil.DATE_FOMAT_2))
        OssHelper.getInstance().getData()
        // The timeline gets its parameters first, then the current day, then initTimeLineView, and
        // only then the calendar request.
        mDatabind.timeLineView.setParam(deviceId, cameraIndex, startTime, 1003, 0)
        mDatabind.timeLineView.setCurrentDay("")
        mDatabind.timeLineView.initTimeLineView()
        mDatabind.timeLineView.getTimeLineCalendar()
    }

    override fun lazyLoadData() {
    }

    companion object {
        /**
         * Pass a null startTime to store a null value under the startTime key.
         */
        fun getInstance(deviceId: String, startTime: String?): HankCloudFragment {
            val fragment = HankCloudFragment()
            val bundle = Bundle()
            bundle.putString("deviceId", deviceId)
            bundle.putString("startTime", startTime)
            fragment.arguments = bundle
            return fragment
        }
    }
}
