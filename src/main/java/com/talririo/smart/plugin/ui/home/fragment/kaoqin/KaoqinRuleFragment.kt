/*
 * Shows one rule for the item named by the "cid" argument, or an empty placeholder when there is
 * none. onCreate reads cid, alias and the weekday names, and onCreateView binds the views and sets
 * their labels. Every onResume fetches the rule again through DataManager, so the screen refreshes
 * after the settings screen closes. Tapping the placeholder or the rule view opens
 * "/home/kaoqin_setting" with the current rule, cid and alias.
 */
package com.talririo.smart.plugin.ui.home.fragment.kaoqin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.talririo.smart.base.utils.FormatUtils
import com.talririo.smart.plugin.data.DataManager
import com.talririo.smart.plugin.data.bean.KaoqinRule
import com.talririo.smartcall.utils.DateFormatUtil
import com.hk.hiseex.R
import java.io.Serializable

class KaoqinRuleFragment :Fragment(), View.OnClickListener {
    var emptyView: View? = null
    var kaoqinBean: KaoqinRule? = null
    var ruleView: View? = null
    var cid: String? = ""
    var alias: String? = ""
    var ruleName: TextView? = null
    var rulePerson: TextView? = null
    var workDay: TextView? = null
    var workDayDes: TextView? = null
    var rulepersonDes: TextView? = null
    /**
     * Filled in onCreate from R.array.weeks and passed to DateFormatUtil.setWeekStr as the day
     * labels.
     */
    var list = arrayOf<String>()
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.home_kaoqin_rule, container, false)
        emptyView = v.findViewById(R.id.empty_rule_container)
        // The placeholder text is set only when the layout has the empty container.
        if (null != emptyView) {
            val textView = emptyView!!.findViewById<TextView>(R.id.empty_text)
            textView?.text = getString(R.string.add_rules)
        }
        ruleView = v.findViewById(R.id.rule_view)
        ruleName = v.findViewById(R.id.rule_name)
        rulePerson = v.findViewById(R.id.rule_person)
        workDay = v.findViewById(R.id.work_day)
        workDayDes = v.findViewById(R.id.work_day_desc)
        // These two labels are dereferenced with !!, so the layout must contain both ids or this
        // line throws.
        workDayDes!!.text = getString(R.string.workhours) + ":"
        rulepersonDes = v.findViewById(R.id.rule_person_desc)
        rulepersonDes!!.text = getString(R.string.attendance_number) + ":"
        emptyView?.setOnClickListener(this)
        ruleView?.setOnClickListener(this)
        return v
    }

    /**
     * Runs before onCreateView and onResume, so cid and list are set before the first fetch.
     * getKaoqinRule uses cid!!, so a missing "cid" argument throws there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cid = arguments?.getString("cid")
        alias = arguments?.getString("alias")
        list = resources.getStringArray(R.array.weeks)
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume shows any change saved in the settings screen.
        getKaoqinRule()
    }

    fun getKaoqinRule() {
        DataManager.getInstance().getKaoqinRule(cid!!) { rule, code ->
            if (!isAdded || context == null) return@getKaoqinRule
            // Any code other than 200 or 10400 leaves both views as they were.
            if (null != code && code == 200) {
                kaoqinBean = rule
                if (null != kaoqinBean) {
                    ruleView?.visibility = View.VISIBLE
                    ruleName?.text = kaoqinBean?.name
                    rulePerson?.text = "${kaoqinBean?.person_count}${getString(R.string.UNIT_PEOPLE)}"
                    // The work_week int is turned into bytes and, with the weekday names, into day
                    // text, and the two work times follow on a second line.
                    val bytes = FormatUtils.intToByte(kaoqinBean!!.work_week)
                    workDay?.text = "${DateFormatUtil.setWeekStr(context!!,bytes,list)}\n${kaoqinBean!!.work_time_am} ${kaoqinBean!!.work_time_pm}"
                }
                emptyView?.visibility = View.GONE

            } else if (null != code && code == 10400) {
                // 10400: show the empty placeholder instead of the rule
                ruleView?.visibility = View.GONE
                emptyView?.visibility = View.VISIBLE
            }
        }
    }

    override fun onClick(v: View?) {
        // Both branches send the same extras, and only OPERATE_TYPE differs: "set" from the
        // placeholder, "edit" from the rule view.
        if (v == emptyView) {
            ARouter.getInstance().build("/home/kaoqin_setting")
                    .withSerializable("kaoqinBean", kaoqinBean as Serializable?)
                    .withString("OPERATE_TYPE", "set")
                    .withString("cid",cid)
                    .withString("alias",alias)
                    .navigation(context)
        } else if (v == ruleView) {
            ARouter.getInstance().build("/home/kaoqin_setting")
                    .withSerializable("kaoqinBean", kaoqinBean as Serializable?)
                    .withString("OPERATE_TYPE", "edit")
                    .withString("cid",cid)
                    .withString("alias",alias)
                    .navigation(context)
        }
    }
}
