/*
 * Shows five ways of adding a camera in a grid and opens the next add-device screen for the tapped
 * one. The device type list arrives in the dev_serise_list extra, and its entry at the tapped
 * position is passed on as dev_serise, so the list order must match the grid order of connectList.
 */
package com.hk.garbelix.activity.adddevice

import android.content.Intent
import android.os.Bundle
import android.widget.GridView
import butterknife.BindView
import butterknife.ButterKnife
import com.hk.garbelix.R
import com.hk.garbelix.activity.BaseActivity
import com.hk.garbelix.adapter.ChooesConnectAdapter
import com.hk.garbelix.bean.ConnectType
import com.hk.garbelix.bean.DevType

class ChooesConnectTypeActivity : BaseActivity() {

    @BindView(R.id.lv_select_connect_type)
    @JvmField
    var lvContent: GridView? = null

    /**
     * Null when the extra is missing; the click handler then passes a null dev_serise.
     */
    var mDevTypeList: ArrayList<DevType>? = null

    /**
     * Grid positions 0 to 4 follow this order and the click handler routes by position, so
     * reordering entries changes where each tile leads.
     */
    var connectList = mutableListOf(
        ConnectType(
            R.string.WIFI_CAMERA_ADD,
            R.string.WIFI_CAMERA_ADD_TIPS,
            R.drawable.adddevice_icon_wificamera_n,
            showSupTitle = false
        ),
        ConnectType(
            R.string.FOUR_G_CAMERA_ADD,
            R.string.FOUR_G_CAMERA_ADD_TIPS,
            R.drawable.adddevice_icon_4gcamera_n,
            showSupTitle = false
        ),
        ConnectType(
            R.string.NET_CAMERA_ADD,
            R.string.NET_CAMERA_ADD_TIPS,
            R.drawable.adddevice_icon_wiredcamera_n,
            showSupTitle = false
        ),
        ConnectType(
            R.string.WIFI_CAMERA_ADD_NEW,
            R.string.WIFI_CAMERA_ADD_NEW_TIP,
            R.drawable.adddevice_icon_wificamera_n,
            showSupTitle = true
        ),
        ConnectType(
            R.string.Camera_Standard,
            R.string.BLUETOOTH_TIP,
            R.drawable.adddevice_icon_bluetoothcycamera_n,
            showSupTitle = true
        )
    )

    lateinit var chooseAdapter: ChooesConnectAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chooseconnecttype)
        mDevTypeList = intent.getParcelableArrayListExtra<DevType>("dev_serise_list")
        title = getString(R.string.CHOOSE_DEVICE_TYPE)
        // Binding must follow setContentView so lvContent is found, and must precede initData,
        // which uses it.
        ButterKnife.bind(this)
        initData()
    }

    fun initData() {
        chooseAdapter = ChooesConnectAdapter(this, connectList)
        lvContent?.adapter = chooseAdapter
        chooseAdapter.notifyDataSetChanged()
        lvContent?.setOnItemClickListener { _, _, position, _ ->
            if (2 == position || 4 == position) {
                // Reuses this activity's own launching intent, so its extras, including
                // dev_serise_list, are carried along, and setClass retargets it.
                var devSetAddSetUp = intent
                devSetAddSetUp.putExtra(
                    "dev_serise",
                    mDevTypeList?.get(position)
                )
                devSetAddSetUp.setClass(this@ChooesConnectTypeActivity, BindDeviceActivity::class.java)
                startActivity(devSetAddSetUp)
            } else if (1 == position){
                var devSetAddSetUp = Intent(this, AddDeviceTypeActivity::class.java)
                startActivity(
                    devSetAddSetUp.putExtra(
                        "dev_serise",
                        mDevTypeList?.get(position)
                    )
                )
            } else {
                var devSetAddSetUp = Intent(this, ChooseAddTypeActivity::class.java)
                startActivity(
                    devSetAddSetUp.putExtra(
                        "dev_serise",
                        mDevTypeList?.get(position)
                    )
                )
            }
        }
    }
}
