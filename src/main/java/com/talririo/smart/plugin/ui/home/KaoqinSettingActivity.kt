/*
 * Screen for adding or changing a KaoqinRule: a rule name, a morning and an afternoon time range,
 * a set of persons and working weekdays. initView injects the route extras, sets the title from
 * TYPE and fills the fields through initData, either with placeholder text for a new rule or from
 * the passed bean. Each picker or dialog writes its result both into the view and into kaoqinBean,
 * then calls checkState, which enables Save only once no field shows the NO_SET placeholder. Save
 * joins the time fields into "from-to" strings, sends the rule through DataManager and closes the
 * screen.
 */
package com.talririo.smart.plugin.ui.home

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.talririo.smart.base.dialog.TipsDialog
import com.talririo.smart.base.utils.FormatUtils
import com.talririo.smart.plugin.data.DataManager
import com.talririo.smart.plugin.data.bean.KaoqinRule
import com.hk.garbelix.activity.setting.BaseActivity
import com.talririo.smart.plugin.ui.home.model.RecognitionViewModel
import com.talririo.smartcall.activity.main.RenameDialog
import com.talririo.smartcall.activity.video.setting.AlarmDaysSelectActivity
import com.talririo.smartcall.engine.ClientConstants
import com.talririo.smartcall.utils.DateFormatUtil
import com.talririo.smartcall.widget.ConfigItemLayout
import com.hk.hiseex.R

import java.text.SimpleDateFormat
import java.util.regex.Pattern

/**
 * @Description:attendance setting
 */
@Route(path = "/home/kaoqin_setting")
class KaoqinSettingActivity : BaseActivity(), View.OnClickListener {

    /**
     * The rule being built. In "set" mode initData replaces it with an empty KaoqinRule; otherwise
     * it comes from the "kaoqinBean" extra and may be null, in which case every bean update is
     * skipped by the safe calls.
     */
    @JvmField
    @Autowired(name = "kaoqinBean")
    var kaoqinBean: KaoqinRule? = null

    /**
     * Used here only as a holder: the time picker stores its "HH:mm" text in it and reads it back
     * before writing it into the tapped view.
     */
    var recognitionMode = RecognitionViewModel()
    
    /**
     * Built once by getDateDialog and shared by all four time fields.
     */
    var pvTime: TimePickerView?=null

    /**
     * Passed to every DataManager call and to the person-selection route.
     */
    @JvmField
    @Autowired(name = "cid")
    var msgCid: String? = ""
    @JvmField
    @Autowired(name = "alias")
    var msgAlias: String? = ""

    /**
     * "set" adds a rule and "edit" updates one; any other value gets the edit title, but Save then
     * sends nothing and only closes the screen.
     */
    @JvmField
    @Autowired(name = "OPERATE_TYPE")
    var TYPE: String? = ""

    var TAG = "KaoqinSettingActivity"

    private val company_name by lazy { findViewById<ConfigItemLayout>(R.id.company_name) }
    private val am_time_from by lazy { findViewById<TextView>(R.id.am_time_from) }
    private val am_time_to by lazy { findViewById<TextView>(R.id.am_time_to) }
    private val pm_time_from by lazy { findViewById<TextView>(R.id.pm_time_from) }
    private val pm_time_to by lazy { findViewById<TextView>(R.id.pm_time_to) }
    private val kaoqin_person by lazy { findViewById<ConfigItemLayout>(R.id.kaoqin_person) }
    private val work_day by lazy { findViewById<ConfigItemLayout>(R.id.work_day) }
    private val delete by lazy { findViewById<View>(R.id.delete) }

    private var list = arrayOf<String>()

    /**
     * 24-hour text, so 9:05 pm becomes "21:05"; Save joins two of these with "-", and initData
     * splits on that same "-".
     */
    val timeFormat by lazy {
        SimpleDateFormat("HH:mm")
    }

    /**
     * Request codes that onActivityResult uses to tell the weekday result from the person result.
     */
    var TO_SET_DAYS = 1
    val TO_SET_PERSONS=2

    override fun layoutRes(): Int {
        return R.layout.home_kaoqin_setting
    }

