/*
 * Hosts two playback pages for one device in a ViewPager2: a cloud page at index 0 and a card page
 * at index 1. Swiping is turned off, and the tabs come from a TabLayoutMediator. initView reads
 * the launch extras through getBundle, which pushes the device id, gun-ball flag and given time
 * into both this activity's view model and a second CardMainPlayBackViewModel; the screen closes
 * when no device id arrives. createObserver links the two view models and switches between
 * full-screen and titled layouts. Tab callbacks resize the custom tab text so the selected tab
 * reads larger.
 */
package com.hk.garbelix.activity.player

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.BarHide
import com.elranor.base.ext.string
import com.elranor.base.ext.stringArray
import com.elranor.base.ext.util.loge
import com.hk.garbelix.R
import com.hk.garbelix.activity.base.BaseAppActivity
import com.hk.garbelix.adapter.ElraNorPlayBackViewPagerAdapter
import com.hk.garbelix.adddvice.DeviceInfoUtil
import com.hk.garbelix.databinding.ActivityElranorPlaybackNewBinding
import com.hk.garbelix.fragment.ElraNorCloudFragment
import com.hk.garbelix.fragment.ElraNorNewCardPlayBackFragment
import com.hk.garbelix.util.Constant
import com.hk.garbelix.util.DeviceListManager
import com.hk.garbelix.util.GsonUtil
import com.hk.garbelix.util.ToastUtil
import com.hk.garbelix.util.Utils
import com.hk.garbelix.viewmodel.CardMainPlayBackViewModel
import com.hk.garbelix.viewmodel.CloudPlayBackViewModel
import com.umeng.analytics.MobclickAgent

