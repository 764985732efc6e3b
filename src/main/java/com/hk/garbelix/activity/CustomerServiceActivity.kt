/*
 * Hosts a help center with three fragment levels in one container: a main page, a problem list and
 * a problem detail. Callbacks from each fragment push the next level onto the back stack. Back
 * pops one level, and the activity finishes when at most one entry is left. A contact button opens
 * a web page whose URL is built from the current device and from the type flag read from the
 * intent.
 */
package com.hk.garbelix.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import com.hk.garbelix.R
import com.hk.garbelix.bean.HhCommonProblemBean
import com.hk.garbelix.bean.HhProblemListBean
import com.hk.garbelix.fragment.CustomerDetailFragment
import com.hk.garbelix.fragment.CustomerListFragment
import com.hk.garbelix.fragment.CustomerMainFragment
import com.hk.garbelix.util.CustomerServiceCallBack
import com.hk.garbelix.util.HankPlatformURL
import com.hk.garbelix.util.ScreenUtils
import com.hk.garbelix.util.Utils
import com.hk.zenlavex.player.VideoViewManager

/**
 * 帮助中心，运营配置
 */
class CustomerServiceActivity : BaseActivity(), CustomerServiceCallBack {



    @JvmField
    @BindView(R.id.rl_title)
    var rlTitle: RelativeLayout? = null
    private var customerMainFragment: CustomerMainFragment? = null
    private var customerListFragment: CustomerListFragment? = null
    private var customerListDetailFragment: CustomerDetailFragment? = null
    //是否是云存订单
    var type = true

    @JvmField
    @BindView(R.id.tv_service_time)
    var tvServiceTime: TextView? = null

    override fun useCommonTitle(): Boolean {
        return false
    }

    override fun onBackPressed() {



        // When VideoViewManager reports that it handled the "list" back press, nothing else
        // happens.
        if (VideoViewManager.instance().onBackPress("list")) return;
        // The main fragment is added with addToBackStack, so one entry means only the main page is
        // showing. Popping it would empty the container, so the activity finishes instead.
        if (supportFragmentManager.getBackStackEntryCount() <= 1){
            finish()
        }else{
            supportFragmentManager.popBackStack();
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_service)
        setTranslucentStatus()
        initData()
    }

    fun initData() {

        // Defaults to true when the extra is missing, which makes startService send the service
        // start and end dates.
        type = intent.getBooleanExtra("SERVICE_DEVICE_TYPE", true)
        val params = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Adds the status bar height to the top margin so the title clears the bar, plus a 10f gap
        // converted by ScreenUtils.dp2xp.
        params.topMargin = (statusBarHeight + ScreenUtils.dp2xp(10f)).toInt()
        rlTitle?.setLayoutParams(params)
        // The service time notice is shown only when Utils.isBetween8To24 returns false.
        if (!Utils.isBetween8To24()) {
            tvServiceTime?.visibility = View.VISIBLE
        } else {
            tvServiceTime?.visibility = View.GONE
        }

        //主页
        customerMainFragment = CustomerMainFragment(this)
        supportFragmentManager.beginTransaction()
                .replace(R.id.flCotent, customerMainFragment!!, "customerMainFragment").addToBackStack(null)
                .commitAllowingStateLoss()


    }


    @OnClick(R.id.iv_left)
    fun gotoBack() {
        onBackPressed()
    }

    @OnClick(R.id.btn_contact)
    fun gotoContact() {
        startService("")
    }

    /**
     * 配置联系客服界面和
     * @param value
     */
    fun startService(value: String) {
        // With a device, type true sends serviceStart and serviceEnd, while false sends
        // buyTimeStamp and expireTimeStamp. Without a device, only value goes into the URL.
        var url: String = ""
        if (device != null) {
            if (type) {
                url = HankPlatformURL.getCloudCustomServiceUrl(device.license, device.simCardInfo,
                        device.serviceStart, device.serviceEnd, type, value)
            } else {
                url = HankPlatformURL.getCloudCustomServiceUrl(device.license, device.simCardInfo,
                        device.buyTimeStamp, device.expireTimeStamp, type, value)
            }
        } else {
            url = HankPlatformURL.getCloudCustomServiceUrl(value)
        }
        startActivity(Intent(this@CustomerServiceActivity, WebViewActivity::class.java).putExtra("load_from_cache", true).putExtra("web_url", url))

    }

    /**
     * 主界面点击回调方法
     */
    override fun mainItemCallBack(hhCommonProblemBean: HhCommonProblemBean.HhCommonProblemDataBean) {

        // Each selection builds a new fragment and pushes it, so repeated selections stack up
        // entries that back pops one at a time.
        customerListFragment = CustomerListFragment(this, hhCommonProblemBean)
        supportFragmentManager.beginTransaction()
                .replace(R.id.flCotent, customerListFragment!!, "customerListFragment").addToBackStack(null)
                .commitAllowingStateLoss()

    }

    override fun listCallback(hhproblemListBean: HhProblemListBean.HhProblemListListBean) {
        customerListDetailFragment = CustomerDetailFragment(this, hhproblemListBean)
        supportFragmentManager.beginTransaction()
                .replace(R.id.flCotent, customerListDetailFragment!!, "customerDetailFragment").addToBackStack(null)
                .commitAllowingStateLoss()
    }

    /**
     * 详情界面回到首页
     */
    override fun gotoHome() {

        // Two immediate pops take off the detail and then the list, leaving the main page. This
        // relies on the detail having been reached through a list.
        supportFragmentManager.popBackStackImmediate()
        supportFragmentManager.popBackStackImmediate()
    }

    /**
     * 回退到上一界面
     */
    override fun gotoPre() {
        onBackPressed()
    }
}
