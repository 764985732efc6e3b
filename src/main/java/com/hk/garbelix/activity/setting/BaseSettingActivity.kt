/*
 * Shows one list of options for one of several device settings and returns the chosen row position
 * to the activity that opened it. initView reads the intent extras: the setting type, the
 * preselected index, device flags and the night-vision bean. It then calls initData, which picks
 * the title, an optional save button and the option strings, and fills MySelectItmAdapter with one
 * SelectItem per option. A row tap or the save button updates mChooseVoiceIndex. onBackPressed
 * puts that index on the launching intent as SELECT_INDEX and sets RESULT_OK before the screen
 * closes.
 */
package com.hk.garbelix.activity.setting

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView
import com.hk.garbelix.R
import com.hk.garbelix.adapter.MySelectItmAdapter
import com.hk.garbelix.bean.SelectItem
import com.hk.garbelix.bean.ViewNightBean
import com.hk.garbelix.util.Constant
import com.hk.garbelix.util.ToastUtil
import java.util.ArrayList

/**
 * 实现设置类
 */
class BaseSettingActivity : BaseActivity(), View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Key for the branch in initData; a value no branch matches leaves the title unchanged and
     * list empty, so the screen shows no rows.
     */
    private var type = ""
    private var list = arrayOf<String>()
    private var listDesc = arrayOf<String>()
    private var mAdapter: MySelectItmAdapter? = null
    private var remindTips: TextView? = null

    /**
     * Row position sent back as SELECT_INDEX; it starts as the caller's extra (0 if absent) and
     * changes on a row tap or a week-day save.
     */
    private var mChooseVoiceIndex = 0
    /**
     * Adapter index used when a tapped item ends up unselected.
     */
    private val DEFAULT_LIST_POSITION = -1
    private var isMulti = false //多选

    private var isWhiteDevice = false//是否为白光摄像机
    private var isSupportRed = true//是否支持红外灯功能
    private var isBatterType = false //是否是电池设备
    private var viewNightBean: ViewNightBean? = null//夜视能力信息


    override fun layoutRes(): Int {
        return R.layout.activity_device_voice
    }

    override fun useCommonTitle(): Boolean {
        return true
    }


    /**
     * initData must run before the adapter is built, because it fills list and listDesc, which the
     * loops below read.
     */
    override fun initView() {
        setBackBtnOnClickListener(this)
        type = intent.getStringExtra("type") ?: ""
        isMulti = intent.getBooleanExtra(Constant.IS_MULTI, false)
        isWhiteDevice = intent.getBooleanExtra("devicetype", false)
        mChooseVoiceIndex = intent.getIntExtra(Constant.SELECT_INDEX, 0)
        isBatterType = intent.getBooleanExtra("battertype", false)
        isSupportRed = intent.getBooleanExtra("isSupportRed", true)
        viewNightBean =
            intent.getSerializableExtra("VIEWNIGHT_TYPE") as ViewNightBean?
        initData(type)
        val voice_list = requireViewById<ListView>(R.id.voice_list)
        remindTips = findViewById<TextView>(R.id.remind_tips)

        // Only this type pairs each value with a description; values and descriptions go to the
        // adapter as two parallel lists, and the values are also added as its items.
        if ("motion_track_reset" == type) {
            val values = ArrayList<SelectItem>()
            val displays = ArrayList<SelectItem>()
            for (i in list.indices) {
                val item = SelectItem()
                item.value = list[i]
                // Only the row whose position equals the caller's index starts selected, so an
                // index of 1 marks the second row and an out-of-range index marks none.
                item.isSelected = i == mChooseVoiceIndex
                values.add(item)
            }
            for (i in listDesc.indices) {
                val item = SelectItem()
                item.diaplay = listDesc[i]
                displays.add(item)
            }

            mAdapter = MySelectItmAdapter(this, values, displays)
            mAdapter!!.addAll(values)
        } else {
            mAdapter = MySelectItmAdapter(this)
            for (i in list.indices) {
                val item = SelectItem()
                item.value = list[i]
                item.isSelected = i == mChooseVoiceIndex
                mAdapter!!.add(item)
            }
        }

        voice_list.adapter = mAdapter
        mAdapter!!.index = mChooseVoiceIndex
        mAdapter!!.notifyDataSetChanged()
        voice_list.onItemClickListener = this

        // Week-day mode lets the adapter handle repeated selection itself and drops the row click
        // handler, so the choice is read back from mAdapter.index when save is pressed.
        if (type == Constant.SETTING_WEEK_DAY) {
            mAdapter?.setIsRepeatSelect(true)
            voice_list.onItemClickListener = null
        }
    }

    /**
     * Sets the title and option array for the given type; the four alarm and week-day types also
     * get a save text in the title bar.
     */
    fun initData(type: String) {
        when (type) {
            "shaking_speed" -> {
                val title = getString(R.string.Moving_head_speed_control)
                initTilte(title)
                list = resources.getStringArray(R.array.shaking_speed)
            }
            "direction" -> {
                val title = getString(R.string.SETTING_DIRECTION)
                initTilte(title)
                list = resources.getStringArray(R.array.video_direction)
            }
            "temperature_push" -> {
                val title = getString(R.string.Temperature_setting)
                initTilte(title)
                list = resources.getStringArray(R.array.temperature_push_type)
            }
            "motion_track_reset" -> {
                val title = getString(R.string.tracking_reset)
                initTilte(title)
                list = resources.getStringArray(R.array.motion_track_rest)
                listDesc = resources.getStringArray(R.array.motion_track_rest_desc)
            }
            "decibel_sensitivity" -> {//分贝灵敏度
                val title = getString(R.string.SECURE_SENSITIVITY)
                initTilte(title)
                list = resources.getStringArray(R.array.show_sensitive)
            }
            "night_sight" -> {
                val title = getString(R.string.NIGHT_SIGHT)
                initTilte(title)
                // The server-reported abilities are used only when the bean and its data exist and
                // its code is 200. Otherwise the choice falls back to the flags passed in the intent.
                if (viewNightBean?.data != null && viewNightBean?.code == 200) {
                    // For aov devices, both red and white light select the aov array,
                    // is_white_light of 1 alone leaves list as it is, and any other case uses the
                    // intent flags.
                    if (viewNightBean?.data?.power_dissipation == "aov") {
                        if (viewNightBean?.data != null && viewNightBean?.data?.is_red_light == 1 && viewNightBean?.data?.is_white_light == 1) {
                            list = resources.getStringArray(R.array.show_black_sight_aov)
                        } else if (viewNightBean != null && viewNightBean?.data?.is_white_light == 1) {
                        } else {
                            setDeviceAbility()
                        }
                    } else if (viewNightBean!!.data!!.chip_type.startsWith("RK")) {
                        if (viewNightBean!!.data!!.black_light != 1) {
                            setDeviceAbility()
                        }
                    } else if (viewNightBean!!.data!!.is_white_light == 1 && viewNightBean!!.data!!.is_red_light == 1 && viewNightBean!!.data!!.black_light == 1) {
                        list = resources.getStringArray(R.array.show_black_night)
                    } else {
                        setDeviceAbility()
                    }
                } else {
                    setDeviceAbility()
                }

            }
            "alarm_interval" -> {
                val title = getString(R.string.SECURE_Interval_Alarm)
                initTilte(title)
                list = resources.getStringArray(R.array.alarm_interval)
            }
            Constant.ALARM_VOICE -> {
                val title = getString(R.string.SETTING_ALARM_VOICE_SETTING)
                initTilte(title)
                val save = getString(R.string.NEW_SAVE)
                // onBackPressed stores the result before finish closes the screen.
                initRightText(save, {
                    onBackPressed()
                    finish()
                })
                list = resources.getStringArray(R.array.alarm_voice)
            }
            Constant.ALARM_LOOP -> {
                val title = getString(R.string.SETTING_ALARM_VOICE_SETTING)
                initTilte(title)
                val save = getString(R.string.NEW_SAVE)
                initRightText(save, {
                    onBackPressed()
                    finish()
                })
                list = resources.getStringArray(R.array.alarm_loop_time)
            }
            Constant.ALARM_INTERVAL -> {
                val title = getString(R.string.SETTING_ALARM_NOTIFICATIONS_INTERVAL)
                initTilte(title)
                val save = getString(R.string.NEW_SAVE)
                initRightText(save, {
                    onBackPressed()
                    finish()
                })
                list = resources.getStringArray(R.array.alarm_notice_interval)
            }

            Constant.SETTING_WEEK_DAY -> {
                val title = getString(R.string.SETTING_ALARM_NOTIFICATIONS_DATE)
                initTilte(title)
                val save = getString(R.string.NEW_SAVE)
                initRightText(save, {
                    // An adapter index of 0 shows a tip and returns from the lambda, so the screen
                    // stays open and no result is set.
                    if (mAdapter != null && mAdapter!!.index == 0) {
                        ToastUtil.showToast(
                            this,
                            getString(R.string.SETTING_ALARM_NOTIFICATIONS_DATE_TIP)
                        )
                        return@initRightText
                    } else {
                        // Falls back to 127 only when the adapter is null.
                        val index = mAdapter?.index ?: 127 // 获取当前选中的索引
                        mChooseVoiceIndex = index
                    }
                    Log.e("info","=======" + mChooseVoiceIndex)

                    onBackPressed()
                })
                getRightText()?.visibility = View.VISIBLE
                list = resources.getStringArray(R.array.week_day)
            }
        }
    }

    /**
     * The battery and non-battery branches pick the same arrays, so the result depends only on the
     * other two flags. White with red gives show_night_sight, white without red gives
     * show_black_sight, and any other device gives show_night_sight_other.
     */
    fun setDeviceAbility(){
        if (isBatterType) {
            if (isWhiteDevice) {//白光摄像机
                if (isSupportRed) {
                    list = resources.getStringArray(R.array.show_night_sight)
                } else {
                    list = resources.getStringArray(R.array.show_black_sight)
                }
            } else {//其他电池设备
                list = resources.getStringArray(R.array.show_night_sight_other)
            }
        } else {
            if (isWhiteDevice) {
                if (isSupportRed) {
                    list = resources.getStringArray(R.array.show_night_sight)
                } else {
                    list = resources.getStringArray(R.array.show_black_sight)
                }
            } else {
                list = resources.getStringArray(R.array.show_night_sight_other)
            }
        }
    }

    /**
     * The back icon goes through onBackPressed, so leaving this way also returns the current
     * index.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.backIcon -> {
                onBackPressed()
            }
        }
    }

    /**
     * A tap sets the item's isSelected to true if it was false and never clears it; the flags on
     * other items are not touched here. The position is stored in both the adapter and
     * mChooseVoiceIndex. Tapping row 2, for example, makes both values 2, and for most types the
     * screen then closes and returns 2.
     */
    override fun onItemClick(
        parent: AdapterView<*>, view: View, position: Int, id: Long
    ) {
        val item = mAdapter!!.itemList[position] as SelectItem
        if (!item.isSelected) {
            item.isSelected = !item.isSelected
        }
        if (item.isSelected) {
            mAdapter!!.index = position
            mChooseVoiceIndex = position
        } else {
            mAdapter!!.index = DEFAULT_LIST_POSITION
        }
        mAdapter!!.notifyDataSetChanged()
        // The three alarm types stay open after a tap, so the user can tap again and confirm with
        // the save text.
        if (type != Constant.ALARM_VOICE && type != Constant.ALARM_LOOP && type != Constant.ALARM_INTERVAL) {
            onBackPressed()
            finish()
        }
    }

    /**
     * The launching intent is reused as the result, so the extras the caller sent come back along
     * with SELECT_INDEX. The extra is set before super.onBackPressed, which closes the activity.
     */
    override fun onBackPressed() {
        val data = intent
        data.putExtra(Constant.SELECT_INDEX, mChooseVoiceIndex)
        setResult(Activity.RESULT_OK, data)
        super.onBackPressed()
    }
}