class ElraNorKtPlayBackActivity :
    BaseAppActivity<CloudPlayBackViewModel, ActivityElranorPlaybackNewBinding>(),
    TabLayout.OnTabSelectedListener {

    /**
     * Pages in adapter order: index 0 is the cloud fragment and index 1 the card fragment; the
     * titles array, checkIsCloud and the tab selection below all depend on that order.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    private lateinit var viewpagerAdapter: ElraNorPlayBackViewPagerAdapter
    private lateinit var elranorCloudFragment: ElraNorCloudFragment
    private lateinit var cardPlayBackFragment: Fragment

    private lateinit var titles: Array<String>
    private var deviceId: String? = null
    private var createTime: String? = null
    private var isLocal: Boolean = false
    private var isGunBallDevice: Boolean = false
    private var defautOritation: Int = 0
    private var deviceType = -1

    private lateinit var mCardPlayBackViewModel: CardMainPlayBackViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the instance already exists whenever getBundle writes into
        // it; being scoped to this activity, any other ViewModelProvider built on this activity
        // gets the same instance.
        mCardPlayBackViewModel = ViewModelProvider(this)[CardMainPlayBackViewModel::class.java]
        super.onCreate(savedInstanceState)
    }

    override fun layoutId(): Int {
        return R.layout.activity_elranor_playback_new
    }

    override fun initData(savedInstanceState: Bundle?) {
        deviceType = DeviceInfoUtil.getDeviceState(this, deviceId)
        mViewModel.checkSocketConnect()
    }

    override fun initView(savedInstanceState: Bundle?) {

        mDatabind.host = this
        titles = stringArray(R.array.playback_title_array)
        /**
         * 获取设备id等启动参数
         */
        getBundle()
        // Both fragments are built with deviceId!!, so a missing or empty id ends the activity
        // here before initTabLayout can run.
        if (deviceId.isNullOrEmpty()) {
            ToastUtil.showToast(this, string(R.string.no_device_error_message))
            finish()
            return
        }
        initTabLayout()

        //测试事件显示
        mDatabind.btnTest.setOnClickListener {
            testShowAlarmPop()
        }
    }

    private fun initTabLayout() {

        elranorCloudFragment = ElraNorCloudFragment.getInstance(deviceId!!, createTime, isGunBallDevice)
        cardPlayBackFragment = ElraNorNewCardPlayBackFragment.newInstance(deviceId!!, createTime, isGunBallDevice)

        this.fragments.add(elranorCloudFragment)
        this.fragments.add(cardPlayBackFragment)

        this.viewpagerAdapter = ElraNorPlayBackViewPagerAdapter(lifecycle, supportFragmentManager, this.fragments)
        mDatabind.viewpager.adapter = viewpagerAdapter
        // With swiping off, the page changes only through tab taps or setCurrentItem.
        mDatabind.viewpager.isUserInputEnabled = false

        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        val viewpager2 = findViewById<ViewPager2>(R.id.viewpager)
        // autoRefresh true rebuilds the tabs when the adapter's data changes; smoothScroll false
        // makes a tab tap jump straight to its page; the lambda runs once per page to build that
        // tab.
        TabLayoutMediator(tabLayout, viewpager2, true, false) { tab, position ->

            val itemTabView = getTabView(titles[position])
            tab.customView = itemTabView
            // Tab 0 gets the selected size 17 when it is created; the other tab keeps the layout's
            // size until the selection callbacks change it.
            if (0 == position) {
                val tvCustomView: TextView = itemTabView.findViewById(R.id.tvCustomView)
                tvCustomView.setTextSize(17f)
            }
            // Sends one analytics event per tab as it is configured, with parameters built from
            // mDevice and the tab position.
            MobclickAgent.onEvent(
                this,
                "playbackVideoLoading",
                Utils.getMobclickPlayBack(this, mDevice, position)
            )
        }.attach()

        // Registered before the setCurrentItem and select calls below, so those initial selections
        // already reach onTabSelected and onTabUnselected.
        mDatabind.tabLayout.addOnTabSelectedListener(this)

        /**
         * 判断默认显示云存储还是存储卡回放
         */
        if (checkIsCloud()) {
            // Example: launched with IS_LOCAL false for a device that neither hides the buzzer nor
            // supports 4G, checkIsCloud is true and page 0 shows; any one of those conditions
            // switches to page 1.
            mDatabind.viewpager.setCurrentItem(0, false)
        } else {
            mDatabind.viewpager.setCurrentItem(1, false)
        }

        // The TabLayout's first child is its strip of tab views; a middle divider on it draws a
        // separator between the two tabs.
        val linearLayout: LinearLayout = mDatabind.tabLayout.getChildAt(0) as LinearLayout
        linearLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        linearLayout.dividerDrawable = ContextCompat.getDrawable(this, R.drawable.tab_divider_shape)

        //无云存储的设备默认选中存储卡回放
        if (DeviceInfoUtil.getInstance().isJdNoCloud(mDevice)) {
            // Runs after the default choice above, so a no-cloud device ends on the card tab even
            // when checkIsCloud returned true.
            mDatabind.tabLayout.getTabAt(1)?.select()
        }
    }

    private fun getBundle() {
        this.deviceId = intent.getStringExtra(Constant.DEVICEID)
        this.createTime = intent.getStringExtra(Constant.CREATE_TIME)
        this.isLocal = intent.getBooleanExtra("IS_LOCAL", false)
        this.isGunBallDevice = intent.getBooleanExtra("gun_ball_device", false)
        this.defautOritation = intent.getIntExtra(Constant.DEFALUT_ORITATION, 0)

        // Both view models receive the same three values, so the cloud and card pages start from
        // the same device and time.
        mViewModel.mDeviceIdLiveData.value = deviceId
        mViewModel.isGunBallDeviceLiveData.value = isGunBallDevice
        mViewModel.mGivenTimeLiveData.value = createTime

        mCardPlayBackViewModel.mDeviceIdLiveData.value = deviceId
        mCardPlayBackViewModel.isGunBallDeviceLiveData.value = isGunBallDevice
        mCardPlayBackViewModel.mGivenTimeLiveData.value = createTime

        // mDevice feeds the analytics and the no-cloud check in initTabLayout, so getBundle has to
        // run before initTabLayout.
        mDevice = DeviceListManager.getInstance().getDeviceById(deviceId)
    }

    private fun checkIsCloud(): Boolean {
        // Cloud is the default only when all three conditions hold: not launched as local, buzzer
        // not hidden and no 4G support.
        return !isLocal && !DeviceInfoUtil.getInstance().isHideBuzzer(deviceId)
                && !DeviceInfoUtil.getInstance().isSupport4G(deviceId)
    }

    override fun createObserver() {

        //设置是否横屏
        mViewModel.hideTitleLineLiveData.observe(this) {
            // A null value is skipped, which leaves the title and bars as they are.
            if (it == null) {
                return@observe
            }
            loge("横竖屏切换: $it")
            mDatabind.titleGroup.visibility = if (true == it) View.GONE else View.VISIBLE
            if (true == it) {
                // reset clears the earlier bar settings before the new mode is built, so
                // full-screen flags do not carry over into the windowed mode.
                immersionBar.reset()
                immersionBar.hideBar(BarHide.FLAG_HIDE_BAR)
                    .fullScreen(true)
                    .init()
            } else {
                immersionBar.reset()
                immersionBar.fitsSystemWindows(true) //使用该属性,必须指定状态栏颜色
                    .statusBarDarkFont(true, 0.2f)
                    .statusBarColor(R.color.common_color_white)
                    .init()
            }
        }

        //OSS初始化成功后查询云服务状态
        mViewModel.mInitOssResultLiveData.observe(this) {
            // Only a true result starts the cloud service query; false or null does nothing.
            if (true == it) {
                mViewModel.queryCloudServiceStatus()
            }
        }

        mViewModel.mStorageTypeLiveData.observe(this) {
            // Every emission, whatever its value, is forwarded to the card view model as -2.
            mCardPlayBackViewModel.mStorageTypeLiveData.value = -2
        }

    }

    fun backIconClick() {
        finish()
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val customView = tab?.customView
        if (null != customView) {
            // Size 17 and bold apply only when the custom view is itself a TextView; any other
            // custom view is left unchanged.
            if (customView is TextView) {
                val tabTextView = customView as TextView?
                tabTextView?.setTextSize(17f)
                tabTextView!!.setTypeface(Typeface.DEFAULT_BOLD)
            }
        }
    }

    private fun testShowAlarmPop() {
        loge("呼叫事件ID : 101201")
        val msgContent = "{\"IoTId\":0,\"IoTType\":0,\"cloudEid\":\"\",\"createTime\":\"\",\"customMsg\":\"\",\"customType\":0,\"deviceId\":\"120001018102798e\",\"deviceName\":\"\",\"duration\":0,\"endTime\":\"\",\"eventId\":101201,\"eventType\":0,\"faceInfoList\":[],\"isAnswered\":false,\"isDeleted\":false,\"isSelect\":false,\"localEid\":\"\",\"picFileID\":\"\",\"pushFlag\":0,\"relateEventID\":0,\"relateEventTime\":\"\",\"showFlag\":0}"
        // Parses a fixed JSON event into an EventBean and hands it to showAlarmPop; the !! throws
        // if parsing yields null.
        val pushBean = GsonUtil.GsonToBean(msgContent, EventBean::class.java)
        showAlarmPop(pushBean!!)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val customView = tab?.customView
        if (null != customView) {
            if (customView is TextView) {
                // Unselected tabs drop back to size 14 but stay bold.
                val tabTextView = customView as TextView?
                tabTextView?.setTextSize(14f)
                tabTextView!!.setTypeface(Typeface.DEFAULT_BOLD)
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    private fun getTabView(title: String): View {
        // Inflated with no parent, so the root's layout attributes take effect only once TabLayout
        // adds the view to a tab.
        val v = LayoutInflater.from(this).inflate(R.layout.tab_item_view, null)
        val tv = v.findViewById<View>(R.id.tvCustomView) as TextView
        tv.text = title
        return v
    }
}