    override fun initView() {

        // Fills msgCid, msgAlias, TYPE and kaoqinBean from the intent extras. It must run before
        // the title and initData, which read TYPE and kaoqinBean.
        ARouter.getInstance().inject(this)

        // Only the exact value "set" gets the add title.
        if (TYPE == "set") {
            initTilte(getString(R.string.add_rules))
        } else {
            initTilte(getString(R.string.ALTER) + getString(R.string.rules))
        }

        // The weekday labels must be loaded before initData, which passes them to setWeekStr in
        // edit mode.
        val strings = resources.getStringArray(R.array.weeks)
        list = strings

        initData(kaoqinBean)

        company_name.setOnClickListener(this)
        am_time_from.setOnClickListener(this)
        am_time_to.setOnClickListener(this)

        pm_time_from.setOnClickListener(this)
        pm_time_to.setOnClickListener(this)

        kaoqin_person.setOnClickListener(this)
        work_day.setOnClickListener(this)

        setBackBtnOnClickListener(View.OnClickListener {
            finish()
        })
        // checkState runs after initData, so for a new rule Save starts dimmed and disabled.
        rightText!!.text = getString(R.string.SAVE)
        checkState()
        rightText!!.visibility = View.VISIBLE
        rightText!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Stores the times as "from-to", for example "08:30" and "12:00" become
                // "08:30-12:00". A bean that is still null is skipped here.
                if (kaoqinBean != null)
                    kaoqinBean?.work_time_am = am_time_from.text.toString() + "-" + am_time_to.text.toString()
                if (kaoqinBean != null)
                    kaoqinBean?.work_time_pm = pm_time_from.text.toString() + "-" + pm_time_to.text.toString()
                if (TYPE == "set") {
                    setKaoqinRule()
                } else if (TYPE == "edit") {
                    editKaoqinRule()
                }
                // The screen closes right after the request is started; it does not wait for the
                // DataManager callback.
                finish()
            }

        })


        // Deletes by msgCid with no confirmation step. Status 200 shows the server message or a
        // success text; any other status shows the server message or a failure text. The screen
        // stays open.
        delete.setOnClickListener {
            DataManager.getInstance().deleteKaoqinInfo(
                msgCid
            ) { result, status ->
                if (status == 200) {
                    TipsDialog.showCommonTipsDialog(
                        result?.msg ?: getString(R.string.PWD_OK_2),
                        this@KaoqinSettingActivity
                    )
                } else {
                    TipsDialog.showCommonTipsDialog(
                        result?.msg ?: getString(R.string.SETTINGS_FAILED),
                        this@KaoqinSettingActivity
                    )
                }
            }
        }
    }

    /**
     * Any of the seven fields still showing NO_SET dims Save to 0.6 alpha and disables it. It runs
     * after every field change and when the time picker is cancelled.
     */
    private fun checkState() {
        var out_of_limit = false
        val value_name = company_name.value
        if (value_name.text == getString(R.string.NO_SET)) {
            out_of_limit = true
        }

        if (am_time_from.text == getString(R.string.NO_SET)) {
            out_of_limit = true
        }

        if (am_time_to.text == getString(R.string.NO_SET)) {
            out_of_limit = true
        }

        if (pm_time_from.text == getString(R.string.NO_SET)) {
            out_of_limit = true
        }

        if (pm_time_to.text == getString(R.string.NO_SET)) {
            out_of_limit = true
        }

        val value1 = kaoqin_person.value
        if (value1.text == getString(R.string.NO_SET)) {
            out_of_limit = true
        }

        val value2 = work_day.value
        if (value2.text == getString(R.string.NO_SET)) {
            out_of_limit = true
        }
        if (out_of_limit) {
            rightText!!.alpha = 0.6f
            rightText!!.isEnabled = false
        } else {
            rightText!!.alpha = 1.0f
            rightText!!.isEnabled = true
        }
    }

    override fun useCommonTitle(): Boolean {
        return true
    }


    override fun onClick(v: View?) {
        // Matches on the clicked view instance, so each branch needs its own view reference.
        when (v) {
            company_name -> {
                Log.i("kaoqin", "modifyAlias");
                // The dialog is prefilled with the current name. On confirm, the name goes into
                // both the view and the bean, then Save is rechecked.
                val renameDialog = RenameDialog(
                    this,
                    company_name.value.text.toString(),
                    getString(R.string.rule_name)
                )
                renameDialog.setOnConfirmListener(object : RenameDialog.Request {
                    override fun callback(alias: String?) {
                        company_name.setValueText(alias!!)
                        kaoqinBean?.name = alias!!
                        checkState()
                    }
                })
                // The dialog is shown only while the activity is not finishing.
                if (!isFinishing) {
                    renameDialog.setFullScreen(this@KaoqinSettingActivity)
                    renameDialog.show()
                }
            }

            kaoqin_person -> {
                // Opens person selection with TO_SET_PERSONS; the count and ids come back in
                // onActivityResult.
                ARouter.getInstance().build("/app/access_operate_01").withString("cid", msgCid)
                    .withString("alias", msgAlias)
                    .withString("type", "kaoqin_control")
                    .navigation(this@KaoqinSettingActivity, TO_SET_PERSONS)
            }

            work_day -> {

                // The stored weekday int is turned into a string by intToByte, reversed, and
                // turned back into an int by byteToInt; that reversed value is what the day picker
                // receives, and onActivityResult reverses the picker's answer the same way before
                // storing it.
                val weekstr = FormatUtils.intToByte(kaoqinBean?.work_week ?: 0)
                val weektoInt = FormatUtils.byteToInt(weekstr.reversed())
                startActivityForResult(
                    Intent(
                        this@KaoqinSettingActivity,
                        AlarmDaysSelectActivity::class.java
                    ).putExtra(
                        ClientConstants.ALARM_WEEKS, weektoInt
                    ).putExtra("title", getString(R.string.working_day)),
                    TO_SET_DAYS
                )
            }

            // Each time field passes itself to show(), and the picker's select listener receives
            // that same view as v.
            am_time_from -> {
                getDateDialog().show(am_time_from)
            }

            am_time_to -> {
                getDateDialog().show(am_time_to)
            }

            pm_time_from -> {
                getDateDialog().show(pm_time_from)
            }

            pm_time_to -> {
                getDateDialog().show(pm_time_to)
            }

        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are used, so a cancelled picker leaves the bean and the views as
        // they were.
        if (resultCode == Activity.RESULT_OK && requestCode == TO_SET_DAYS) {
            // weeks is null only when the result Intent is null; a missing extra gives 0.
            val weeks = data?.getIntExtra(ClientConstants.ALARM_WEEKS, 0)
            if (weeks != null) {
                val weekstr = FormatUtils.intToByte(weeks)
                val weektoInt = FormatUtils.byteToInt(weekstr.reversed())
                kaoqinBean?.work_week = weektoInt
                work_day.setValueText(
                    DateFormatUtil.setWeekStr(
                        this@KaoqinSettingActivity,
                        FormatUtils.intToByte(weeks).reversed(),
                        list
                    )
                )
            }
            checkState()

        } else if (resultCode == Activity.RESULT_OK && requestCode == TO_SET_PERSONS) {
            // The person picker returns a count, shown in the field, and an id string, stored in
            // persons.
            val person_count = data?.getIntExtra("person_count", 0)
            val person_ids = data?.getStringExtra("person_ids")
            kaoqinBean?.person_count = person_count!!
            kaoqinBean?.persons = person_ids!!
            val value2 = kaoqin_person.value
            value2.setText(person_count.toString())
            checkState()
        }
    }


    /**
     * In "set" mode bean is ignored: the rule starts empty and every field shows NO_SET. Otherwise
     * the views are filled from bean; a null bean leaves them at their layout text.
     */
    private fun initData(bean: KaoqinRule?) {
        if (TYPE == "set") {
            kaoqinBean = KaoqinRule(0, "", "", "", "", 0, "", "", 0, 0)
            company_name.setValueText(getString(R.string.NO_SET))
            am_time_from.text = getString(R.string.NO_SET)
            am_time_to.text = getString(R.string.NO_SET)
            pm_time_from.text = getString(R.string.NO_SET)
            pm_time_to.text = getString(R.string.NO_SET)
            kaoqin_person.setValueText(getString(R.string.NO_SET))

            work_day.setValueText(getString(R.string.NO_SET))
        } else if (bean != null) {
            // persons is replaced with "none" on load and changes only if persons are picked again
            // before Save.
            bean.persons = "none"
            company_name.setValueText(bean.name)
            // Splits a stored "08:30-12:00" into "08:30" and "12:00"; both time strings must be
            // stored in this "from-to" form.
            am_time_from.text = bean.work_time_am?.split(Pattern.compile("-"), 0)!![0]
            am_time_to.text = bean.work_time_am?.split(Pattern.compile("-"), 0)!![1]
            pm_time_from.text = bean.work_time_pm?.split(Pattern.compile("-"), 0)!![0]
            pm_time_to.text = bean.work_time_pm?.split(Pattern.compile("-"), 0)!![1]
            kaoqin_person.setValueText(bean.person_count.toString())

            // The stored weekday bits go to setWeekStr as they are, without the reversal used when
            // talking to the day picker.
            val weekStr = FormatUtils.intToByte(bean.work_week)
            Log.i(TAG, "weekstr is:" + weekStr)
            work_day.setValueText(
                DateFormatUtil.setWeekStr(
                    this@KaoqinSettingActivity,
                    weekStr,
                    list
                )
            )

        }

    }

    /**
     * Builds the picker on the first call and returns the cached one afterwards. setType turns on
     * only the hour and minute wheels, and the picker is attached inside kaoqinContainer rather
     * than shown as a dialog.
     */
    fun getDateDialog(): TimePickerView  {
        if (pvTime == null){
            pvTime = TimePickerBuilder(this,
                OnTimeSelectListener { date, v ->

                    recognitionMode.setDateDes(timeFormat.format(date))
                    // The formatted time is written only when a target view was given and the
                    // stored text is not empty; Save is then rechecked.
                    if(v!=null&&""!=recognitionMode.getDateDes()){
                        (v as TextView).text = recognitionMode.getDateDes()
                        checkState()
                    }
                }).addOnCancelClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    // Cancel changes no value and only rechecks Save.
                    checkState()
                }
            }).setType(booleanArrayOf(false, false, false, true, true, false))
                .setCancelText(getString(R.string.CANCEL))//取消按钮文字
                .setSubmitText(getString(R.string.OK))//确定按钮文字
                .setDecorView(findViewById<View>(R.id.kaoqinContainer) as ViewGroup)
                .setTitleText("")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.parseColor("#00ADF2"))//确定按钮文字颜色
                .setCancelColor(resources.getColor(R.color.tab_blue))//取消按钮文字颜
                .isCenterLabel(true) //是否只显示中间选中项的lable文字，false则每项item全部都带有lable。
                .isDialog(false)//是否显示为对话框样式
                .build()
        }
        return pvTime!!
    }



    /**
     * Add path, used when TYPE is "set". A status of 200 shows the server message or a success
     * text; any other status shows the server message or a failure text.
     */
    fun setKaoqinRule() {
        DataManager.getInstance().setKaoqinInfo(
            msgCid, kaoqinBean
        ) { result, status ->
            if (status == 200) {
                TipsDialog.showCommonTipsDialog(
                    result?.msg ?: getString(R.string.PWD_OK_2),
                    this@KaoqinSettingActivity
                )
            } else {
                TipsDialog.showCommonTipsDialog(
                    result?.msg ?: getString(R.string.SETTINGS_FAILED),
                    this@KaoqinSettingActivity
                )
            }
        }
    }

    /**
     * Update path, used when TYPE is "edit". It requires a non-null kaoqinBean and shows the same
     * result dialogs as setKaoqinRule.
     */
    fun editKaoqinRule() {
        DataManager.getInstance().editKaoqinInfo(
            msgCid, kaoqinBean!!
        ) { result, status ->
            if (status == 200) {
                TipsDialog.showCommonTipsDialog(
                    result?.msg ?: getString(R.string.PWD_OK_2),
                    this@KaoqinSettingActivity
                )

            } else {
                TipsDialog.showCommonTipsDialog(
                    result?.msg ?: getString(R.string.SETTINGS_FAILED),
                    this@KaoqinSettingActivity
                )
            }
        }
    }

}
